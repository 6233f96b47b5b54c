/*
 * Base for auth page configurations. It holds the Activity, that Activity's application context
 * and the auth helper, and turns on the helper's logging as soon as it is constructed. It also
 * builds the shared "other login method" button and offers a factory. Its release step clears the
 * helper's listeners and registered custom views, and subclasses supply configAuthPage.
 */
package com.lorlator.helper.utils.phone;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlator.helper.R;
import com.lorlator.helper.utils.DensityUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 所有自定义View 界面的基类
 */
public abstract class BaseUIConfig implements AuthPageConfig {

    /**
     * SDK核心入口类
     */
    public PhoneNumberAuthHelper mAuthHelper;

    /**
     * 运用程序上下文
     */
    public Context mContext;

    /**
     * Activity 用来跳转界面
     */
    public Activity mActivity;

    /**
     * 短信登录方式 跳转
     */
    public View initSwitchView(int translationY) {
        // Builds a horizontally centred TextView 70 dp tall, with a top margin of translationY dp
        // converted by DensityUtil; for example, 340 places it 340 dp below its parent's top.
        TextView mSwitchBtn = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(mContext, 70));
        layoutParams.setMargins(0, DensityUtil.dp2px(mContext ,translationY), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        mSwitchBtn.setText(R.string.text_login_other_type);
        mSwitchBtn.setTextColor(mActivity.getResources().getColor(R.color.colorWhite));
        mSwitchBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSwitchBtn.setLayoutParams(layoutParams);

        mSwitchBtn.setGravity(Gravity.CENTER);
        mSwitchBtn.setBackgroundResource(R.drawable.shape_change_login_bt);

        return mSwitchBtn;
    }

    /**
     * Both arguments must be non-null, because activity is read for its application context and
     * the helper is used right away.
     */
    public BaseUIConfig (Activity activity, PhoneNumberAuthHelper authHelper){

        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        mAuthHelper = authHelper;

        // 开启SDK日志
        mAuthHelper.setLoggerEnable(true);
    }

    /**
     * 工厂方法，初始化自定义代码
     */
    public static AuthPageConfig init(Constant.UI_TYPE type, Activity activity ,PhoneNumberAuthHelper authHelper) {

        // Only FULL_PORT produces a config; every other UI_TYPE returns null, which the caller
        // then holds as its page config.
        switch (type) {
            case FULL_PORT:
                return new FullPortConfig(activity, authHelper);

            default:
                return null;
        }
    }

    /**
     * 释放内存，销毁资源
     */
    @Override
    public void release() {
        // 清除SDK中的监听和自定义视图配置
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);

        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }

}
