/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps to a relative path and
 * returns an RxJava Observable that emits the Gson-parsed response bean. Paths carry no leading
 * slash, so Retrofit appends them to the path of the base URL of whichever Retrofit instance
 * created the proxy; one declaration therefore reaches a different endpoint when a model with
 * another base URL calls it. The models create the proxies and add threading; nothing here
 * subscribes.
 */
package com.lorlator.helper.api;

import com.lorlator.helper.ui.bean.DefaultBean;
import com.lorlator.helper.ui.bean.DefaultListBean;
import com.lorlator.helper.ui.bean.LoginBean;
import com.lorlator.helper.ui.bean.MaterialBean;
import com.lorlator.helper.ui.bean.MaterialMenuBean;
import com.lorlator.helper.ui.bean.MaterialScreenBean;
import com.lorlator.helper.ui.bean.NewStrategyBean;
import com.lorlator.helper.ui.bean.StrategyBean;
import com.lorlator.helper.ui.bean.StrategyDetailListBean;
import com.lorlator.helper.ui.bean.UpdateInfoBean;
import com.lorlator.helper.ui.bean.UploadFileBean;
import com.lorlator.helper.ui.bean.UserDetailBean;
import com.lorlator.helper.ui.bean.VillagerFiltrateBean;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.lorlator.helper.ui.bean.VillagerMenuBean;
import com.lorlator.helper.ui.bean.YjBean;
import com.lorlator.helper.ui.bean.ad.AdControlBean;
import com.lorlator.helper.ui.bean.ad.AdSlotBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface ApiService
{
    // http://assistant.example/api/homepage/
    @POST("materialMenu")
    Observable<MaterialMenuBean> materialMenu(@Body JsonObject body);

    @POST("villagerMune")
    Observable<VillagerMenuBean> villagerMune(@Body JsonObject body);

    @POST("userDetail")
    Observable<UserDetailBean> userDetail(@Body JsonObject body);

    @GET("strategy")
    Observable<StrategyBean> strategy();

    @GET("newStrategyList")
    Observable<NewStrategyBean> newStrategyList();

    @GET("strategyDetailList")
    Observable<StrategyDetailListBean> strategyDetailList(@Query("id") int id);

    // http://assistant.example/api/ad/
    @GET("adStatus")
    Observable<AdControlBean> adStatus();

    @POST("splashAd")
    Observable<AdSlotBean> splashAd(@Body JsonObject body);

    // http://assistant.example/api/user/
    @POST("sendCode")
    Observable<DefaultBean> sendCode(@Body JsonObject body);

    @POST("login")
    Observable<LoginBean> login(@Body JsonObject body);

    @POST("opinion")
    Observable<YjBean> opinion(@Body JsonObject body);

    /**
     * The caller builds the whole MultipartBody.Part, including its form field name and file body;
     * Retrofit sends it as one part of a multipart request.
     */
    @Multipart
    @POST("upload")
    Observable<UploadFileBean> upload(@Part MultipartBody.Part file);

    @POST("updateInfo")
    Observable<UpdateInfoBean> updateInfo(@Body JsonObject body);

    @POST("outSign")
    Observable<DefaultBean> outSign(@Body JsonObject body);

    @POST("updateUserName")
    Observable<DefaultBean> updateUserName(@Body JsonObject body);

    // http://assistant.example/api/handbook/
    @POST("query")
    Observable<MaterialBean> query(@Body JsonObject body);

    @POST("insert")
    Observable<DefaultBean> insert(@Body JsonObject body);

    @POST("delete")
    Observable<DefaultBean> delete(@Body JsonObject body);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null handbookId, or a null
     * name in search, sends the path with no query.
     */
    @GET("filtrate")
    Observable<MaterialScreenBean> filtrate(@Query("handbookId") String handbookId);

    @GET("search")
    Observable<DefaultListBean> search(@Query("name") String name);

    // http://assistant.example/api/villager/
    @POST("villagerList")
    Observable<VillagerListBean> villagerList(@Body JsonObject body);

    @GET("villagerFiltrate")
    Observable<VillagerFiltrateBean> villagerFiltrate();
}
