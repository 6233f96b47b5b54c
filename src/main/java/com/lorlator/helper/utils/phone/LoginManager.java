/*
 * Drives one-click phone login. getInstance builds a manager, creates the token listener and SDK
 * helper, and attaches a full-screen portrait page config. oneKeyLogin then configures the page
 * and requests a token with a 5000 ms timeout. On code 600000 the listener sends the token to the
 * server through LoginPresenter. On failure it closes the page and shows a dialog, and unless the
 * user cancelled, it opens LoginActivity. The context must be an Activity, because it is cast to
 * one.
 */
package com.lorlator.helper.utils.phone;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lorlator.helper.contract.LoginContract;
import com.lorlator.helper.presenter.LoginPresenter;
import com.lorlator.helper.ui.activity.LoginActivity;
import com.lorlator.helper.ui.bean.InfoBean;
import com.lorlator.helper.ui.bean.LoginBean;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.LoginUtils;
import com.lorlator.helper.utils.Utils;
import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * 一键登录
 */
public class LoginManager {
    public Context context;
    /**
     * 一键登录SDK入口
     */
    public PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * 取号结果回调
     */
    public TokenResultListener mVerifyListener;
    //登录业务类
    public LoginPresenter mPresenter;

    public AuthPageConfig mUIConfig;

    /**
     * Not a singleton: each call creates and initialises a fresh manager with its own listener,
     * helper and page config.
     */
    public static LoginManager getInstance(Context context) {
        LoginManager manager = new LoginManager();
        manager.context = context;
        manager.oneKeyInit();
        return manager;
    }


    /**
     * 拉起授权页并获取登录token
     */
    public void oneKeyLogin() {
        // configAuthPage works on the helper stored in mUIConfig at init time, while getLoginToken
        // uses the one fetched here.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mVerifyListener);
        mUIConfig.configAuthPage();
        getLoginToken(5000);
    }

    /**
     * sdkInit must run first, because the page config is built around the helper it creates.
     */
    public final void oneKeyInit() {
        sdkInit();
        // 授权页样式
        mUIConfig = BaseUIConfig.init(Constant.UI_TYPE.FULL_PORT, (Activity) context, mPhoneNumberAuthHelper);
    }


    /**
     * 初始化SDK
     */
    public final void sdkInit() {

        /*
         接口回调的对象监听
         600000 获取token成功，600001 唤起授权页成功，700000 用户取消一键登录
         */
        if (mVerifyListener == null) {
            // The null checks mean repeated sdkInit calls keep the existing listener and helper.
            mVerifyListener = new TokenResultListener() {

                @Override
                public void onTokenSuccess(String s) {
                    Log.i("lzm", "获取token成功");
                    try {
                        TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                        // Codes are checked separately: 600001 only logs, and only 600000 passes
                        // the token on and releases the page config. A JSON parse error is caught
                        // and printed.
                        if ("600001".equals(tokenRet.getCode())){
                            Log.i("TAG", "唤起授权页成功："+s);
                        }
                        if ("600000".equals(tokenRet.getCode())) {
                            Log.i("TAG", "获取token成功");

                            getResultWithToken(tokenRet.getToken());

                            mUIConfig.release();
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }

                @Override
                public void onTokenFailed(String s) {
                    Log.i("lzm", "获取token失败：" + s);
                    // 返回和切换其他登录方式 取消Dialog
                    mPhoneNumberAuthHelper.quitLoginPage();
                    try {
                        TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                        // A cancel code only shows a notice; any other code also opens
                        // LoginActivity as the fallback login screen.
                        if ("700000".equals(tokenRet.getCode())) {
                            DialogUtil.showTipDialog(context, "用户取消一键登录");
                        } else {
                            DialogUtil.showTipDialog(context, "一键登录失败切换到其他登录方式");
                            LoginActivity.actionStart(context);
                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }

                    mUIConfig.release();
                }
            };
        }

        /*
         SDK初始化
         */
        if (mPhoneNumberAuthHelper == null) {
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mVerifyListener);
        }
    }

    /**
     * 获取登录Token
     *
     * @param timeOut 超时时间，单位：ms
     */
    public final void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(context, timeOut);
    }


    /**
     * 使用获取的token请求服务端获取登录结果
     */
    public final void getResultWithToken(String token) {
        Log.d("lzm", "登录成功✌️");

        // The presenter is created once and reused. Its callback saves login data only when
        // Utils.requestResult accepts the response code, message and HTTP status.
        if (null == mPresenter) {
            mPresenter = new LoginPresenter((Activity) context, new LoginContract.IView() {
                @Override
                public void loginResult(LoginBean loginBean) {
                    //登录成功
                    if (Utils.requestResult(context, loginBean.getCode(), loginBean.getMsg(), loginBean.getHttpStatus())) {
                        InfoBean mInfoBean = loginBean.getData();
                        // 保存登录信息
                        LoginUtils.saveLoginData(context, mInfoBean);
                    }
                }

                @Override
                public void showToast(String msg) {
                    Log.d("lzm", "okhttp :  登录失败!" + msg);
                }
            });
        }
        mPhoneNumberAuthHelper.quitLoginPage();
        JsonObject obj = new JsonObject();	//登录人信息
        // The request body carries the SDK token, the device's ANDROID_ID, and fixed loginType and
        // deviceType values.
        obj.addProperty("accessToken",token);
        obj.addProperty("deviceId",Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        obj.addProperty("loginType","1");
        obj.addProperty("deviceType","0");
        // 调用登录接口
        mPresenter.sendLogin(obj);
    }
}
