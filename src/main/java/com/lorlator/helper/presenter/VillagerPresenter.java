/*
 * Connects the villager screen to VillagerModel: each IPresenter call starts one request and
 * passes an anonymous observer that forwards the bean to the matching IView callback, or the
 * error's message to showToast. Callbacks arrive on the main thread because the model observes
 * there, so the view can update widgets directly. insert and delete share one result path,
 * mineResponse, through mineObserver.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.VillagerContract;
import com.lorlator.helper.model.VillagerModel;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.VillagerFiltrateBean;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 村民 presenter
 */

public class VillagerPresenter extends BasePresenter<VillagerContract.IView>
        implements VillagerContract.IPresenter
{
    public VillagerModel model;

    public VillagerPresenter(Activity activity, VillagerContract.IView view)
    {
        super(activity, view);
        // One model, and so one Retrofit instance, per presenter.
        this.model = new VillagerModel();
    }

    @Override
    public void queryVillager(JsonObject jsonObject)
    {
        model.villagerList(jsonObject, new DisposableObserver<VillagerListBean>()
        {
            @Override
            public void onNext(VillagerListBean bean)
            {
                mView.queryResponse(bean);
            }

            @Override
            public void onError(Throwable e)
            {
                // getLocalizedMessage can be null when the throwable has no message, and that null
                // is what showToast receives.
                mView.showToast(e.getLocalizedMessage());
            }

            // A single HTTP response completes right after onNext, so nothing is left to do here.
            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public void getScreen()
    {
        model.villagerFiltrate(new DisposableObserver<VillagerFiltrateBean>()
        {
            @Override
            public void onNext(VillagerFiltrateBean bean)
            {
                mView.screenResponse(bean);
            }

            @Override
            public void onError(Throwable e)
            {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public void insert(JsonObject jsonObject)
    {
        // The two mine requests differ only in endpoint; the result handling is shared.
        model.insert(jsonObject, mineObserver());
    }

    @Override
    public void delete(JsonObject jsonObject)
    {
        model.delete(jsonObject, mineObserver());
    }

    /**
     * Builds a new observer on every call because a DisposableObserver can be subscribed only
     * once; reusing one would dispose the second request as it subscribes.
     */
    public final DisposableObserver<DefaultBean> mineObserver()
    {
        return new DisposableObserver<DefaultBean>()
        {
            @Override
            public void onNext(DefaultBean bean)
            {
                mView.mineResponse(bean);
            }

            @Override
            public void onError(Throwable e)
            {
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete()
            {

            }
        };
    }
}
