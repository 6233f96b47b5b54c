/*
 * Decides login state from the stored userId and records login results. isLogin treats a missing
 * id (read as -1) or any id of 0 or below as logged out, and starts one-key login as a side
 * effect. saveLoginData stores the info and then posts MessageEvent(1).
 */
package com.lorlator.helper.utils;

import android.content.Context;

import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.ui.bean.InfoBean;
import com.lorlator.helper.utils.phone.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    public static boolean isLogin(Context context) {
        boolean isLogin = true;
        //未登录
        if (SharepreferenceUtils.getInt("userId", context) <= 0) {
            isLogin = false;
            LoginManager.getInstance(context).oneKeyLogin();
        }

        return isLogin;
    }

    public static void saveLoginData(Context context, InfoBean infoBean) {

        SaveInfoUtil.saveInfo(context, infoBean);
        EventBus.getDefault().post(new MessageEvent(1));

    }
}
