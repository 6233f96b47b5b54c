/*
 * Declares login callbacks and requests; IView has no callback for a sendCode result, only
 * loginResult and showToast.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.LoginBean;
import com.google.gson.JsonObject;

public interface LoginContract
{
    interface IView
    {
        void loginResult(LoginBean loginBean);
        void showToast(String msg);
    }

    interface IPersenter
    {
        void sendCode(JsonObject body);
        void sendLogin(JsonObject body);
    }
}
