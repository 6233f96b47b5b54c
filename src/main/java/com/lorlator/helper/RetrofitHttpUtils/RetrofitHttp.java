/*
 * Builds a Retrofit client for a base URL, with Gson for JSON bodies and RxJava2 Observables as
 * call results; every call makes a new instance.
 */
package com.lorlator.helper.RetrofitHttpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHttp
{
    /**
     * 系统属性 helper.server（如 http://127.0.0.1:8080）设置时替换地址中的 http://assistant.example
     */
    public static Retrofit newIntance(String baseUrl)
    {
        String server = System.getProperty("helper.server");
        if (server != null)
        {
            baseUrl = baseUrl.replace("http://assistant.example", server);
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
