/*
 * Collects user feedback. initData sets the title, shows the right-hand text as a submit control
 * and prefills the phone field from stored info. Submitting validates the input, then sends
 * content, phone, the stored userId and a device type in a JSON object through the presenter.
 * response finishes the screen when the server answers with HTTP status 200.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.OpinionContract;
import com.lorlator.helper.presenter.OpinionPresenter;
import com.lorlator.helper.ui.bean.YjBean;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.google.gson.JsonObject;

public class OpinionActivity extends BaseActivity<OpinionPresenter> implements OpinionContract.IView {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * Read once in initData, so a login change while this screen is open does not reach
     * submissions.
     */
    public int userId;
    public JsonObject json;

    public static void actionStart(final Context context) {
        Intent intent = new Intent(context, OpinionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        tvTitle.setText("意见反馈");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        userId = SharepreferenceUtils.getInt("userId", context);
        etPhone.setText(""+SharepreferenceUtils.getInfo("phone",context));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_opinion;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // The back arrow and the submit text share this handler, so the view ID picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                String content = etContent.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Checks run in order, and the first failure shows its tip and stops. For example,
                // empty content with a valid phone reports only the content tip.
                if (TextUtils.isEmpty(content)) {
                    DialogUtil.showTipDialog(context, "请输入内容", 0);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    DialogUtil.showTipDialog(context, "请输入手机号", 0);
                    return;
                }
                // The format check runs on the trimmed text, so surrounding spaces do not cause a
                // rejection.
                if(!Utils.isMobileNumber(phone)){
                    DialogUtil.showTipDialog(context, "请输入正确手机号", 0);
                    return;
                }
                if (mPresenter == null) {
                    mPresenter = new OpinionPresenter(this, this);
                }
                // The object is kept between submits. addProperty replaces existing keys, so a
                // resubmit sends the latest four values instead of adding duplicates.
                if (json == null) {
                    json = new JsonObject();
                }
                json.addProperty("problemContent", content);
                json.addProperty("userPhone", phone);
                json.addProperty("userId", userId);
                // Sent as the string "0", not as a number.
                json.addProperty("deviceType", "0");

                mPresenter.sendRequest(json);

                break;

        }
    }


    @Override
    public void response(YjBean bean) {

        // Any other status leaves the screen open, and this method shows no message.
        if (bean.getHttpStatus() == 200) {
            DialogUtil.showTipDialog(context, "提交成功", 0);
            finish();

        }

    }
}
