/*
 * Sends login-related JSON bodies through LoginModel. sendCode only logs the code field of its
 * reply, and sendLogin passes the login reply on to the view. Both show failures to the view as a
 * toast of the localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;
import android.util.Log;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.LoginContract;
import com.lorlator.helper.model.LoginModel;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.LoginBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 登录 presenter
 */

public class LoginPresenter extends BasePresenter<LoginContract.IView>
        implements LoginContract.IPersenter
{

    public LoginModel model;

    public LoginPresenter(Activity activity, LoginContract.IView mView)
    {
        super(activity, mView);
        this.model = new LoginModel();
    }

    @Override
    public void sendCode(JsonObject body)
    {
        model.sendCode(body, new DisposableObserver<DefaultBean>()
        {
            @Override
            public void onNext(DefaultBean defaultBean)
            {
                // On success the view gets no callback; the reply's code value is only written to
                // the Android log under the tag okhttp----code.
                Log.i("okhttp----code",defaultBean.getCode());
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

    @Override
    public void sendLogin(JsonObject body)
    {
        model.sendLogin(body, new DisposableObserver<LoginBean>()
        {
            @Override
            public void onNext(LoginBean loginBean)
            {
                // The whole LoginBean is handed to the view, which decides what the reply means.
                mView.loginResult(loginBean);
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
