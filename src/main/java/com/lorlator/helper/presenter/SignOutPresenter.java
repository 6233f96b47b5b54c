/*
 * Sends a sign-out JSON body through SettingModel.outSign. The DefaultBean reply goes to the
 * view's response, and any error is shown as a toast of its localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.SignOutContract;
import com.lorlator.helper.model.SettingModel;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 注销 presenter
 */

public class SignOutPresenter extends BasePresenter<SignOutContract.IView>
        implements SignOutContract.IPresenter
{
    public SettingModel model;

    public SignOutPresenter(Activity activity, SignOutContract.IView mView)
    {
        super(activity, mView);
        // Uses the same SettingModel class as SettingPresenter, but this presenter builds its own
        // instance.
        this.model = new SettingModel();
    }


    @Override
    public void outSign(JsonObject body)
    {
        model.outSign(body, new DisposableObserver<DefaultBean>()
        {
            @Override
            public void onNext(DefaultBean bean)
            {
                mView.response(bean);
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
