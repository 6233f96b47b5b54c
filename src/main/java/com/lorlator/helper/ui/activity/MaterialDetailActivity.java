/*
 * Shows the detail page for one collectible item passed in through the intent. initData reads the
 * MaterialType extra, switches on its type code, casts it to the matching bean and fills the page
 * from it. The header picture is loaded into ivImage1 with Glide; short facts become TextViews
 * from getTextView added to plDetail, and longer facts such as months, times and traits go to
 * vlDetail. For art and furniture the single picture is hidden and rvContent shows a grid driven
 * by the inner ImageAdapter. ButterKnife.bind in onCreate assigns the view fields that initData
 * writes to.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.lorlator.helper.ui.bean.material.ArtsBean;
import com.lorlator.helper.ui.bean.material.DiscBean;
import com.lorlator.helper.ui.bean.material.FaceBean;
import com.lorlator.helper.ui.bean.material.FishBean;
import com.lorlator.helper.ui.bean.material.FossilBean;
import com.lorlator.helper.ui.bean.material.FurnitureBean;
import com.lorlator.helper.ui.bean.material.InsectBean;
import com.lorlator.helper.ui.bean.material.SeaFoodBean;
import com.lorlator.helper.ui.bean.material.UmbrellaBean;
import com.lorlator.helper.view.ParentLayout;
import com.lorlator.helper.view.VerticalLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_image_1)
    public ImageView ivImage1;
    /**
     * Receives the short label-value rows such as name, price and foreign names; several branches
     * hide it entirely.
     */
    @BindView(R.id.pl_detail)
    public ParentLayout plDetail;
    /**
     * Receives the longer rows such as months, times, place and traits, one TextView each.
     */
    @BindView(R.id.vl_detail)
    public VerticalLayout vlDetail;
    /**
     * Image grid; it is made visible and given an adapter only in the art and furniture branches.
     */
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * Item read back from the intent extra; its runtime class must be the bean that the matching
     * case casts to, or the cast throws ClassCastException.
     */
    public MaterialType materialType;

    /**
     * Rows for plDetail (tvT*) and vlDetail (tvB*); each branch assigns fresh views from
     * getTextView, and some branches leave some of them unassigned.
     */
    public TextView tvT1, tvT2, tvT3, tvT4, tvT5, tvT6;
    public TextView tvB1, tvB2, tvB3, tvB4, tvB5;

    /**
     * Month text built by appending each month with a leading space, e.g. months "3" and "4"
     * append " 3 4".
     */
    public String monthN = "";
    public String monthS = "";

    /**
     * Starts the detail screen for one item; the extra key "data" must match the key initData
     * reads back with getSerializableExtra.
     */
    public static void actionStart(Context context, MaterialType data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.setClass(context, MaterialDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // ButterKnife.bind runs after super.onCreate and fills the @BindView fields and the
        // back-button click handler from this activity's views.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        // Every id bound in this class must exist in this layout, because the binding uses
        // required lookups.
        return R.layout.activity_material_detail;
    }

    @Override
    public void initData() {
        materialType = (MaterialType) getIntent().getSerializableExtra("data");
        // Dispatch is by string equality on the type code; a code matching no case leaves the
        // layout as inflated, with no text or image set.
        switch (materialType.getType()) {

            // Seafood item: six facts in plDetail, then months and hours in vlDetail.
            case "1030000":
                tvTitle.setText("海产");
                SeaFoodBean seaFoodBean = (SeaFoodBean) materialType;
                if (seaFoodBean == null) return;
                Glide.with(context).load(seaFoodBean.getPic()).into(ivImage1);

                tvT1 = getTextView();
                tvT2 = getTextView();
                tvT3 = getTextView();
                tvT4 = getTextView();
                tvT5 = getTextView();
                tvT6 = getTextView();

                tvT1.setText("名称：" + seaFoodBean.getName());
                tvT2.setText("售价：" + seaFoodBean.getPrice());
                tvT3.setText("英文名：" + seaFoodBean.getTransNameEng());
                tvT4.setText("形状：" + seaFoodBean.getFishShadow());
                tvT5.setText("日文名：" + seaFoodBean.getTransNameJap());
                tvT6.setText("速度：" + seaFoodBean.getSpeed());
                // plDetail is not cleared in this branch, so these six rows are added after any
                // children it already holds.
                plDetail.addView(tvT1);
                plDetail.addView(tvT2);
                plDetail.addView(tvT3);
                plDetail.addView(tvT4);
                plDetail.addView(tvT5);
                plDetail.addView(tvT6);

                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();

                // Each month string is appended with a space before it, so ["6","7"] becomes " 6
                // 7" in the label below.
                for (String s : seaFoodBean.getMonthN()) {
                    monthN += " " + s;
                }

                for (String s : seaFoodBean.getMonthS()) {
                    monthS += " " + s;
                }

                tvB1.setText("北半球出现月份：" + monthN);
                tvB2.setText("南半球出现月份：" + monthS);
                tvB3.setText("出现时间：" + seaFoodBean.getHoursDesc());

                // Removing vlDetail's existing children first means only this item's rows appear
                // there.
                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                vlDetail.addView(tvB3);
                break;
            // Fish item: same shape as seafood but with place and a fixed weather row; tvT4 is
            // added to plDetail without text.
            case "1010000":
                tvTitle.setText("鱼");
                FishBean fishBean = (FishBean) materialType;
                if (fishBean == null) return;
                Glide.with(context).load(fishBean.getPic()).into(ivImage1);

                tvT1 = getTextView();
                tvT2 = getTextView();
                tvT3 = getTextView();
                tvT4 = getTextView();
                tvT5 = getTextView();

                tvT1.setText("名称：" + fishBean.getName());
                tvT2.setText("售价：" + fishBean.getPrice());
                tvT3.setText("英文名：" + fishBean.getTransNameEng());
                tvT5.setText("日文名：" + fishBean.getTransNameJap());

                // Cleared before adding so plDetail shows only this item's rows in the order
                // added.
                plDetail.removeAllViews();

                plDetail.addView(tvT1);
                plDetail.addView(tvT2);
                plDetail.addView(tvT3);
                plDetail.addView(tvT4);
                plDetail.addView(tvT5);

                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();
                tvB4 = getTextView();
                tvB5 = getTextView();

                // The weather row is fixed text, not a value from the bean.
                tvB1.setText("出现天气：全天");
                tvB2.setText("出现地点：" + fishBean.getSite());

                for (String s : fishBean.getMonthN()) {
                    monthN += " " + s;
                }

                for (String s : fishBean.getMonthS()) {
                    monthS += " " + s;
                }

                tvB3.setText("北半球出现月份：" + monthN);
                tvB4.setText("南半球出现月份：" + monthS);
                tvB5.setText("出现时间：" + fishBean.getHoursDesc());

                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                vlDetail.addView(tvB3);
                vlDetail.addView(tvB4);
                vlDetail.addView(tvB5);
                break;
            // Villager item: the foreign-name field is split into Japanese and English names;
            // seven trait rows go to vlDetail.
            case "villager":
                tvTitle.setText("村民");
                VillagerListBean.DataBean.AaDataBean villagerBean = (VillagerListBean.DataBean.AaDataBean) materialType;
                if (villagerBean == null) return;
                Glide.with(context).load(villagerBean.getPic()).into(ivImage1);

                tvT1 = getTextView();
                tvT2 = getTextView();
                tvT3 = getTextView();
                tvT4 = getTextView();
                tvT5 = getTextView();
                tvT6 = getTextView();

                tvT1.setText("名称：" + villagerBean.getName());
                tvT2.setText("性别：" + villagerBean.getSex());
                // foreign name looks like "<japanese>(日)<english>(英)"
                String enName = null, jpName = null;
                // Parentheses are escaped because split and replaceAll take regular expressions;
                // "X(日)Y(英)" splits into ["X", "Y(英)"], giving jpName "X" and enName "Y". If "(日)"
                // is absent the whole text becomes jpName and enName stays null.
                if (!TextUtils.isEmpty(villagerBean.getForeignName())) {
                    String[] str = villagerBean.getForeignName().split("\\(日\\)");
                    if (str != null && str.length > 0) {
                        jpName = str[0];
                        if (str.length > 1) {
                            enName = str[1].replaceAll("\\(英\\)", "");
                        }
                    }
                }

                // String concatenation turns a null enName or jpName into the text "null" in the
                // label.
                tvT3.setText("英文名：" + enName);
                tvT4.setText("生日：" + villagerBean.getBirthday());
                tvT5.setText("日文名：" + jpName);
                tvT6.setText("种族：" + villagerBean.getRace());

                plDetail.removeAllViews();

                plDetail.addView(tvT1);
                plDetail.addView(tvT2);
                plDetail.addView(tvT3);
                plDetail.addView(tvT4);
                plDetail.addView(tvT5);
                plDetail.addView(tvT6);

                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();
                tvB4 = getTextView();
                tvB5 = getTextView();
                // Locals, because only five tvB fields exist and this branch needs seven bottom
                // rows.
                TextView tvB6 = getTextView();
                TextView tvB7 = getTextView();

                tvB1.setText("性格：" + villagerBean.getPersonality());
                tvB2.setText("口头禅：" + villagerBean.getPetPhrase());
                tvB3.setText("座右铭：" + villagerBean.getMotto());
                tvB4.setText("爱好：" + villagerBean.getHobby());
                // The favourite-record row is fixed text, not read from the bean.
                tvB5.setText("喜欢的唱片：暂无");
                tvB6.setText("喜欢的颜色：" + villagerBean.getLoveColor());
                tvB7.setText("喜欢的服饰风格：" + villagerBean.getStyle());

                vlDetail.removeAllViews();
                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                vlDetail.addView(tvB3);
                vlDetail.addView(tvB4);
                vlDetail.addView(tvB5);
                vlDetail.addView(tvB6);
                vlDetail.addView(tvB7);
                break;
            // Insect item: same rows as fish, except the weather row comes from the bean.
            case "1020000":
                tvTitle.setText("昆虫");
                InsectBean insectBean = (InsectBean) materialType;
                if (insectBean == null) return;
                Glide.with(context).load(insectBean.getPic()).into(ivImage1);

                tvT1 = getTextView();
                tvT2 = getTextView();
                tvT3 = getTextView();
                tvT4 = getTextView();
                tvT5 = getTextView();

                tvT1.setText("名称：" + insectBean.getName());
                tvT2.setText("售价：" + insectBean.getPrice());
                tvT3.setText("英文名：" + insectBean.getTransNameEng());
                tvT5.setText("日文名：" + insectBean.getTransNameJap());

                plDetail.removeAllViews();

                plDetail.addView(tvT1);
                plDetail.addView(tvT2);
                plDetail.addView(tvT3);
                plDetail.addView(tvT4);
                plDetail.addView(tvT5);

                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();
                tvB4 = getTextView();
                tvB5 = getTextView();

                tvB1.setText("出现天气：" + insectBean.getWeather());
                tvB2.setText("出现地点：" + insectBean.getSite());

                for (String s : insectBean.getMonthN()) {
                    monthN += " " + s;
                }

                for (String s : insectBean.getMonthS()) {
                    monthS += " " + s;
                }

                tvB3.setText("北半球出现月份：" + monthN);
                tvB4.setText("南半球出现月份：" + monthS);
                tvB5.setText("出现时间：" + insectBean.getHoursDesc());

                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                vlDetail.addView(tvB3);
                vlDetail.addView(tvB4);
                vlDetail.addView(tvB5);
                break;
            // Fossil item: only name and price go to plDetail, with a suffix appended to the
            // price; vlDetail is left as it was.
            case "1040000":
                tvTitle.setText("化石");
                FossilBean fossilBean = (FossilBean) materialType;
                if (fossilBean == null) return;
                Glide.with(context).load(fossilBean.getPic()).into(ivImage1);

                tvT1 = getTextView();
                tvT2 = getTextView();

                tvT1.setText("名称：" + fossilBean.getName());
                tvT2.setText("售价：" + fossilBean.getPrice() + "零钱");

                plDetail.removeAllViews();

                plDetail.addView(tvT1);
                plDetail.addView(tvT2);
                break;
            // Art item: the single image and plDetail are hidden and both pictures go into a
            // two-column grid.
            case "1050000":
                tvTitle.setText("艺术品");
                ArtsBean artsBean = (ArtsBean) materialType;
                if (artsBean == null) return;
                rvContent.setLayoutManager(new GridLayoutManager(context, 2));
                rvContent.setVisibility(View.VISIBLE);
                ivImage1.setVisibility(View.GONE);

                // Grid order is getFakePic first, then getMccoyPic, so they sit side by side in
                // the two columns.
                List<String> artsPics = new ArrayList<>();
                artsPics.add(artsBean.getFakePic());
                artsPics.add(artsBean.getMccoyPic());
                ImageAdapter imageAdapter = new ImageAdapter(artsPics);
                // bindToRecyclerView attaches the adapter to rvContent, so the two images are laid
                // out by the grid manager set above.
                imageAdapter.bindToRecyclerView(rvContent);

                plDetail.setVisibility(View.GONE);

                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();

                tvB1.setText("名称：" + artsBean.getName());
                tvB2.setText("类型：" + artsBean.getDescrition());
                tvB3.setText("真品赝品区别：" + artsBean.getMethod());

                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                vlDetail.addView(tvB3);
                break;
            // Record item: only the name row, added to plDetail even though it is held in a tvB
            // field.
            case "1090000":
                tvTitle.setText("唱片");
                DiscBean discBean = (DiscBean) materialType;
                if (discBean == null) return;
                Glide.with(context).load(discBean.getPic()).into(ivImage1);
                tvB1 = getTextView();

                tvB1.setText("名称：" + discBean.getName());

                plDetail.removeAllViews();

                plDetail.addView(tvB1);
                break;
            // Reaction item: plDetail is hidden and name and tag rows go to vlDetail; tvB3 is
            // created but never added.
            case "1080000":
                tvTitle.setText("反应收集");
                FaceBean faceBean = (FaceBean) materialType;
                if (faceBean == null) return;
                Glide.with(context).load(faceBean.getPic()).into(ivImage1);

                plDetail.setVisibility(View.GONE);

                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();

                tvB1.setText("名称：" + faceBean.getName());
                tvB2.setText("描述：" + faceBean.getTag());

                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                break;
            // Umbrella item: like the reaction branch, with name and tag rows in vlDetail.
            case "1070000":
                tvTitle.setText("雨伞");
                UmbrellaBean umbrellaBean = (UmbrellaBean) materialType;
                if (umbrellaBean == null) return;
                Glide.with(context).load(umbrellaBean.getPic()).into(ivImage1);
                plDetail.setVisibility(View.GONE);
                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();

                tvB1.setText("名称：" + umbrellaBean.getName());
                tvB2.setText("类型：" + umbrellaBean.getTag());

                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);

                break;
            // Furniture item: the picture list drives the grid, and ivImage1 and plDetail are
            // hidden.
            case "1060000":
                tvTitle.setText("家具");
                FurnitureBean furnitureBean = (FurnitureBean) materialType;
                if (furnitureBean == null) return;
                Glide.with(context).load(furnitureBean.getPics()).into(ivImage1);
                ivImage1.setVisibility(View.GONE);
                rvContent.setVisibility(View.VISIBLE);
                plDetail.setVisibility(View.GONE);
                // A null or empty list skips the adapter, leaving rvContent visible with no items.
                if (furnitureBean.getPics() != null && furnitureBean.getPics().size() > 0) {
                    // Columns are the picture count capped at 4: 3 pictures give 3 columns in one
                    // row, 6 pictures give 4 columns over two rows.
                    int spanCount = furnitureBean.getPics().size() >= 4 ? 4 : furnitureBean.getPics().size();
                    rvContent.setLayoutManager(new GridLayoutManager(context, spanCount));
                    ImageAdapter imageAdapter1 = new ImageAdapter(furnitureBean.getPics());
                    imageAdapter1.bindToRecyclerView(rvContent);
                }


                tvB1 = getTextView();
                tvB2 = getTextView();
                tvB3 = getTextView();

                tvB1.setText("名称：" + furnitureBean.getName());
                tvB2.setText("种类：" + furnitureBean.getFirstTag());
                tvB3.setText("类型：" + furnitureBean.getSecondTag());

                vlDetail.removeAllViews();

                vlDetail.addView(tvB1);
                vlDetail.addView(tvB2);
                vlDetail.addView(tvB3);

                break;
        }
    }

    /**
     * 创建textview
     */
    public final TextView getTextView() {
        // A new view is made on every call because a View can have only one parent, so rows cannot
        // be reused across the two containers; the caller must add it to a layout.
        TextView textView = new TextView(context);
        // setTextSize with a float is in scaled pixels (sp), so it follows the user's font size
        // setting.
        textView.setTextSize(14f);
        textView.setTextColor(context.getResources().getColor(R.color.color_343131));
        return textView;
    }

    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Grid adapter whose items are image addresses; inflates item_image for each and uses the
     * activity's context, so it is an inner class.
     */
    class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImageAdapter(@Nullable List<String> data) {
            super(R.layout.item_image, data);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {

            ImageView imageView = helper.getView(R.id.iv_image);
            // Shows icon_logo in place of any image that fails to load.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.drawable.icon_logo);
            Glide.with(context).load(item).apply(requestOptions).into(imageView);

        }
    }
}
