/*
 * Stand-in for the carriers' one-key sign-in SDK entry, written from LoginManager, BaseUIConfig
 * and FullPortConfig. getLoginToken reads the SIM: no ready SIM or no number on it gives
 * onTokenFailed 600007; otherwise the auth page (the masked number, the login button and the
 * registered views) opens with 600001, its login button gives 600000 with the token (here the
 * SIM's number), and back on it gives 700000.
 */
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper
{
    public static PhoneNumberAuthHelper instance;
    public TokenResultListener authListener;
    public AuthUIControlClickListener uiClickListener;
    public AuthUIConfig uiConfig = new AuthUIConfig();
    public Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    public boolean logger;
    public Dialog authPage;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener)
    {
        if (instance == null)
        {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setLoggerEnable(boolean enable)
    {
        logger = enable;
    }

    public void setAuthListener(TokenResultListener listener)
    {
        authListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener)
    {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config)
    {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config)
    {
        registerViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig()
    {
        registerViews.clear();
    }

    /** No XML views are ever registered here, so there is nothing to drop. */
    public void removeAuthRegisterXmlConfig()
    {
    }

    /**
     * The timeout is unused in this stub, while the real SDK uses it, in milliseconds, to bound
     * the wait for the carrier's token.
     */
    public void getLoginToken(final Context context, int timeout)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String number = tm.getSimState() == TelephonyManager.SIM_STATE_READY ? tm.getLine1Number() : null;
        if (TextUtils.isEmpty(number))
        {
            result(false, "600007", "未检测到sim卡号码", null);
            return;
        }
        RelativeLayout root = new RelativeLayout(context);
        TextView tvNumber = new TextView(context);
        // The mask is built here from the SIM's own number: keep three digits, hide four, keep the
        // rest, so 13812345678 shows as 138****5678; the real SDK shows the masked number the
        // carrier returns.
        tvNumber.setText(number.replaceAll("(\\d{3})\\d{4}(\\d*)", "$1****$2"));
        tvNumber.setTextSize(24);
        root.addView(tvNumber, params(context, RelativeLayout.LayoutParams.WRAP_CONTENT, -2, 0, 150));
        Button login = new Button(context);
        login.setText(uiConfig.logBtnText);
        login.setTextSize(uiConfig.logBtnTextSize);
        login.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                result(true, "600000", "获取token成功", number);
            }
        });
        root.addView(login, params(context, RelativeLayout.LayoutParams.MATCH_PARENT, uiConfig.logBtnHeight, uiConfig.logBtnMargin, 230));
        for (final AuthRegisterViewConfig config : registerViews.values())
        {
            config.view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    config.customInterface.onClick(context);
                }
            });
            // rootViewId is ignored, and each view is added with its own params; the real SDK
            // places it in the page area that rootViewId names.
            root.addView(config.view);
        }
        authPage = new Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        authPage.setContentView(root);
        authPage.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                if (uiClickListener != null)
                {
                    uiClickListener.onClick("700000", context, null);
                }
                result(false, "700000", "用户取消操作", null);
            }
        });
        authPage.show();
        result(true, "600001", "唤起授权页成功", null);
    }

    /** Width in px or a LayoutParams constant; height (-2 wraps), side margin and top in dp. */
    public static RelativeLayout.LayoutParams params(Context context, int width, int height, int margin, int top)
    {
        float d = context.getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height < 0 ? height : (int) (height * d));
        lp.setMargins((int) (margin * d), (int) (top * d), (int) (margin * d), 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return lp;
    }

    public void quitLoginPage()
    {
        if (authPage != null)
        {
            authPage.dismiss();
            authPage = null;
        }
    }

    public void result(boolean success, String code, String msg, String token)
    {
        TokenRet ret = new TokenRet();
        ret.code = code;
        ret.msg = msg;
        ret.token = token;
        String s = JSON.toJSONString(ret);
        if (logger)
        {
            Log.d("PhoneNumberAuthHelper", s);
        }
        if (authListener != null)
        {
            if (success)
            {
                authListener.onTokenSuccess(s);
            }
            else
            {
                authListener.onTokenFailed(s);
            }
        }
    }
}
