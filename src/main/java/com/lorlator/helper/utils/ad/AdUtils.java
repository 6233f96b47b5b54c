/*
 * Collects device and network details for one Activity, sends a splash-ad request, downloads and
 * opens an advertised APK, and fires tracking URLs. The IP lookup answers through a Handler as a
 * Message with what 17, whose obj is an address string or null. requestSplashAd takes such an
 * address as its ip and hands the built JSON to the presenter. downloadAPK reports tracking type
 * 3, streams the file on a worker thread, reports type 4 at end of stream, and then calls
 * installAPK, which reports type 5 and opens the installer. requestType picks the TrackBean for a
 * type and sends its URLs by GET or POST after filling in coordinate, time and click-id macros,
 * while instance fields such as mSavePath, mVersion_name, ipPos and useragent carry state between
 * these steps.
 */
package com.lorlator.helper.utils.ad;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.lorlator.helper.presenter.AdPresenter;
import com.lorlator.helper.receiver.BootReceiver;
import com.lorlator.helper.receiver.BootReceiver1;
import com.lorlator.helper.receiver.BootReceiver2;
import com.lorlator.helper.ui.bean.ad.AdSlotBean;
import com.lorlator.helper.ui.bean.ad.AdSplashData;
import com.lorlator.helper.ui.bean.ad.SplashAd;
import com.lorlator.helper.utils.LogUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.Utils;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Not a singleton: each getInstance call builds a new object, so state such as ipPos, mSavePath,
 * mVersion_name and useragent belongs to one instance and is not seen by others.
 */
public class AdUtils {

    /**
     * Used for system services, the WebView user agent, preferences, receiver registration and
     * starting intents; almost every method dereferences it, so it must be set, as getInstance
     * does.
     */
    public Activity activity;

    /**
     * Returns a fresh instance bound to the activity; steps that read state from an earlier step,
     * such as installAPK reading the file name set by downloadAPK, must run on the same instance.
     */
    public static AdUtils getInstance(Activity activity) {
        AdUtils adUtils = new AdUtils();
        adUtils.activity = activity;
        return adUtils;
    }

