/*
 * Declares the user-name update with a JSON body; resonse receives the DefaultBean result and
 * showToast a message.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

public interface UpdateUserNameContract
{
    interface IView
    {
        void resonse(DefaultBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void updateUserName(JsonObject body);
    }
}
