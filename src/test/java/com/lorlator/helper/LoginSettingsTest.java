/*
 * Robolectric tests of sign-in, settings and feedback against one Backend started for the whole
 * class. sim fakes a SIM, either ready with a number or absent, which decides between one-key and
 * SMS login. signIn logs in on the backend and saves the result locally. tap idles the main looper
 * after each click, and backend maps such as smsCodes, users and feedback are read directly to
 * confirm what the screens sent.
 */
package com.lorlator.helper;

import static com.lorlator.helper.VillagerStrategyTest.next;
import static com.lorlator.helper.VillagerStrategyTest.row;
import static com.lorlator.helper.TestServer.check;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.AboutActivity;
import com.lorlator.helper.ui.activity.LoginActivity;
import com.lorlator.helper.ui.activity.NewSettingActivity;
import com.lorlator.helper.ui.activity.OpinionActivity;
import com.lorlator.helper.ui.activity.UserAgreementActivity;
import com.lorlator.helper.ui.bean.InfoBean;
import com.lorlator.helper.utils.LoginUtils;
import com.lorlator.helper.utils.SharepreferenceUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginSettingsTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestServer.start();
    }

    static void sim(String number) {
        Context app = RuntimeEnvironment.getApplication();
        // A null number means no SIM at all; any other number means a ready SIM reporting that
        // line number.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(number == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
    }

    static int signIn(String phone) {
        JsonObject user = backend.login(Backend.obj("accessToken", phone));
        // Saves the backend's user through LoginUtils so screens opened later treat the user as
        // signed in.
        LoginUtils.saveLoginData(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, InfoBean.class));
        return user.get("userId").getAsInt();
    }

    static void tap(View view) {
        view.performClick();
        // idle runs everything queued now but does not move the clock, unlike HomeTest's 50 ms
        // click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneKeyLoginShowsUserOnHome() throws Exception {
        sim("13800138000");
        final MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // With a ready SIM, tapping the user block opens the auth page held by
        // PhoneNumberAuthHelper.instance, and the second child of its content root is tapped.
        tap(home.findViewById(R.id.ll_user_info));
        ViewGroup page = (ViewGroup) ((ViewGroup) PhoneNumberAuthHelper.instance.authPage.findViewById(android.R.id.content)).getChildAt(0);
        tap(page.getChildAt(1));
        // The expected name is 岛民 plus the last four digits, 8000 of 13800138000.
        check(() -> "岛民8000".equals(home.tvName.getText().toString()));
    }

    @Test
    public void noSimLeadsToSmsLogin() throws Exception {
        sim(null);
        final NewSettingActivity settings = Robolectric.setupActivity(NewSettingActivity.class);
        assertEquals("登录", settings.btExit.getText().toString());
        // Without a SIM, the button leads to the SMS LoginActivity.
        tap(settings.btExit);
        final LoginActivity login = next(settings, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700001234");
        // A login attempt before a code is entered is refused with a custom toast.
        tap(login.findViewById(R.id.bt_login));
        assertTrue(ShadowToast.showedCustomToast("请输入验证码", R.id.txtContent));
        tap(login.findViewById(R.id.tv_send));
        // The backend records the sent code per phone number, and that code is typed back in.
        check(() -> backend.smsCodes.containsKey("13700001234"));
        ((EditText) login.findViewById(R.id.et_code)).setText(backend.smsCodes.get("13700001234"));
        tap(login.findViewById(R.id.bt_login));
        check(login::isFinishing);
        assertEquals("退出登录", settings.btExit.getText().toString());
        // Signed in, settings lists five rows; after the account is closed it drops to four.
        assertEquals(5, settings.mList.size());
    }

    @Test
    public void closeAccountThenLogOut() throws Exception {
        int uid = signIn("13500005555");
        final NewSettingActivity settings = Robolectric.setupActivity(NewSettingActivity.class);
        // Rows by position: 1 opens the user agreement, 3 the about page, and 4 closes the account
        // behind a confirm dialog.
        tap(row(settings.rvContent, 1));
        next(settings, UserAgreementActivity.class);
        tap(row(settings.rvContent, 3));
        assertEquals("版本 1.0", ((TextView) next(settings, AboutActivity.class).findViewById(R.id.tv_version)).getText().toString());
        tap(row(settings.rvContent, 4));
        // tv_fail is the dialog button that goes ahead, after which the user is gone from
        // backend.users.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fail));
        check(() -> settings.mList.size() == 4);
        assertFalse(backend.users.containsKey(uid));
        assertEquals("登录", settings.btExit.getText().toString());
        signIn("13500006666");
        // A fresh signIn flips the button back without recreating the screen.
        assertEquals("退出登录", settings.btExit.getText().toString());
        tap(settings.btExit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_fail));
        // Logging out leaves -1 as the stored userId.
        assertEquals(-1, SharepreferenceUtils.getInt("userId", settings));
        assertEquals("登录", settings.btExit.getText().toString());
    }

    @Test
    public void feedbackRefusalsThenSent() throws Exception {
        final OpinionActivity opinion = Robolectric.setupActivity(OpinionActivity.class);
        // Refusals come in order: empty content, empty phone, then a malformed phone such as
        // 12345.
        tap(opinion.tvRight);
        assertTrue(ShadowToast.showedCustomToast("请输入内容", R.id.txtContent));
        opinion.etContent.setText("鱼太少");
        tap(opinion.tvRight);
        assertTrue(ShadowToast.showedCustomToast("请输入手机号", R.id.txtContent));
        opinion.etPhone.setText("12345");
        tap(opinion.tvRight);
        assertTrue(ShadowToast.showedCustomToast("请输入正确手机号", R.id.txtContent));
        opinion.etPhone.setText("13600001111");
        tap(opinion.tvRight);
        check(opinion::isFinishing);
        // The last feedback entry on the backend holds the submitted text under problemContent.
        assertEquals("鱼太少", backend.feedback.get(backend.feedback.size() - 1).get("problemContent").getAsString());
    }
}
