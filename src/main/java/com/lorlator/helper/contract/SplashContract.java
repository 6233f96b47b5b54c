/*
 * Declares the ad-status request; here error carries no message to the view.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.ad.AdControlBean;

public interface SplashContract
{
    interface IView
    {
        void response(AdControlBean bean);
        void error();
    }

    interface IPresenter
    {
        void getAdContract();
    }
}
