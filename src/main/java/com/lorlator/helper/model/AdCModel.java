/*
 * Sends the splash ad request through a Retrofit proxy bound to the ad base path and delivers the
 * AdSlotBean to the caller's observer on the main thread.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.ad.AdSlotBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 广告 model
 */

public class AdCModel
{
    public ApiService apiService;

    public AdCModel()
    {
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/ad/").create(ApiService.class);
    }

    public void requestAd(JsonObject body, DisposableObserver<AdSlotBean> subscriber)
    {
        // subscribeOn(io) runs the HTTP call on an IO thread wherever it sits in the chain;
        // observeOn(mainThread) moves onNext and onError to the main thread so observers can touch
        // views.
        apiService.splashAd(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
