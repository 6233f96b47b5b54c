/*
 * Declares villager list, filter, insert and delete requests; VillagerPresenter routes both insert
 * and delete results to mineResponse.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.VillagerFiltrateBean;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.google.gson.JsonObject;

public interface VillagerContract
{
    interface IView
    {
        void queryResponse(VillagerListBean bean);
        void screenResponse(VillagerFiltrateBean bean);
        void mineResponse(DefaultBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        /**
         * The body is passed unchanged to the villagerList endpoint.
         */
        void queryVillager(JsonObject jsonObject);
        void getScreen();
        void insert(JsonObject jsonObject);
        void delete(JsonObject jsonObject);
    }
}
