/*
 * Handles two SettingModel requests for the settings screen. upload sends one multipart file part
 * and returns an UploadFileBean through requestData. updateInfo sends a JSON body and returns an
 * UpdateInfoBean through updateInfoResponse. Only upload shows the loading dialog.
 */
package com.lorlator.helper.presenter;

import android.app.Activity;

import com.lorlator.helper.base.BasePresenter;
import com.lorlator.helper.contract.SettingContract;
import com.lorlator.helper.model.SettingModel;
import com.lorlator.helper.ui.bean.UpdateInfoBean;
import com.lorlator.helper.ui.bean.UploadFileBean;
import com.lorlator.helper.utils.DialogUtil;
import com.google.gson.JsonObject;

import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;

/**
 * 设置 presenter
 */

public class SettingPresenter extends BasePresenter<SettingContract.IView>
        implements SettingContract.IPresenter
{

    public SettingModel model;

    public SettingPresenter(Activity activity, SettingContract.IView mView)
    {
        super(activity, mView);
        this.model = new SettingModel();
    }

    @Override
    public void upload(MultipartBody.Part body)
    {
        // The dialog opens before subscribing and closes on the first result or on error; an
        // upload that completes without emitting leaves it shown.
        DialogUtil.loadingDialog(mActivity);
        model.upload(body, new DisposableObserver<UploadFileBean>()
        {
            @Override
            public void onNext(UploadFileBean uploadFileBean)
            {
                DialogUtil.cancleLoading();
                mView.requestData(uploadFileBean);
            }

            @Override
            public void onError(Throwable e)
            {
                DialogUtil.cancleLoading();
                // By default Throwable.getLocalizedMessage returns getMessage, so unless the
                // exception overrides it the same text appears twice; a null message shows as
                // nullnull.
                mView.showToast(e.getLocalizedMessage() + e.getMessage());
            }

            @Override
            public void onComplete()
            {

            }
        });
    }

    @Override
    public void updateInfo(JsonObject body)
    {
        // No dialog for this request; only the toast reports failure.
        model.updateInfo(body, new DisposableObserver<UpdateInfoBean>()
        {
            @Override
            public void onNext(UpdateInfoBean updateInfoBean)
            {
                mView.updateInfoResponse(updateInfoBean);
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
