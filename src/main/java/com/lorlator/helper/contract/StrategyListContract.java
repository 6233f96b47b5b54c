/*
 * Declares the parameterless strategy request and the callbacks for its StrategyBean or a message.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.StrategyBean;

public interface StrategyListContract
{
    interface IView
    {
        void response(StrategyBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void getStrategy();
    }
}
