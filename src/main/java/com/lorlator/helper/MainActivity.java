/*
 * Home screen that shows the user's profile, material progress, up to ten villager icons and the
 * newest strategy titles. initData registers the activity with EventBus, sets the three grids and
 * lists up, builds a HomePresenter around an anonymous view, then sends four requests keyed by the
 * stored userId. Each response checks its result before filling its views, and the adapters are
 * kept in fields so later responses can reuse them. loadAgain re-sends a subset of those requests
 * when an event arrives, and a double back press within three seconds exits the app.
 */
package com.lorlator.helper;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.HomeContract;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.presenter.HomePresenter;
import com.lorlator.helper.ui.activity.InfoActivity;
import com.lorlator.helper.ui.activity.MaterialActivity;
import com.lorlator.helper.ui.activity.NewSettingActivity;
import com.lorlator.helper.ui.activity.StrategyListActivity;
import com.lorlator.helper.ui.activity.VillagerActivity;
import com.lorlator.helper.ui.activity.WebActivity;
import com.lorlator.helper.ui.bean.InfoBean;
import com.lorlator.helper.ui.bean.MaterialMenuBean;
import com.lorlator.helper.ui.bean.NewStrategyBean;
import com.lorlator.helper.ui.bean.UserDetailBean;
import com.lorlator.helper.ui.bean.VillagerMenuBean;
import com.lorlator.helper.utils.ActivityManager;
import com.lorlator.helper.utils.LoginUtils;
import com.lorlator.helper.utils.SaveInfoUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.lorlator.helper.view.GlideRoundTransform;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<HomePresenter> {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_location)
    public TextView tvLocation;
    @BindView(R.id.tv_login_days)
    public TextView tvLoginDays;
    @BindView(R.id.iv_sex)
    public ImageView ivSex;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_material_num)
    public TextView tvMaterialNum;
    @BindView(R.id.rv_material)
    public RecyclerView rvMaterial;
    @BindView(R.id.tv_villager_num)
    public TextView tvVillagerNum;
    @BindView(R.id.rv_villager)
    public RecyclerView rvVillager;
    @BindView(R.id.rv_strategy)
    public RecyclerView rvStrategy;
    @BindView(R.id.tv_new_strategy)
    public TextView tvNewStrategy;
    /**
     * Created by the first successful material response, reused afterwards so repeated loads only
     * swap the data.
     */
    public BaseQuickAdapter<MaterialMenuBean.DataBean.GoodsBean, BaseViewHolder> materialAdapter;
    /**
     * Always holds exactly ten entries after a villager response: icon URLs first, then empty
     * strings that mark unfilled slots.
     */
    public List<String> villagerList;
    /**
     * Built once over villagerList; later responses hand the same list back through setNewData.
     */
    public BaseQuickAdapter<String, BaseViewHolder> villagerAdapter;

    @OnClick({R.id.tv_strategy_more,R.id.iv_set,R.id.tv_all_villager,R.id.ll_user_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_strategy_more:
                StrategyListActivity.actionStart(context);
                break;
            case R.id.iv_set:
                NewSettingActivity.actionStart(context);
                break;
            case R.id.tv_all_villager:
                VillagerActivity.actionStart(context);
                break;
            case R.id.ll_user_info://点击这个跳到信息中心界面

                if(!LoginUtils.isLogin(context)){
                    return;
                }
                InfoActivity.actionStart(context);
                break;
        }
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; loadAgain receives events only while this
        // activity is registered.
        EventBus.getDefault().register(this);
        rvMaterial.setLayoutManager(new GridLayoutManager(context, 2));
        // Read once here for the initial requests; loadAgain reads it again because the stored id
        // can change.
        userId = SharepreferenceUtils.getInt("userId", context);
        // Five columns, so the ten villager slots lay out as two rows of five.
        rvVillager.setLayoutManager(new GridLayoutManager(context, 5));
        rvStrategy.setLayoutManager(new LinearLayoutManager(context));
        villagerList = new ArrayList<>();
        // The presenter calls these callbacks with parsed responses; every callback stops early
        // when Utils.requestResult returns false or the payload data is null.
        mPresenter = new HomePresenter(this, new HomeContract.IView() {
            @Override
            public void materialResponse(MaterialMenuBean bean) {
                if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    return;
                }
                if (bean.getData() == null) {
                    return;
                }
                tvMaterialNum.setText(String.format("", bean.getData().getOwnTotalNum()));
                // The adapter is built and bound only on the first response; the else branch
                // reuses it, so the click listener is attached once.
                if (materialAdapter == null) {
                    materialAdapter = new BaseQuickAdapter<MaterialMenuBean.DataBean.GoodsBean, BaseViewHolder>(R.layout.item_material_process, bean.getData().getGoods()) {
                        @Override
                        public void convert(BaseViewHolder helper, MaterialMenuBean.DataBean.GoodsBean item) {
                            helper.setText(R.id.tv_name, item.getHandbookName())
                                    .setText(R.id.tv_num, item.getOwnNum() + "/" + item.getTotalNum());
                            ImageView imageView = helper.getView(R.id.iv_pic);
                            ProgressBar progressBar = helper.getView(R.id.progress);
                            // Max comes from the total and progress from the owned count, so an
                            // item with 3 owned of 10 shows "3/10" and a bar filled to three
                            // tenths.
                            progressBar.setMax(item.getTotalNum());
                            progressBar.setProgress(item.getOwnNum());
                            String id = item.getId();
                            // The item id selects one of nine drawables; an id outside these cases
                            // sets no image in this pass.
                            switch (id) {
                                case "1010000":
                                    imageView.setImageResource(R.drawable.app_ic_1_a);
                                    break;
                                case "1020000":
                                    imageView.setImageResource(R.drawable.app_ic_1_b);
                                    break;
                                case "1030000":
                                    imageView.setImageResource(R.drawable.app_ic_1_c);
                                    break;
                                case "1040000":
                                    imageView.setImageResource(R.drawable.app_ic_1_d);
                                    break;
                                case "1050000":
                                    imageView.setImageResource(R.drawable.app_ic_1_e);
                                    break;
                                case "1060000":
                                    imageView.setImageResource(R.drawable.app_ic_1_f);
                                    break;
                                case "1070000":
                                    imageView.setImageResource(R.drawable.app_ic_1_g);
                                    break;
                                case "1080000":
                                    imageView.setImageResource(R.drawable.app_ic_1_h);
                                    break;
                                case "1090000":
                                    imageView.setImageResource(R.drawable.app_ic_1_i);
                                    break;
                            }


                        }
                    };
                    materialAdapter.bindToRecyclerView(rvMaterial);
                    materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            MaterialMenuBean.DataBean.GoodsBean item = (MaterialMenuBean.DataBean.GoodsBean) adapter.getItem(position);
                            // Opens the material screen for the tapped item, passing its id.
                            MaterialActivity.actionStart(context, item.getId());
                        }
                    });
                } else {
                    materialAdapter.setNewData(bean.getData().getGoods());
                }

            }

            @Override
            public void villagerResponse(VillagerMenuBean bean) {
                if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    return;
                }
                if(bean.getData()==null){
                    return;
                }
                // Without icons the list and count are left as they were from the previous
                // response.
                if(bean.getData().getIcons()==null){
                    return;
                }
                // The list is reset to ten empty slots, then the first icons overwrite slots in
                // order, capped at ten.
                villagerList.clear();
                for (int i = 0; i < 10; i++) {
                    villagerList.add("");
                }
                // Example: with 3 icons, slots 0 to 2 get their URLs and slots 3 to 9 stay empty;
                // with 12 icons only the first 10 are kept.
                for (int i = 0; i < bean.getData().getIcons().size()&&i<10; i++) {
                    // Removing and re-adding at index i replaces the placeholder in place, so the
                    // list size stays ten.
                    villagerList.remove(i);
                    villagerList.add(i, bean.getData().getIcons().get(i));
                }
                tvVillagerNum.setText(String.format("", bean.getData().getCheckNum(),bean.getData().getTotalNum()));

                if (villagerAdapter == null) {
                    villagerAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_icon, villagerList) {
                        @Override
                        public void convert(BaseViewHolder helper, String item) {
                            ImageView imageView = helper.getView(R.id.iv_pic);
                            // An empty entry is an unfilled slot and gets the "no villager"
                            // background with a plain colour; a URL is loaded circle-cropped by
                            // Glide over the filled background.
                            if (TextUtils.isEmpty(item)) {
                                imageView.setBackgroundResource(R.drawable.bg_villager_icon_no);
                                imageView.setImageResource(R.color.color_bg_normal);
                            } else {
                                RequestOptions options=new RequestOptions().circleCrop();
                                Glide.with(context).load(item).apply(options).into(imageView);
                                imageView.setBackgroundResource(R.drawable.bg_villager_icon);
                            }
                        }
                    };
                    villagerAdapter.bindToRecyclerView(rvVillager);
                    villagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Every slot, filled or empty, opens the full villager screen.
                            VillagerActivity.actionStart(context);
                        }
                    });
                } else {
                    villagerAdapter.setNewData(villagerList);
                }
            }

            @Override
            public void userDetailResponse(UserDetailBean bean) {
               if(!Utils.requestResult(context,bean.getCode(),bean.getMsg(),bean.getHttpStatus())){
                   return;
               }
               if(bean.getData()==null){
                   return;
               }
               // Each text goes through userDataText, so empty fields keep whatever the view
               // already shows.
               InfoBean data=bean.getData();
                //用户名称
                userDataText(tvName, data.getNickName());
                //坐标
                userDataText(tvLocation, data.getRegion());
                //半球
                userDataText(tvArea, data.getHemisphere());
                //登陆天数
                if (!TextUtils.isEmpty(data.getIslandTime())) {
                    //这里获取岛民时间算出天数
                    try {
                        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                        tvLoginDays.setText(""+Utils.daysBetween(format.parse(data.getIslandTime())));
                        Log.e("",""+Utils.daysBetween(format.parse(data.getIslandTime())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                //特产水果
                userDataText(tvTag, data.getSpecialFruit());
                //签名
                userDataText(tvDesc, data.getSignature());
                //数量
                userDataText(tvNum, data.getFriendNum());
                // If the head image fails to load, the default user-centre icon is shown;
                // successful loads pass through GlideRoundTransform.
                RequestOptions options=new RequestOptions().error(R.drawable.icon_usercenter_head).transform(new GlideRoundTransform());
                Glide.with(context).load(data.getHeadPortrait()).apply(options).into(ivHead);
                // The profile is handed to SaveInfoUtil only after it has been displayed.
                SaveInfoUtil.saveInfo(context,data);
            }

            @Override
            public void strategyResponse(NewStrategyBean bean) {
                if (!Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    return;
                }
                // Unlike the other lists, a new adapter is built and bound on every strategy
                // response.
                strategyAdapter = new BaseQuickAdapter<NewStrategyBean.DataBean, BaseViewHolder>(R.layout.item_strategy, bean.getData()) {
                    @Override
                    public void convert(BaseViewHolder helper, NewStrategyBean.DataBean item) {
                        // Titles are numbered from the adapter position, so the first row reads
                        // "1." followed by the short title.
                        helper.setText(R.id.tv_title, (helper.getAdapterPosition() + 1) + "." + item.getTitleShort());//截取部分文字显示
                    }
                };
                strategyAdapter.bindToRecyclerView(rvStrategy);
                strategyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        NewStrategyBean.DataBean item= (NewStrategyBean.DataBean) adapter.getItem(position);
                        // A position with no item is ignored rather than opening an empty page.
                        if(item==null){
                            return;
                        }
                       // Opens a web page titled with the short title, passing the item's content.
                       WebActivity.actionStart(context,item.getTitleShort(),item.getContext());
                    }
                });
            }

            @Override
            public void showToast(String msg) {
                // Messages are only written to the log, never shown on screen, and empty ones are
                // dropped.
                if(TextUtils.isEmpty(msg)){
                    return;
                }
                Log.e(TAG,""+msg);
            }
        });
        // One request body carrying userId is shared by the three user-specific calls; the
        // strategy request takes none.
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        mPresenter.getMaterailMenu(object);
        mPresenter.getUserDetail(object);
        mPresenter.getVillagerMenu(object);
        mPresenter.getNewStrategy();
    }

    /**
     * 用户信息赋值
     */
    public final void userDataText(TextView text, String value) {
        // A missing view or an empty value leaves the current text untouched, so blank server
        // fields never clear the layout's text.
        if (text == null) return;
        if (TextUtils.isEmpty(value)) return;
        text.setText(value);
    }


    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views; the
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Time in milliseconds of the last back press that showed the hint; starting at 0 makes the
     * first press always show it.
     */
    public long firstime = 0;

    /**
     * 返回键响应
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent events) {
        if (keyCode == KeyEvent.KEYCODE_BACK)// “返回键”响应
        {
            // Example: a press at time 10000 shows the toast and stores 10000; a second press at
            // 11500 is only 1500 ms later, so the app exits, while one at 14000 shows the toast
            // again.
            if (System.currentTimeMillis() - firstime > 3000) {
                Toast.makeText(MainActivity.this ,"再按一次返回键退出", Toast.LENGTH_SHORT).show() ;
                firstime = System.currentTimeMillis() ;
                // Returning true consumes the press, so the first back press does not close the
                // screen.
                return true ;
            } else {
                finish() ;
                // Closes the activities tracked by ActivityManager and then ends the process.
                ActivityManager.exit();
                System.exit(0);
            }
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, events) ;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadAgain(MessageEvent messageEvent) {
        JsonObject object = new JsonObject();
         userId=SharepreferenceUtils.getInt("userId",context);//userId可能会有变化所以每次重新读取
        object.addProperty("userId", userId);
        // Type 3 reloads villagers, 4 materials, 5 the profile, and 1 all three; any other type
        // sends nothing.
        if (messageEvent.getType() == 3) {
            mPresenter.getVillagerMenu(object);
        } else if (messageEvent.getType() == 4) {
            mPresenter.getMaterailMenu(object);
        } else if (messageEvent.getType() == 5) {
            mPresenter.getUserDetail(object);
        } else if (messageEvent.getType() == 1) {
            mPresenter.getMaterailMenu(object);
            mPresenter.getUserDetail(object);
            mPresenter.getVillagerMenu(object);
        }
    }
    /**
     * Shared by initData and loadAgain as the id sent in every user request.
     */
    public int userId;
    /**
     * Replaced on each strategy response rather than reused.
     */
    public BaseQuickAdapter<NewStrategyBean.DataBean, BaseViewHolder> strategyAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus deliveries to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
