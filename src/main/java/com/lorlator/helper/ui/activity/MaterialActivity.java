/*
 * Lists the items of one handbook category, chosen by the "handbookId" extra, and lets the user
 * search by name, sort by price, filter by ownership and mark items as owned. initData builds one
 * shared JsonObject query, asks MaterialPresenter for the list and for the filter data, and
 * inflates one of two headers whose views fill the header fields. Presenter callbacks feed
 * handleData, which refills mData in place for the inner MaterialAdapter, and screenData, which
 * puts a MaterialScreenFragment into the right-hand drawer or hides header controls. Search, price
 * sort and ownership changes all edit that same json and query again, so each request carries
 * every filter set so far.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.MaterialContract;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.presenter.MaterialPresenter;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.MaterialBean;
import com.lorlator.helper.ui.bean.MaterialScreenBean;
import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.material.ArtsBean;
import com.lorlator.helper.ui.bean.material.DiscBean;
import com.lorlator.helper.ui.bean.material.FaceBean;
import com.lorlator.helper.ui.bean.material.FishBean;
import com.lorlator.helper.ui.bean.material.FossilBean;
import com.lorlator.helper.ui.bean.material.FurnitureBean;
import com.lorlator.helper.ui.bean.material.InsectBean;
import com.lorlator.helper.ui.bean.material.SeaFoodBean;
import com.lorlator.helper.ui.bean.material.UmbrellaBean;
import com.lorlator.helper.ui.fragment.MaterialScreenFragment;
import com.lorlator.helper.utils.DensityUtil;
import com.lorlator.helper.utils.LoginUtils;
import com.lorlator.helper.utils.ShadowManager;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The ButterKnife fields below are bound from the activity layout, while the plain view fields
 * further down come from whichever header layout initData inflates into flHead.
 */
public class MaterialActivity extends BaseActivity<MaterialPresenter> {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.dl_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    public NavigationView navigationView;
    @BindView(R.id.c_header)
    public ClassicsHeader cHeader;
    @BindView(R.id.c_footer)
    public ClassicsFooter cFooter;
    @BindView(R.id.fl_head)
    public FrameLayout flHead;

    /**
     * Price-sort step, only ever 1, 2 or 3; it is 2 both at start and after the "sort" key has
     * been removed again, so 2 always means the query has no "sort" key.
     */
    public int priceType = 2;
    /**
     * Ownership filter written to json as "myHave": 1 at start, 3 from the "have" radio button and
     * 2 from the "not have" one; checking a button whose value is already set switches it back to
     * 1.
     */
    public int myHave = 1;
    /**
     * Category id read from the intent. It picks the header layout, the title, which bean getter
     * handleData and screenData read, and the row layout through MaterialType.setType. It must be
     * non-null, because handleData and screenData switch on it and a switch on a null String
     * throws NullPointerException.
     */
    public String handbookId;
    /**
     * Backing list of the adapter. handleData clears and refills this same object rather than
     * replacing it, so the adapter always reads the current rows.
     */
    public List<MaterialType> mData;
    /**
     * Created by the first handleData call and reused afterwards; later calls only notify it.
     */
    public MaterialAdapter materialAdapter;
    /**
     * These header views are assigned by getHeaderView or getBigHeaderView, not by ButterKnife.
     * getHeaderView sets no llPrice, tvScreen or radio buttons, so those stay null on the small
     * header, which is why the show and hide helpers check for null.
     */
    public TextView tvTitle;
    public TextView tvRight;
    public TextView tvScreen;
    public RelativeLayout rlBack;
    public LinearLayout llPrice;
    public RadioButton rbIHave;
    public RadioButton rbINotHave;
    public EditText etSearch;
    public LinearLayout llSearch;
    public ImageView ivSearch;
    /**
     * Body of every list query. initData puts in "handbookId" and "userId"; later actions add or
     * overwrite "name", "sort" and "myHave". Only "sort" is ever removed, so every other key set
     * once stays for the rest of the screen.
     */
    public JsonObject json;

