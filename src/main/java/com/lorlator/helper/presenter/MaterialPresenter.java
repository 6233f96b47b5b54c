/*
 * Handles the material entries screen. query, delete and insert send JSON bodies through
 * MaterialModel, and getScreen passes a type string to the model's filtrate. Each reply bean goes
 * to its own view callback, and every failure becomes a toast. Only query uses the loading dialog:
 * it opens the dialog before the request and closes it in onNext or onError.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.MaterialContract;
import com.lorlator.helper.model.MaterialModel;
import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.MaterialBean;
import com.lorlator.helper.ui.bean.MaterialScreenBean;
import com.lorlator.helper.utils.DialogUtil;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

/**
 * 原料填写 presenter
 */

public class MaterialPresenter extends BasePresenter<MaterialContract.IView>
        implements MaterialContract.IPresenter
{
    public MaterialModel model;

    public MaterialPresenter(Activity activity, MaterialContract.IView view)
    {
        super(activity, view);
        this.model = new MaterialModel();
    }

    @Override
    public void query(JsonObject jsonObject)
    {
        // The dialog is shown before subscribing so that it covers the whole request; it is closed
        // in onNext and onError, not in onComplete.
        DialogUtil.loadingDialog(mActivity);
        model.query(jsonObject, new DisposableObserver<MaterialBean>()
        {
            @Override
            public void onNext(MaterialBean materialBean)
            {
                // Closing first means the dialog is gone before queryResponse runs.
                DialogUtil.cancleLoading();
                mView.queryResponse(materialBean);
            }

            @Override
            public void onError(Throwable e)
            {
                // An error skips onNext, so the dialog must also be closed here.
                DialogUtil.cancleLoading();
                mView.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public void delete(JsonObject jsonObject)
    {
        // Delete and insert show no loading dialog; their DefaultBean replies are passed whole to
        // the view to interpret.
        model.delete(jsonObject, new DisposableObserver<DefaultBean>()
        {
            @Override
            public void onNext(DefaultBean defaultBean)
            {
                mView.deleteResponse(defaultBean);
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
        model.insert(jsonObject, new DisposableObserver<DefaultBean>()
        {
            @Override
            public void onNext(DefaultBean defaultBean)
            {
                mView.insertResponse(defaultBean);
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
    public void getScreen(String type)
    {
        // The view-facing method is getScreen while the model method is filtrate; the type string
        // is passed along as is.
        model.filtrate(type, new DisposableObserver<MaterialScreenBean>()
        {
            @Override
            public void onNext(MaterialScreenBean materialScreenBean)
            {
                mView.screenResponse(materialScreenBean);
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
