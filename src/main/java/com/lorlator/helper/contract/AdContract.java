/*
 * Pairs the splash ad request, which takes a JSON body, with view callbacks for its AdSlotBean or
 * a message.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.ad.AdSlotBean;
import com.google.gson.JsonObject;

public interface AdContract
{
    interface IView
    {
        void result(AdSlotBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void requestAd(JsonObject jsonObject);
    }
}
