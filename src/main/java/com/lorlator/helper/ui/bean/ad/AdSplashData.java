/*
 * Lists the values a splash ad request is described by: the real screen size, the ad slot size,
 * app and request ids, device details, network details and fixed protocol fields. SplashAd is one
 * implementation. Only the methods taking a Context receive one to query the app or device at call
 * time.
 */
package com.lorlator.helper.ui.bean.ad;

import android.content.Context;

public interface AdSplashData {
    /**
     * 手机屏幕高度
     */
    public int getScreenHeight(Context context);

    /**
     * 手机屏幕宽度
     */
    public int getScreenWidth(Context context);

    /**
     * 高,单位px
     */
    public int getHeight();

    /**
     * 宽,单位px
     */
    public int getWidth();

    /**
     * 请求流水号
     */
    public String getRequestId();

    /**
     * appid
     */
    public String getAppId();

    /**
     * version
     */
    public String getVersion();


    /**
     * 软件名称
     */
    public String getAppName(Context context);

    /**
     * 设备型号
     */

    public String getModel();

    /**
     * 客户端操作系统版本
     */
    public String getOsVersion();

    /**
     * 设备号
     */
    public String getDeviceId(Context context);

    /**
     * 设备品牌
     */
    public String getVendor();

    /**
     * 客户端网络类型
     */
    public String getConnType(Context context);

    /**
     * Takes a Context, like getDeviceId, so the value can be read from the device when asked.
     */
    public String getImei(Context context);

    public String getPackgeName(Context context);

    public String getIp(Context context);

    public String getOs();

    public String getLanguage();

    /**
     * 设备类型
     */
    public String getDeviceType();

    public String getStoreUrl();

    /**
     * Ad type, API version, user agent and position are all strings, so numeric codes travel as
     * text.
     */
    public String getAdType();

    public String getApiVersion();

    public String getUserAgent();

    public String getPosition();

}
