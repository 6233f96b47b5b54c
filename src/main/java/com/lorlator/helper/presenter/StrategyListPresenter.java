/*
 * Loads the strategy list through HomeModel.strategy, which takes no request body. The
 * StrategyBean reply goes to the view's response, and any error is shown as a toast of its
 * localized message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.StrategyListContract;
import com.lorlator.helper.model.HomeModel;
import com.lorlator.helper.ui.bean.StrategyBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 攻略列表 presenter
 */

public class StrategyListPresenter extends BasePresenter<StrategyListContract.IView>
        implements StrategyListContract.IPresenter
{

    public HomeModel model;

    public StrategyListPresenter(Activity activity, StrategyListContract.IView mView)
    {
        super(activity, mView);
        // Each presenter builds its own HomeModel, whose constructor sets up the ApiService with
        // the homepage base URL.
        this.model = new HomeModel();
    }


    @Override
    public void getStrategy()
    {
        // Each call subscribes a new observer, so calling getStrategy again starts another request
        // without cancelling one still running.
        model.strategy(new DisposableObserver<StrategyBean>()
        {
            @Override
            public void onNext(StrategyBean bean)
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
