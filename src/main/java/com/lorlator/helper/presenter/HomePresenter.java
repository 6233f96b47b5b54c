/*
 * Drives the home screen by turning each view request into a HomeModel call and passing the reply
 * bean to the matching view callback. The four requests cover the material menu, the villager
 * menu, the user detail and the newest strategy list. All four share the one model built in the
 * constructor and report failures as a toast. Only the material menu request dismisses
 * DialogUtil's loading dialog, on completion and on error. The dialog is never opened here.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.HomeContract;
import com.lorlator.helper.model.HomeModel;
import com.lorlator.helper.ui.bean.MaterialMenuBean;
import com.lorlator.helper.ui.bean.NewStrategyBean;
import com.lorlator.helper.ui.bean.UserDetailBean;
import com.lorlator.helper.ui.bean.VillagerMenuBean;
import com.lorlator.helper.utils.DialogUtil;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 首页 presenter
 */

public class HomePresenter extends BasePresenter<HomeContract.IView> implements HomeContract.IPresenter
{
    public HomeModel model;

    public HomePresenter(Activity activity, HomeContract.IView view)
    {
        super(activity, view);
        this.model = new HomeModel();
    }

    @Override
    public void getMaterailMenu(JsonObject jsonObject)
    {
        model.getMaterialMenu(jsonObject, new DisposableObserver<MaterialMenuBean>()
        {
            @Override
            public void onNext(MaterialMenuBean materialMenuBean)
            {
                mView.materialResponse(materialMenuBean);
            }

            @Override
            public void onError(Throwable e)
            {
                // Dismiss the dialog before the toast, because onComplete does not run after an
                // error.
                DialogUtil.cancleLoading();
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete()
            {
                // On success the dialog closes here, after onNext has delivered the menu, not
                // inside onNext itself.
                DialogUtil.cancleLoading();
            }
        });
    }

    @Override
    public void getVillagerMenu(JsonObject jsonObject)
    {
        model.getVillagerMenu(jsonObject, new DisposableObserver<VillagerMenuBean>()
        {
            @Override
            public void onNext(VillagerMenuBean villagerMenuBean)
            {
                // Unlike the material menu, neither path of this request touches the loading
                // dialog.
                mView.villagerResponse(villagerMenuBean);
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
    public void getUserDetail(JsonObject jsonObject)
    {
        model.getUserDetail(jsonObject, new DisposableObserver<UserDetailBean>()
        {
            @Override
            public void onNext(UserDetailBean userDetailBean)
            {
                mView.userDetailResponse(userDetailBean);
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
    public void getNewStrategy()
    {
        model.newStrategy(new DisposableObserver<NewStrategyBean>()
        {
            @Override
            public void onNext(NewStrategyBean newStrategyBean)
            {
                // The newest-list bean goes to strategyResponse; the full strategy list is fetched
                // by StrategyListPresenter through HomeModel.strategy instead.
                mView.strategyResponse(newStrategyBean);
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
}
