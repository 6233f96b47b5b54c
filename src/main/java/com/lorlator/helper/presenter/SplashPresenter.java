/*
 * Asks SplashModel for the ad status and hands the AdControlBean to the view's response. On any
 * failure it calls the view's error with no details, instead of showing a toast like the other
 * presenters.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.SplashContract;
import com.lorlator.helper.model.SplashModel;
import com.lorlator.helper.ui.bean.ad.AdControlBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 启动页 presenter
 */

public class SplashPresenter extends BasePresenter<SplashContract.IView>
        implements SplashContract.IPresenter
{

    public SplashModel model;

    public SplashPresenter(Activity activity, SplashContract.IView mView)
    {
        super(activity, mView);
        this.model = new SplashModel();
    }

    @Override
    public void getAdContract()
    {
        model.getAdStatus(new DisposableObserver<AdControlBean>()
        {
            @Override
            public void onNext(AdControlBean adControlBean)
            {
                mView.response(adControlBean);
            }

            @Override
            public void onError(Throwable e)
            {
                // The exception is dropped here: the view only learns that the status request
                // failed, so its fallback cannot depend on the cause.
                mView.error();
            }

            @Override
            public void onComplete()
            {

            }
        });
    }
}
