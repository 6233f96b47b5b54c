/*
 * Submits a feedback JSON body through OpinionModel.commitOpinion. The YjBean reply goes to the
 * view's response, and any error is shown as a toast of its localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.OpinionContract;
import com.lorlator.helper.model.OpinionModel;
import com.lorlator.helper.ui.bean.YjBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 意见反馈 presenter
 */

public class OpinionPresenter extends BasePresenter<OpinionContract.IView>
        implements OpinionContract.IPresenter
{

    public OpinionModel model;

    public OpinionPresenter(Activity activity, OpinionContract.IView view)
    {
        super(activity, view);
        this.model = new OpinionModel();
    }

    @Override
    public void sendRequest(JsonObject jsonObject)
    {
        // A new observer is built on each call, so repeated submissions run as separate requests,
        // and a later call does not cancel an earlier one.
        model.commitOpinion(jsonObject, new DisposableObserver<YjBean>()
        {
            @Override
            public void onNext(YjBean yjBean)
            {
                mView.response(yjBean);
            }

            @Override
            public void onError(Throwable e)
            {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }
}
