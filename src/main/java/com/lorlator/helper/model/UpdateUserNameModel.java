/*
 * Posts a new user name to the user base path and delivers the DefaultBean to the caller's
 * observer on the main thread.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改昵称 model
 */

public class UpdateUserNameModel
{
    public ApiService apiService;

    public UpdateUserNameModel()
    {
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/user/").create(ApiService.class);
    }

    public void updateUserName(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        // The body is sent unchanged; the HTTP call runs on an IO thread and onNext or onError
        // runs on the main thread.
        apiService.updateUserName(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
