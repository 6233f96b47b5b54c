/*
 * Lists villagers for the stored user and lets the user toggle ownership. initData sets up the
 * list, then asks VillagerPresenter for the villagers filtered by myHave and for the filter
 * options. The filter options fill the right-hand drawer through MaterialScreenFragment. Each
 * row's button sends insert or delete with goodsId and userId and flips the local flag at once. On
 * success, mineResponse posts MessageEvent 3. The list items and the filter data are tagged type
 * "villager" before use.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.VillagerContract;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.presenter.VillagerPresenter;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.VillagerFiltrateBean;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.lorlator.helper.ui.fragment.MaterialScreenFragment;
import com.lorlator.helper.utils.LoginUtils;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

/**
 * 村民列表：右侧抽屉筛选，点击看详情，加入/已有切换拥有状态
 */
public class VillagerActivity extends BaseActivity<VillagerPresenter> implements VillagerContract.IView {

    public DrawerLayout drawerLayout;
    public RecyclerView rvContent;
    /**
     * 1 全部 2 未拥有 3 已拥有，筛选抽屉读写
     */
    public int myHave = 1;
    /**
     * Created with no data; queryResponse fills it through setNewData.
     */
    public BaseQuickAdapter<VillagerListBean.DataBean.AaDataBean, BaseViewHolder> adapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, VillagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_villager;
    }

    @Override
    public void initData() {
        drawerLayout = findViewById(R.id.dl_layout);
        rvContent = findViewById(R.id.rv_content);
        ((TextView) findViewById(R.id.tv_title)).setText("村民");
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("筛选");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer on the right edge, where the filter fragment is placed.
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseQuickAdapter<VillagerListBean.DataBean.AaDataBean, BaseViewHolder>(R.layout.item_villager, null) {
            @Override
            public void convert(BaseViewHolder helper, final VillagerListBean.DataBean.AaDataBean item) {
                helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_include, item.isMine() ? "已有" : "加入");
                Glide.with(context).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_pic));
                helper.getView(R.id.tv_include).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a login the tap does nothing here: no request is sent and the
                        // flag is unchanged.
                        if (!LoginUtils.isLogin(context)) {
                            return;
                        }
                        JsonObject json = new JsonObject();
                        json.addProperty("goodsId", item.getId());
                        json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
                        // The request follows the current flag: an owned item is deleted, any
                        // other is inserted.
                        if (item.isMine()) {
                            mPresenter.delete(json);
                        } else {
                            mPresenter.insert(json);
                        }
                        // The flag and the button text change right away, independent of the
                        // server reply.
                        item.setMine(!item.isMine());
                        // notifyDataSetChanged rebinds every row, which also re-attaches each
                        // button listener with the updated item.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        adapter.bindToRecyclerView(rvContent);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's own bean is handed to the detail screen.
                MaterialDetailActivity.actionStart(context, (VillagerListBean.DataBean.AaDataBean) adapter.getItem(position));
            }
        });
        mPresenter = new VillagerPresenter(this, this);
        JsonObject json = new JsonObject();
        // The first query uses the stored userId and the default myHave of 1.
        json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
        json.addProperty("myHave", myHave);
        mPresenter.queryVillager(json);
        mPresenter.getScreen();
    }

    @Override
    public void queryResponse(VillagerListBean bean) {
        if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            return;
        }
        // getAaData must be non-null here. Each item is tagged "villager" before it reaches the
        // adapter.
        for (VillagerListBean.DataBean.AaDataBean item : bean.getData().getAaData()) {
            item.setType("villager");
        }
        adapter.setNewData(bean.getData().getAaData());
    }

    @Override
    public void screenResponse(VillagerFiltrateBean bean) {
        // The commit is also skipped when the activity is finishing, so no fragment is added to a
        // closing screen.
        if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus()) || isFinishing()) {
            return;
        }
        bean.getData().setType("villager");
        // replace swaps out any earlier filter fragment in the navigation_view container.
        getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(bean.getData())).commit();
    }

    @Override
    public void mineResponse(DefaultBean bean) {
        if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
            // 首页村民图标随之刷新
            EventBus.getDefault().post(new MessageEvent(3));
        }
    }
}
