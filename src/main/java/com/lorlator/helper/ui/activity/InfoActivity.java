/*
 * Shows and edits the user's profile. initData fills the fields from values kept by
 * SharepreferenceUtils. The bound click handler opens pickers that write the chosen value back
 * into a text view, and saveUpdate gathers every field into a JsonObject for
 * SettingPresenter.updateInfo. A new head image goes from camera or album through CropActivity and
 * back into onActivityResult, which uploads the cropped file; requestData stores the returned URL
 * in headUrl, so only a later save sends it. The single-choice dialogs share mList, dialogType and
 * the three position fields, so dialogType must be set before dialog is called.
 */
package com.lorlator.helper.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.lorlator.helper.contract.SettingContract;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.presenter.SettingPresenter;
import com.lorlator.helper.ui.bean.UpdateInfoBean;
import com.lorlator.helper.ui.bean.UploadFileBean;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.lorlator.helper.utils.ad.ScreenUtil;
import com.lorlator.helper.utils.image.CameraManager;
import com.lorlator.helper.view.GlideRoundTransform;
import com.google.gson.JsonObject;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the SettingContract view, so the presenter reports upload and update results through
 * requestData and updateInfoResponse.
 */
public class InfoActivity extends BaseActivity<SettingPresenter> implements SettingContract.IView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.et_dao)
    public EditText etDao;
    @BindView(R.id.tv_earth)
    public TextView tvEarth;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_fruit)
    public TextView tvFruit;
    @BindView(R.id.et_friend_num)
    public EditText etFriendNum;
    @BindView(R.id.tv_place)
    public TextView tvPlace;
    @BindView(R.id.et_qm)
    public EditText etQm;
    @BindView(R.id.bt_save)
    public Button btSave;
    /**
     * The adapter and confirm listener read this again after dialog returns, so an open dialog
     * always reads and writes the positions of the kind most recently clicked.
     */
    public int dialogType = 1; //1-性别 2-半球 3-特产果实
    /**
     * These start at 0 and are never derived from the stored text, so the first option is
     * highlighted on first open whatever initData displayed.
     */
    public int sexPos, earthPos, fruitPos;
    public int userId;
    /**
     * Starts as the stored URL and is replaced by each successful upload; saveUpdate sends it only
     * when non-empty.
     */
    public String headUrl; //头像连接
    /**
     * Cleared and refilled on every picker click, and the same instance is handed to dialog as its
     * list.
     */
    public List<String> mList = new ArrayList<>();

    /**
     * Passes no extras; everything shown comes from stored preferences in initData.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        userId = SharepreferenceUtils.getInt("userId", context);
        tvTitle.setText("个人信息");
        // saveUpdate and the upload in onActivityResult both use mPresenter, so they depend on
        // this assignment having run.
        mPresenter = new SettingPresenter(this, this);
        tvDate.setText(SharepreferenceUtils.getInfo("islandTime", context));
        tvEarth.setText(SharepreferenceUtils.getInfo("earth", context));
        tvFruit.setText(SharepreferenceUtils.getInfo("specialFruit", context));
        tvPlace.setText(SharepreferenceUtils.getInfo("place", context));
        tvSex.setText(SharepreferenceUtils.getInfo("sex", context));
        etDao.setText(SharepreferenceUtils.getInfo("islandName", context));
        etFriendNum.setText(SharepreferenceUtils.getInfo("friendNum", context));
        etName.setText(SharepreferenceUtils.getInfo("userName", context));
        etQm.setText(SharepreferenceUtils.getInfo("signature", context));
        headUrl = SharepreferenceUtils.getInfo("headImage", context);
        // Falls back to the default head drawable when headUrl is empty or fails to load;
        // requestData repeats the same options.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_usercenter_head).
                transform(new GlideRoundTransform());
        Glide.with(context).load(headUrl).apply(options).into(ivHead);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base setup has run.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_info;
    }

    @OnClick({R.id.iv_back, R.id.tv_sex, R.id.tv_earth, R.id.tv_date, R.id.bt_save,R.id.tv_fruit,R.id.tv_place,R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sex:
                // Setting the type and refilling the shared list must happen before dialog, which
                // picks the position field from dialogType.
                dialogType = 1;
                mList.clear();
                mList.add("男");
                mList.add("女");
                dialog(mList, sexPos);
                break;
            case R.id.tv_earth:
                dialogType = 2;
                mList.clear();
                mList.add("南半球");
                mList.add("北半球");
                dialog(mList, earthPos);
                break;
            case R.id.tv_fruit:
                dialogType = 3;
                mList.clear();
                mList.add("苹果");
                mList.add("橘子");
                mList.add("梨子");
                mList.add("樱桃");
                mList.add("桃子");
                dialog(mList, fruitPos);
                break;
            case R.id.tv_date:
                // From Android N up, the framework DatePickerDialog with the holo light theme is
                // used; older versions get the custom bottom dialog from chooseDateDialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int y, int m, int d) {
                                    // The month from the picker is 0-based and both parts are
                                    // zero-padded, e.g. m = 8 and d = 7 give "-09-07" after the
                                    // year.
                                    String day = d < 10 ? "0" + d : "" + d;
                                    int month = m + 1;
                                    String date = y + "-" + (month < 10 ? "0" + month : "" + month) + "-" + day;
                                    tvDate.setText(date);
                                }
                            }, 2020, 9, 1).show();
                } else {
                    chooseDateDialog();
                }
                break;
            case R.id.tv_place:
                selectAddress();
                break;
            case R.id.bt_save:
                saveUpdate();
                break;
            case R.id.iv_head:
                chooseDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 保存修改信息
     */
    public final void saveUpdate() {
        // Every value is trimmed; an empty field is still sent, as an empty string.
        String name = getTextViewString(etName);
        String sex = getTextViewString(tvSex);
        String dao = getTextViewString(etDao);
        String earth = getTextViewString(tvEarth);
        String date = getTextViewString(tvDate);
        String fruit = getTextViewString(tvFruit);
        String friendNum = getTextViewString(etFriendNum);
        String place = getTextViewString(tvPlace);
        String signature = getTextViewString(etQm);

        // Keys are the server's names, not the view names; for example etDao goes out as "shimana"
        // and tvEarth as "hemisphere".
        JsonObject json = new JsonObject();
        json.addProperty("friendNum", friendNum);
        json.addProperty("hemisphere", earth);
        json.addProperty("islandTime", date);
        json.addProperty("nickName", name);
        json.addProperty("region", place);
        json.addProperty("sex", sex);
        json.addProperty("shimana", dao);
        json.addProperty("signature", signature);
        json.addProperty("specialFruit", fruit);
        json.addProperty("userId",userId) ;
        // The head image key is left out entirely when headUrl is null or empty.
        if (!TextUtils.isEmpty(headUrl)){
            json.addProperty("headPortrait", headUrl);
        }
        // The result comes back asynchronously through updateInfoResponse.
        mPresenter.updateInfo(json);
    }

    /**
     * Accepts EditText too, since it extends TextView.
     */
    public final String getTextViewString(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 底部弹出dialog
     */
    public final void dialog(final List<String> list, int pos) {
        // Callers pass the same field that is written here, so this keeps the highlight where the
        // last tap left it.
        switch (dialogType) {
            case 1:
                sexPos = pos;
                break;
            case 2:
                earthPos = pos;
                break;
            case 3:
                fruitPos = pos;
                break;
        }

        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_bottom_list);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_age);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row is recoloured on every bind, comparing its adapter position with the current
        // type's position field.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_list,
                list) {
            @Override
            public void convert(BaseViewHolder helper, String item) {
                final TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item);
                int index = 0;
                switch (dialogType) {
                    case 1:
                        index = sexPos;
                        break;
                    case 2:
                        index = earthPos;
                        break;
                    case 3:
                        index = fruitPos;
                        break;
                    default:
                        break;
                }
                if (helper.getAdapterPosition() == index) {
                    textView.setTextColor(context.getResources().getColor(R.color.color_text_select));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.color_bg_select));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.color_text_normal));
                    textView.setBackgroundColor(context.getResources().getColor(R.color.color_bg_normal));
                }
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // A tap only moves the highlight; the text view changes only on confirm.
        // notifyDataSetChanged rebinds all rows so the old highlight is cleared.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (dialogType) {
                    case 1:
                        sexPos = position;
                        break;
                    case 2:
                        earthPos = position;
                        break;
                    case 3:
                        fruitPos = position;
                        break;
                    default:
                        break;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Cancel only dismisses, so a position tapped before cancelling stays in the field and is
        // highlighted the next time this kind opens.
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Guards against an empty list and a stored position past its end before indexing.
                if (list == null || list.size() == 0) {
                    return;
                }
                switch (dialogType) {
                    case 1:
                        if (sexPos >= list.size()) {
                            return;
                        }
                        tvSex.setText(list.get(sexPos));
                        break;
                    case 2:
                        if (earthPos >= list.size()) {
                            return;
                        }
                        tvEarth.setText(list.get(earthPos));
                        break;
                    case 3:
                        if (fruitPos >= list.size()) {
                            return;
                        }
                        tvFruit.setText(list.get(fruitPos));
                        break;
                    default:
                        break;
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Fills the screen width at the bottom, using the width from ScreenUtil.
        window.setLayout(new ScreenUtil(context).getScreenSize("width"),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomAnimation);
        dialog.show();
    }

    /**
     * 选择地区
     */
    public final void selectAddress() {
        // Opens on a fixed default province, city and district with only province and city
        // columns; the province wheel wraps around, the others do not.
        CityPicker.Builder cityPicker = new CityPicker.Builder(context);
        cityPicker.textSize(14);
        cityPicker.title("地区选择");
        cityPicker.titleBackgroundColor("#FFFFFF");
        cityPicker.textColor(getResources().getColor(R.color.color_text_city));
        cityPicker.confirTextColor("#696969");
        cityPicker.cancelTextColor("#696969");
        cityPicker.province("浙江省");
        cityPicker.city("杭州市");
        cityPicker.district("西湖区");
        cityPicker.textColor(Color.parseColor("#000000"));
        cityPicker.provinceCyclic(true);
        cityPicker.cityCyclic(false);
        cityPicker.districtCyclic(false);
        cityPicker.visibleItemsCount(7);
        cityPicker.itemPadding(10);
        cityPicker.onlyShowProvinceAndCity(true);
        CityPicker build = cityPicker.build();
        build.show();
        build.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区/县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                String string = province.trim() + "," + city.trim() + "," + district.trim();
                // The displayed text, province and city joined by two spaces, is what saveUpdate
                // later sends as "region".
                tvPlace.setText(province.trim() + "  " + city.trim());
            }
        });

    }


    /**
     * 选择日期dialog
     */
    public final void chooseDateDialog() {
        // Fallback date picker for versions before N. The change listener does nothing, so the
        // date is read only when confirm is pressed.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_date);
        DatePicker datePicker = dialog.findViewById(R.id.dp_layout);
        datePicker.init(2020, 9, 1, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int y = datePicker.getYear();
                int m = datePicker.getMonth();
                int d = datePicker.getDayOfMonth();
                String day = d < 10 ? "0" + d : "" + d;
                // The month is incremented before padding, as in the framework dialog, so both
                // paths write the same year-MM-dd text.
                m++;
                String date = y + "-" + (m < 10 ? "0" + m : "" + m) + "-" + day;
                tvDate.setText(date);
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(new ScreenUtil(context).getScreenSize("width"),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.BottomAnimation);
        dialog.show();
    }


    /**
     * 拍照或者从相册
     */
    public void chooseDialog() {
        // context is cast to Activity, so it must be this activity for the camera and album
        // helpers.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_head_choose);
        dialog.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CameraManager.takeCamera((Activity) context, "photo");
            }
        });
        dialog.findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CameraManager.goPhotoAlbum((Activity) context);
            }
        });
        dialog.show();
    }


    /**
     * 是否授予权限
     */
    public final boolean hasAllPermissionsGranted(@NonNull int[] grants) {
        // An empty grants array (request cancelled) returns false.
        for (int grant : grants) {
            // Stops at the first denied permission.
            if (grant == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grants.length > 0;
    }


    /**
     * Request 1001 reopens the album and 1000 reopens the camera once every permission is granted;
     * a denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && hasAllPermissionsGranted(grantResults)) {
            CameraManager.goPhotoAlbum(this);
        }
        if (requestCode == 1000 && hasAllPermissionsGranted(grantResults)) {
            CameraManager.takeCamera(this, "photo");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked content URI goes straight to CropActivity, as the camera branch below also
        // does.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            CropActivity.goActivity(this, uri);
        }

        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Request 1002 is a camera shot. The result is read back from a fixed path, <external
            // storage>/lorlator/photo.jpg, not from data.
            String cameraPath = Environment.getExternalStorageDirectory().getPath() + "/lorlator";
            File file = new File(cameraPath, "photo.jpg");
            Uri uri = Uri.fromFile(file);
            CropActivity.goActivity(this, uri);
        }

        //截图后返回
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            Uri url = data.getData();
            RequestBody requestBody = RequestBody.
                    create(MediaType.parse("image/*"), CameraManager.uriToFile(url, context));
            MultipartBody.Part body = MultipartBody.Part.createFormData("file",
                    CameraManager.uriToFile(url, context).getName(), requestBody);
            // The upload result arrives in requestData.
            mPresenter.upload(body);
        }
    }

    @Override
    public void requestData(UploadFileBean uploadFileBean) {
        if (!Utils.requestResult(context, uploadFileBean.getCode(), uploadFileBean.getMsg(),
                uploadFileBean.getHttpStatus())) {
            return;
        }
        if (uploadFileBean.getData()==null){
            return;
        }
        headUrl = uploadFileBean.getData().getFileUrl();
        RequestOptions options = new RequestOptions().error(R.drawable.icon_usercenter_head).
                transform(new GlideRoundTransform());
        Glide.with(context).load(headUrl).apply(options).into(ivHead);

    }

    @Override
    public void updateInfoResponse(UpdateInfoBean updateInfoBean) {
        if (!Utils.requestResult(context, updateInfoBean.getCode(), updateInfoBean.getMsg(),
                updateInfoBean.getHttpStatus())) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent(5));
        DialogUtil.showTipDialog(context, "保存成功");

    }
}
