/*
 * Drives the home tab, the search page and the search results end to end against the server
 * AppTestBase starts, checking both the screen and the query the server last received on a path.
 * Each test first calls StartTest.saveSchool13, then launches a screen, waits on the main looper
 * until shop names appear, and acts through performClick and synthetic drags. asked reads those
 * queries, and shown pulls the names from SHOPS in display order. loadMore and refresh repeat a
 * pull until the server records page 2 or page 1.
 */
package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.PartTimeActivity;
import com.bribelor.win.view.activity.SearchActivity;
import com.bribelor.win.view.activity.SearchShopActivity;
import com.bribelor.win.view.activity.ShareWebActivity;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.dialog.CommonDialog;
import com.bribelor.win.view.fragment.HomeFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home shop list and its entries, search, and the banner's web page. */
public class HomeSearchTest extends AppTestBase {
    /**
     * The four shops in the order the server gives by default; shown keeps only lines equal to one
     * of these, so goods names and other texts drop out.
     */
    private static final List<String> SHOPS = Arrays.asList("学子餐厅", "校园便利店", "鲜果时光", "深夜甜品");

    /**
     * ButterKnife's @OnClick ignores clicks until the runnable its last click posted has run; a
     * test that ends on such a click leaves it unrun (the looper is reset), so clicks start enabled.
     */
    @Before
    public void enableClicks() throws Exception {
        // The field is private and static, so reflection sets it; JUnit runs AppTestBase's own
        // @Before first and this one after it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Load more asks page 2 and keeps page 1's shops (area 13 has four: one page of 60); each sort
     * of both bars then asks page 1 with its one field and shows the server's order; pull to
     * refresh asks page 1 again. The top copy of the bar shows while the list's bar is scrolled
     * up to the top, checked on the same sort.
     */
    @Test
    public void homeSortsRefreshAndLoadMore() {
        StartTest.saveSchool13();
        View home = home(launch());
        RecyclerView list = home.findViewById(R.id.lv_data);
        // The first page arrives after the screen is up, so the test waits for all four names in
        // the default order.
        waitUntil(() -> shown(list).equals(SHOPS));

        // the list's bar scrolled up to the top brings the top copy on the same sort, and back
        NestedScrollView scroll = home.findViewById(R.id.home_scrollview);
        View topBar = home.findViewById(R.id.rbt_button_t);
        // At scroll 0 the list's bar sits below the top, so the top copy stays hidden.
        scroll.scrollTo(0, 0);
        frame();
        assertEquals(View.GONE, topBar.getVisibility());
        home.findViewById(R.id.rbt_sale_sort).performClick();
        // Waits until the server has seen sales=desc; settle then lets the reordered list land.
        waitUntil(() -> "desc".equals(asked("buyer/shop_list").get("sales")));
        settle();
        View listBar = home.findViewById(R.id.ll_yx);
        // Scrolling to the bar's own top puts it at the top edge of the scroll view; the next
        // assert checks that the content is tall enough to get there.
        int top = listBar.getTop();
        int scrollTop = onScreen(scroll);
        scroll.scrollTo(0, top);
        assertEquals(top, scroll.getScrollY());
        frame();
        assertEquals(View.VISIBLE, topBar.getVisibility());
        // the copy lies over the page, right on the list's bar: nothing moves when it shows
        assertEquals(scrollTop, onScreen(scroll));
        assertEquals(onScreen(listBar), onScreen(topBar));
        assertTrue(((RadioButton) home.findViewById(R.id.rbt_sale_sort_t)).isChecked());
        // A sort picked on the top copy must show on the list's bar once the page is scrolled
        // back.
        home.findViewById(R.id.rbt_good_comment_sort_t).performClick();
        waitUntil(() -> "desc".equals(asked("buyer/shop_list").get("store_ratings")));
        settle();
        scroll.scrollTo(0, 0);
        frame();
        assertEquals(View.GONE, topBar.getVisibility());
        assertTrue(((RadioButton) home.findViewById(R.id.rbt_good_comment_sort)).isChecked());

        // Row 0 is the list's bar and row 1 its top copy, both in the column order of fields and
        // orders; performClick runs a listener even on the hidden copy.
        int[][] bars = {{R.id.rbt_speed_sort, R.id.rbt_sale_sort, R.id.rbt_good_comment_sort, R.id.rbt_hot_new_shop_sort, R.id.rbt_all_sort},
                {R.id.rbt_speed_sort_t, R.id.rbt_sale_sort_t, R.id.rbt_good_comment_sort_t, R.id.rbt_hot_new_shop_sort_t, R.id.rbt_all_sort_t}};
        // Each pair is the parameter a sort sends and the exact value waited for, such as
        // avg_minute=asc for the speed sort.
        String[][] fields = {{"avg_minute", "asc"}, {"sales", "desc"}, {"store_ratings", "desc"}, {"is_new", "1"}, {"sort", "desc"}};
        // the order by store_ratings is not checked here
        List<List<String>> orders = Arrays.asList(Arrays.asList("校园便利店", "学子餐厅", "深夜甜品", "鲜果时光"),
                Arrays.asList("校园便利店", "学子餐厅", "鲜果时光", "深夜甜品"), null,
                Arrays.asList("深夜甜品", "鲜果时光", "校园便利店", "学子餐厅"), SHOPS);
        for (int[] bar : bars) {
            for (int i = 0; i < 5; i++) {
                // Loading page 2 first shows that each sort starts over at page 1 and that four
                // shops remain: area 13 fits on one page, so page 2 adds none.
                loadMore(home, "buyer/shop_list");
                settle();
                assertEquals(4, shown(list).size());
                home.findViewById(bar[i]).performClick();
                String[] field = fields[i];
                // Waiting for both page 1 and this field tells the sort's own request apart from
                // the load more sent just before it.
                waitUntil(() -> "1".equals(asked("buyer/shop_list").get("page"))
                        && field[1].equals(asked("buyer/shop_list").get(field[0])));
                // Exactly four parameters: the previous sort's field must not carry over into the
                // new request.
                assertEquals("area_id, page_size, page and one sort", 4, asked("buyer/shop_list").size());
                List<String> order = orders.get(i);
                if (order != null) {
                    waitUntil(() -> shown(list).equals(order));
                }
                settle();
                assertEquals(4, shown(list).size());
            }
        }
        // The last sort picked is the default one, so once the refresh brings page 1 back the list
        // reads SHOPS in order.
        loadMore(home, "buyer/shop_list");
        refresh(home, "buyer/shop_list");
        settle();
        assertEquals(SHOPS, shown(list));
    }

    /**
     * A shop opens ShopActivity, a category SearchShopActivity with its type; the part-time
     * picture and a linked banner send a guest to log in; logged in, they open PartTimeActivity
     * and ShareWebActivity, which loads the banner's ad_link.
     */
    @Test
    public void homeEntriesOpenTheirScreens() {
        StartTest.saveSchool13();
        Activity main = launch();
        View home = home(main);
        RecyclerView list = home.findViewById(R.id.lv_data);
        waitUntil(() -> shown(list).size() == 4);
        // Row 0 is the first shop in the default order, whose ShopBean carries shop_id 101.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(101, ((ShopBean) shop.getSerializableExtra("data_key1")).getShop_id());

        // The menu pager's first page is a GridView; getView builds its third entry through the
        // adapter, so the entry need not be laid out.
        GridView menu = (GridView) ((ViewPager) home.findViewById(R.id.menu_pager)).getChildAt(0);
        menu.getAdapter().getView(2, null, menu).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("from_category", category.getStringExtra("data_key1"));
        assertEquals("超市", category.getStringExtra("data_key2"));
        assertEquals(3, category.getIntExtra("data_key3", 0));
        // The category screen searches with type_id 3 and lists the one shop of that type.
        ListView found = ((SearchShopActivity) start(category)).findViewById(R.id.lv_data);
        waitUntil(() -> shown(found).equals(Arrays.asList("校园便利店")));
        assertEquals("3", asked("buyer/search").get("type_id"));

        // With no saved account, both the part-time picture and the banner open LoginActivity.
        home.findViewById(R.id.img_part_time).performClick();
        next(main, LoginActivity.class);
        clickBanner(home);
        next(main, LoginActivity.class);

        // login opens a new MainActivity, so the home view is looked up again from it.
        main = login("13900000901");
        home = home(main);
        home.findViewById(R.id.img_part_time).performClick();
        next(main, PartTimeActivity.class);
        clickBanner(home);
        ShareWebActivity web = next(main, ShareWebActivity.class);
        // The loaded url is the server base joined with the banner's ad_link path.
        assertEquals(server.base + "web/banner?id=1", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Hot words and the kept history open results "from_search"; results show the matching goods
     * (two, then "查看其他N个商品"); a goods row opens its shop; the sorts, load more and refresh
     * keep the keyword; no match shows the empty layout; clearing the history asks first.
     */
    @Test
    public void searchListsShopsWithTheirGoods() {
        StartTest.saveSchool13();
        Activity main = launch();
        home(main).findViewById(R.id.ll_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.flow_hot_data);
        waitUntil(() -> texts(hot).contains("黄焖鸡"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
        TextView word = (TextView) hot.getChildAt(0);
        word.performClick();
        Intent byWord = shadowOf(search).getNextStartedActivity();
        assertEquals("from_search", byWord.getStringExtra("data_key1"));
        assertEquals(word.getText().toString(), byWord.getStringExtra("data_key2"));
        ((EditText) search.findViewById(R.id.edit_search)).setText("果");
        search.findViewById(R.id.img_search).performClick();
        Intent typed = shadowOf(search).getNextStartedActivity();
        assertEquals("from_search", typed.getStringExtra("data_key1"));
        assertEquals("果", typed.getStringExtra("data_key2"));
        ViewGroup history = search.findViewById(R.id.flow_history_data);
        // texts ends every text with a newline, so this is exactly one entry: the typed keyword.
        assertEquals("果\n", texts(history));

        SearchShopActivity shops = start(typed);
        View screen = shops.getWindow().getDecorView();
        ListView found = shops.findViewById(R.id.lv_data);
        waitUntil(() -> shown(found).equals(Arrays.asList("鲜果时光", "深夜甜品")));
        View fruit = found.getChildAt(0);
        String row = texts(fruit);
        // Three goods match 果 in this shop: the row shows two and counts the third in 查看其他1个商品
        // until ll_goods_count is tapped.
        assertTrue(row, row.contains("果切拼盘") && row.contains("苹果") && row.contains("查看其他1个商品"));
        assertFalse(row, row.contains("鲜榨果汁"));
        fruit.findViewById(R.id.ll_goods_count).performClick();
        waitUntil(() -> texts(fruit).contains("鲜榨果汁"));
        // Row 1 is built fresh by the adapter; its first goods row opens its own shop, 深夜甜品, not
        // the first result.
        ListView goods = found.getAdapter().getView(1, null, found).findViewById(R.id.lv_goods);
        goods.getAdapter().getView(0, null, goods).performClick();
        Intent shop = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("深夜甜品", ((ShopBean) shop.getSerializableExtra("data_key1")).getShop_name());

        int[] sorts = {R.id.rbt_speed_sort, R.id.rbt_sale_sort, R.id.rbt_good_comment_sort, R.id.rbt_hot_new_shop_sort, R.id.rbt_all_sort};
        String[] fields = {"avg_minute", "sales", "store_ratings", "is_new", "sort"};
        // Unlike the home loop, only the presence of the sort field is checked, along with the
        // kept keyword.
        for (int i = 0; i < 5; i++) {
            loadMore(screen, "buyer/search");
            shops.findViewById(sorts[i]).performClick();
            String field = fields[i];
            waitUntil(() -> "1".equals(asked("buyer/search").get("page")) && asked("buyer/search").containsKey(field));
            assertEquals("果", asked("buyer/search").get("search_name"));
        }
        loadMore(screen, "buyer/search");
        refresh(screen, "buyer/search");
        settle();
        assertEquals(Arrays.asList("鲜果时光", "深夜甜品"), shown(found));

        ((EditText) shops.findViewById(R.id.edit_search)).setText("火锅");
        shops.findViewById(R.id.tv_search).performClick();
        // No shop matches 火锅, so the empty layout's text appears somewhere in the window.
        waitUntil(() -> texts(screen).contains("附近暂无商家"));

        // SearchActivity is still alive behind the results, so its history entry can be tapped and
        // starts a search for 果.
        history.getChildAt(0).performClick();
        assertEquals("果", shadowOf(search).getNextStartedActivity().getStringExtra("data_key2"));
        search.findViewById(R.id.img_clear_history).performClick();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否清除搜索记录", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The history is cleared only through the dialog's sure button.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
        assertEquals(0, history.getChildCount());
    }

    /**
     * A new keyword after a load more (search key, the keyboard's search, clear) asks page 1 and
     * replaces the results; an open shop's promotion arrow expands on one tap.
     */
    @Test
    public void secondKeywordReplacesTheResults() {
        StartTest.saveSchool13();
        // Starts the results screen with the extras SearchActivity sends, without going through
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchShopActivity.class);
        intent.putExtra("data_key1", "from_search");
        intent.putExtra("data_key2", "果");
        SearchShopActivity shops = start(intent);
        View screen = shops.getWindow().getDecorView();
        ListView found = shops.findViewById(R.id.lv_data);
        EditText edit = shops.findViewById(R.id.edit_search);
        waitUntil(() -> shown(found).size() == 2);

        loadMore(screen, "buyer/search");
        edit.setText("饭");
        shops.findViewById(R.id.tv_search).performClick();
        // Page 1 with the new search_name shows that a keyword restarts paging after the load
        // more; the list then holds only 学子餐厅, not the old results plus new ones.
        waitUntil(() -> "1".equals(asked("buyer/search").get("page")) && "饭".equals(asked("buyer/search").get("search_name")));
        waitUntil(() -> shown(found).equals(Arrays.asList("学子餐厅")));

        loadMore(screen, "buyer/search");
        edit.setText("便利");
        // Calls the editor action directly, as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "1".equals(asked("buyer/search").get("page")) && "便利".equals(asked("buyer/search").get("search_name")));
        waitUntil(() -> shown(found).equals(Arrays.asList("校园便利店")));

        loadMore(screen, "buyer/search");
        // Clearing the keyword asks page 1 again and lists all four shops.
        shops.findViewById(R.id.img_clear).performClick();
        waitUntil(() -> shown(found).equals(SHOPS));
        assertEquals("1", asked("buyer/search").get("page"));

        View open = found.getChildAt(0);
        open.findViewById(R.id.img_arrow).performClick();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, open.findViewById(R.id.ll_shop_item).getLayoutParams().height);
        // the row's view reused for another shop shows that shop collapsed
        found.getAdapter().getView(1, open, found);
        assertFalse(open.findViewById(R.id.img_arrow).isSelected());
        assertNotEquals(ViewGroup.LayoutParams.WRAP_CONTENT, open.findViewById(R.id.ll_shop_item).getLayoutParams().height);
    }

    private static void clickBanner(View home) {
        ViewPager banner = home.findViewById(R.id.view_pager);
        // Two banner pages must have loaded; instantiateItem builds page 0 so its picture can be
        // tapped even if it is not laid out.
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        View page = (View) banner.getAdapter().instantiateItem(banner, 0);
        page.findViewById(R.id.img_banner).performClick();
    }

    private static Map<String, String> asked(String path) {
        // The parameters the server last received on that path, read fresh on each call.
        return server.lastAsked(path);
    }

    private static View home(Activity main) {
        // The activity's tabs are support fragments; the home view is that of the HomeFragment
        // among them.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home");
    }

    /** The shop names the list shows (a list view's rows bound: the screen is short), in order. */
    private static List<String> shown(View list) {
        // For a RecyclerView the view's own texts are read. A ListView's own text is skipped, and
        // every adapter position is bound to a new row instead.
        StringBuilder all = new StringBuilder(list instanceof ListView ? "" : texts(list));
        for (int i = 0; list instanceof ListView && i < ((ListView) list).getAdapter().getCount(); i++) {
            all.append(texts(((ListView) list).getAdapter().getView(i, null, (ListView) list)));
        }
        List<String> names = new ArrayList<>();
        // Each text ends in a newline, so one split line is one text, and a line counts only when
        // it equals a name in SHOPS.
        for (String line : all.toString().split("\n")) {
            if (SHOPS.contains(line)) {
                names.add(line);
            }
        }
        return names;
    }

    /** Scrolls to the end and pulls up until page 2 is asked (a pull while a load ends is lost). */
    private static void loadMore(View root, String path) {
        // Each try is one pull waiting up to 3 seconds, all within waitUntil's 15 seconds. Page 2
        // must not already be the last request, or this returns after a single pull.
        waitUntil(() -> pull(root, 1, () -> "2".equals(asked(path).get("page"))));
    }

    /** Scrolls to the top and pulls down until page 1 is asked. */
    private static void refresh(View root, String path) {
        waitUntil(() -> pull(root, -1, () -> "1".equals(asked(path).get("page"))));
    }

    /** One pull, then up to 3 seconds for the server to see its request: no second pull sooner. */
    private static boolean pull(View root, int direction, BooleanSupplier asked) {
        scroll(root, direction);
        // Load more drags up from y 300 to 100, refresh drags down from 100 to 600, on the
        // refreshLayout.
        drag(root.findViewById(R.id.refreshLayout), direction > 0 ? 300 : 100, direction > 0 ? 100 : 600);
        long end = System.currentTimeMillis() + 3000;
        // Idles the looper so answers and the layout's own posted work run while waiting.
        while (!asked.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // False sends waitUntil round for another pull.
        return asked.getAsBoolean();
    }

    private static int onScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Index 1 is the y of the view's top in screen coordinates.
        return location[1];
    }

    private static void scroll(View root, int direction) {
        NestedScrollView scroll = root.findViewById(R.id.home_scrollview);
        // Only the home tab has this scroll view; NestedScrollView clamps 100000 to its bottom.
        if (scroll != null) {
            scroll.scrollTo(0, direction > 0 ? 100000 : 0);
        } else {
            ListView list = root.findViewById(R.id.lv_data);
            // The search results have no such view, so their ListView is scrolled a screen at a
            // time until it can go no further.
            while (list.canScrollVertically(direction)) {
                list.scrollListBy(direction * list.getHeight());
            }
        }
    }

    private static void drag(View layout, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // All events share downTime t and x 50: the down at from, five moves 10 ms apart, then the
        // up. From 300 to 100 the moves land at 260, 220, 180, 140 and 100.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        for (int step = 1; step <= 5; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 50, from + (to - from) * step / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, to, 0));
    }
}