    /**
     * 获取网络ip
     * @param position
     * @param handler
     */
    public void getNetIp(int position,Handler handler){
        // Picks the lookup by the active network type; each branch replies with a what-17 Message,
        // sent here on the caller's thread, except Wi-Fi, which replies from getWifiIp's worker
        // thread.
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo or a network that is not connected falls to the final else and
        // reports null at once.
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    NetworkInterface networkInterface;
                    Enumeration<InetAddress> inetAddresses;
                    InetAddress inetAddress;
                    // On mobile data, walks every interface and each of its addresses and reports
                    // the first address that is IPv4 and not loopback; this is the address on the
                    // device's own interface.
                    for(Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                        en.hasMoreElements();){
                        networkInterface = en.nextElement();
                        for(inetAddresses = networkInterface.getInetAddresses();
                            inetAddresses.hasMoreElements();){
                            inetAddress = inetAddresses.nextElement();
                            if(!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address){
                                Message ip=new Message();
                                ip.obj=inetAddress.getHostAddress();
                                ip.what=17;
                                handler.sendMessage(ip);
                                // Returning right after the first hit keeps the null reply below
                                // from also being sent.
                                return;
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                // Reached when no interface has a matching address or when enumeration throws
                // SocketException; the caller still gets one reply, with a null obj.
                Message ip=new Message();
                ip.obj=null;
                ip.what=17;
                handler.sendMessage(ip);
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // Wi-Fi does not read interfaces but asks the HTTP services listed in
                // Constants.requestIps, starting at index position.
                getWifiIp(position,handler);
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                Message ip=new Message();
                // Ethernet takes its value from Utils.getLocalIp and replies synchronously.
                ip.obj=Utils.getLocalIp();
                ip.what=17;
                handler.sendMessage(ip);
            } else {
                // Any other connection type reports null.
                Message ip=new Message();
                ip.obj=null;
                ip.what=17;
                handler.sendMessage(ip);
            }
        } else {
            Message ip=new Message();
            ip.obj=null;
            ip.what=17;
            handler.sendMessage(ip);
        }
    }

    /**
     * Counts Wi-Fi lookup attempts on this instance; each attempt adds one before its request and
     * a failed attempt retries at index ipPos. Example: starting at position 0 with ipPos 0, a
     * failure at index 0 retries index 1, then 2, until ipPos reaches the array length and null is
     * reported.
     */
    public int ipPos = 0;
    /**
     * 获取Wifi ip
     * @param position
     * @param mHandler
     */
    public void getWifiIp(int position, Handler mHandler){
        // Each attempt, retries included, runs on its own new thread; the Handler then processes
        // the reply on its own looper.
        new Thread(new Runnable() {
            public void run() {
                try{
                    // An index past the end means the list is used up, so null is reported and
                    // retrying stops.
                    if(position >= Constants.requestIps.length){
                        Message ip=new Message();
                        ip.obj=null;
                        ip.what=17;
                        mHandler.sendMessage(ip);
                    }else{
                        String url = Constants.requestIps[position];
                        // Incremented before the request so that any failure below moves on to the
                        // next index.
                        ipPos = ipPos + 1;
                        URL netUrl = new URL(url);
                        HttpURLConnection connection = (HttpURLConnection)netUrl.openConnection();
                        connection.setUseCaches(false);
                        // Only the read timeout is set to two seconds; the connect timeout keeps
                        // the HttpURLConnection default.
                        connection.setReadTimeout(2000);
                        connection.setRequestMethod("GET");
                        connection.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36");
                        int responseCode = connection.getResponseCode();
                        if(responseCode == 200){
                            InputStream in = connection.getInputStream();
                            BufferedReader bufr = new BufferedReader(new InputStreamReader(in));
                            String line  = null;
                            StringBuilder builder = new StringBuilder();
                            while((line = bufr.readLine())!=null){
                                builder.append(line +"\n");
                            }
                            bufr.close();
                            if(builder.toString().replaceAll("\n","").length() > 15){
                                JSONObject ipJson = new JSONObject(builder.toString());
                                // Two JSON shapes are accepted: one with a code field, where "0"
                                // puts the address at data.ip, and one with a top-level ip field.
                                // A non-zero code or any other shape moves on to the next service.
                                if(ipJson.has("code")) {
                                    String code = ipJson.getString("code");
                                    LogUtil.e("提示：" + builder.toString());
                                    if(code.equals("0")){
                                        String ip = ipJson.getJSONObject("data").getString("ip");
                                        Message ip1=new Message();
                                        ip1.obj=ip;
                                        ip1.what=17;
                                        mHandler.sendMessage(ip1);
                                        Log.e("提示","您的IP地址是："+ip);
                                    }else{
                                        Log.e("提示","IP接口异常，无法获取IP地址！");
                                        getWifiIp(ipPos, mHandler);
                                    }
                                }else if(ipJson.has("ip")){
                                    String ip = ipJson.getString("ip");
                                    Message ip1=new Message();
                                    ip1.obj=ip;
                                    ip1.what=17;
                                    mHandler.sendMessage(ip1);
                                    Log.e("提示","您的IP地址是："+ip);
                                }else{
                                    getWifiIp(ipPos, mHandler);
                                }
                            }else{
                                // A short body is sent as read, minus newlines; an empty 200 body
                                // therefore yields an empty string, not null.
                                String ip = builder.toString().replaceAll("\n","");
                                Message ip1=new Message();
                                ip1.obj=ip;
                                ip1.what=17;
                                mHandler.sendMessage(ip1);
                                Log.e("提示","您的IP地址是："+ip);
                            }
                        }else{
                            // Any status other than 200 counts as a failed service and tries the
                            // next index.
                            Log.e("提示","网络连接异常，无法获取IP地址！");
                            getWifiIp(ipPos, mHandler);
                        }
                    }
                }catch(Exception e){
                    // Malformed URLs, timeouts, unparsable JSON and a missing data object all end
                    // here and retry at the next index.
                    Log.e("提示","获取IP地址时出现异常，异常信息是："+e.toString());
                    getWifiIp(ipPos, mHandler);
                }
            }
        }).start();
    }

    /**
     * 请求开屏广告触发
     * @param ip
     */
    public void requestSplashAd(String ip, AdPresenter presenter) {
        // Builds one object with three nested groups, app, device and ad slot, plus top-level
        // request fields. The whole object is built, WebView included, before presenter is
        // checked, so a null presenter still costs that work but sends nothing.
        AdSplashData data = new SplashAd();
        JsonObject appInfoParam = new JsonObject();
        appInfoParam.addProperty("appId", "YOUR_APP_ID");
        appInfoParam.addProperty("appName", data.getAppName(activity));
        appInfoParam.addProperty("packageName", data.getPackgeName(activity));
        appInfoParam.addProperty("version", data.getVersion());
        appInfoParam.addProperty("storeUrl", data.getStoreUrl());
        JsonObject deviceInfoParam = new JsonObject();
        deviceInfoParam.addProperty("deviceId", data.getDeviceId(activity));
        deviceInfoParam.addProperty("imei", data.getImei(activity));
        deviceInfoParam.addProperty("imsi", MacUtil.getIMSI(activity));
        deviceInfoParam.addProperty("deviceType", data.getDeviceType());
        deviceInfoParam.addProperty("os", data.getOs());
        deviceInfoParam.addProperty("osVersion", data.getOsVersion());
        deviceInfoParam.addProperty("vendor", data.getVendor());
        deviceInfoParam.addProperty("model", data.getModel());
        deviceInfoParam.addProperty("language", data.getLanguage());
        deviceInfoParam.addProperty("connType", data.getConnType(activity));
        deviceInfoParam.addProperty("screenWidth", data.getScreenWidth(activity));
        deviceInfoParam.addProperty("screenHeight", data.getScreenHeight(activity));
        deviceInfoParam.addProperty("mac", MacUtil.getMacAddress(activity));
        deviceInfoParam.addProperty("pixel", MacUtil.getDpi(activity));
        deviceInfoParam.addProperty("operatorType", MacUtil.getOperator(activity));
        JsonObject adSlotInfoParam = new JsonObject();
        adSlotInfoParam.addProperty("adType", "3");
        adSlotInfoParam.addProperty("position", data.getPosition());
        adSlotInfoParam.addProperty("width", data.getWidth());
        adSlotInfoParam.addProperty("height", data.getHeight());
        JsonObject dataParam = new JsonObject();
        // A WebView is made only to read its user agent; WebView must be created on the UI thread,
        // so this method is called from there. The value is kept in useragent and reused by the
        // tracking senders, which then skip their own lookup.
        WebView webView = new WebView(activity);
        WebSettings webSettings = webView.getSettings();
        useragent = webSettings.getUserAgentString();
        dataParam.addProperty("userAgent", useragent);
        dataParam.addProperty("requestId", data.getRequestId());
        dataParam.addProperty("apiVersion", data.getApiVersion());
        // ip can be null after a failed lookup; Gson's addProperty stores a null string as JSON
        // null.
        dataParam.addProperty("ip", ip);
        // channelId goes in as a JSON number, while adType above is a JSON string.
        dataParam.addProperty("channelId", 13);
        dataParam.add("appInfoParam", appInfoParam);
        dataParam.add("deviceInfoParam", deviceInfoParam);
        dataParam.add("adSlotInfoParam", adSlotInfoParam);
        if (presenter == null) return;
        presenter.requestAd(dataParam);
        // The log follows the presenter call, so a null presenter produces no log line.
        Log.v("请求数据", dataParam.toString());
    }

    /**
     * Download progress in percent, from 0 to 100, written by the download thread on each chunk.
     */
    public int mProgress;
    /**
     * Checked before each read; once true, the loop stops, the partial file stays on disk, and
     * neither type 4 nor the install step runs.
     */
    public boolean mIsCancel = false;
    /** 下载保存路径 */
    public String mSavePath;
    /** 安装包的名称 */
    public String mVersion_name = "down.apk";
    /**
     * Names each downloaded APK with a 14-digit timestamp plus ".apk"; two downloads started in
     * the same second on one instance get the same name.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Start-of-download step: shows a toast, reports tracking type 3 through requestType, and
     * shows an empty progress bar. Toast.makeText needs a Looper thread, so this runs on the UI
     * thread.
     */
    public void downloadSend(List<String> realClickUrl, String realClickId, Callback callback,
                             NotificationCompat.Builder mBuilder, NotificationManager mNotifyManager,
                             int id, List<AdSlotBean.DataBean.AdsBean.TrackBean> trackUrls,
                             int ux, int uy, int dx, int dy){
        Toast.makeText(activity, "开始下载", Toast.LENGTH_SHORT).show();
        requestType(3, trackUrls, ux, uy, dx, dy, realClickId, callback);
        mBuilder.setProgress(100, 0, false);
        mNotifyManager.notify(id, mBuilder.build());
    }

    /**
     * 下载文件上报
     * @param mBuilder
     * @param mNotifyManager
     * @param ux
     * @param uy
     * @param dx
     * @param dy
     * @param downloadUrls
     * @param clickShowUrls
     * @param installUrls
     * @param installedUrls
     * @param startUrls
     */
    public void downloadAPK(final String url, NotificationCompat.Builder mBuilder,
                             NotificationManager mNotifyManager, int ux, int uy, int dx, int dy,
                             List<String> downloadUrls, List<String> clickShowUrls, List<String> installUrls,
                             List<String> installedUrls, List<String> startUrls,
                             List<AdSlotBean.DataBean.AdsBean.TrackBean> trackUrls, final Callback callback, final String realClickId, int id){
        // The start report goes out before the worker starts, so type 3 is sent even if the
        // download later fails.
        downloadSend(downloadUrls, realClickId, callback, mBuilder, mNotifyManager, id, trackUrls, ux, uy, dx, dy);
        // These final copies are what the anonymous Runnable captures for use on the worker
        // thread.
        final NotificationCompat.Builder finalmBuilder = mBuilder;
        final NotificationManager finalmNotifyManager = mNotifyManager;
        final int finalId = id;
        final int finalX = ux;
        final int finalY = uy;
        final int finalDx = dx;
        final int finalDy = dy;
        final List<AdSlotBean.DataBean.AdsBean.TrackBean> finalTrackUrls = trackUrls;
        final List<String> finalInstallUrls = installUrls;
        final List<String> finalInstalledUrls = installedUrls;
        final List<String> finalStartUrls = startUrls;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try{
                    // Without mounted external storage the thread ends quietly: no file, no
                    // reports and no notification change.
                    String storage = Environment.getExternalStorageState();
                    //如果有SD卡再继续往下执行
                    if(storage.equals(Environment.MEDIA_MOUNTED)){
                        // 7.0及以上存到应用私有目录（安装器经FileProvider读取），更早的安装器只认file://地址
                        String storageDir = "" + (Build.VERSION.SDK_INT >= 24 ? activity.getFilesDir() : Environment.getExternalStorageDirectory());
                        // Files go in an appdownload folder under the chosen root; mkdir makes
                        // only that last level. Its result is not checked, so if the folder cannot
                        // be made, opening the file below throws and the catch shows the failed
                        // text.
                        mSavePath = storageDir + "/appdownload";
                        File file = new File(mSavePath);
                        if(!file.exists()){
                            file.mkdir();
                        }

                        URL myURL = new URL(url);
                        HttpURLConnection conn = (HttpURLConnection) myURL.openConnection();
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // getContentLength gives -1 when the server sends no length; progress then
                        // stays 0 for the whole download.
                        int length = conn.getContentLength();

                        // Each download gets a new timestamp name, stored in the field so
                        // installAPK later opens the same file.
                        mVersion_name = sdf.format(new Date()) + ".apk";
                        File apkFile = new File(mSavePath, mVersion_name);
                        FileOutputStream fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte buf[] = new byte[1024];
                        // Each pass reads up to 1024 bytes, and read returns -1 at end of stream,
                        // which is the only way to finish. Example with a 2048-byte file: after
                        // the first read count is 1024 and progress 50, after the second 100, and
                        // the third read returns -1, adds 0, and triggers the report and install.
                        while (!mIsCancel){
                            int numread = is.read(buf);
                            // Math.max keeps the -1 end marker from lowering count, so a
                            // known-length download ends showing 100.
                            count += Math.max(numread, 0);
                            //得到当前的进度（长度未知时为0）
                            mProgress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                            //更新进度
                            finalmBuilder.setProgress(100, mProgress, false);
                            // The notification is rebuilt after every chunk, including the final
                            // pass that hits end of stream.
                            finalmNotifyManager.notify(finalId, finalmBuilder.build());
                            if (numread >= 0) {
                                // 写到文件中
                                fos.write(buf, 0, numread);
                            } else {
                                // End of stream: reports type 4, then runs the install step on
                                // this worker thread, so the installer activity is started and the
                                // receiver registered from here.
                                requestType(4, finalTrackUrls, finalX, finalY, finalDx, finalDy, realClickId, callback);
                                installAPK(finalInstallUrls, finalInstalledUrls, finalStartUrls, finalTrackUrls,
                                        finalX, finalY, finalDx, finalDy, realClickId, callback, finalId);
                                // setProgress(0, 0, false) removes the bar before the finished
                                // text is shown.
                                finalmBuilder.setProgress(0, 0, false).setContentText("已经下载完成");
                                finalmNotifyManager.notify(finalId, finalmBuilder.build());
                                break;
                            }
                        }
                        // Closed after both completion and cancellation.
                        fos.close();
                        is.close();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // Any error, such as a bad URL, a refused connection or a failed write, shows
                    // the failed text; no tracking report is sent for a failure.
                    finalmBuilder.setProgress(0, 0, false).setContentText("下载失败");
                    finalmNotifyManager.notify(finalId, finalmBuilder.build());
                }
            }
        };
        // Returns at once; the caller sees progress only through the notification and the tracking
        // callbacks.
        new Thread(runnable).start();
    }

