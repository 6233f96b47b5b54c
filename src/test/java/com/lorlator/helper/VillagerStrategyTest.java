/*
 * Robolectric tests of two browsing flows: filtering the villager list opened from home and
 * marking a villager as owned, and opening a strategy source in the web screen. Both run against
 * one Backend that is started once for the class and never stopped, so any state one test leaves
 * stays for the next. row lays a list out so that its holders exist. next checks which activity
 * was started and builds it from that intent.
 */
package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.MaterialDetailActivity;
import com.lorlator.helper.ui.activity.StrategyListActivity;
import com.lorlator.helper.ui.activity.VillagerActivity;
import com.lorlator.helper.ui.activity.WebActivity;
import com.lorlator.helper.ui.bean.VillagerListBean;
import com.lorlator.helper.ui.fragment.MaterialScreenFragment;
import com.lorlator.helper.utils.SharepreferenceUtils;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VillagerStrategyTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestServer.start();
    }

    /** Row pos of a list, laid out as on screen. */
    static View row(RecyclerView rv, int pos) {
        // Without a measure and layout pass the RecyclerView binds no holders and the lookup
        // returns null; rows that do not fit in 1000 by 3000 pixels still have none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 3000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras to the new activity, and setup runs
        // the activity up to resumed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void villagersFilterAndOwnedToggleReachHome() throws Exception {
        // login takes the accessToken as the phone and strips a leading +86. It returns the user
        // with that userCode, or creates one.
        JsonObject user = backend.login(Backend.obj("accessToken", "13900001111"));
        SharepreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "userId", user.get("userId").getAsInt());
        final MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // check fails the test if home's villager adapter is still null after about three seconds.
        TestServer.check(() -> home.villagerAdapter != null);
        home.findViewById(R.id.tv_all_villager).performClick();
        final VillagerActivity v = next(home, VillagerActivity.class);
        TestServer.check(() -> v.adapter.getItemCount() > 0 && v.getSupportFragmentManager().findFragmentById(R.id.navigation_view) != null);
        MaterialScreenFragment f = (MaterialScreenFragment) v.getSupportFragmentManager().findFragmentById(R.id.navigation_view);
        int all = v.adapter.getItemCount();
        v.findViewById(R.id.tv_right).performClick();
        // Picks row 1 in the nested list of the first filter group. After button2, every remaining
        // row must have sex 男.
        row((RecyclerView) row(f.rvContent, 0).findViewById(R.id.rv), 1).performClick();
        f.getView().findViewById(R.id.button2).performClick();
        TestServer.check(() -> v.adapter.getItemCount() < all);
        for (VillagerListBean.DataBean.AaDataBean item : v.adapter.getData()) {
            assertEquals("男", item.getSex());
        }
        assertTrue(!v.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        row(v.rvContent, 0).performClick();
        next(v, MaterialDetailActivity.class);
        final VillagerListBean.DataBean.AaDataBean first = v.adapter.getItem(0);
        row(v.rvContent, 0).findViewById(R.id.tv_include).performClick();
        assertEquals("已有", ((TextView) row(v.rvContent, 0).findViewById(R.id.tv_include)).getText().toString());
        // villagerMenu lists the pics of owned villagers in catalogue order. This user owns no
        // other villager, so this one must come first once home refreshes.
        TestServer.check(() -> first.getPic().equals(home.villagerList.get(0)));
    }

    @Test
    public void strategyListSourcesArticle() throws Exception {
        final StrategyListActivity s = Robolectric.setupActivity(StrategyListActivity.class);
        TestServer.check(() -> s.rvStrategy.getAdapter() != null);
        row(s.rvStrategy, 0).performClick();
        // strategyDetailList returns the sources of the strategy whose id is sent, and the first
        // strategy must have two.
        TestServer.check(() -> s.rvSource.getAdapter() != null && s.rvSource.getAdapter().getItemCount() == 2);
        row(s.rvSource, 1).performClick();
        WebActivity web = next(s, WebActivity.class);
        assertEquals("稀有鱼出没时间", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        // The article is read from the WebView shadow's last loadDataWithBaseURL call.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("鲨鱼"));
    }
}
