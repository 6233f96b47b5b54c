/*
 * Declares a search by a single string and the callbacks for its list result or a message.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.DefaultListBean;

public interface SearchContract
{
    interface IView
    {
        void searchResponse(DefaultListBean bean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void search(String value);
    }
}