    /**
     * 安装APP
     * @param installUrls
     * @param installedUrls
     * @param startUrls
     * @param trackUrls
     * @param ux
     * @param uy
     * @param dx
     * @param dy
     * @param realClickId
     * @param callback
     * @param id
     */
    public void installAPK(List<String> installUrls, List<String> installedUrls, List<String> startUrls, List<AdSlotBean.DataBean.AdsBean.TrackBean> trackUrls,
                            int ux, int uy, int dx, int dy, String realClickId, Callback callback, int id){
        // Type 5 is reported before the file check, so it is sent even when the APK is missing and
        // nothing is opened.
        requestType(5, trackUrls, ux, uy, dx, dy, realClickId, callback);
        // Depends on mSavePath and mVersion_name left by the last downloadAPK on this instance; if
        // none ran, mSavePath is null and File resolves the default name against the working
        // directory.
        File apkFile = new File(mSavePath, mVersion_name);
        if(!apkFile.exists()){
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // 7.0安装权限
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // NEW_TASK is added only on this older branch; on API 24 and up the intent starts from
            // the activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.parse("file://" + apkFile.toString());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
        IntentFilter filter;
        // id selects the key prefix and the receiver: 1 uses splash_ and BootReceiver, 2 banner_
        // and BootReceiver1, 3 infor_ and BootReceiver2; any other id stores nothing and registers
        // nothing.
        switch (id){
            case 1:
                // A null or empty installedUrls falls back to the URLs of the first TrackBean of
                // type 6; trackUrls must not be null when this loop runs.
                if(installedUrls == null || installedUrls.size() <= 0){
                    for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
                        if(bean.getType() == 6){
                            Log.i("okhttp上报", "------------------6--------------------");
                            installedUrls = bean.getUrls();
                            break;
                        }
                    }
                }
                if(installedUrls != null && installedUrls.size() > 0){
                    // Stores the count, then each URL under the prefix plus its index; two URLs
                    // give splash_installedSize "2", splash_installed0 and splash_installed1. A
                    // shorter later list overwrites the size and the lower indexes only.
                    SharepreferenceUtils.putInfo(activity, "splash_installedSize", installedUrls.size() + "");
                    for(int i=0; i < installedUrls.size(); i++){
                        SharepreferenceUtils.putInfo(activity, "splash_installed" + i, installedUrls.get(i));
                    }
                }
                // Same fallback for startUrls, taken from the first TrackBean of type 7.
                if(startUrls == null || startUrls.size() <= 0){
                    for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
                        if(bean.getType() == 7){
                            Log.i("okhttp上报", "------------------7--------------------");
                            startUrls = bean.getUrls();
                            break;
                        }
                    }
                }
                if(startUrls != null && startUrls.size() > 0){
                    SharepreferenceUtils.putInfo(activity, "splash_startSize", startUrls.size() + "");
                    for(int i=0; i < startUrls.size(); i++){
                        SharepreferenceUtils.putInfo(activity, "splash_start" + i, startUrls.get(i));
                    }
                }
                //创建一个BootReceiver实例用于监听
                BootReceiver receiver = new BootReceiver();
                //创建一个IntentFilter实例
                filter = new IntentFilter();
                //设置intent的action
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                // The receiver hears both package additions and removals; addDataScheme("package")
                // is needed because those broadcasts carry a package: data URI, which a filter
                // with only actions would not match.
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addDataScheme("package");
                //注册监听
                activity.registerReceiver(receiver, filter);
                break;
            case 2:
                if(installedUrls == null || installedUrls.size() <= 0){
                    for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
                        if(bean.getType() == 6){
                            Log.i("okhttp上报", "------------------6--------------------");
                            installedUrls = bean.getUrls();
                            break;
                        }
                    }
                }
                if(installedUrls != null && installedUrls.size() > 0){
                    // Same storage scheme as case 1, under the banner_ prefix.
                    SharepreferenceUtils.putInfo(activity, "banner_installedSize", installedUrls.size() + "");
                    for(int i=0; i < installedUrls.size(); i++){
                        SharepreferenceUtils.putInfo(activity, "banner_installed" + i, installedUrls.get(i));
                    }
                }
                if(startUrls == null || startUrls.size() <= 0){
                    for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
                        if(bean.getType() == 7){
                            Log.i("okhttp上报", "------------------7--------------------");
                            startUrls = bean.getUrls();
                            break;
                        }
                    }
                }
                if(startUrls != null && startUrls.size() > 0){
                    SharepreferenceUtils.putInfo(activity, "banner_startSize", startUrls.size() + "");
                    for(int i=0; i < startUrls.size(); i++){
                        SharepreferenceUtils.putInfo(activity, "banner_start" + i, startUrls.get(i));
                    }
                }
                //创建一个BootReceiver1实例用于监听
                BootReceiver1 receiver1 = new BootReceiver1();
                //创建一个IntentFilter实例
                filter = new IntentFilter();
                //设置intent的action
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                // Same filter as case 1, here for BootReceiver1.
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addDataScheme("package");
                //注册监听
                activity.registerReceiver(receiver1, filter);
                break;
            case 3:
                if(installedUrls == null || installedUrls.size() <= 0){
                    for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
                        if(bean.getType() == 6){
                            Log.i("okhttp上报", "------------------6--------------------");
                            installedUrls = bean.getUrls();
                            break;
                        }
                    }
                }
                if(installedUrls != null && installedUrls.size() > 0){
                    // Same storage scheme as case 1, under the infor_ prefix.
                    SharepreferenceUtils.putInfo(activity, "infor_installedSize", installedUrls.size() + "");
                    for(int i=0; i < installedUrls.size(); i++){
                        SharepreferenceUtils.putInfo(activity, "infor_installed" + i, installedUrls.get(i));
                    }
                }
                if(startUrls == null || startUrls.size() <= 0){
                    for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
                        if(bean.getType() == 7){
                            Log.i("okhttp上报", "------------------7--------------------");
                            startUrls = bean.getUrls();
                            break;
                        }
                    }
                }
                if(startUrls != null && startUrls.size() > 0){
                    SharepreferenceUtils.putInfo(activity, "infor_startSize", startUrls.size() + "");
                    for(int i=0; i < startUrls.size(); i++){
                        SharepreferenceUtils.putInfo(activity, "infor_start" + i, startUrls.get(i));
                    }
                }
                //创建一个BootReceiver2实例用于监听
                BootReceiver2 receiver2 = new BootReceiver2();
                //创建一个IntentFilter实例
                filter = new IntentFilter();
                //设置intent的action
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                // Same filter as case 1, here for BootReceiver2.
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                filter.addDataScheme("package");
                //注册监听
                activity.registerReceiver(receiver2, filter);
                break;
        }
    }

    /**
     * 判断App是否安装
     * @param context
     * @param packageName
     * @return
     */
    public boolean isAppInstalled(Context context,String packageName) {
        // Lists the name of every installed package and checks membership. On Android 11 and later
        // only packages visible to this app are listed, so an installed app hidden by package
        // visibility rules reads as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if(pinfo != null){
            for(int i = 0; i < pinfo.size(); i++){
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 启动App
     * @param packageName
     */
    public void startApp(String packageName){
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher
        // activity, and then nothing starts. setFlags replaces all flags on the returned intent
        // with NEW_TASK alone.
        Intent intent =activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.putExtra("type", "110");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * User agent cache shared by both senders; requestSplashAd fills it, or the first report does
     * through WebSettings.getDefaultUserAgent if it is still empty.
     */
    public String useragent;
    /**
     * Sends one asynchronous GET per URL after macro substitution. Without a callback a no-op one
     * is used whose onResponse closes the response, as OkHttp needs to release the connection.
     */
    public void recptGetShowOrClickUrl(List<String> urls,
                                       final int ux, final int uy, final int dx, final int dy, final String realClickId, Callback callback){
        final Callback myCallback;
        if(callback == null){
            myCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            };
        }else{
            myCallback = callback;
        }
        // The user agent is fetched before the null-urls check, so even a call with no URLs fills
        // the cache.
        if(TextUtils.isEmpty(useragent)){
            useragent = WebSettings.getDefaultUserAgent(activity);
        }
        if(urls == null) {
            return;
        }
        for(int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // replaceAll reads the first argument as a regex; these macro names have no special
            // characters, so they match literally. realClickId goes in as a replacement string,
            // where $ and backslash have special meaning.
            url = url.replaceAll("__AUP_X__",String.valueOf(ux));
            url = url.replaceAll("__AUP_Y__",String.valueOf(uy));
            url = url.replaceAll("__ADOWN_X__",String.valueOf(dx));
            url = url.replaceAll("__ADOWN_Y__",String.valueOf(dy));
            url = url.replaceAll("__UP_X__",String.valueOf(ux));
            url = url.replaceAll("__UP_Y__",String.valueOf(uy));
            url = url.replaceAll("__DOWN_X__",String.valueOf(dx));
            url = url.replaceAll("__DOWN_Y__",String.valueOf(dy));
            // Start and end times are read from two separate Date objects, so they can differ by a
            // millisecond.
            url = url.replaceAll("__TIME_START__",new Date().getTime() + "");
            url = url.replaceAll("__TIME_END__",new Date().getTime() + "");
            // A null or empty click id leaves __CLICK_ID__ in the URL as it is.
            if(!TextUtils.isEmpty(realClickId)) {
                url = url.replaceAll("__CLICK_ID__", realClickId);
            }
            Log.i("okhttp上报-get-", url);
            // A new OkHttpClient, with its own connection pool and dispatcher, is made for each
            // URL.
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // Sets the cached browser user agent, so OkHttp does not add its own default.
            builder.removeHeader("User-Agent");
            builder.addHeader("User-Agent",useragent);
            builder.get();
            Request request = builder.build();
            // enqueue runs the call on OkHttp's dispatcher threads; the callback is invoked there,
            // and this method returns before any request completes.
            client.newCall(request).enqueue(myCallback);
        }
    }

    /**
     * POST variant: the same macros are substituted into the body, not the URL, and each URL
     * receives that body.
     */
    public void recptPostShowOrClickUrl(List<String> urls, final int ux, final int uy,
                                        final int dx, final int dy, final String realClickId, Callback callback, String content){
        Callback myCallback;
        if(callback == null){
            myCallback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            };
        }else{
            myCallback = callback;
        }
        if(TextUtils.isEmpty(useragent)){
            useragent = WebSettings.getDefaultUserAgent(activity);
        }
        // Null or empty content sends nothing, and is checked before the null-urls check.
        if(TextUtils.isEmpty(content)) {
            return;
        }
        if(urls == null) {
            return;
        }
        String url;
        for(int i = 0; i < urls.size(); i++) {
            url = urls.get(i);
            // content is reassigned in place, so after the first URL no macros are left and every
            // URL gets the body built on the first pass, timestamps included.
            content = content.replaceAll("__AUP_X__",String.valueOf(ux));
            content = content.replaceAll("__AUP_Y__",String.valueOf(uy));
            content = content.replaceAll("__ADOWN_X__",String.valueOf(dx));
            content = content.replaceAll("__ADOWN_Y__",String.valueOf(dy));
            content = content.replaceAll("__UP_X__",String.valueOf(ux));
            content = content.replaceAll("__UP_Y__",String.valueOf(uy));
            content = content.replaceAll("__DOWN_X__",String.valueOf(dx));
            content = content.replaceAll("__DOWN_Y__",String.valueOf(dy));
            content = content.replaceAll("__TIME_START__",new Date().getTime() + "");
            content = content.replaceAll("__TIME_END__",new Date().getTime() + "");
            if(!TextUtils.isEmpty(realClickId)) {
                content = content.replaceAll("__CLICK_ID__", realClickId);
            }
            Log.i("okhttp上报-post-", url + "\n" + content);
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.removeHeader("User-Agent");
            builder.addHeader("User-Agent",useragent);
            // A null media type sends the body with no Content-Type header; the string is encoded
            // as UTF-8.
            RequestBody body = RequestBody.create(null, content);
            builder.post(body);
            Request request = builder.build();
            client.newCall(request).enqueue(myCallback);
        }
    }

    /**
     * Get方式上报广告
     * @param type
     * @param urls
     * @param ux
     * @param uy
     * @param dx
     * @param dy
     * @param callback
     */
    public void recptGetType(int type, List<String> urls, final int ux, final int uy, final int dx, final int dy, String realClickId, Callback callback){
        // Types 1 to 5 all send the same GET reports; 6, 7, 8, 16, 17 and any unlisted value send
        // nothing.
        Log.i("okhttp上报", "------------------" + type + "--------------------");
        switch (type){
            case 1:
                recptGetShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback);
                break;
            case 2:
                recptGetShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback);
                break;
            case 3:
                recptGetShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback);
                break;
            case 4:
                recptGetShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback);
                break;
            case 5:
                recptGetShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback);
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 16:
                break;
            case 17:
                break;
        }
    }

    /**
     * Post方式
     * @param type
     * @param urls
     * @param content
     * @param ux
     * @param uy
     * @param dx
     * @param dy
     * @param realClickId
     * @param callback
     */
    public void recptPostType(int type, List<String> urls, String content, int ux, int uy, int dx, int dy, String realClickId, Callback callback){
        // Null or empty content is rejected here, before the type is logged.
        if(TextUtils.isEmpty(content)) {
            return;
        }
        Log.i("okhttp上报", "------------------" + type + "--------------------");
        // As with GET, types 1 to 5 send the same POST reports and all others send nothing.
        switch (type){
            case 1:
                recptPostShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback, content);
                break;
            case 2:
                recptPostShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback, content);
                break;
            case 3:
                recptPostShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback, content);
                break;
            case 4:
                recptPostShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback, content);
                break;
            case 5:
                recptPostShowOrClickUrl(urls, ux, uy, dx, dy, realClickId, callback, content);
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 16:
                break;
            case 17:
                break;
        }
    }

    /**
     * 上报广告
     * @param type
     * @param trackUrls
     * @param ux
     * @param uy
     * @param dx
     * @param dy
     * @param callback
     */
    public void requestType(int type, List<AdSlotBean.DataBean.AdsBean.TrackBean> trackUrls,
                             final int ux, final int uy, final int dx, final int dy, String realClickId, Callback callback){
        // Uses only the first TrackBean whose type matches. A method equal to "post" in lowercase
        // goes to POST and anything else, null included, to GET. trackUrls must not be null.
        // Example: with beans of types 3 and 4, requestType(4, ...) skips the first and sends the
        // second's URLs.
        List<String> urls;
        String content;
        String method;
        for(AdSlotBean.DataBean.AdsBean.TrackBean bean : trackUrls){
            if(bean.getType() == type){
                method = bean.getMethod();
                if("post".equals(method)){
                    urls = bean.getUrls();
                    content = bean.getContent();
                    recptPostType(type, urls, content, ux, uy, dx, dy, realClickId, callback);
                }else{
                    urls = bean.getUrls();
                    recptGetType(type,urls,ux,uy,dx,dy, realClickId, callback);
                }
                break;
            }
        }
    }
}
