/*
 * Declares the settings requests: upload sends one multipart part and its UploadFileBean goes to
 * requestData; updateInfo sends a JSON body and reports to updateInfoResponse.
 */
package com.lorlator.helper.contract;

import com.lorlator.helper.ui.bean.UpdateInfoBean;
import com.lorlator.helper.ui.bean.UploadFileBean;
import com.google.gson.JsonObject;

import okhttp3.MultipartBody;

public interface SettingContract
{
    interface IView
    {
        void requestData(UploadFileBean uploadFileBean);
        void updateInfoResponse(UpdateInfoBean updateInfoBean);
        void showToast(String msg);
    }

    interface IPresenter
    {
        void upload(MultipartBody.Part body);
        void updateInfo(JsonObject body);
    }
}
