/*
 * Runs a handbook search by name and delivers the DefaultListBean to the caller's observer on the
 * main thread.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.DefaultListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 搜索 model
 */

public class SearchModel
{
    public ApiService apiService;

    public SearchModel()
    {
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/handbook/").create(ApiService.class);
    }

    public void getSearch(String value, DisposableObserver<DefaultListBean> subscriber)
    {
        // The value becomes the name query parameter; the call runs on an IO thread and its result
        // is observed on the main thread.
        apiService.search(value)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
