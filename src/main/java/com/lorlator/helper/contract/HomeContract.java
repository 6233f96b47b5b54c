/*
 * Lists the four home-screen requests and the view callback that takes each one's bean, plus
 * showToast for messages.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.MaterialMenuBean;
import com.lorlator.helper.ui.bean.NewStrategyBean;
import com.lorlator.helper.ui.bean.UserDetailBean;
import com.lorlator.helper.ui.bean.VillagerMenuBean;
import com.google.gson.JsonObject;

public interface HomeContract
{
    interface IView
    {
        void materialResponse(MaterialMenuBean bean);
        void villagerResponse(VillagerMenuBean bean);
        void userDetailResponse(UserDetailBean bean);
        void strategyResponse(NewStrategyBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void getMaterailMenu(JsonObject jsonObject);
        void getVillagerMenu(JsonObject jsonObject);
        void getUserDetail(JsonObject jsonObject);
        /**
         * Takes no argument because the newStrategyList endpoint is a GET without parameters; its
         * NewStrategyBean goes to strategyResponse.
         */
        void getNewStrategy();
    }
}
