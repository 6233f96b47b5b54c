/*
 * Robolectric tests of the splash screen against an in-process Backend: the first-run agreement
 * dialogs, a splash ad whose show and click reports reach /ad/track, and a download ad followed
 * through a simulated package install. Before each test, setUp starts a new Backend and gives the
 * app a connected Ethernet network. tearDown stops the server after each test, so report lists and
 * flags never carry over.
 */
package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.SplashActivity;
import com.lorlator.helper.utils.SharepreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    Backend backend;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // start(0) binds any free port and points the helper.server system property at that
        // server's URL.
        backend = TestServer.start();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_ETHERNET, 0, true, true));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Presses a view in the latest dialog. A condition that is already true makes waitFor skip its
     * polling loop and only idle the main looper once, so work posted by the press runs before the
     * next step.
     */
    static void click(int id) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        TestServer.waitFor(() -> true);
    }

    /** A later run: no agreement; the permission request answered; the ad shown and its show reported. */
    SplashActivity adShown() throws Exception {
        // Stores the same flag that accepting the agreement stores, as firstRunAgreement asserts.
        SharepreferenceUtils.putInfo1(app, "first", "1");
        SplashActivity s = Robolectric.setupActivity(SplashActivity.class);
        s.onRequestPermissionsResult(1024, new String[0], new int[0]);
        // waitFor polls at most 300 times with 10 ms sleeps, about three seconds, before giving
        // up.
        TestServer.waitFor(() -> backend.adReports.size() == 1);
        assertTrue(backend.adReports.get(0).startsWith("type=1"));
        return s;
    }

    /** J1: decline -> tip -> cancel back to the agreement; accept -> flag stored -> permissions asked -> home; tip confirm closes. */
    @Test
    public void firstRunAgreement() throws Exception {
        backend.showAd = false;
        SplashActivity s = Robolectric.setupActivity(SplashActivity.class);
        // Each press goes to whichever dialog is latest, so the order of these presses matters.
        click(R.id.tv_fail);
        click(R.id.tv_confirm);
        click(R.id.tv_confirm);
        assertEquals("1", SharepreferenceUtils.getInfo1("first", s));
        String[] asked = shadowOf(s).getLastRequestedPermission().requestedPermissions;
        // new int[n] holds only zeros, which is PackageManager.PERMISSION_GRANTED, so every asked
        // permission counts as granted.
        s.onRequestPermissionsResult(1024, asked, new int[asked.length]);
        TestServer.waitFor(s::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // The test relies on the flag being kept in the "data" preferences file; clearing it makes
        // this launch a first run again.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().commit();
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        click(R.id.tv_fail);
        click(R.id.tv_fail);
        assertTrue(again.isFinishing());
    }

    /** J2: the ad is shown, its show and click reach the ad service, its page opens, then home. */
    @Test
    public void splashAdReportedThenHome() throws Exception {
        SplashActivity s = adShown();
        s.ivAd.performClick();
        TestServer.waitFor(() -> backend.adReports.size() == 2);
        assertTrue(backend.adReports.get(1).startsWith("type=2"));
        // Each getNextStartedActivity call takes one recorded start off the list, so these two
        // calls check two different starts.
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Uri.parse(backend.url() + "/ad/page"), shadowOf(s).getNextStartedActivity().getData());
        assertTrue(s.isFinishing());
    }

    /** J2: a download ad: downloaded and installed, then the package-added install and start reports. */
    @Test
    public void downloadAdReportsInstall() throws Exception {
        // splashAd then offers /ad/app.apk as the click URL, with interactionType 2.
        backend.adInteraction = 2;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        adShown().ivAd.performClick();
        // The broadcast below is sent only once four receivers are registered; sent earlier, it
        // might reach no listener.
        TestServer.waitFor(() -> shadowOf(app).getRegisteredReceivers().size() == 4);
        // A launcher entry for the package lets the package manager resolve a launch intent for
        // it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game");
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.game";
        game.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launch, game);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        // Seven is the number of tracking types splashAd lists. The assert follows because waitFor
        // gives up silently instead of failing.
        TestServer.waitFor(() -> backend.adReports.size() == 7);
        assertEquals(7, backend.adReports.size());
        assertTrue(backend.adReports.toString().contains("type=6") && backend.adReports.toString().contains("type=7"));
        assertEquals("com.example.game", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The apk was kept in the app's own files, out of other apps' reach.
        Uri apk = shadowOf(app).getNextStartedActivity().getData();
        // 22 is the length of the body Backend serves for /ad/app.apk.
        assertEquals(22, new File(app.getFilesDir(), "appdownload/" + apk.getLastPathSegment()).length());
    }
}
