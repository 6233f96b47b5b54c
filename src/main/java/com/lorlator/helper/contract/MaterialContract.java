/*
 * Pairs handbook requests with callbacks: queryResponse, insertResponse, deleteResponse and
 * screenResponse take the beans of the query, insert, delete and filtrate endpoints, while
 * showToast takes messages.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.MaterialBean;
import com.lorlator.helper.ui.bean.MaterialScreenBean;
import com.google.gson.JsonObject;

public interface MaterialContract
{
    interface IView
    {
        void queryResponse(MaterialBean bean);
        void insertResponse(DefaultBean bean);
        void deleteResponse(DefaultBean bean);
        void screenResponse(MaterialScreenBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void query(JsonObject jsonObject);
        void delete(JsonObject jsonObject);
        void insert(JsonObject jsonObject);
        void getScreen(String type);
    }
}
