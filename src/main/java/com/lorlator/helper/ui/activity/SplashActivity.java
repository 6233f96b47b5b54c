/*
 * Runs the launch screen and leaves through goMain, which opens MainActivity and uses toMain so
 * that only the first call has effect. On first run it shows the agreement dialog; otherwise it
 * checks two permissions, and then SplashPresenter asks whether to show an ad. If it should,
 * AdUtils fetches the IP and message 17 starts the splash ad request. result shows the first ad,
 * reports an impression and schedules adEnd after three seconds. Errors, a missing ad, a click, a
 * toast or the timeout all lead to goMain.
 */
package com.lorlator.helper.ui.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorlator.helper.MainActivity;
import com.lorlator.helper.R;
import com.lorlator.helper.base.BaseActivity;
import com.lorlator.helper.contract.AdContract;
import com.lorlator.helper.contract.SplashContract;
import com.lorlator.helper.presenter.AdPresenter;
import com.lorlator.helper.presenter.SplashPresenter;
import com.lorlator.helper.ui.bean.ad.AdControlBean;
import com.lorlator.helper.ui.bean.ad.AdSlotBean;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.lorlator.helper.utils.ad.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：首次运行先同意协议，再申请权限；然后问后台是否展示开屏广告，展示就取 ip（消息 17）、
 * 请求广告、展示并上报，点击上报后下载或打开落地页；广告结束、没有广告或出错都进首页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.IView, AdContract.IView {

    public ImageView ivAd;
    public AdUtils adUtils;
    public AdPresenter adPresenter;
    public AdSlotBean.DataBean.AdsBean ad;
    /**
     * Positions of the last down and up touches on the ad, sent with the click report and the
     * download.
     */
    public int downX, downY, upX, upY;
    /**
     * Set by the first goMain, so a later timeout, click, error or toast does not open
     * MainActivity a second time.
     */
    public boolean toMain;
    /**
     * Main-looper handler. Message 17 carries the IP as a String in obj and starts the splash ad
     * request. The same handler runs the adEnd timeout.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 17) {
                adUtils.requestSplashAd((String) msg.obj, adPresenter);
            }
        }
    };
    public Runnable adEnd = new Runnable() {
        @Override
        public void run() {
            goMain();
        }
    };

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        ivAd = findViewById(R.id.iv_ad);
        // An empty "first" value means first run. That path shows only the agreement dialog and
        // does not reach the permission check here.
        if (TextUtils.isEmpty(SharepreferenceUtils.getInfo1("first", context))) {
            DialogUtil.agreementDialog(context);
        } else {
            checkAndRequestPermission();
        }
    }

    /**
     * 申请还没有的权限；都有了或申请有了结果就继续
     */
    public void checkAndRequestPermission() {
        List<String> lack = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                lack.add(p);
            }
        }
        // If nothing is missing, the flow continues at once; otherwise it continues from
        // onRequestPermissionsResult.
        if (lack.isEmpty()) {
            goOn();
        } else {
            ActivityCompat.requestPermissions(this, lack.toArray(new String[0]), 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow continues whether or not the permissions were granted; only the request code is
        // checked.
        if (requestCode == 1024) {
            goOn();
        }
    }

    public void goOn() {
        // The presenter is created only here, so the ad-control response always comes after the
        // permission step.
        mPresenter = new SplashPresenter(this, this);
        mPresenter.getAdContract();
    }

    @Override
    public void response(AdControlBean bean) {
        // A missing data object or isShow false skips the ad entirely.
        if (bean.getData() == null || !bean.getData().isShow()) {
            goMain();
            return;
        }
        adPresenter = new AdPresenter(this, this);
        adUtils = AdUtils.getInstance(this);
        // The ad request continues in handler once message 17 arrives with the IP.
        adUtils.getNetIp(0, handler);
    }

    @Override
    public void result(AdSlotBean bean) {
        if (bean.getData() == null || bean.getData().getAds() == null || bean.getData().getAds().isEmpty()) {
            goMain();
            return;
        }
        // Only the first ad is used, even if more are returned.
        ad = bean.getData().getAds().get(0);
        Glide.with(this).load(ad.getImgUrl()).into(ivAd);
        // Type 1 reports the impression with zeroed coordinates. clickAd later sends type 2 with
        // the recorded touch positions.
        adUtils.requestType(1, ad.getTrackUrls(), 0, 0, 0, 0, null, null);
        ivAd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                }
                // Returning false lets the view still handle the tap, so upX and upY are recorded
                // before the click listener runs clickAd.
                return false;
            }
        });
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAd();
            }
        });
        // Without a tap within 3000 ms, adEnd opens MainActivity. goMain removes the callback, so
        // it cannot fire after an earlier exit.
        handler.postDelayed(adEnd, 3000);
    }

    public void clickAd() {
        adUtils.requestType(2, ad.getTrackUrls(), upX, upY, downX, downY, null, null);
        // Interaction type 2 downloads the click URL with a notification on the "download"
        // channel. Any other type opens the URL with ACTION_VIEW.
        if (ad.getInteractionType() == 2) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26. On older versions NotificationCompat
            // ignores the channel id passed to the builder.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "download")
                    .setSmallIcon(R.drawable.icon_logo).setContentTitle("下载");
            adUtils.downloadAPK(ad.getClickUrl(), builder, manager, upX, upY, downX, downY, null, null, null, null, null,
                    ad.getTrackUrls(), null, null, 1);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getClickUrl())));
        }
        // MainActivity opens right after the click whatever the interaction type, and this screen
        // finishes.
        goMain();
    }

    @Override
    public void error() {
        goMain();
    }

    @Override
    public void showToast(String msg) {
        // A toast from either presenter also ends the splash, so a failed request does not leave
        // the screen waiting.
        super.showToast(msg);
        goMain();
    }

    public void goMain() {
        if (toMain) {
            return;
        }
        toMain = true;
        // Removes the pending timeout so adEnd does not run after the screen has already moved on.
        handler.removeCallbacks(adEnd);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
