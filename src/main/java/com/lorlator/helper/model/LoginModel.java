/*
 * Sends the verification-code and login requests against the user base path; each method starts
 * its request at once and hands the result to the given observer on the main thread.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.LoginBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录 model
 */

public class LoginModel
{
    public ApiService apiService;

    public LoginModel()
    {
        // OpinionModel, SettingModel and UpdateUserNameModel use the same base path, but each
        // builds its own Retrofit instance.
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/user/").create(ApiService.class);
    }

    public void sendCode(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        // unsubscribeOn(io) makes disposal, which cancels the HTTP call, run on an IO thread
        // rather than the thread that calls dispose.
        apiService.sendCode(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void sendLogin(JsonObject body, DisposableObserver<LoginBean> subscriber)
    {
        apiService.login(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
