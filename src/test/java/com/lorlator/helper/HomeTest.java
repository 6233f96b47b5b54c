/*
 * Robolectric tests that drive the home screen, handbook lists, the filter drawer and the detail
 * screen against one Backend shared by the class. Before each test, signIn logs a user in, sets
 * profile fields and three owned keys, and stores the userId preference. The helpers pair each
 * click with a short main-looper advance and poll with TestServer.check until RecyclerView rows
 * exist, because rows only appear after layout. Tests that wait for MessageEvent register this
 * instance with EventBus and read the recorded types from events.
 */
package com.lorlator.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorlator.helper.event.MessageEvent;
import com.lorlator.helper.stub.server.Backend;
import com.lorlator.helper.ui.activity.MaterialActivity;
import com.lorlator.helper.ui.activity.MaterialDetailActivity;
import com.lorlator.helper.ui.bean.MaterialType;
import com.lorlator.helper.ui.bean.material.FishBean;
import com.lorlator.helper.ui.bean.screen.content.ModelListBean;
import com.lorlator.helper.ui.fragment.MaterialScreenFragment;
import com.lorlator.helper.utils.DialogUtil;
import com.lorlator.helper.utils.SharepreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** J3-J6: home, a handbook, its filter drawer and the detail screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Started once in server() and stopped in stop(), so backend state outlives each test; signIn
     * resets what the tests rely on.
     */
    static Backend b;
    int uid;
    /**
     * Filled by on() only while a test has this instance registered with EventBus.
     */
    public List<Integer> events = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        b = TestServer.start();
    }

    @AfterClass
    public static void stop() {
        b.stop();
    }

    @Before
    public void signIn() {
        JsonObject u = b.login(Backend.obj("accessToken", "13800000001"));
        uid = u.get("userId").getAsInt();
        // These are the profile fields the home assertions expect back, e.g. tvName 阿岛 and the
        // joined line 上海 北半球 桃子 你好 SW-1234.
        for (String[] kv : new String[][]{{"nickName", "阿岛"}, {"region", "上海"}, {"hemisphere", "北半球"},
                {"islandTime", "2020-01-01"}, {"specialFruit", "桃子"}, {"signature", "你好"}, {"friendNum", "SW-1234"}}) {
            u.addProperty(kv[0], kv[1]);
        }
        // put replaces the whole set, so every test starts owning items 101 and 102 of handbook
        // 1010000 plus villager 1, whatever an earlier test added.
        b.owned.put(uid, new HashSet<>(Arrays.asList("1010000:101", "1010000:102", "villager:1")));
        // Stores the signed-in userId under "userId" so screens built afterwards load this user.
        SharepreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "userId", uid);
    }

    static void click(View v) throws Exception {
        v.performClick();
        // Advances the main looper by 50 ms so work the click posted, short delays included, has
        // run before the caller looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Draws the window once, which runs the drawer's slide animation (computeScroll). */
    static boolean frame(Activity a) {
        View d = a.getWindow().getDecorView();
        // Needs a laid-out decor view, because Bitmap.createBitmap rejects a zero width or height.
        d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
        // Returns true so it can lead a check condition with && and redraw on every poll.
        return true;
    }

    static View row(RecyclerView rv, int i) {
        // findViewByPosition gives null for positions not yet laid out, which is why callers poll
        // for a non-null row.
        return rv.getLayoutManager().findViewByPosition(i);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order. The short name drops the package, e.g.
        // .ui.activity.WebActivity.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Subscribe
    public void on(MessageEvent e) {
        events.add(e.getType());
    }

    MaterialActivity handbook(String id) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class).putExtra("handbookId", id);
        MaterialActivity a = Robolectric.buildActivity(MaterialActivity.class, i).setup().get();
        // Waits for both the adapter and a laid-out first row, so callers can read mData and row 0
        // at once.
        TestServer.check(() -> a.materialAdapter != null && row(a.rvContent, 0) != null);
        return a;
    }

    static List<String> names(MaterialActivity a) {
        List<String> out = new ArrayList<>();
        for (MaterialType t : a.mData) {
            // Casts every item to FishBean, so it suits only fish handbook 1010000.
            out.add(((FishBean) t).getName());
        }
        return out;
    }

    static MaterialScreenFragment drawer(MaterialActivity a) throws Exception {
        // The drawer fragment lives in R.id.navigation_view and is polled for, as it may attach
        // after setup returns.
        TestServer.check(() -> a.getSupportFragmentManager().findFragmentById(R.id.navigation_view) != null);
        return (MaterialScreenFragment) a.getSupportFragmentManager().findFragmentById(R.id.navigation_view);
    }

    /** Taps option i of drawer row r and waits for the rebind. */
    static void pick(MaterialScreenFragment f, int r, int i) throws Exception {
        TestServer.check(() -> row(f.rvContent, r) != null);
        RecyclerView inner = row(f.rvContent, r).findViewById(R.id.rv);
        TestServer.check(() -> row(inner, i) != null);
        click(row(inner, i));
    }

    @Test
    public void homeShowsCollectionUserAndStrategies() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.check(() -> a.materialAdapter != null && a.villagerAdapter != null && a.strategyAdapter != null
                && "阿岛".equals(a.tvName.getText().toString()) && row(a.rvMaterial, 0) != null);
        assertEquals(9, a.materialAdapter.getItemCount());
        // Handbook 1010000 lists four fish and signIn owns items 101 and 102, hence 2/4.
        assertEquals("2/4", text(row(a.rvMaterial, 0), R.id.tv_num));
        // There are ten villager slots: slot 0 carries the image of owned villager:1, and slot 1
        // stays empty until villager:2 is owned.
        assertEquals(10, a.villagerList.size());
        assertTrue(a.villagerList.get(0).endsWith("/img/v1.png"));
        assertEquals("", a.villagerList.get(1));
        assertEquals("上海 北半球 桃子 你好 SW-1234", a.tvLocation.getText() + " " + a.tvArea.getText() + " "
                + a.tvTag.getText() + " " + a.tvDesc.getText() + " " + a.tvNum.getText());
        assertTrue(Integer.parseInt(a.tvLoginDays.getText().toString()) > 1000);
        assertEquals(3, a.strategyAdapter.getItemCount());

        click(a.findViewById(R.id.tv_strategy_more));
        assertEquals(".ui.activity.StrategyListActivity", started(a));
        click(a.findViewById(R.id.iv_set));
        assertEquals(".ui.activity.NewSettingActivity", started(a));
        click(a.findViewById(R.id.tv_all_villager));
        assertEquals(".ui.activity.VillagerActivity", started(a));
        click(a.findViewById(R.id.ll_user_info));
        assertEquals(".ui.activity.InfoActivity", started(a));
        click(row(a.rvMaterial, 0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1010000", next.getStringExtra("handbookId"));
        TestServer.check(() -> row(a.rvStrategy, 0) != null);
        click(row(a.rvStrategy, 0));
        assertEquals(".ui.activity.WebActivity", started(a));

        // After changing backend data, each MessageEvent type is expected to refresh one part: 4
        // the counts (2/4 becomes 3/4 with item 103), 3 the villagers, and 5 the user name.
        b.owned.get(uid).addAll(Arrays.asList("1010000:103", "villager:2"));
        b.users.get(uid).addProperty("nickName", "阿岛二");
        EventBus.getDefault().post(new MessageEvent(4));
        TestServer.check(() -> "3/4".equals(text(row(a.rvMaterial, 0), R.id.tv_num)));
        EventBus.getDefault().post(new MessageEvent(3));
        TestServer.check(() -> !a.villagerList.get(1).isEmpty());
        EventBus.getDefault().post(new MessageEvent(5));
        TestServer.check(() -> "阿岛二".equals(a.tvName.getText().toString()));

        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        SecurityManager sm = System.getSecurityManager();
        // checkExit throws instead of letting System.exit end the test JVM, and the empty
        // checkPermission keeps other calls allowed, including restoring sm.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue("no exit", false);
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(sm);
        }
        // The thrown exception stops onKeyDown at System.exit, so finishing must have been set
        // before that call.
        assertTrue(a.isFinishing());
    }

    @Test
    public void handbookSearchSortOwnershipAndToggle() throws Exception {
        MaterialActivity a = handbook("1010000");
        // This is the default order. Owning 101 and 102 means 鲫鱼 and 金鱼, so row 1 (金鱼) reads 已有
        // and row 2 (鲈鱼) reads 加入.
        assertEquals(Arrays.asList("鲫鱼", "金鱼", "鲈鱼", "鲨鱼"), names(a));
        assertEquals("已有 加入", text(row(a.rvContent, 1), R.id.tv_include) + " " + text(row(a.rvContent, 2), R.id.tv_include));

        click(a.ivSearch);
        a.etSearch.setText("鲈");
        click(a.tvRight);
        TestServer.check(() -> a.mData.size() == 1);
        a.etSearch.setText("");
        click(a.tvRight);
        TestServer.check(() -> a.mData.size() == 4);

        View price = a.llPrice;
        // llPrice cycles through three states: one price order, its reverse, then the default
        // order again.
        click(price);
        TestServer.check(() -> names(a).equals(Arrays.asList("鲫鱼", "鲈鱼", "金鱼", "鲨鱼")));
        click(price);
        TestServer.check(() -> names(a).equals(Arrays.asList("鲨鱼", "金鱼", "鲈鱼", "鲫鱼")));
        click(price);
        TestServer.check(() -> names(a).equals(Arrays.asList("鲫鱼", "金鱼", "鲈鱼", "鲨鱼")));

        click(a.rbIHave);
        TestServer.check(() -> names(a).equals(Arrays.asList("鲫鱼", "金鱼")));
        click(a.rbINotHave);
        TestServer.check(() -> names(a).equals(Arrays.asList("鲈鱼", "鲨鱼")));

        // Registered only around the toggle and unregistered in finally, so a failed wait cannot
        // leave this test subscribed to the default bus.
        EventBus.getDefault().register(this);
        try {
            TestServer.check(() -> row(a.rvContent, 0) != null);
            // Under the not-owned filter, row 0 is 鲈鱼, item 103. A tap adds 1010000:103 on the
            // backend and posts event 4; a second tap removes it.
            click(row(a.rvContent, 0).findViewById(R.id.tv_include));
            TestServer.check(() -> b.owned.get(uid).contains("1010000:103") && events.contains(4));
            assertEquals("已有", text(row(a.rvContent, 0), R.id.tv_include));
            events.clear();
            click(row(a.rvContent, 0).findViewById(R.id.tv_include));
            TestServer.check(() -> !b.owned.get(uid).contains("1010000:103") && events.contains(4));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        // Row 1 of the not-owned filter is 鲨鱼, and the detail intent carries its FishBean under
        // data.
        click(row(a.rvContent, 1));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("鲨鱼", ((FishBean) detail.getSerializableExtra("data")).getName());
    }

    @Test
    public void priceCycleDrivesDrawerSort() throws Exception {
        MaterialActivity a = handbook("1010000");
        MaterialScreenFragment f = drawer(a);
        // Expected full orders for the three price states. While the 金 search holds the list to
        // one item, applying the drawer with button2 lists all four in the current price order.
        List<List<String>> want = Arrays.asList(Arrays.asList("鲫鱼", "鲈鱼", "金鱼", "鲨鱼"),
                Arrays.asList("鲨鱼", "金鱼", "鲈鱼", "鲫鱼"), Arrays.asList("鲫鱼", "金鱼", "鲈鱼", "鲨鱼"));
        a.etSearch.setText("金");
        click(a.tvRight);
        // Waits until DialogUtil.dialog is cleared before the next click.
        TestServer.check(() -> DialogUtil.dialog == null && names(a).size() == 1);
        for (List<String> w : want) {
            click(a.llPrice);
            TestServer.check(() -> DialogUtil.dialog == null && names(a).size() == 1);
            click(f.getView().findViewById(R.id.button2));
            TestServer.check(() -> names(a).equals(w));
        }
        // A handbook closed while its loading dialog shows takes the dialog with it.
        ActivityController<MaterialActivity> gone = Robolectric.buildActivity(MaterialActivity.class, a.getIntent()).setup();
        TestServer.check(() -> DialogUtil.dialog == null);
        // performClick without idling leaves the dialog showing when destroy runs.
        gone.get().llPrice.performClick();
        gone.destroy();
        assertEquals(null, DialogUtil.dialog);
    }

    @Test
    public void drawerBuildsQueryAndCloses() throws Exception {
        MaterialActivity a = handbook("1060000");
        MaterialScreenFragment f = drawer(a);
        click(a.tvScreen);
        // frame redraws on every poll to move the drawer animation along until it reports open.
        TestServer.check(() -> frame(a) && a.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        TestServer.check(() -> row(f.rvContent, 1) != null);
        // Option 1 of row 1 reads 桌子 until row 0 changes; picking option 1 of row 0 rebuilds row 1
        // with 灯具 there.
        assertEquals("桌子", ((ModelListBean) f.mData.get(1)).getmList().get(1).getName());
        pick(f, 0, 1);
        assertEquals("灯具", ((ModelListBean) f.mData.get(1)).getmList().get(1).getName());
        pick(f, 1, 1);
        click(f.rbHas);
        // Nothing in handbook 1060000 is owned yet, so the has filter yields an empty list and the
        // drawer closes.
        click(f.getView().findViewById(R.id.button2));
        TestServer.check(() -> frame(a) && a.mData.isEmpty() && !a.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        // Once 603 is owned, the same picks under rbAll return one item, and it shows as mine.
        b.owned.get(uid).add("1060000:603");
        click(f.rbAll);
        click(f.getView().findViewById(R.id.button2));
        TestServer.check(() -> a.mData.size() == 1 && a.mData.get(0).isMine());

        click(f.getView().findViewById(R.id.tvClear));
        // tvClear resets both rows to option 0, so their positions sum to 0.
        assertEquals(0, f.mData.get(0).getPos() + f.mData.get(1).getPos());
        // A first-level tag with no second-level entry leaves the first row alone.
        pick(f, 0, 2);
        assertEquals(1, f.mData.size());

        MaterialActivity fish = handbook("1010000");
        MaterialScreenFragment ff = drawer(fish);
        // In the fish drawer, option 3 of row 1 brings up row 3, a month chooser opened through
        // tvChoose. Month position 1 is 1月, which leaves only 鲈鱼.
        pick(ff, 1, 3);
        TestServer.check(() -> row(ff.rvContent, 3) != null);
        View month = row(ff.rvContent, 3);
        click(month.findViewById(R.id.tvChoose));
        RecyclerView months = month.findViewById(R.id.rvContent);
        TestServer.check(() -> row(months, 1) != null);
        click(row(months, 1));
        assertEquals("1月", text(row(ff.rvContent, 3), R.id.tvChoose));
        click(ff.getView().findViewById(R.id.button2));
        TestServer.check(() -> names(fish).equals(Arrays.asList("鲈鱼")));
    }

    @Test
    public void detailForEveryHandbook() throws Exception {
        // Each entry holds a handbook id, the expected title, and one detail line the first item
        // must show.
        String[][] want = {{"1010000", "鱼", "名称：鲫鱼"}, {"1020000", "昆虫", "名称：蝴蝶"}, {"1030000", "海产", "形状：小"},
                {"1040000", "化石", "售价：1300零钱"}, {"1050000", "艺术品", "名称：蒙娜丽莎"}, {"1060000", "家具", "种类：家具"},
                {"1070000", "雨伞", "名称：蓝色雨伞"}, {"1080000", "反应收集", "名称：打招呼"}, {"1090000", "唱片", "名称：K.K.摇滚"}};
        for (String[] w : want) {
            MaterialActivity a = handbook(w[0]);
            click(row(a.rvContent, 0));
            MaterialDetailActivity d = Robolectric.buildActivity(MaterialDetailActivity.class,
                    shadowOf(a).getNextStartedActivity()).setup().get();
            assertEquals(w[1], d.tvTitle.getText().toString());
            StringBuilder all = new StringBuilder();
            for (ViewGroup g : new ViewGroup[]{d.plDetail, d.vlDetail}) {
                for (int i = 0; i < g.getChildCount(); i++) {
                    all.append(((TextView) g.getChildAt(i)).getText()).append('\n');
                }
            }
            // The appended \n makes the expected text end a line, so it cannot match as the prefix
            // of a longer value.
            assertTrue(w[0] + ": " + all, all.toString().contains(w[2] + "\n"));
            if (w[0].equals("1030000")) {
                assertEquals(6, d.plDetail.getChildCount());
            }
        }
    }
}
