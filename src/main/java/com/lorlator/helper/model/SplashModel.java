/*
 * Asks the ad base path for the ad status and delivers the AdControlBean to the caller's observer
 * on the main thread.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.ad.AdControlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 启动页 model
 */

public class SplashModel
{
    public ApiService apiService;

    public SplashModel()
    {
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/ad/").create(ApiService.class);
    }

    public void getAdStatus(DisposableObserver<AdControlBean> subscriber)
    {
        // A GET with no parameters; the result or error is observed on the main thread, and
        // disposing the observer cancels the call.
        apiService.adStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
