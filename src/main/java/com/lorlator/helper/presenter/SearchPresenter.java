/*
 * Runs a search by passing the raw query string to SearchModel.getSearch. The DefaultListBean
 * reply goes to the view's searchResponse, and any error is shown as a toast of its localized
 * message.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.SearchContract;
import com.lorlator.helper.model.SearchModel;
import com.lorlator.helper.ui.bean.DefaultListBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 搜索 presenter
 */

public class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter
{
    public SearchModel model;

    public SearchPresenter(Activity activity, SearchContract.IView mView)
    {
        super(activity, mView);
        this.model = new SearchModel();
    }

    @Override
    public void search(String value)
    {
        // Nothing here checks value, so empty or null strings reach the model. Each call
        // subscribes a new observer without cancelling earlier searches, so replies from quick
        // successive searches can arrive out of order.
        model.getSearch(value, new DisposableObserver<DefaultListBean>()
        {
            @Override
            public void onNext(DefaultListBean defaultListBean)
            {
                mView.searchResponse(defaultListBean);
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
