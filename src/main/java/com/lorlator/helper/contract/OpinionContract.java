/*
 * Declares the feedback request, which takes a JSON body, and the view callbacks for its YjBean or
 * a message.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.YjBean;
import com.google.gson.JsonObject;

public interface OpinionContract
{
    interface IView
    {
        void response(YjBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void sendRequest(JsonObject jsonObject);
    }
}
