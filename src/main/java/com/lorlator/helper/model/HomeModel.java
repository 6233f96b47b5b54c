/*
 * Wraps the homepage HTTP endpoints as RxJava calls. The constructor builds one ApiService from
 * the homepage base URL, and each method calls one endpoint. Each method runs the request and its
 * disposal on the IO scheduler, then delivers the results to the caller's observer on the Android
 * main thread. The caller creates and keeps the observer, so cancelling a request is up to the
 * caller; the model holds no state other than the service.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.MaterialMenuBean;
import com.lorlator.helper.ui.bean.NewStrategyBean;
import com.lorlator.helper.ui.bean.StrategyBean;
import com.lorlator.helper.ui.bean.StrategyDetailListBean;
import com.lorlator.helper.ui.bean.UserDetailBean;
import com.lorlator.helper.ui.bean.VillagerMenuBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页 model
 */

public class HomeModel
{
    public ApiService apiService;

    public HomeModel()
    {
        // The service built here is shared by all six request methods below, so every one of them
        // targets this base URL.
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/homepage/").create(ApiService.class);
    }

    /**
     * 原料伙伴页面列表信息
     */
    public void getMaterialMenu(JsonObject body, DisposableObserver<MaterialMenuBean> subscriber)
    {
        // subscribeOn puts the network call on the IO scheduler wherever it sits in the chain.
        // observeOn moves onNext, onError and onComplete to the main thread, so the observer may
        // update views directly.
        apiService.materialMenu(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 村民交易页面列表
     */
    public void getVillagerMenu(JsonObject body, DisposableObserver<VillagerMenuBean> subscriber)
    {
        // Same threading as getMaterialMenu; the body JsonObject is handed to the service as is
        // for the request payload.
        apiService.villagerMune(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * 获取个人信息
     */
    public void getUserDetail(JsonObject body, DisposableObserver<UserDetailBean> subscriber)
    {
        apiService.userDetail(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }


    /**
     * 攻略列表
     */
    public void strategy(DisposableObserver<StrategyBean> subscriber)
    {
        // Takes no request body, unlike the three menu and detail calls above.
        apiService.strategy()
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void newStrategy(DisposableObserver<NewStrategyBean> subscriber)
    {
        apiService.newStrategyList()
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * The id is passed straight to the service to choose which detail list is fetched; nothing
     * here checks its range.
     */
    public void strategyDetail(int id, DisposableObserver<StrategyDetailListBean> subscriber)
    {
        apiService.strategyDetailList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
