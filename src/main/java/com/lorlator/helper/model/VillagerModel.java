/*
 * Wraps the villager endpoints: list, filter options, insert and delete, each started at once on
 * an IO thread with the parsed bean handed to the caller's observer on the main thread. All four
 * go through one proxy on the villager base path, so the relative paths resolve under it.
 */
package com.lorlator.helper.model;

import com.lorlator.helper.RetrofitHttpUtils.RetrofitHttp;
import com.lorlator.helper.api.ApiService;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.VillagerFiltrateBean;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 村民 model
 */

public class VillagerModel
{
    public ApiService apiService;

    public VillagerModel()
    {
        // This base path decides where insert and delete go: here they resolve under the villager
        // path, not the handbook one MaterialModel uses.
        apiService = RetrofitHttp.newIntance("http://assistant.example/api/villager/").create(ApiService.class);
    }

    public void villagerList(JsonObject body, DisposableObserver<VillagerListBean> subscriber)
    {
        // The body is posted unchanged and the list bean arrives through onNext.
        apiService.villagerList(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void villagerFiltrate(DisposableObserver<VillagerFiltrateBean> subscriber)
    {
        // A GET without parameters returning the filter options.
        apiService.villagerFiltrate()
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void insert(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        // insert and delete both return a DefaultBean; VillagerPresenter sends both to one view
        // callback.
        apiService.insert(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void delete(JsonObject body, DisposableObserver<DefaultBean> subscriber)
    {
        apiService.delete(body)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
