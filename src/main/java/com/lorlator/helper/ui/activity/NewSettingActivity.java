/*
 * Builds the settings screen. It shows four fixed entries, plus a fifth account sign-out entry
 * while the stored userId is above zero, and a bottom button whose label and action switch between
 * signing out and signing in. initData fills mList, calls isLogin, then builds the adapter over
 * that same list, and a tapped entry is routed by its title text. After a successful account
 * sign-out, response clears preferences and posts a MessageEvent of type 1. refresh receives it
 * through EventBus and runs isLogin again. Registering with EventBus in initData is paired with
 * unregistering in onDestroy.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.SignOutContract;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.presenter.SignOutPresenter;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.ImageTitleBean;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.lorlator.helper.utils.phone.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSettingActivity extends BaseActivity<SignOutPresenter> implements SignOutContract.IView {


    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.bt_exit)
    public Button btExit;
    public BaseQuickAdapter<ImageTitleBean, BaseViewHolder> adapter;
    public List<ImageTitleBean> mList;
    public LoginManager loginManager;

    public static void actionStart(final Context context) {
        Intent intent = new Intent(context, NewSettingActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_new_setting;
    }

    @Override
    public void initData() {
        // Must be set here because exit uses loginManager for the sign-in path.
        loginManager = LoginManager.getInstance(context);
        // Lets refresh receive MessageEvent posts, including the one response sends; onDestroy
        // undoes this.
        EventBus.getDefault().register(this);
        tvTitle.setText(getString(R.string.setting));
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        mList = new ArrayList<>();
        mList.add(new ImageTitleBean(getString(R.string.opinion), R.drawable.opinion));
        mList.add(new ImageTitleBean(getString(R.string.agreement), R.drawable.user_agreement));
        mList.add(new ImageTitleBean(getString(R.string.privacy), R.drawable.privacy));
        mList.add(new ImageTitleBean(getString(R.string.about), R.drawable.about));
        // Runs before the adapter exists, so its adapter null check skips the notify, and any
        // sign-out entry it adds is picked up when the adapter is built over mList below. The
        // fixed entries sit at indexes 0 to 3, so that entry lands at index 4.
        isLogin();

        adapter = new BaseQuickAdapter<ImageTitleBean, BaseViewHolder>(R.layout.layout_item_image_title, mList) {
            @Override
            public void convert(BaseViewHolder helper, ImageTitleBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                ImageView imageView = helper.getView(R.id.iv_img);
                imageView.setImageResource(item.getImg());
            }
        };
        adapter.bindToRecyclerView(rvContent);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageTitleBean item = (ImageTitleBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                String title = item.getTitle();
                // Routing compares the visible title against fixed literals, so an entry opens a
                // screen only when its string resource text equals one of these cases. Any other
                // title falls to default and does nothing.
                switch (title) {
                    case "用户反馈":
                        OpinionActivity.actionStart(context);
                        break;
                    case "用户协议":
                        UserAgreementActivity.actionStart(context, getString(R.string.agreement), getString(R.string.agreement_url));
                        break;
                    case "隐私政策":
                        UserAgreementActivity.actionStart(context, getString(R.string.privacy), getString(R.string.privacy_url));
                        break;
                    case "关于我们":

                        AboutActivity.actionStart(context);
                        break;
                    case "注销账号":

                        // Creates the presenter on demand if none is set yet, then passes it to
                        // the confirmation dialog helper.
                        if (mPresenter == null) {
                            mPresenter = new SignOutPresenter(NewSettingActivity.this, NewSettingActivity.this);
                        }
                        DialogUtil.outSignTipDialog(context, mPresenter);
                        break;
                    default:
                        break;
                }

            }
        });

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        // Only type 1 events refresh the login state; other types are ignored.
        if (event.getType() == 1) {
            isLogin();
        }
    }

    // The account sign-out entry is listed only while a user is logged in
    public final void isLogin() {
        if (SharepreferenceUtils.getInt("userId", context) > 0) {
            btExit.setText(getString(R.string.sign_out));
            if (mList != null) {
                mList.add(new ImageTitleBean(getString(R.string.sign_out_account), R.drawable.about));
            }
        } else {
            btExit.setText(getString(R.string.sign_in_first));

            // Index 4 is the slot the sign-out entry takes after the four fixed entries, so the
            // size check leaves the fixed entries alone when that entry was never added.
            if (mList != null && mList.size() > 4) {
                mList.remove(4);
            }
        }
        // Still null when isLogin runs from initData, before the adapter is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the same stored-userId test as isLogin, so the action matches the button label. Above
     * zero opens the logout dialog; otherwise one-key login runs through loginManager.
     */
    public void exit(View view) {

        if (SharepreferenceUtils.getInt("userId", context) > 0) {
            DialogUtil.outLoginDialog(context);
        } else {

            loginManager.oneKeyLogin();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, and the @BindView fields stay null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void response(DefaultBean bean) {
        // Goes on only when Utils.requestResult accepts the code, message and HTTP status;
        // otherwise nothing here changes.
        if (Utils.requestResult(this.context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            DialogUtil.showTipDialog(context, "注销成功");
            // Preferences are cleared before the event is posted, so the isLogin call from refresh
            // reads the cleared userId.
            SharepreferenceUtils.clearKey(context);
            EventBus.getDefault().post(new MessageEvent(1));
        }

    }
}
