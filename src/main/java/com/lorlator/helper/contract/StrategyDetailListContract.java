/*
 * Declares a strategy detail request keyed by an int id, sent as the id query parameter, with its
 * callbacks.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.StrategyDetailListBean;

public interface StrategyDetailListContract
{
    interface IView
    {
        void response(StrategyDetailListBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void getStrategyDetailList(int id);
    }
}
