/*
 * Wraps the handbook endpoints: each method starts one request on an IO thread and hands the
 * parsed bean to the given observer on the main thread. Requests run independently; nothing here
 * orders or cancels them, so disposing the observer is how a caller stops one.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.MaterialBean;
import com.lorlator.helper.ui.bean.MaterialScreenBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 图鉴 model
 */

public class MaterialModel
{
    public ApiService apiService;

    public MaterialModel()
    {
        // The proxy is built once per model, so every method shares this base path.
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/handbook/").create(ApiService.class);
    }

    public void query(JsonObject body, DisposableObserver<MaterialBean> subscriber)
    {
        // The chain subscribes immediately, so the request goes out as soon as the method is
        // called; each call needs a fresh observer, since a DisposableObserver accepts only one
        // subscription.
        apiService.query(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void delete(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        // delete and insert post the caller's JSON body unchanged; the result bean arrives through
        // the observer's onNext.
        apiService.delete(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void insert(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        apiService.insert(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void filtrate(String handbookId, DisposableObserver<MaterialScreenBean> subscriber)
    {
        // handbookId goes out as a query parameter, e.g. "3" gives filtrate?handbookId=3.
        apiService.filtrate(handbookId)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
