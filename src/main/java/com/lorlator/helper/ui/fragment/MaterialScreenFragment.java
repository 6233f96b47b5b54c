/*
 * Builds a filter panel for a handbook category or for villagers from the MaterialType passed in
 * the fragment arguments, and turns the user's picks into a JSON query for the host activity.
 * screenData converts the category bean into an ordered list of rows in mData: grid rows
 * (ModelListBean) and month drop-down rows (ModelChooseBean). Each row keeps its own selected
 * index through setPos. MaterialScreenAdapter draws the rows and updates those indexes, and for
 * furniture it also swaps the second-level tag row. The submit button reads every row's selected
 * index, maps row titles to JSON keys, and passes the JSON together with the ownership filter
 * myHave to the activity's presenter.
 */
package com.lorlator.helper.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseFragment;
import com.lorlator.helper.ui.activity.MaterialActivity;
import com.lorlator.helper.ui.activity.VillagerActivity;
import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.VillagerFiltrateBean;
import com.lorlator.helper.ui.bean.screen.FishScreenBean;
import com.lorlator.helper.ui.bean.screen.FurnitureScreenBean;
import com.lorlator.helper.ui.bean.screen.InsectScreenBean;
import com.lorlator.helper.ui.bean.screen.SeafoodScreenBean;
import com.lorlator.helper.ui.bean.screen.content.FirstTagBean;
import com.lorlator.helper.ui.bean.screen.content.GeographyBean;
import com.lorlator.helper.ui.bean.screen.content.ModelBean;
import com.lorlator.helper.ui.bean.screen.content.ModelChooseBean;
import com.lorlator.helper.ui.bean.screen.content.ModelListBean;
import com.lorlator.helper.ui.bean.screen.content.PersonalityBean;
import com.lorlator.helper.ui.bean.screen.content.RaceBean;
import com.lorlator.helper.ui.bean.screen.content.ScreenTypeBean;
import com.lorlator.helper.ui.bean.screen.content.SexBean;
import com.lorlator.helper.ui.bean.screen.content.ShadowBean;
import com.lorlator.helper.ui.bean.screen.content.SiteBean;
import com.lorlator.helper.ui.bean.screen.content.SpeedBean;
import com.lorlator.helper.ui.bean.screen.content.WeatherBean;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaterialScreenFragment extends BaseFragment {

    /**
     * These titles both label the rows and decide which JSON key a selection is sent under,
     * because the query methods compare row titles against them, so changing any text changes both
     * at once.
     */
    public   final String weather="天气";
    public   final String area="地区";
    public   final String yuyin="鱼影";
    public   final String place="活动地点";
    public   final String month="月份";
    public   final String speed="速度";
    public   final String yiji="一级标签";
    public  final String character="性格";
    public  final String sex="性别";
    public  final String race="种族";
    public  final String type="种类";
    public  final String all="全部";

    /**
     * initData uses these views, so ButterKnife.bind in onCreateView must already have run when it
     * is called.
     */
    @BindView(R.id.rbAll)
    public RadioButton rbAll;
    @BindView(R.id.rg)
    public RadioGroup rg;
    @BindView(R.id.rbHas)
    public RadioButton rbHas;
    @BindView(R.id.rbNoHas)
    public RadioButton rbNoHas;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    public  Unbinder unbinder;
    public MaterialType materialType;
    /**
     * Row order here is display order, and it is also the order the query methods walk; both the
     * adapter and the click handlers change this list.
     */
    public List<ScreenTypeBean> mData; //数据列表,赋值给adapter的
    public MaterialScreenAdapter adapter;
    public ModelListBean areaListBean;//区域
    public ModelListBean weatherListBean;//天气
    public ModelListBean shadowListBean;//鱼影
    public ModelListBean siteListBean;//活动地点
    public ModelChooseBean timeListBean;//月份
    public ModelListBean speedListBean;//速度
    public ModelListBean  firstTagListBean;//一级标签
    /**
     * Holds the second-level row currently in mData, so the click handler can find that exact
     * instance and remove it before adding a replacement.
     */
    public ModelListBean  secordTagListBean;//二级标签
    public ModelListBean sexListBean; //性别
    public ModelListBean raceListBean; //种族
    public ModelListBean personalityListBean; //性格


    public List<ModelBean> areaList;//区域
    public  List<ModelBean> weatherList;//天气
    public  List<ModelBean> shadowList;//鱼影
    public  List<ModelBean> siteList;//活动地点
    public  List<String> timeList;//月份
    public  List<ModelBean> speedList; //速度
    public  List<ModelBean> firstList;//一级标签
    public  List<ModelBean> secordList; //二级标签
    public  List<ModelBean> sexList;//性别
    public  List<ModelBean> raceList;//种族
    public  List<ModelBean> personalityList; //性格


    /**
     * Follows the radio group: 1 for rbAll, 2 for rbNoHas, 3 for rbHas. It is written back to the
     * host activity on submit, and initData reads it from there when the panel is built again.
     */
    public int myHave =1; //是否拥有,默认全部


    /**
     * The bean is stored under the key "data", which initData reads back; its getType() value
     * picks which rows screenData builds.
     */
    public static MaterialScreenFragment getInstance(MaterialType materialType) {
        MaterialScreenFragment materialScreenFragment=new MaterialScreenFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("data",materialType);
        materialScreenFragment.setArguments(bundle);
        return  materialScreenFragment;
    }

    @Override
    public void initData() {
        //设置是否拥有
        materialType=(MaterialType)getArguments().getSerializable("data");
        // The radio button is checked before the listener is attached, so the listener does not
        // fire here, and myHave is copied directly. A value outside 1 to 3 checks no button but is
        // still copied. Hosts that are not MaterialActivity keep myHave at 1.
        if(getActivity() instanceof MaterialActivity){
            MaterialActivity materialActivity=(MaterialActivity)getActivity();
            switch (materialActivity.myHave){
                case 1:
                    rbAll.setChecked(true);
                    break;
                case 2:
                    rbNoHas.setChecked(true);
                    break;
                case 3:
                    rbHas.setChecked(true);
                    break;
            }
            myHave=materialActivity.myHave;
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbAll:
                        myHave=1;
                        break;
                    case R.id.rbNoHas:
                        myHave=2;
                        break;
                    case R.id.rbHas:
                        myHave=3;
                        break;
                }
            }
        });


        // Without a bean, the list gets no layout manager and no adapter, so the panel shows only
        // the radio group.
        if(materialType==null){
            return;
        }
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        screenData();

    }

    public final void screenData() {
        // mData is rebuilt from scratch on each call. Category codes that have no case, or an
        // empty case, leave it empty, but an adapter is still attached and shows no rows.
        mData=new ArrayList<>();
        switch (materialType.getType()){
            case "1010000":
                // Each case casts to the bean class that matches its type code, so the code and
                // the concrete class passed to getInstance must agree or the cast throws.
                FishScreenBean fishScreenBean=(FishScreenBean) materialType;
                if(fishScreenBean==null){
                   return;
                }
                //地区
                areaList=new ArrayList<>();
                // Each source entry becomes a ModelBean with the same id and name, so position i
                // in the row matches entry i and the query sends that entry's id.
                List<GeographyBean> geographyList=fishScreenBean.getGeography();
                for(GeographyBean bean:geographyList){
                    areaList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                areaListBean=new ModelListBean(area,areaList);

                //鱼影
                shadowList=new ArrayList<>();
                List<ShadowBean> shadowBeans=fishScreenBean.getShadow();
                for(ShadowBean bean:shadowBeans){
                    shadowList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                shadowListBean=new ModelListBean(yuyin,shadowList);

                //活动地点
                siteList=new ArrayList<>();
                List<SiteBean> siteBeans=fishScreenBean.getSite();
                for(SiteBean bean:siteBeans){
                    siteList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                siteListBean=new ModelListBean(place,siteList);

                mData.add(areaListBean);
                mData.add(shadowListBean);
                mData.add(siteListBean);
                //月份
                timeList=fishScreenBean.getMonth();
                // Inserting the all-months value at index 0 makes selected position 0 mean no
                // month filter, and position 0 is also what the clear button resets to. For
                // example, ["3","4"] becomes [全部,"3","4"].
                timeList.add(0,all);
                timeListBean=new ModelChooseBean(month,timeList);
                // The "choose" screen type makes the adapter use view type 2, the collapsible
                // month list, for this row.
                timeListBean.setScreenType("choose");
                mData.add(timeListBean);


                break;
            case "1020000":
                InsectScreenBean insectScreenBean=(InsectScreenBean) materialType;
                if(insectScreenBean==null){
                    return;
                }
                //地区
                areaList=new ArrayList<>();
               List<GeographyBean> geographyBeanList=insectScreenBean.getGeography();
                for(GeographyBean bean:geographyBeanList){
                    areaList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                areaListBean=new ModelListBean(area,areaList);

                //天气
                weatherList=new ArrayList<>();
                List<WeatherBean> weatherBeans=insectScreenBean.getWeather();
                for(WeatherBean bean:weatherBeans){
                    weatherList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                weatherListBean=new ModelListBean(weather,weatherList);

                //活动地点
                siteList=new ArrayList<>();
                List<SiteBean> siteBeans1=insectScreenBean.getSite();
                for(SiteBean bean:siteBeans1){
                    siteList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                siteListBean=new ModelListBean(place,siteList);

                mData.add(areaListBean);
                mData.add(weatherListBean);
                mData.add(siteListBean);

                //月份
                timeList=insectScreenBean.getMonth();
                timeList.add(0,all);
                timeListBean=new ModelChooseBean(month,timeList);
                timeListBean.setScreenType("choose");
                mData.add(timeListBean);

                break;
            case "1030000":
                SeafoodScreenBean seafoodScreenBean=(SeafoodScreenBean) materialType;
                if(seafoodScreenBean==null){
                  return;
                }
                //地区
                areaList=new ArrayList<>();
               List<GeographyBean> geographyBeans=seafoodScreenBean.getGeography();
                for(GeographyBean bean:geographyBeans){
                    areaList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                areaListBean=new ModelListBean(area,areaList);

                //鱼影
                shadowList=new ArrayList<>();
                List<ShadowBean> shadowBeans1=seafoodScreenBean.getShadow();
                for(ShadowBean bean:shadowBeans1){
                    shadowList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                shadowListBean=new ModelListBean(yuyin,shadowList);

                //速度
                speedList=new ArrayList<>();
                List<SpeedBean> speedBeans=seafoodScreenBean.getSpeed();
                for(SpeedBean bean:speedBeans){
                    speedList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                speedListBean=new ModelListBean(speed,speedList);

                mData.add(areaListBean);
                mData.add(shadowListBean);
                mData.add(speedListBean);

                //月份
                timeList=seafoodScreenBean.getMonth();
                timeList.add(0,all);
                timeListBean=new ModelChooseBean(month,timeList);
                timeListBean.setScreenType("choose");
                mData.add(timeListBean);

                break;
            case "1040000":

                break;
            case "1050000":

                break;
            case "1060000": //家具
                FurnitureScreenBean furnitureScreenBean=(FurnitureScreenBean) materialType;
                if(furnitureScreenBean==null){
                    return;
                }
               //第一级标签
                firstList=new ArrayList<>();
                secordList=new ArrayList<>();
                List<FirstTagBean> firstTagBeans=furnitureScreenBean.getFirstTag();
                // The "query" tag on the row is what makes a tap in it rebuild the second-level
                // row in the adapter's click handler.
                for(FirstTagBean bean:firstTagBeans){
                    firstList.add(new ModelBean(bean.getId(),bean.getName(),"query"));
                }
                firstTagListBean=new ModelListBean(yiji,firstList,"query");
                // With no first-level tags, secordTagListBean is not rebuilt here, and no
                // second-level row is added while it is null.
                if(firstList.size()>0){
                    // The initial second-level row is the one for the first first-level entry.
                    secordTagListBean=getSecordTag(firstList.get(0).getId());
                }
                mData.add(firstTagListBean);
                if(secordTagListBean!=null){
                    mData.add(secordTagListBean);
                }
                break;
            case "1080000":


                break;
            case "1090000":

                break;
            case "villager": //村民
                VillagerFiltrateBean.DataBean villagerFiltrateBean=(VillagerFiltrateBean.DataBean)materialType;
                if(villagerFiltrateBean==null){
                    return;
                }

                //性别
                sexList=new ArrayList<>();
                List<SexBean> sexBeans=villagerFiltrateBean.getSex();
                for(SexBean bean:sexBeans){
                    sexList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                sexListBean=new ModelListBean(sex,sexList);
                mData.add(sexListBean);

                //月份

                timeList=villagerFiltrateBean.getMonth();
                timeList.add(0,all);
                timeListBean=new ModelChooseBean(month,timeList);
                timeListBean.setScreenType("choose");
                mData.add(timeListBean);

                //种族
                raceList=new ArrayList<>();
                List<RaceBean> raceBeans=villagerFiltrateBean.getRace();
                for(RaceBean bean:raceBeans){
                    raceList.add(new ModelBean(bean.getId(),bean.getName()));
                }
                raceListBean=new ModelListBean(race,raceList);
                mData.add(raceListBean);

                //性格
                personalityList=new ArrayList<>();
                List<PersonalityBean> personalityBeans=villagerFiltrateBean.getPersonality();
                for(PersonalityBean beanBeans:personalityBeans){
                    personalityList.add(new ModelBean(beanBeans.getId(),beanBeans.getName()));
                }
                personalityListBean=new ModelListBean(character,personalityList);
                mData.add(personalityListBean);

                break;
        }
        adapter=new MaterialScreenAdapter();
        rvContent.setAdapter(adapter);
    }


    /**
     * Returns a row titled with type whose entries are the secondTag map value stored under the
     * given first-level id, and whose tag is that id. For example, id "7" with a map key "7" gives
     * a row tagged "7". It returns null for an empty id, a null bean, or an id with no key.
     * Because the tag is not "query", taps in this row do not trigger another lookup.
     */
    public final ModelListBean getSecordTag(String id) {
        if(TextUtils.isEmpty(id)){
            return null;
        }
        FurnitureScreenBean furnitureScreenBean=(FurnitureScreenBean) materialType;
        if(furnitureScreenBean==null){
            return null;
        }
        Map<String,List<ModelBean>> secordMap=furnitureScreenBean.getSecondTag();
        ModelListBean modelListBean=null;
        for (Map.Entry<String,List<ModelBean>> entry:secordMap.entrySet()){
                if(id.equals(entry.getKey())){
                    modelListBean=new ModelListBean(type,entry.getValue(),entry.getKey());
                }
        }
        return modelListBean;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; binding happens here so the @BindView fields are set
        // before they are used.
        View view=super.onCreateView(inflater,container,savedInstanceState);
        unbinder= ButterKnife.bind(this,view);
        return  view;
    }
    /**
     * Renders mData in the outer RecyclerView. Each bind creates a fresh inner adapter for that
     * row, so rebinding the whole list is how changed selections and swapped rows appear.
     */
    class MaterialScreenAdapter extends  RecyclerView.Adapter{
        @Override
        public int getItemViewType(int position) {
            // Type 1 is a grid of options and type 2 is the month list. Out-of-range positions and
            // rows with no or unknown screen type get 0.
            if(mData==null||mData.size()<=position){
                return  0;
            }
            if(mData.get(position).getScreenType()==null){
                return 0;
            }
            switch (mData.get(position).getScreenType()){
                case "content":
                    return 1;
                case "choose":
                    return 2; //选择
            }
            return  0;
        }

        @Override
        public int getItemCount() {
            if(mData==null){
                return 0;
            }
            return mData.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only types 1 and 2 inflate a layout.
            if(viewType==1){
                return  new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.screen_content_item,parent,false));
            }else  if (viewType==2){
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.choose_item,parent,false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if(mData==null||mData.size()<=0){
                return;
            }
            final BaseViewHolder baseViewHolder=(BaseViewHolder) holder;
            if(baseViewHolder==null){
                return;
            }
            if( mData.get(position).getScreenType().equals("content")){ // 内容
               final ModelListBean bean=(ModelListBean)mData.get(position);
                if(bean==null ){
                    return;
                }
                baseViewHolder.setText(R.id.tvContent,bean.getTitle());
                RecyclerView rv=baseViewHolder.getView(R.id.rv);
                // Options are laid out four to a row. The highlight compares each cell's adapter
                // position with the row's stored index.
                rv.setLayoutManager(new GridLayoutManager(context,4));
                BaseQuickAdapter<ModelBean,BaseViewHolder> baseQuickAdapter=new BaseQuickAdapter<ModelBean, BaseViewHolder>(R.layout.screen_item,bean.getmList()) {
                    @Override
                    public void convert(BaseViewHolder helper, ModelBean item) {
                        helper.setText(R.id.tvContent,item.getName());
                        if(helper.getAdapterPosition()==bean.getPos()){ //选中了,就变颜色
                           helper.setTextColor(R.id.tvContent,context.getResources().getColor(R.color.colorPrimary));
                        }else{
                           helper.setTextColor(R.id.tvContent,context.getResources().getColor(R.color.colorGrayLight));
                        }

                    }
                };
                baseQuickAdapter.bindToRecyclerView(rv);
                baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       ModelBean model=(ModelBean) adapter.getItem(position);
                       if(model==null){
                           return;
                       }
                       //tag为query 那么需要动态添加二级标签
                        if("query".equals(bean.getTag())){
                            //先移除二级标签再加
                            if("1060000".equals(materialType.getType())){
                                if(mData.contains(secordTagListBean)){
                                    mData.remove(secordTagListBean);
                                }
                                secordTagListBean=getSecordTag(model.getId());
                            }
                            // This append runs for any "query" row. For furniture it adds the row
                            // just looked up; a tag with no second-level entry gets no row.
                            if(secordTagListBean!=null){
                                mData.add(secordTagListBean);
                            }
                            // Here notifyDataSetChanged resolves to the outer
                            // MaterialScreenAdapter, because the listener interface has no such
                            // method, so every row is rebound and the nested grids are rebuilt
                            // with the new highlight.
                            notifyDataSetChanged();
                        }
                      bean.setPos(position);
                       notifyDataSetChanged();
                    }
                });
            }else if(mData.get(position).getScreenType().equals("choose")){
                final ModelChooseBean item=(ModelChooseBean)mData.get(position);
                // The header shows the title and a prompt built from it; the inner list holds the
                // month strings, with "月" added to every value except the all entry.
                baseViewHolder.setText(R.id.tvContent,item.getTitle()).setText(R.id.tvContent1,String.format("选择%s  — —",item.getTitle()));
                final RecyclerView rv=baseViewHolder.getView(R.id.rvContent);
                rv.setLayoutManager(new LinearLayoutManager(context));
                BaseQuickAdapter<String,BaseViewHolder> baseQuickAdapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.choose_month_item,item.getData()) {
                    @Override
                    public void convert(BaseViewHolder helper, String item1) {
                        if(all.equals(item1)){
                            helper.setText(R.id.tvContent,item1);
                        }else{
                            helper.setText(R.id.tvContent,item1+"月");
                        }

                        if(helper.getAdapterPosition()== item.getPos()){ //选中了,就变颜色
                            helper.setTextColor(R.id.tvContent,context.getResources().getColor(R.color.colorPrimary));
                        }else{
                            helper.setTextColor(R.id.tvContent,context.getResources().getColor(R.color.colorGrayLight));
                        }
                    }

                };
                TextView tvChoose=baseViewHolder.getView(R.id.tvChoose);
                // Shows the current pick without opening the list. For example, data [全部,"3","4"]
                // with position 2 shows "4月", and position 0 shows 全部.
                tvChoose.setText( all.equals(item.getData().get(item.getPos()))? "全部" :item.getData().get(item.getPos()) +"月");
                if(tvChoose!=null){
                    tvChoose.setOnClickListener(new View.OnClickListener() {  //点击切换列表的显示和隐藏
                        @Override
                        public void onClick(View v) {
                            if(rv.getVisibility()== View.VISIBLE){
                                rv.setVisibility(View.GONE);
                            }else{
                                rv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                baseQuickAdapter.bindToRecyclerView(rv);
                baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The chosen index is stored on the row bean itself, so it survives
                        // rebinding and is what the query methods read.
                        item.setPos(position); //对应item的选中位置
                        rv.setVisibility(View.GONE);//让列表消失
                        notifyDataSetChanged();
                    }
                });
            }
            //最后一个item不显示分隔线

            if(baseViewHolder.getAdapterPosition()==mData.size()-1){
                // In this library's BaseViewHolder, the boolean means visible, so only the last
                // row's divider is hidden.
                baseViewHolder.setGone(R.id.view,false);
            }else{
                baseViewHolder.setGone(R.id.view,true);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base class tears down the view.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_material_screen;
    }

    @OnClick({R.id.button2,R.id.tvClear})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id){
            case R.id.tvClear: //清空条件
                // Resets every row to position 0, which is the first option for grid rows and the
                // all entry for month rows. The second-level row is kept as it is, and only its
                // index is reset.
                for(int i=0;i<mData.size();i++){
                    mData.get(i).setPos(0);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.button2:
                //判断当前的situation,查询材料
                screenMaterialQuery();
                screenVillagerQuery();

                break;
        }
    }

    public final void screenMaterialQuery() {
        if(!(getActivity() instanceof MaterialActivity)){
            return;
        }
        MaterialActivity materialActivity=(MaterialActivity) getActivity();
        if(materialActivity==null){
            return;
        }

        JsonObject jsonObject=new JsonObject();
        // The user id is read from shared preferences, and the handbook id is the category type
        // code.
        jsonObject.addProperty("userId",SharepreferenceUtils.getInt("userId",context));//用户Id
        jsonObject.addProperty("handbookId",materialType.getType());
        // Price sort code from the activity: 2 = no "sort" key, 3 = "asc", 1 = "desc". Any other
        // value also sends no sort.
        switch (materialActivity.priceType){
            case 2:
                break;
            case 3:
                jsonObject.addProperty("sort","asc");
                break;
            case 1:
                jsonObject.addProperty("sort","desc");
                break;
        }
        for(ScreenTypeBean bean:mData){
            ModelListBean modelListBean=null;
            ModelChooseBean modelChooseBean=null;
            if(bean instanceof  ModelListBean){
                modelListBean=(ModelListBean) bean;
            }else if(bean instanceof ModelChooseBean){
                modelChooseBean=(ModelChooseBean) bean;
            }
            if(modelListBean==null&&modelChooseBean==null){
                continue;
            }
            if(modelListBean!=null){
                // The sent id is the id of the entry at the row's stored index. An empty id or
                // title skips the row, and rows whose title matches none of the names below add no
                // key.
                String id=  modelListBean.getmList().get(modelListBean.getPos()).getId();
                String title=modelListBean.getTitle();
                    if(TextUtils.isEmpty(id)||TextUtils.isEmpty(title)){
                        continue;
                    }
                    // Any "月" in the id is removed before it is sent.
                    id=id.replace("月","");
                if(area.equals(title)){ //地区
                    jsonObject.addProperty("geographyId",id);
                }else  if(yiji.equals(title)){ //一级标签
                    jsonObject.addProperty("firstTag",id);
                }else  if(type.equals(title)){ //二级标签
                    jsonObject.addProperty("secondTag",id);
                }else  if(yuyin.equals(title)){ //鱼影
                    jsonObject.addProperty("shadowId",id);
                }else  if(place.equals(title)){ //活动地点
                    jsonObject.addProperty("siteId",id);
                }else  if(speed.equals(title)){ //速度
                    jsonObject.addProperty("speedId",id);
                }else  if(weather.equals(title)){ //天气
                    jsonObject.addProperty("weatherId",id);
                }
                continue;
            }
            if(modelChooseBean!=null){
                String id=  modelChooseBean.getData().get(modelChooseBean.getPos());
                String title=modelChooseBean.getTitle();
                // A month is sent only when something other than the all entry is picked, so
                // position 0 leaves the month unfiltered.
                if(month.equals(title)){//月份
                    if(!all.equals(id)){
                        jsonObject.addProperty("month",id);
                    }
                }
            }

        }
        // myHave goes both into the request and back to the activity, so the next panel restores
        // the same radio choice.
        jsonObject.addProperty("myHave",myHave);
        materialActivity.myHave=myHave;

        materialActivity.mPresenter.query(jsonObject);
        // After the query is handed to the presenter, the panel's drawer on the right edge is
        // closed.
        materialActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Same flow as screenMaterialQuery, but it sends no handbook id and no sort. It maps the sex,
     * race and personality row titles to their keys and sends the result through queryVillager.
     */
    public final void screenVillagerQuery() {
        if(!(getActivity() instanceof VillagerActivity)){
            return;
        }
        VillagerActivity villagerActivity=(VillagerActivity) getActivity();
        if(villagerActivity==null){
            return;
        }

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("userId",SharepreferenceUtils.getInt("userId",context));//用户Id
       for(ScreenTypeBean bean:mData){
            ModelListBean modelListBean=null;
            ModelChooseBean modelChooseBean=null;
            if(bean instanceof  ModelListBean){
                modelListBean=(ModelListBean) bean;
            }else if(bean instanceof ModelChooseBean){
                modelChooseBean=(ModelChooseBean) bean;
            }
            if(modelListBean==null&&modelChooseBean==null){
                continue;
            }
            if(modelListBean!=null){
                String id=  modelListBean.getmList().get(modelListBean.getPos()).getId();
                String title=modelListBean.getTitle();
                // Only an empty id skips a grid row here; a row whose title is not one of the
                // three villager titles adds no key.
                if(TextUtils.isEmpty(id)){
                    continue;
                }
                if(character.equals(title)){ //性格
                    jsonObject.addProperty("personality",id);
                }else  if(race.equals(title)){ //种族
                    jsonObject.addProperty("race",id);
                }else  if(sex.equals(title)){ //性别
                    jsonObject.addProperty("sex",id);
                }
            }
            if(modelChooseBean!=null){
                String id=  modelChooseBean.getData().get(modelChooseBean.getPos());
                String title=modelChooseBean.getTitle();
                if(TextUtils.isEmpty(id)||TextUtils.isEmpty(title)){
                    continue;
                }
                // The month value has "月" removed first; the all entry contains no "月", so it is
                // unchanged, still matches all, and sends no month.
                id=id.replace("月","");
                if(month.equals(title)){ //月份
                    if(!all.equals(id)){
                        jsonObject.addProperty("month",id);
                    }
                }
            }

        }
        jsonObject.addProperty("myHave",myHave);
        villagerActivity.myHave=myHave;

        villagerActivity.mPresenter.queryVillager(jsonObject);

        villagerActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
