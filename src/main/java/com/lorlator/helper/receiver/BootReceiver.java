/*
 * Handles package-added broadcasts for apps installed from an ad. It sends the stored
 * install-tracking URLs, launches the new package, then sends the stored open-tracking URLs. Each
 * URL is stored under prefix + key + index, and the count is stored under prefix + key + "Size".
 * Subclasses change only the prefix. The installedSize count also decides whether anything runs,
 * so once report removes it, later installs are ignored until new URLs are stored.
 */
package com.lorlator.helper.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorlator.helper.utils.SharepreferenceUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告下载的应用装好后：上报 AdUtils.installAPK 存下的安装完成地址（报一次即删），打开该应用，再上报打开地址。
 * 存的键前缀：开屏 "splash_"（本类），横幅 "banner_"（BootReceiver1），信息流 "infor_"（BootReceiver2）
 */
public class BootReceiver extends BroadcastReceiver {

    /**
     * Key prefix for every stored value. Subclasses overwrite it in their constructors so each
     * receiver reads its own set of keys.
     */
    public String prefix = "splash_";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())
                || TextUtils.isEmpty(SharepreferenceUtils.getInfo(prefix + "installedSize", context))) {
            return;
        }
        report(context, "installed");
        // The package name is the scheme-specific part of the broadcast's data uri.
        // getLaunchIntentForPackage returns null when the package has no launcher activity, so it
        // is not opened and no open URLs are sent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(intent.getData().getSchemeSpecificPart());
        if (launch != null) {
            // A broadcast receiver's context is not an activity, so a new task is needed to start
            // the launched app.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            report(context, "start");
        }
    }

    /**
     * Fires one asynchronous GET per stored URL. For example, startSize "2" sends the URLs under
     * prefix+"start0" and prefix+"start1". Responses are closed unread and failures are ignored.
     * The count key is removed right after queuing, so the same set is not queued again.
     */
    public void report(Context context, String key) {
        String size = SharepreferenceUtils.getInfo(prefix + key + "Size", context);
        // A missing count means no requests. A non-numeric count throws NumberFormatException
        // before anything is sent.
        int n = TextUtils.isEmpty(size) ? 0 : Integer.parseInt(size);
        for (int i = 0; i < n; i++) {
            Request request = new Request.Builder().url(SharepreferenceUtils.getInfo(prefix + key + i, context)).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
        }
        SharepreferenceUtils.removeKey(prefix + key + "Size", context);
    }
}