    /**
     * Starts this screen for one category; the extra key "handbookId" must match the key initData
     * reads.
     */
    public static void actionStart(Context context, String handbookId) {
        Intent intent = new Intent(context, MaterialActivity.class);
        intent.putExtra("handbookId", handbookId);
        context.startActivity(intent);
    }

    /**
     * Layout id used by BaseActivity to build this screen.
     */
    @Override
    public int initLayout() {
        return R.layout.activity_material;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the list, the presenter and the header, then sends the first two queries. The header
     * fields are only set once getHeaderView or getBigHeaderView has run, so the listener wiring
     * below comes after that call.
     */
    @Override
    public void initData() {
        // Created before any query is sent, so handleData always has a list to clear.
        mData = new ArrayList<>();
        handbookId = getIntent().getStringExtra("handbookId");
        // Both pull gestures only close their own indicator at once; list content comes from
        // presenter queries, not from these listeners.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(context));

        // Every callback follows one pattern: act only when Utils.requestResult accepts the
        // response's code, message and HTTP status, and stop if the activity is finishing so no
        // views are touched on a closing screen. showToast ignores its message.
        mPresenter = new MaterialPresenter(this, new MaterialContract.IView() {

            @Override
            public void showToast(String s) {

            }

            @Override
            public void queryResponse(MaterialBean bean) {
                if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // Each accepted list response replaces the whole of mData; there is no paging,
                    // so search, sort and filter results simply swap the rows.
                    handleData(bean.getData().getAaData());
                }
            }

            @Override
            public void insertResponse(DefaultBean bean) {
                if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // Insert and delete successes both post MessageEvent(4) on the default
                    // EventBus for other subscribers; the row's owned mark was already flipped
                    // locally when the request was sent.
                    EventBus.getDefault().post(new MessageEvent(4));
                }
            }

            @Override
            public void deleteResponse(DefaultBean bean) {
                if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    EventBus.getDefault().post(new MessageEvent(4));
                }
            }

            @Override
            public void screenResponse(MaterialScreenBean bean) {
                if (Utils.requestResult(context, bean.getCode(), bean.getMsg(), bean.getHttpStatus())) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    // The filter data only decides the drawer content and which header controls
                    // stay visible; it does not touch the list.
                    screenData(bean.getData());
                }
            }
        });
        // userId is read from SharepreferenceUtils once here, so every list query of this screen
        // sends that value, while the ownership toggle in handleData reads it afresh on each tap.
        json = new JsonObject();
        json.addProperty("handbookId", handbookId);
        json.addProperty("userId", SharepreferenceUtils.getInt("userId", context));
        // The list query and the filter query go out one after the other; their responses arrive
        // through queryResponse and screenResponse above.
        mPresenter.query(json);
        mPresenter.getScreen(handbookId);
        // Only id "1050000" gets the small 70dp header without price, ownership and filter
        // controls; every other id, unknown ones included, gets the 99dp header. removeAllViews
        // keeps exactly one header in flHead.
        flHead.removeAllViews();
        if ("1050000".equals(handbookId)) {
            flHead.addView(getHeaderView());
        } else {
            flHead.addView(getBigHeaderView());
        }
        // The search icon starts visible; showSearch hides it while the search bar is open and
        // hideSearch shows it again.
        viewIsShow(ivSearch);
        if (tvRight != null) {
            // tvRight is the search confirm button: its text is set to the search string and
            // tapping it runs search with the current text.
            tvRight.setText(getString(R.string.search));
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search();
                }
            });
        }
        if (ivSearch != null) {
            ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSearch();
                }
            });
        }
        if (rlBack != null) {
            rlBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow closes the search bar first if it is open, and only finishes
                    // the activity when the bar is already hidden.
                    if (llSearch != null && llSearch.getVisibility() == View.VISIBLE) {
                        hideSearch();
                    } else {
                        finish();
                    }
                }
            });
        }
        if (etSearch != null) {
            etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Runs search on the keyboard's send action or on the Enter key. Enter arrives
                    // as a key-down and a key-up; search runs only on key-up (or with no event),
                    // so one press sends one query, and true is returned for both so the key-down
                    // is consumed too.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // soft keyboard actions arrive without a key event
                        if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                            search();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Hides the keyboard, trims the text and stores it as "name" in the shared json before
     * querying again, so the current "sort" and "myHave" stay in force. An empty box sends an
     * empty name. The name also stays in json, so later sort and ownership queries keep filtering
     * by it until search runs again.
     */
    public final void search() {
        if (etSearch == null) {
            return;
        }
        Utils.hideKeyboard(etSearch);
        String name = etSearch.getText().toString().trim();
        json.addProperty("name", name);
        mPresenter.query(json);
    }

    /**
     * Null-tolerant show helper: header views that the chosen header layout lacks stay null and
     * are skipped.
     */
    public final void viewIsShow(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null-tolerant hide helper; GONE also frees the view's space in the header.
     */
    public final void viewIsHide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the small header without a parent, so its XML root layout params are not applied;
     * flHead gets a fixed 70dp height here instead. It assigns rlBack, tvTitle, tvRight, etSearch,
     * llSearch and ivSearch, and nothing else.
     */
    public final View getHeaderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_material_head, null);
        rlBack = view.findViewById(R.id.rl_back);
        tvTitle = view.findViewById(R.id.tv_title);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 70));
        flHead.setLayoutParams(layoutParams);
        tvRight = view.findViewById(R.id.tv_right);
        etSearch = view.findViewById(R.id.et_search);
        llSearch = view.findViewById(R.id.ll_search);
        ivSearch = view.findViewById(R.id.iv_search);
        return view;
    }

    /**
     * Inflates the 99dp header, which adds the price sort control, the ownership radio group and
     * the filter button to the search views, and wires those three controls to edit json and query
     * again.
     */
    public final View getBigHeaderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_material_head_big, null);
        final ImageView ivPrice = view.findViewById(R.id.iv_price);
        rlBack = view.findViewById(R.id.rl_back);
        tvTitle = view.findViewById(R.id.tv_title);
        llPrice = view.findViewById(R.id.ll_price);
        tvRight = view.findViewById(R.id.tv_right);
        etSearch = view.findViewById(R.id.et_search);
        llSearch = view.findViewById(R.id.ll_search);
        ivSearch = view.findViewById(R.id.iv_search);
        // Each tap moves priceType one step and queries again. The icon follows the new sort:
        // icon_price_up with "asc", icon_price_down with "desc", and the plain icon_price once
        // "sort" is removed.
        llPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (json == null) {
                    return;
                }
                // Cycles 2 → 3 → 1 → 2, starting from 2: "asc", then "desc", then no "sort".
                switch (priceType) {
                    case 1:
                        priceType++;
                        ivPrice.setImageResource(R.drawable.icon_price);
                        json.remove("sort");
                        break;
                    case 2:
                        priceType++;
                        json.addProperty("sort", "asc");
                        ivPrice.setImageResource(R.drawable.icon_price_up);
                        break;
                    case 3:
                        priceType = 1;
                        ivPrice.setImageResource(R.drawable.icon_price_down);
                        json.addProperty("sort", "desc");
                        break;
                }
                mPresenter.query(json);
            }
        });
        RadioGroup radioGroup = view.findViewById(R.id.radio);
        rbIHave = view.findViewById(R.id.rb_i_have);
        rbINotHave = view.findViewById(R.id.rb_i_not_have);
        // The early returns drop callbacks where the named button is not actually checked. Worked
        // trace from myHave 1: checking "have" sends 3, checking "not have" then sends 2, and
        // checking "have" again sends 3.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (json == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.rb_i_have:
                        if (rbIHave.isChecked()) {
                            if (myHave == 3) {
                                myHave = 1;
                            } else {
                                myHave = 3;
                            }
                        } else {
                            return;
                        }
                        // myHave is written into the shared json, so later search and sort queries
                        // keep this ownership filter.
                        json.addProperty("myHave", myHave);
                        mPresenter.query(json);
                        break;
                    case R.id.rb_i_not_have:
                        if (rbINotHave.isChecked()) {
                            if (myHave == 2) {
                                myHave = 1;
                            } else {
                                myHave = 2;
                            }
                        } else {
                            return;
                        }
                        json.addProperty("myHave", myHave);
                        mPresenter.query(json);
                        break;
                }
            }
        });
        // The filter button opens the right-hand drawer, whose content is the
        // MaterialScreenFragment that screenData puts into navigation_view.
        tvScreen = view.findViewById(R.id.tv_screen);
        tvScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
        // The big header needs 99dp; flHead is resized here because the header was inflated
        // without a parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 99));
        flHead.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * 隐藏搜索框
     */
    public final void hideSearch() {
        // Acts only while the bar is visible: restores the title, search icon, filter button and
        // price control, hides the confirm button and empties the text. Emptying the box neither
        // removes "name" from json nor sends a query, so the list still shows the last search
        // result.
        if (llSearch != null && llSearch.getVisibility() == View.VISIBLE) {
            llSearch.setVisibility(View.GONE);
            viewIsShow(tvTitle);
            viewIsHide(tvRight);
            viewIsShow(ivSearch);
            viewIsShow(tvScreen);
            viewIsShow(llPrice);
            if (etSearch != null) {
                etSearch.setText("");
            }
        }
    }

    /**
     * 显示搜索框
     */
    public final void showSearch() {
        // Acts only while the bar is hidden: shows the bar and the confirm button and hides the
        // title, search icon, filter button and price control. On the small header the missing
        // views are null and skipped.
        if (llSearch != null && llSearch.getVisibility() != View.VISIBLE) {
            llSearch.setVisibility(View.VISIBLE);
            viewIsHide(tvTitle);
            viewIsShow(tvRight);
            viewIsHide(ivSearch);
            viewIsHide(tvScreen);
            viewIsHide(llPrice);
        }
    }

    /**
     * 处理数据
     */
    public final void handleData(List<MaterialBean.DataBean.AaDataBean> aaData) {
        // For the current handbookId, takes that category's bean from each aaData entry, tags it
        // with setType(handbookId) so the adapter can choose layout and binding, and adds it to
        // mData; it also sets the header title. An id outside the nine cases leaves mData empty.
        // aaData must be non-null, and each entry must carry the bean for this category, since
        // setType is called on it without a check.
        mData.clear();
        switch (handbookId) {
            case "1010000":
                setTextTitle("鱼");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getFish();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1020000":
                setTextTitle("昆虫");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getInsect();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1030000":
                setTextTitle("海产");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getSeaFood();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1040000":
                setTextTitle("化石");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getFossil();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1050000":
                setTextTitle("艺术品");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getArts();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1060000":
                setTextTitle("家具");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getFurniture();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1070000":
                setTextTitle("雨伞");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getUmbrella();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1080000":
                setTextTitle("反应收集");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getFace();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
            case "1090000":
                setTextTitle("唱片");
                for (MaterialBean.DataBean.AaDataBean bean : aaData) {
                    MaterialType data = bean.getDisc();
                    data.setType(handbookId);
                    mData.add(data);
                }
                break;
        }
        // The first accepted response creates the adapter and attaches it; later ones only notify
        // it, since mData is refilled in place.
        if (materialAdapter == null) {
            materialAdapter = new MaterialAdapter();
            rvContent.setAdapter(materialAdapter);
            // A row tap opens MaterialDetailActivity with that row's MaterialType.
            materialAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItem(MaterialType data) {
                    MaterialDetailActivity.actionStart(context, data);
                }
            });
            materialAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItem(int goodsId, int position, boolean isMine) {
                    // Toggling ownership needs a login; when LoginUtils.isLogin is false the tap
                    // does nothing. A fresh JsonObject is built here so goodsId never enters the
                    // shared list query json.
                    if (!LoginUtils.isLogin(context)) {
                        return;
                    }
                    int userId = SharepreferenceUtils.getInt("userId", context);
                    JsonObject json = new JsonObject();
                    json.addProperty("goodsId", goodsId);
                    json.addProperty("handbookId", handbookId);
                    json.addProperty("userId", userId);
                    // isMine true sends delete, false sends insert. The row's mine flag is flipped
                    // and the list rebound right away, without waiting for the response; the
                    // response handlers do not touch mData, and the next list query replaces it.
                    if (isMine) {
                        mPresenter.delete(json);
                    } else {
                        mPresenter.insert(json);
                    }
                    mData.get(position).setMine(!isMine);
                    materialAdapter.notifyDataSetChanged();
                }
            });
        } else {
            materialAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理筛选数据
     */
    public final void screenData(MaterialScreenBean.DataBean data) {
        // For fish, insect, sea food, furniture, umbrella and face ids, tags the filter bean with
        // setType and replaces the content of navigation_view with a MaterialScreenFragment built
        // from it. Ids "1040000" and "1050000" only hide the filter button, "1090000" hides filter
        // and price, and unknown ids change nothing. A null filter bean returns before any
        // transaction.
        switch (handbookId) {
            case "1010000":
                MaterialType fish = data.getFish();
                if (fish == null) {
                    return;
                }
                fish.setType(handbookId);
                getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(fish)).commit();
                break;
            case "1020000":
                MaterialType insect = data.getInsect();
                if (insect == null) {
                    return;
                }
                insect.setType(handbookId);
                getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(insect)).commit();
                break;
            case "1030000":
                MaterialType seaFood = data.getSeafood();
                if (seaFood == null) {
                    return;
                }
                seaFood.setType(handbookId);
                getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(seaFood)).commit();
                break;
            case "1040000":
                hideScreen();
                break;
            case "1050000":
                hideScreen();
                break;
            case "1060000":
                MaterialType furniture = data.getFurniture();
                if (furniture == null) {
                    return;
                }
                furniture.setType(handbookId);
                getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(furniture)).commit();
                break;
            case "1070000":
                // Here the filter button and price control are hidden before the null check, so
                // they disappear even when no filter bean came back; the fragment is still
                // installed when one did.
                hideScreen();
                hidePrice();
                MaterialType umbrella = data.getUmbrella();
                if (umbrella == null) {
                    return;
                }
                umbrella.setType(handbookId);
                getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(umbrella)).commit();
                break;
            case "1080000":
                hideScreen();
                hidePrice();
                MaterialType face = data.getFace();
                if (face == null) {
                    return;
                }
                face.setType(handbookId);
                getSupportFragmentManager().beginTransaction().replace(R.id.navigation_view, MaterialScreenFragment.getInstance(face)).commit();
                break;
            case "1090000":
                hideScreen();
                hidePrice();
                break;
        }
    }

    /**
     * Binds mData rows by hand: getItemViewType maps each row's type string to 1–9,
     * onCreateViewHolder inflates one of four row layouts for that number, and onBindViewHolder
     * casts the row to its bean class and fills the views. Clicks go out through the two listener
     * interfaces that handleData sets.
     */
    class MaterialAdapter extends RecyclerView.Adapter {

        public OnItemClickListener onItemClickListener;
        public OnItemChildClickListener onItemChildClickListener;

        public MaterialAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 1, 2, 3, 6 and 8 share item_material, 4 uses the fossil layout, 5 the art
            // layout, and 7 and 9 the umbrella layout. getItemViewType only returns 1–9, so holder
            // is never null on return.
            BaseViewHolder holder = null;
            switch (viewType) {
                case 1:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material, parent, false));
                    break;
                case 2:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material, parent, false));
                    break;
                case 3:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material, parent, false));
                    break;
                case 4:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_fossil, parent, false));
                    break;
                case 5:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_art, parent, false));
                    break;
                case 6:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material, parent, false));
                    break;
                case 7:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_umbrella, parent, false));
                    break;
                case 8:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material, parent, false));
                    break;
                case 9:
                    holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_umbrella, parent, false));
                    break;
            }
            return holder;
        }

        /**
         * RecyclerView pools holders by view type, so a holder built for one layout is only ever
         * rebound to rows of the same category.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseViewHolder curHolder = (BaseViewHolder) holder;
            if (curHolder == null) {
                return;
            }
            // tv_include is looked up once per row; setOnChildClick skips a null view, so a layout
            // without it is passed through.
            final TextView tvInclude = curHolder.getView(R.id.tv_include);
            // Each cast relies on handleData having put that category's bean under that type
            // string; a mismatch would throw ClassCastException.
            switch (mData.get(position).getType()) {
                case "1010000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    FishBean fish = (FishBean) mData.get(position);
                    if (fish == null) {
                        return;
                    }
                    // The tag line joins three fields with " | "; getPrice() + "" turns whatever
                    // getPrice returns into text.
                    curHolder.setText(R.id.tv_title, fish.getName())
                            .setText(R.id.tv_price, fish.getPrice() + "")
                            .setText(R.id.tv_tag, fish.getHoursDesc() + " | " + fish.getSite() + " | " + fish.getFishShadow());
                    Glide.with(context).load(fish.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    // The label shows ownership: "加入" in color_text_select when not owned, "已有" in
                    // color_text_have when owned. The same isMine is handed to setOnChildClick so
                    // the toggle handler knows which request to send.
                    if (!fish.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, fish.getId(), position, fish.isMine());
                    break;
                case "1020000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    InsectBean insect = (InsectBean) mData.get(position);
                    if (insect == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, insect.getName())
                            .setText(R.id.tv_price, insect.getPrice() + "")
                            .setText(R.id.tv_tag, insect.getHoursDesc() + " | " + insect.getSite() + " | " + insect.getWeather());
                    Glide.with(context).load(insect.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    if (!insect.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, insect.getId(), position, insect.isMine());
                    break;
                case "1030000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    SeaFoodBean seaFood = (SeaFoodBean) mData.get(position);
                    if (seaFood == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, seaFood.getName())
                            .setText(R.id.tv_price, seaFood.getPrice() + "")
                            .setText(R.id.tv_tag, seaFood.getHoursDesc() + " | " + seaFood.getFishShadow() + " | " + seaFood.getSpeed());
                    Glide.with(context).load(seaFood.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    if (!seaFood.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, seaFood.getId(), position, seaFood.isMine());
                    break;
                case "1040000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    FossilBean fossil = (FossilBean) mData.get(position);
                    if (fossil == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, fossil.getName())
                            .setText(R.id.tv_price, fossil.getPrice() + "");
                    Glide.with(context).load(fossil.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    if (!fossil.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, fossil.getId(), position, fossil.isMine());
                    break;
                // Art rows load two images into iv_sell and iv_include and set no ownership label
                // and no label click, so art items cannot be toggled from the list.
                case "1050000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    ArtsBean arts = (ArtsBean) mData.get(position);
                    if (arts == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, arts.getName())
                            .setText(R.id.tv_tag, arts.getDescrition() + "")
                            .setText(R.id.tv_sell, arts.getMethod());
                    Glide.with(context).load(arts.getFakePic()).into((ImageView) curHolder.getView(R.id.iv_sell));
                    Glide.with(context).load(arts.getMccoyPic()).into((ImageView) curHolder.getView(R.id.iv_include));
                    break;
                // Only the first picture is shown, and only when getPics has one;
                // setGone(R.id.tv_price, false) hides the price view because furniture rows show
                // no price.
                case "1060000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    FurnitureBean furniture = (FurnitureBean) mData.get(position);
                    if (furniture == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, furniture.getName())
                            .setText(R.id.tv_tag, furniture.getFirstTag() + " | " + furniture.getSecondTag());
                    if (furniture.getPics() != null && furniture.getPics().size() > 0) {
                        Glide.with(context).load(furniture.getPics().get(0)).into((ImageView) curHolder.getView(R.id.ivTitle));
                    }
                    curHolder.setGone(R.id.tv_price, false);
                    if (!furniture.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, furniture.getId(), position, furniture.isMine());
                    break;
                case "1070000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    UmbrellaBean umbrella = (UmbrellaBean) mData.get(position);
                    if (umbrella == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, umbrella.getName())
                            .setText(R.id.tv_tag, umbrella.getTag() + "");
                    Glide.with(context).load(umbrella.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    if (!umbrella.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, umbrella.getId(), position, umbrella.isMine());
                    break;
                // Face rows show name and tag only; the price view is hidden with setGone below.
                case "1080000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    FaceBean face = (FaceBean) mData.get(position);
                    if (face == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, face.getName())
                            .setText(R.id.tv_tag, face.getTag() + "");
                    Glide.with(context).load(face.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    curHolder.setGone(R.id.tv_price, false);
                    if (!face.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, face.getId(), position, face.isMine());
                    break;
                // Disc rows show name and picture only; setGone hides the tag line.
                case "1090000":
                    ShadowManager.addRadius(context, curHolder.getView(R.id.cl_root), 5, 5);
                    DiscBean disc = (DiscBean) mData.get(position);
                    if (disc == null) {
                        return;
                    }
                    curHolder.setText(R.id.tv_title, disc.getName());
                    Glide.with(context).load(disc.getPic()).into((ImageView) curHolder.getView(R.id.ivTitle));
                    curHolder.setGone(R.id.tv_tag, false);
                    if (!disc.isMine()) {
                        curHolder.setText(R.id.tv_include, "加入");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_select));
                    } else {
                        curHolder.setText(R.id.tv_include, "已有");
                        curHolder.setTextColor(R.id.tv_include, context.getResources().getColor(R.color.color_text_have));
                    }
                    setOnChildClick(tvInclude, disc.getId(), position, disc.isMine());
                    break;
            }
            // The whole-row click reads mData at the position bound here, so it relies on the list
            // not having changed since the last bind.
            curHolder.getView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItem(mData.get(position));
                    }
                }
            });
        }

        /**
         * Reads mData directly, so the count follows each refill once notifyDataSetChanged runs.
         */
        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Maps the row's type string to 1–9 and falls back to 1 for any other string; getType must
         * be non-null, since a switch on a null String throws.
         */
        @Override
        public int getItemViewType(int position) {
            int type = 1;
            switch (mData.get(position).getType()) {
                case "1010000":
                    type = 1;
                    break;
                case "1020000":
                    type = 2;
                    break;
                case "1030000":
                    type = 3;
                    break;
                case "1040000":
                    type = 4;
                    break;
                case "1050000":
                    type = 5;
                    break;
                case "1060000":
                    type = 6;
                    break;
                case "1070000":
                    type = 7;
                    break;
                case "1080000":
                    type = 8;
                    break;
                case "1090000":
                    type = 9;
                    break;
            }
            return type;
        }

        /**
         * Set once by handleData when the adapter is created.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
            this.onItemChildClickListener = onItemChildClickListener;
        }

        /**
         * Replaces the label's click listener on every bind with one holding this row's id,
         * position and isMine, so a tap reports the state of the last bind; after a toggle,
         * notifyDataSetChanged rebinds and refreshes these values.
         */
        public final void setOnChildClick(TextView textView, final int id, final int position,
                                          final boolean isMine) {
            if (textView == null) {
                return;
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItem(id, position, isMine);
                    }
                }
            });
        }
    }

    /**
     * Row-tap callback; receives the row's MaterialType as stored in mData.
     */
    interface OnItemClickListener {
        /**
         * 点击
         */
        void onItem(MaterialType data);
    }

    /**
     * Ownership-label callback; receives the item id, the adapter position and whether the row was
     * owned at the last bind.
     */
    interface OnItemChildClickListener {
        /**
         * 点击
         */
        void onItem(int id, int position, boolean isMine);
    }

    /**
     * Null-safe title setter, so handleData can call it on either header.
     */
    public final void setTextTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Null-safe, since only the big header has tvScreen.
     */
    public final void hideScreen() {
        if (tvScreen != null) {
            tvScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe, since only the big header has llPrice.
     */
    public final void hidePrice() {
        if (llPrice != null) {
            llPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes the filter drawer first, then the search bar, and leaves the screen only when
     * neither is open.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (llSearch != null && llSearch.getVisibility() == View.VISIBLE) {
            hideSearch();
        } else {
            super.onBackPressed();
        }
    }
}
