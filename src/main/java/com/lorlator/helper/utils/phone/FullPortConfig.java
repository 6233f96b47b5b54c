/*
 * Configures the full-screen portrait one-click login page on the shared auth helper.
 * configAuthPage installs a click listener for the page's built-in controls and replaces any
 * custom views already registered with the inherited switch button. Last, it hands the helper a
 * complete AuthUIConfig. The switch button and the back control both close the page through
 * quitLoginPage.
 */
package com.lorlator.helper.utils.phone;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lorlator.helper.R;
import com.lorlator.helper.ui.activity.LoginActivity;
import com.lorlator.helper.utils.Config;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public class FullPortConfig extends BaseUIConfig {

    /**
     * Log tag used by each log call in the click listener.
     */
    public final String TAG = "全屏竖屏样式";

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity , authHelper);
    }

    @Override
    public void configAuthPage() {
        /* UI配置 */

        // 设置授权页点击事件
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject obj) {
                // Branches on the control code from the SDK. Going by the log text, 700000 is the
                // back button and 700001 the default switch-login control. 700002 carries an
                // isChecked flag and shows a toast when it is false, 700003 reports the checkbox's
                // new state, and 700004 logs the agreement name and URL.
                switch (code) {
                    case "700001":
                        Log.e(TAG, "点击了授权页默认切换其他登录方式");
                        break;
                    case "700000":
                        Log.e(TAG, "点击了授权页默认返回按钮");
                        // 用户点击返回时退出授权页
                        mAuthHelper.quitLoginPage();
                        break;
                    case "700002":
                        if (!obj.getBoolean("isChecked")) {
                            Toast.makeText(mContext, "请先勾选协议", Toast.LENGTH_SHORT).show();
                        }
                        Log.d(TAG, obj.toString());
                        break;
                    case "700003":
                        Log.e(TAG, "checkbox状态变为" + obj.getBoolean("isChecked"));
                        break;
                    case "700004":
                        Log.e(TAG, "点击协议，name: " + obj.getString("name") + ", url: " + obj.getString("url"));
                    default:
                        break;
                }
            }
        });

        // Both XML and view registrations are cleared before the switch button is added, so a
        // second call to configAuthPage starts with no custom views registered.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // 自定义view：
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(340))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {  // UI视图的回调
                    @Override
                    public void onClick(Context context) {
                        // Tapping the switch button opens LoginActivity from the held Activity and
                        // then closes the auth page.
                        Toast.makeText(mContext,"切换到短信登录方式", Toast.LENGTH_SHORT).show();
                        // 跳转到短信界面
                        LoginActivity.actionStart(mActivity);
                        // 退出授权页
                        mAuthHelper.quitLoginPage();
                    }
                })
                .build());

        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND; every lower or higher level gets
        // sensor portrait, which setScreenOrientation in the builder below applies.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The first agreement label is formatted from the app name: an app named X gets 《X隐私协议》,
        // linked to Config.yinsi_agree. Colours come from app resources, and drawables are given
        // as resource-name strings.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // 协议部分
                // 协议一的名称和URL
                .setAppPrivacyOne(String.format("《%s隐私协议》",mActivity.getString(R.string.app_name)), Config.yinsi_agree)
                // 基础文字的颜色和协议的颜色
                .setAppPrivacyColor(Color.GRAY, mActivity.getResources().getColor(R.color.colorAccent))
                // 隐藏切换账号按钮
                .setSwitchAccHidden(true)
                // 隐藏登录按钮的默认提示
                .setLogBtnToastHidden(true)
                // 状态栏背景颜色
                .setStatusBarColor(mActivity.getResources().getColor(R.color.white))
                // 状态栏UI标志
                .setStatusBarUIFlag(1)
                // 自定义登录按钮背景
                .setLogBtnBackgroundPath("login_bt_style_bg")
                // 登录按钮左右边距
                .setLogBtnMarginLeftAndRight(40)
                // 登录按钮高度
                .setLogBtnHeight(70)
                // 登录按钮文字
                .setLogBtnText(mActivity.getResources().getString(R.string.sq_login))
                // 自定义登录按钮文字大小
                .setLogBtnTextSize(14)
                // 自定义授权页左上角的关闭按钮
                .setNavReturnImgPath("icon_cancel")

                // 协议渲染页的顶部导航栏的背景色
                .setWebNavColor(mActivity.getResources().getColor(R.color.colorAccent))
                // 协议渲染页的顶部导航栏的文字颜色
                .setWebNavTextColor(Color.WHITE)
                // 协议渲染页的顶部导航栏的返回键icon
                .setWebNavReturnImgPath("cancel")
                // 协议页面的文字大小
                .setWebNavTextSize(20)


                // 授权页顶部导航栏的背景色
                .setNavColor(mActivity.getResources().getColor(R.color.white))
                // 顶部导航栏标题文字
                .setNavText("")
                .setLightColor(true)
                // 授权页进场和退场动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                // 运营商协议名称的前后缀
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")

                .setLogoImgPath("mytel_app_launcher")

                .setScreenOrientation(orientation)  // 授权页屏幕方向


                .setPageBackgroundPath("bg")
                .create());
    }
}
