/*
 * Links the ad view with AdCModel: requestAd passes the JSON body to the model and routes the
 * reply back to the view. The ad bean goes to result, and any failure is shown as a toast of the
 * error's localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.AdContract;
import com.lorlator.helper.model.AdCModel;
import com.lorlator.helper.ui.bean.ad.AdSlotBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 广告 presenter
 */

public class AdPresenter extends BasePresenter<AdContract.IView> implements AdContract.IPresenter
{
    public AdCModel model;

    public AdPresenter(Activity activity, AdContract.IView mView)
    {
        super(activity, mView);
        this.model = new AdCModel();
    }


    @Override
    public void requestAd(JsonObject jsonObject)
    {
        model.requestAd(jsonObject, new DisposableObserver<AdSlotBean>()
        {
            @Override
            public void onNext(AdSlotBean adSlotBean)
            {
                mView.result(adSlotBean);
            }

            @Override
            public void onError(Throwable e)
            {
                // An error ends the stream, so result is not called afterwards;
                // Throwable.getLocalizedMessage can return null.
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }


}
