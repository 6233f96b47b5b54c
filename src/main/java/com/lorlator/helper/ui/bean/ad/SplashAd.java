/*
 * Answers each splash ad request field either by reading the running device or by returning a
 * fixed value. Android ID, IMEI, brand, model, OS release, language, network state, IP and screen
 * size come from the platform or helper classes. The ad slot size, ids, codes, user agent and
 * store link are constants. No value is cached, so each call queries again.
 */
package com.lorlator.helper.ui.bean.ad;

import android.content.Context;

import com.lorlator.helper.utils.Utils;
import com.lorlator.helper.utils.ad.AppUtils;
import com.lorlator.helper.utils.ad.NetUtils;
import com.lorlator.helper.utils.ad.ScreenUtil;

import java.util.Locale;

public class SplashAd implements AdSplashData {
    @Override
    public String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    @Override
    public String getPackgeName(Context context) {
        return context.getPackageName();
    }

    @Override
    public String getDeviceId(Context context) {
        // Returns the ANDROID_ID string from the device settings, read anew on every call.
        return android.provider.Settings.System.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getImei(Context context) {
        return Utils.getIMEL(context);
    }

    @Override
    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE + "";
    }

    @Override
    public String getVendor() {
        return android.os.Build.BRAND;
    }

    @Override
    public String getModel() {
        return android.os.Build.MODEL;
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getConnType(Context context) {
        // String concatenation turns whatever getNetworkState returns into its text form.
        return NetUtils.getNetworkState(context) + "";
    }

    @Override
    public int getScreenWidth(Context context) {
        // A new ScreenUtil is built on every call; the "width" or "height" key picks which
        // dimension it returns.
        return new ScreenUtil(context).getScreenSize("width");
    }

    @Override
    public int getScreenHeight(Context context) {
        return new ScreenUtil(context).getScreenSize("height");
    }

    @Override
    public String getIp(Context context) {
        return Utils.getIpAddress(context);
    }

    @Override
    public String getAdType() {
        // Ad type, API version, device type and position are fixed codes sent as strings; no
        // device value changes them.
        return "3";
    }

    @Override
    public String getApiVersion() {
        return "2.0";
    }

    @Override
    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getDeviceType() {
        return "1";
    }

    @Override
    public int getHeight() {
        // The ad slot stays 1920 px high, and 1080 px wide in getWidth below, whatever the real
        // screen sizes are.
        return 1920;
    }

    @Override
    public String getOs() {
        return "android";
    }

    @Override
    public String getPosition() {
        return "5";
    }

    @Override
    public String getRequestId() {
        // The same request id is returned on every call, so it does not tell one request from
        // another.
        return "867182039802366";
    }

    @Override
    public String getStoreUrl() {
        return "http://www.baidu.com";
    }

    @Override
    public String getUserAgent() {
        // The user agent is a fixed string and is not read from the device.
        return "MQQBrowser/26 Mozilla/5.0 (Linux; U; Android 2.3.7; zh-cn; MB200 Build/GRJ22; CyanogenMod-7) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getWidth() {
        return 1080;
    }

}
