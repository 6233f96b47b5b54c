/*
 * Wraps three user endpoints, file upload, profile update and sign-out, each started at once on an
 * IO thread with its bean handed to the caller's observer on the main thread. The methods share
 * one proxy on the user base path and keep no state between calls.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.UpdateInfoBean;
import com.lorlator.helper.ui.bean.UploadFileBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * 设置 model
 */

public class SettingModel
{
    public ApiService apiService;

    public SettingModel()
    {
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/user/").create(ApiService.class);
    }

    public void upload(MultipartBody.Part body, DisposableObserver<UploadFileBean> subscriber)
    {
        // The part is sent as built by the caller; an upload failure reaches the observer's
        // onError like any other HTTP error.
        apiService.upload(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void updateInfo(JsonObject body, DisposableObserver<UpdateInfoBean> subscriber)
    {
        // The same scheduler chain as upload: work on IO, callbacks on the main thread, disposal
        // on IO.
        apiService.updateInfo(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void outSign(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        // Sign-out is served from this model rather than a model of its own.
        apiService.outSign(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
