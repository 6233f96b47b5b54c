package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorlator.helper.db.SearchDB;
import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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
        return ((TextView) a.rvSearch.getChildAt(i).findViewById(R.id.tv_search_item)).getText().toString();
    }

    /** J13: suggestions from the backend, history kept across a reopen, a chip fills the box, clear-all. */
    @Test
    public void searchSuggestsAndKeepsHistory() throws Exception {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity a = c.get();
        a.etContent.setText("鱼");
        TestServer.waitFor(() -> a.rvSearch.getChildCount() == 5);
        assertEquals("鲫鱼", row(a, 0));
        a.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> false);
        assertEquals(1, a.aflHistoryContent.getChildCount());
        a.rvSearch.getChildAt(2).performClick();
        assertEquals(1, a.aflHistoryContent.getChildCount());
        a.etContent.setText("海");
        TestServer.waitFor(() -> a.adapter.getData().size() == 2);
        assertEquals("海带", row(a, 0));
        c.pause().stop().destroy();

        SearchActivity b = Robolectric.setupActivity(SearchActivity.class);
        assertEquals(1, b.aflHistoryContent.getChildCount());
        ((ViewGroup) b.aflHistoryContent.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("鲈鱼", b.etContent.getText().toString());
        b.findViewById(R.id.cancel).performClick();
        assertEquals("", b.etContent.getText().toString());
        TestServer.waitFor(() -> false);
        b.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(0, b.aflHistoryContent.getChildCount());
        assertTrue(new SearchDB(b).getUserAllDatas().isEmpty());
    }
}
