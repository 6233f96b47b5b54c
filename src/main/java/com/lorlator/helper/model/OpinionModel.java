/*
 * Posts a feedback body to the user base path and delivers the YjBean to the caller's observer on
 * the main thread.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.YjBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 意见反馈 model
 */

public class OpinionModel
{
    public ApiService apiService;

    public OpinionModel()
    {
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/user/").create(ApiService.class);
    }

    public void commitOpinion(JsonObject body, DisposableObserver<YjBean> subscriber)
    {
        // The request starts on subscribe, on an IO thread; onNext or onError then runs on the
        // main thread.
        apiService.opinion(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
