/*
 * Fetches one strategy detail list by integer id through HomeModel.strategyDetail. The
 * StrategyDetailListBean reply goes to the view's response, and errors are shown as a toast of the
 * localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.StrategyDetailListContract;
import com.lorlator.helper.model.HomeModel;
import com.lorlator.helper.ui.bean.StrategyDetailListBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 攻略来源列表 presenter
 */

public class StrategyDetailListPresenter extends BasePresenter<StrategyDetailListContract.IView>
        implements StrategyDetailListContract.IPresenter
{

    public HomeModel model;

    public StrategyDetailListPresenter(Activity activity, StrategyDetailListContract.IView mView)
    {
        super(activity, mView);
        // Reuses HomeModel rather than a model of its own, so the request goes to the homepage
        // base URL set in HomeModel's constructor.
        this.model = new HomeModel();
    }


    @Override
    public void getStrategyDetailList(int id)
    {
        // The id reaches the model as given; this presenter does no range check.
        model.strategyDetail(id, new DisposableObserver<StrategyDetailListBean>()
        {
            @Override
            public void onNext(StrategyDetailListBean bean)
            {
                mView.response(bean);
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
