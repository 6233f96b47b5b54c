/*
 * Declares sign-out with a JSON body; the view gets the DefaultBean result or a message.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

public interface SignOutContract
{
    interface IView
    {
        void response(DefaultBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void outSign(JsonObject body);
    }
}
