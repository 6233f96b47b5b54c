/*
 * Sends a nickname-change JSON body through UpdateUserNameModel. The DefaultBean reply goes to the
 * view, and any error is shown as a toast of its localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.UpdateUserNameContract;
import com.lorlator.helper.model.UpdateUserNameModel;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 修改昵称 presenter
 */

public class UpdateUserNamePresenter extends BasePresenter<UpdateUserNameContract.IView>
        implements UpdateUserNameContract.IPresenter
{
    public UpdateUserNameModel model;

    public UpdateUserNamePresenter(Activity activity, UpdateUserNameContract.IView mView)
    {
        super(activity, mView);
        this.model = new UpdateUserNameModel();
    }


    @Override
    public void updateUserName(JsonObject body)
    {
        model.updateUserName(body, new DisposableObserver<DefaultBean>()
        {
            @Override
            public void onNext(DefaultBean bean)
            {
                // The view callback is spelled resonse in the contract, so renaming it here also
                // means renaming it in UpdateUserNameContract.IView and in every class that
                // implements it.
                mView.resonse(bean);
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
