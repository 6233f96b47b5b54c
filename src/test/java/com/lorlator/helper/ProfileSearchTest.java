/*
 * Robolectric tests of profile editing and search history, each with a fresh Backend from setUp.
 * The profile test signs in, sets every picker on InfoActivity, and replaces the avatar through
 * the album and crop screens with their results fed back by hand. It then saves and checks both
 * home and the stored backend user. The search test checks suggestion rows, reopens the screen to
 * show that history comes from storage, then clears it.
 */
package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlator.helper.db.SearchDB;
import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.CropActivity;
import com.lorlator.helper.ui.activity.InfoActivity;
import com.lorlator.helper.ui.activity.SearchActivity;
import com.lorlator.helper.ui.bean.DefaultListBean;
import com.lorlator.helper.ui.bean.InfoBean;
import com.lorlator.helper.utils.SaveInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class ProfileSearchTest {

    Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static String row(SearchActivity a, int i) {
        // getChildAt counts attached child views rather than adapter positions, so this reads the
        // i-th visible row.
        return ((TextView) a.rvSearch.getChildAt(i).findViewById(R.id.tv_search_item)).getText().toString();
    }

    static void click(View v) throws Exception {
        v.performClick();
        TestServer.waitFor(() -> true);
    }

    /** J10: pickers, date, region and a new avatar (album -> crop -> upload) saved; home shows them. */
    @Test
    public void profileEditAndAvatarSavedAndSeenOnHome() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", "13800000002");
        Application app = RuntimeEnvironment.getApplication();
        // Saves the logged-in user locally so home and the profile screen load this account.
        SaveInfoUtil.saveInfo(app, new Gson().fromJson(backend.login(login), InfoBean.class));
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home.findViewById(R.id.ll_user_info));
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The default name, 岛民0002, ends in the last four digits of 13800000002.
        assertEquals("岛民0002", info.etName.getText().toString());
        info.etName.setText("岛主");
        click(info.tvSex);
        Dialog d = ShadowDialog.getLatestDialog();
        // Option 1 in this picker list is the one later stored as sex 女.
        click(((RecyclerView) d.findViewById(R.id.rv_age)).getChildAt(1));
        click(d.findViewById(R.id.tv_confirm));
        click(info.tvDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May and the stored date is 2020-05-05.
        date.updateDate(2020, 4, 5);
        click(date.getButton(Dialog.BUTTON_POSITIVE));
        click(info.tvPlace);
        // Confirming the region picker unchanged keeps its initial choice, which home shows as 浙江省
        // 杭州市.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));

        click(info.ivHead);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Request code 1001 with grant value 0, PERMISSION_GRANTED, lets the album pick intent
        // start.
        info.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        Intent pick = shadowOf(info).getNextStartedActivity();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registers PNG bytes from Backend.png(7) for the URI so reading the picked photo
        // succeeds.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(Backend.png(7)));
        // The photo comes back as the album result, and InfoActivity then starts the crop screen.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent cropIntent = shadowOf(info).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        click(crop.findViewById(R.id.tv_confirm));
        // Forwards the crop activity's own result code and intent, as the system would when it
        // finishes.
        shadowOf(info).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Done when the backend holds exactly one upload and headUrl points under /files/.
        TestServer.waitFor(() -> backend.files.size() == 1 && info.headUrl.contains("/files/"));
        click(info.btSave);
        TestServer.waitFor(() -> home.tvName.getText().toString().equals("岛主"));
        assertEquals("浙江省  杭州市", home.tvLocation.getText().toString());
        JsonObject user = backend.users.get(info.userId);
        assertEquals("女", user.get("sex").getAsString());
        assertEquals("2020-05-05", user.get("islandTime").getAsString());
        assertEquals(info.headUrl, user.get("headPortrait").getAsString());
    }

    /** J13: suggestions from the backend, history kept across a reopen with each term once, a chip fills the box, clear-all. */
    @Test
    public void searchSuggestsAndKeepsHistory() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = c.get();
        a.etContent.setText("鱼");
        // Typing alone fetches suggestions, and 鱼 brings back five rows.
        TestServer.waitFor(() -> a.rvSearch.getChildCount() == 5);
        assertEquals("鲫鱼", row(a, 0));
        // Submitting through the IME stores the typed term as the first history chip.
        a.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> false);
        assertEquals(1, a.aflHistoryContent.getChildCount());
        // Tapping suggestion row 2 stores that suggestion as a second chip; the reopen below shows
        // it is 鲈鱼.
        a.rvSearch.getChildAt(2).performClick();
        assertEquals(2, a.aflHistoryContent.getChildCount());
        // Both terms stored again (the typed one with a trailing space): still one chip each.
        a.etContent.setText("鱼 ");
        a.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> false);
        a.rvSearch.getChildAt(2).performClick();
        assertEquals(2, a.aflHistoryContent.getChildCount());
        a.etContent.setText("海");
        TestServer.waitFor(() -> a.adapter.getData().size() == 2);
        assertEquals("海带", row(a, 0));
        // A row collapsed for an empty entry shows again when reused for a real one.
        a.searchResponse(new Gson().fromJson("{data:['','海带']}", DefaultListBean.class));
        TestServer.check(() -> a.rvSearch.getChildAt(0).getHeight() == 0);
        a.searchResponse(new Gson().fromJson("{data:['海带','海胆']}", DefaultListBean.class));
        // The product of both heights is positive only if neither row is still collapsed.
        TestServer.check(() -> a.rvSearch.getChildAt(0).isShown() && a.rvSearch.getChildAt(1).isShown()
                && a.rvSearch.getChildAt(0).getHeight() * a.rvSearch.getChildAt(1).getHeight() > 0);
        // Tearing the first screen down fully means the second can only get its history from
        // storage.
        c.pause().stop().destroy();

        SearchActivity b = Robolectric.setupActivity(SearchActivity.class);
        assertEquals(2, b.aflHistoryContent.getChildCount());
        ((ViewGroup) b.aflHistoryContent.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("鲈鱼", b.etContent.getText().toString());
        b.findViewById(R.id.cancel).performClick();
        assertEquals("", b.etContent.getText().toString());
        TestServer.waitFor(() -> false);
        // iv_delete asks first, and ok clears both the chips and every SearchDB row.
        b.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(0, b.aflHistoryContent.getChildCount());
        assertTrue(new SearchDB(b).getUserAllDatas().isEmpty());
    }
}
