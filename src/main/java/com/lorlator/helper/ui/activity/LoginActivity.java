/*
 * Logs in with a phone number and an SMS code. One click handler serves the back, send-code and
 * login buttons. After checking the phone number, the send button asks LoginPresenter for a code,
 * while the login button also requires the code and sends the login request. loginResult saves the
 * returned data through LoginUtils and closes the screen only when Utils.requestResult accepts the
 * response.
 */
package com.lorlator.helper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.LoginContract;
import com.lorlator.helper.presenter.LoginPresenter;
import com.lorlator.helper.ui.bean.LoginBean;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.LoginUtils;
import com.lorlator.helper.utils.Utils;
import com.google.gson.JsonObject;

/**
 * 短信验证码登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.IView, View.OnClickListener {

    public EditText etPhone;
    public EditText etCode;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("短信登录");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        findViewById(R.id.bt_login).setOnClickListener(this);
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        // Back is checked first, so leaving never depends on what was typed.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.showTipDialog(context, "请输入手机号", 0);
            return;
        }
        // Both send and login stop here on an empty or invalid number, showing a tip dialog
        // instead of sending anything.
        if (!Utils.isMobileNumber(phone)) {
            DialogUtil.showTipDialog(context, "请输入正确手机号", 0);
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("phone", phone);
        // Requesting a code needs only the phone number. The code field is checked only on the
        // login path below.
        if (view.getId() == R.id.tv_send) {
            mPresenter.sendCode(json);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            DialogUtil.showTipDialog(context, "请输入验证码", 0);
            return;
        }
        json.addProperty("code", code);
        // loginType and deviceType are sent as the string "0", not as numbers.
        json.addProperty("loginType", "0");
        json.addProperty("deviceType", "0");
        mPresenter.sendLogin(json);
    }

    @Override
    public void loginResult(LoginBean loginBean) {
        // When the check fails, the screen stays open so the user can try again.
        if (Utils.requestResult(context, loginBean.getCode(), loginBean.getMsg(), loginBean.getHttpStatus())) {
            LoginUtils.saveLoginData(context, loginBean.getData());
            finish();
        }
    }
}
