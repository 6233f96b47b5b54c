/*
 * Prints rather than asserts. Each start-up stage, from the agreement dialog through the splash ad
 * report to home, writes its text to standard out, and print walks the home view tree.
 */
package com.lorlator.helper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The host's part of a start (README: mvn -q test -Dtest=Launcher): the backend stand-in, then the launcher activity
 * on a wired (Ethernet) device; the user accepts the agreement and the permissions; the app goes from the splash to home,
 * whose texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        Backend backend = TestServer.start();
        System.out.println("后台替身：" + backend.url());
        // Marks an Ethernet connection active and connected, so code reading the active network
        // finds one.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, true));
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("启动页，协议弹窗：" + ((TextView) agreement.findViewById(R.id.tv_content_003)).getText());
        agreement.findViewById(R.id.tv_confirm).performClick();
        // Calls the splash's result callback directly with request code 1024 and empty arrays, so
        // no permission prompt is involved.
        splash.onRequestPermissionsResult(1024, new String[0], new int[0]);
        // Ends once the splash has reported an ad to the backend or is already finishing.
        TestServer.waitFor(() -> backend.adReports.size() > 0 || splash.isFinishing());
        System.out.println("开屏广告：" + (splash.ad == null ? "无" : splash.ad.getImgUrl()) + "  上报：" + backend.adReports);
        // Runs main-looper tasks due within the next 3 seconds, so delayed splash work has run
        // before home is read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // Home is built from the very intent the splash started, keeping its extras.
        Activity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> false);
        System.out.println("首页：");
        print(home.findViewById(android.R.id.content));
        backend.stop();
    }

    static void print(View v) {
        // Prints only non-empty TextViews, indented two spaces, then recurses into the children in
        // child order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i));
        }
    }
}
