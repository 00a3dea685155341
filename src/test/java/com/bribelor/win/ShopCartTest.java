/*
 * Robolectric UI tests for a food shop screen that drive ShopActivity through its header, goods
 * menu, search, comment and info tabs, collect button and cart, and assert on view texts, toasts,
 * dialogs and started intents. Most tests open the shop the way a user does, by tapping its row in
 * the home list, and then follow each started intent by starting that activity themselves. The
 * cart is read back through PreferencesHelper per shop id, and it survives reopening the shop
 * within a test, which the cart tests rely on. The private helpers find rows, fragments, popups
 * and bound RecyclerView items so that every check is made on views that are really laid out.
 */
package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.view.activity.AddressManagerActivity;
import com.bribelor.win.view.activity.ConfirmOrderActivity;
import com.bribelor.win.view.activity.DialogGoodsPagerActivity;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.PagerImageActivity;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.dialog.CallPhoneDialog;
import com.bribelor.win.view.dialog.CommonDialog;
import com.bribelor.win.view.fragment.CollectionFragment;
import com.bribelor.win.view.fragment.ShopCommentFragment;
import com.bribelor.win.view.fragment.ShopGoodsFragment;
import com.bribelor.win.view.fragment.ShopInfoFragment;
import com.bribelor.win.view.pupupWindow.AddShopCarPopupWindow;
import com.bribelor.win.view.pupupWindow.ShopCarPopupWindow;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop (header, goods, comments, info, collect) and its cart. */
public class ShopCartTest extends AppTestBase {

    /**
     * Runs before each test. The screen height is set before anything else starts, so every
     * activity in the test is laid out on the taller screen.
     */
    @Before
    public void tallScreen() {
        // The shop's header takes the default 470dp screen whole: the tabs need room to show.
        RuntimeEnvironment.setQualifiers("+h800dp");
        // Kept after the qualifier change, so each test starts from the same saved state.
        StartTest.saveSchool13();
    }

    /** The shop's header, promotions and recommended goods; the category menu, search and goods pager. */
    @Test
    public void shopShowsItsGoodsByCategorySearchAndPager() {
        // Every test except the order-again one reaches the shop by its home row, so the shop id
        // comes from the home list and not from the test.
        ShopActivity shop = openShop(launch(), "学子餐厅");
        // The header texts are joined into one string, so one check per expected string works
        // whatever view each piece sits in.
        String header = texts(shop.findViewById(R.id.loading_shop_info));
        for (String shown : new String[]{"销量 320", "配送约30分钟", "公告：本店米饭不限量，欢迎光临", "支持自取", "满20减3",
                "新客立减2元", "可乐一瓶", "商品", "评价", "商家"}) {
            assertTrue(shown + " in " + header, header.contains(shown));
        }
        String recommended = texts(shop.findViewById(R.id.recycler_data));
        assertTrue(recommended, recommended.contains("黄焖鸡米饭") && recommended.contains("红烧牛肉面"));

        View goodsTab = fragment(shop, ShopGoodsFragment.class);
        RecyclerView menu = goodsTab.findViewById(R.id.lv_category);
        // The menu has exactly three categories, in this order. The category indices 0, 1 and 2
        // used by the later tests depend on it.
        assertEquals("招牌饭\n面食\n饮料小食\n", texts(menu));
        // Tapping the third category scrolls the goods list to the drinks. The title check below
        // shows that the category title follows the tap.
        tap(menu.getChildAt(2));
        View cola = row(goodsTab.findViewById(R.id.lv_goods), "可乐");
        assertTrue(texts(cola), texts(cola).contains("库存20") && texts(cola).contains("3.0"));
        assertEquals("饮料小食", text(goodsTab, R.id.tv_cate_title));

        tap(cola.findViewById(R.id.img_goods_logo));
        // The logo opens the pager activity. Robolectric does not start it, so next() picks up the
        // started intent before the pager is inspected.
        DialogGoodsPagerActivity pager = next(shop, DialogGoodsPagerActivity.class);
        frame();
        ViewPager pages = pager.findViewById(R.id.view_pager);
        // Index 3 is the tapped cola's place among all of the shop's goods, not its place in its
        // category, so the pager spans the whole shop.
        assertEquals("the goods tapped: the 4th of the shop", 3, pages.getCurrentItem());
        assertTrue(texts(pages), texts(pages).contains("可乐"));

        EditText search = shop.findViewById(R.id.edit_search);
        // Typing a query hides the shop header (GONE) and fills a separate ListView. Only goods
        // whose names contain the query match, which is why cola is absent.
        search.setText("饭");
        frame();
        ListView found = shop.findViewById(R.id.lv_search_data);
        assertEquals(View.GONE, shop.findViewById(R.id.loading_shop_info).getVisibility());
        String names = texts(found);
        assertTrue(names, names.contains("黄焖鸡米饭") && names.contains("番茄鸡蛋盖饭") && !names.contains("可乐"));
        // A search result's add button updates the same goods count, so row() is called again to
        // read the freshly bound row.
        tap(row(found, "番茄鸡蛋盖饭").findViewById(R.id.tv_add));
        assertEquals("1", text(row(found, "番茄鸡蛋盖饭"), R.id.tv_goods_count));
        // Clearing the search brings the header back.
        tap(shop.findViewById(R.id.img_clear));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.loading_shop_info).getVisibility());
    }

    /** The comment filters list the server's matching comments, load more adds none twice, photos open. */
    @Test
    public void commentFiltersListTheServersComments() {
        ShopActivity shop = openShop(launch(), "学子餐厅");
        showTab(shop, 1);
        View tab = fragment(shop, ShopCommentFragment.class);
        RecyclerView list = tab.findViewById(R.id.lv_data);
        assertEquals("全部4 有图2 好评2 差评2", text(tab, R.id.rbt_all) + " " + text(tab, R.id.rbt_photo) + " "
                + text(tab, R.id.rbt_goods_comment) + " " + text(tab, R.id.rbt_bad_comment));
        // Four is the total shown on the 全部 filter, so the list holds all comments once loading
        // ends.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);

        tap(tab.findViewById(R.id.rbt_bad_comment));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        String bad = items(list);
        assertTrue(bad, bad.contains("有点咸") && bad.contains("送晚了") && !bad.contains("味道不错"));

        tap(tab.findViewById(R.id.rbt_photo));
        // The bad and photo filters both yield two comments, so waiting on a count would pass at
        // once. Waiting for a text only the photo filter returns proves the list was replaced.
        waitUntil(() -> items(list).contains("分量很足"));
        frame();
        // A pull-up for more on a two-item filter must leave the count at 2, so load more adds no
        // duplicates.
        swipeUp(tab.findViewById(R.id.refreshLayout));
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        String photos = items(list);
        assertTrue(photos, photos.contains("送晚了") && !photos.contains("有点咸"));

        // holder() binds item 1 afresh, so its photo grid can be read even when that row is off
        // screen. The click on grid view 1 must carry position 1 and both photos.
        AdapterView<?> grid = holder(list, 1).findViewById(R.id.gv_data);
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PagerImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("value_position", -1));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("data_key1")).size());
    }

    /** The info tab: address, hours, notice, licence photos, and the call through CallPhoneDialog. */
    @Test
    public void infoTabShowsTheShopAndCallsIt() {
        ShopActivity shop = openShop(launch(), "学子餐厅");
        // Tab index 2 is the info tab, after the goods and comment tabs.
        showTab(shop, 2);
        View tab = fragment(shop, ShopInfoFragment.class);
        String info = texts(tab);
        for (String shown : new String[]{"美食", "北校区第一食堂一楼", "07:00~13:30    16:00~23:59", "13800000101",
                "本店米饭不限量，欢迎光临"}) {
            assertTrue(shown + " in " + info, info.contains(shown));
        }
        AdapterView<?> licences = tab.findViewById(R.id.gv_data);
        // Two licence photos are listed. Tapping the second must open the image pager with the
        // list whose second entry is permit_101.png.
        assertEquals(2, licences.getAdapter().getCount());
        licences.getAdapter().getView(1, null, licences).performClick();
        Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PagerImageActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(((List<?>) photo.getSerializableExtra("data_key1")).get(1).toString().endsWith("permit_101.png"));

        // The permission is granted before tapping, so the dialog's call button can start
        // ACTION_CALL directly. The test checks only that path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(tab.findViewById(R.id.tv_phone));
        // The dialog is read from ShadowDialog because the phone tap shows it without starting any
        // activity.
        CallPhoneDialog dialog = (CallPhoneDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000101", call.getDataString());
    }

    /** Collecting asks a guest to log in; a user's collect reaches the server and shows in collections. */
    @Test
    public void collectedShopShowsInCollections() {
        // A guest has no login, so collecting must send them to LoginActivity and nothing else is
        // checked on this first screen.
        ShopActivity guestShop = openShop(launch(), "鲜果时光");
        tap(guestShop.findViewById(R.id.img_collect));
        next(guestShop, LoginActivity.class);

        Activity main = login("13900001001");
        ShopActivity shop = openShop(main, "鲜果时光");
        // The newly logged-in user starts with the shop not collected, so the selected state later
        // comes only from this tap.
        assertFalse(shop.findViewById(R.id.img_collect).isSelected());
        tap(shop.findViewById(R.id.img_collect));
        // The selected state and toast appear only after the server answers, so the test waits
        // instead of asserting right after the tap.
        waitUntil(() -> shop.findViewById(R.id.img_collect).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // rbt_complaints is the bottom tab that shows CollectionFragment. Its list is filled only
        // after loading, so the adapter may still be null.
        tap(main.findViewById(R.id.rbt_complaints));
        ListView collections = fragment((FragmentActivity) main, CollectionFragment.class).findViewById(R.id.lv_data);
        waitUntil(() -> collections.getAdapter() != null && collections.getAdapter().getCount() == 1);
        assertTrue(texts(collections.getAdapter().getView(0, null, collections)).contains("鲜果时光"));

        // Reopening the shop makes a new ShopActivity, so its selected state comes from the server
        // and not from the earlier instance.
        ShopActivity again = openShop(main, "鲜果时光");
        assertTrue("the server keeps the collect", again.findViewById(R.id.img_collect).isSelected());
        tap(again.findViewById(R.id.img_collect));
        waitUntil(() -> !again.findViewById(R.id.img_collect).isSelected());
        // Switching to home and back makes the collection tab reload, so the removed collect drops
        // the count to 0.
        tap(main.findViewById(R.id.rbt_home));
        tap(main.findViewById(R.id.rbt_complaints));
        waitUntil(() -> collections.getAdapter().getCount() == 0);
    }

    /**
     * Plain goods with + and -, one-spec and many-spec goods through AddShopCarPopupWindow priced
     * from goods_format; the badge, total, promotion and minimum-order tips; a returning user sees
     * the same cart priced.
     */
    @Test
    public void goodsWithAndWithoutSpecsShowTheirCountAndTotal() {
        Activity main = launch();
        ShopActivity shop = openShop(main, "学子餐厅");
        View goodsTab = fragment(shop, ShopGoodsFragment.class);
        RecyclerView menu = goodsTab.findViewById(R.id.lv_category);
        RecyclerView goods = goodsTab.findViewById(R.id.lv_goods);

        // Cola alone costs 3.00, and 新客立减2 takes off 2, leaving 1.00. Below the 10.0 minimum the
        // button shows the minimum text and submitting only toasts.
        tap(menu.getChildAt(2));
        tap(row(goods, "可乐").findViewById(R.id.img_add));
        assertBar(shop, "1", "¥1.00", "¥3.00", "已减2.00元", "满10.0元起送");
        tap(shop.findViewById(R.id.tv_submit));
        assertEquals("亲店铺要满10.0元才能下单哦", ShadowToast.getTextOfLatestToast());

        tap(menu.getChildAt(0));
        View rice = row(goods, "番茄鸡蛋盖饭");
        // Two adds and one reduce leave one rice. The rice price is 15 − 3 = 12, so before
        // discount the total is 3 + 12 = 15, and 13 is paid after the 2 off.
        tap(rice.findViewById(R.id.img_add));
        tap(rice.findViewById(R.id.img_add));
        tap(rice.findViewById(R.id.img_reduce));
        assertEquals("1", text(row(goods, "番茄鸡蛋盖饭"), R.id.tv_goods_count));
        assertBar(shop, "2", "¥13.00", "¥15.00", "已减2.00元", "立即下单");

        tap(row(goods, "黄焖鸡米饭").findViewById(R.id.img_add));
        // Goods with specs open AddShopCarPopupWindow instead of counting up in the list.
        // Submitting with no spec chosen is refused with a toast.
        View popup = popup(AddShopCarPopupWindow.class);
        tap(popup.findViewById(R.id.tv_submit));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        chooseSpec(popup, 0, 1);
        chooseSpec(popup, 1, 0);
        // Two taps in the same group leave item 1 chosen. The price 18.0 is the 15 + 2 + 1 in the
        // total below.
        chooseSpec(popup, 1, 1);
        assertEquals("¥18.0", text(popup, R.id.tv_goods_price));
        // One add in the popup makes the count 2, which is the × 2 in the final total.
        tap(popup.findViewById(R.id.img_add));
        tap(popup.findViewById(R.id.tv_submit));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // Multi-spec goods cannot be reduced from the list; only the cart can remove them.
        tap(row(goods, "黄焖鸡米饭").findViewById(R.id.img_reduce));
        assertEquals("多规格商品只能在购物车内删除", ShadowToast.getTextOfLatestToast());

        tap(menu.getChildAt(1));
        tap(row(goods, "红烧牛肉面").findViewById(R.id.img_add));
        popup = popup(AddShopCarPopupWindow.class);
        chooseSpec(popup, 0, 1);
        // The noodle's second spec shows 19.0 = 16 + 3, which is the last term of the total below.
        assertEquals("¥19.0", text(popup, R.id.tv_goods_price));
        tap(popup.findViewById(R.id.tv_submit));
        // 3 + 12 + (15 + 2 + 1) * 2 + (16 + 3) = 70: 满40减8 and 新客立减2
        assertBar(shop, "5", "¥60.00", "¥70.00", "已减10.00元", "立即下单");

        // Submitting as a guest leads to login, so the shop stays open with its cart unchanged.
        tap(shop.findViewById(R.id.tv_submit));
        next(shop, LoginActivity.class);

        // A new ShopActivity for the same shop shows the same five items and prices, because the
        // cart is stored per shop outside the activity.
        ShopActivity returning = openShop(main, "学子餐厅");
        assertBar(returning, "5", "¥60.00", "¥70.00", "已减10.00元", "立即下单");
    }

    /** The cart popup changes counts, picks an address in AddressManagerActivity, checks out and clears. */
    @Test
    public void cartPopupChangesPicksAddressChecksOutAndClears() throws IOException {
        Activity main = login("13900001002");
        ShopActivity shop = openShop(main, "校园便利店");
        View goodsTab = fragment(shop, ShopGoodsFragment.class);
        // One bottle is added from the goods list before the cart popup opens, so the popup starts
        // with a count of 1.
        tap(row(goodsTab.findViewById(R.id.lv_goods), "矿泉水").findViewById(R.id.img_add));

        tap(shop.findViewById(R.id.img_shop_car));
        View cart = popup(ShopCarPopupWindow.class);
        ListView lines = cart.findViewById(R.id.lv_data);
        assertTrue(texts(lines.getChildAt(0)), texts(lines.getChildAt(0)).contains("矿泉水"));
        // Add, add, reduce takes 1 to 2. Then ¥4.00 means 2.00 each, and the bar badge shows the
        // same count as the popup.
        tap(lines.getChildAt(0).findViewById(R.id.img_add));
        tap(lines.getChildAt(0).findViewById(R.id.img_add));
        tap(lines.getChildAt(0).findViewById(R.id.img_reduce));
        assertEquals("¥4.00", text(cart, R.id.tv_now_price));
        assertEquals("2", text(shop.findViewById(R.id.ll_bottom), R.id.tv_goods_count));

        // With no address chosen, submit shows CommonDialog first. Confirming it starts
        // AddressManagerActivity for a result.
        tap(cart.findViewById(R.id.tv_submit));
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(AddressManagerActivity.class.getName(), choose.intent.getComponent().getClassName());
        // The address is posted before the manager starts, so its first load already lists it.
        addAddress("王同学", "13900001002");
        // Robolectric does not start activities for results, so the recorded intent is started
        // here and its result is handed back by receiveResult.
        AddressManagerActivity addresses = start(choose.intent);
        ListView addressList = addresses.findViewById(R.id.lv_data);
        waitUntil(() -> addressList.getAdapter().getCount() == 1);
        addressList.getAdapter().getView(0, null, addressList).performClick();
        assertTrue("the chosen address comes back", addresses.isFinishing());
        shadowOf(shop).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // Once an address is back, the popup shows the delivery fee for it.
        assertEquals("配送费：¥1.00", text(cart, R.id.tv_send_fee));

        // With an address set, submit goes straight to ConfirmOrderActivity and carries the order
        // under data_key2.
        tap(cart.findViewById(R.id.tv_submit));
        ShadowActivity.IntentForResult confirm = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.intent.getComponent().getClassName());
        assertNotNull(confirm.intent.getSerializableExtra("data_key2"));

        tap(cart.findViewById(R.id.tv_clear_shop_car));
        // 102 is the id under which this shop's cart is kept. Clearing empties it, hides the badge
        // and resets the price to 0.00.
        assertTrue(PreferencesHelper.getInstance().getShopCarGoodsBean(102).isEmpty());
        assertEquals(View.GONE, shop.findViewById(R.id.ll_bottom).findViewById(R.id.tv_goods_count).getVisibility());
        assertEquals("¥0.00", text(shop.findViewById(R.id.ll_bottom), R.id.tv_now_price));
    }

    /** Order again: the shop opened with an old order replaces its cart with the order's goods, priced. */
    @Test
    public void orderAgainFillsTheCartFromTheOldOrder() {
        // A stale line of three units of goods 1002 is put in the cart of shop 101 first, to show
        // that order again replaces the cart rather than adding to it.
        ShopCarGoods stale = new ShopCarGoods(1002, 3);
        stale.setShop_id(101);
        PreferencesHelper.getInstance().addGoodsBeanToShopCar(stale);
        OrderBean order = new Gson().fromJson("{\"shop_id\":101,\"area_id\":13,\"order_goods\":["
                + "{\"shop_id\":101,\"goods_id\":1003,\"goods_num\":2,\"spec_key\":\"132\",\"spec_key_name\":\"大份\"},"
                + "{\"shop_id\":101,\"goods_id\":1004,\"goods_num\":1}]}", OrderBean.class);
        // Only the shop id is set, so the shop's other data must come from loading, which the
        // waits below cover.
        ShopBean shopBean = new ShopBean();
        shopBean.setShop_id(101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class);
        intent.putExtra("data_key1", shopBean);
        intent.putExtra("data_key2", order);
        ShopActivity shop = start(intent);
        // The badge 3 is 2 + 1 from the order. If the stale three had been kept, it would read 6.
        waitUntil(() -> "3".equals(text(shop.findViewById(R.id.ll_bottom), R.id.tv_goods_count)));
        settle();
        // (16 + 3) * 2 + 3 = 41: 满40减8 and 新客立减2
        assertBar(shop, "3", "¥31.00", "¥41.00", "已减10.00元", "立即下单");
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the home shop row with the given name. */
    private static ShopActivity openShop(Activity main, String name) {
        // The home list fills asynchronously, so the wait must come before any row is searched.
        RecyclerView shops = main.findViewById(R.id.lv_data);
        waitUntil(() -> texts(shops).contains(name));
        frame();
        // The click goes to ll_item inside the row, which is the view that starts ShopActivity.
        row(shops, name).findViewById(R.id.ll_item).performClick();
        ShopActivity shop = start(shadowOf(main).getNextStartedActivity());
        // The shop name shows only after the shop loads, so the checks made on return see loaded
        // data.
        waitUntil(() -> texts(shop.findViewById(R.id.tv_shop_name)).contains(name));
        settle();
        frame();
        return shop;
    }

    /**
     * A frame runs after each click, so layout changes caused by the tap are in place before the
     * next lookup.
     */
    private static void tap(View view) {
        click(view);
        frame();
    }

    /** The shown row of the list holding the text, scrolling down to it as the user does. */
    private static View row(ViewGroup list, String text) {
        // Only laid-out children are searched, so an item further down is found by scrolling.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
            // At the last child with more to scroll, the list moves down half its height and the
            // scan restarts from child 0. The index is set to −1 because the loop's increment
            // follows.
            if (i == list.getChildCount() - 1 && list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
                frame();
                i = -1;
            }
        }
        // Reached when no child matches and the list cannot scroll further. The error shows all
        // texts that were visible.
        throw new AssertionError(text + " not shown in " + texts(list));
    }

    /** The list's item at the position, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static View holder(RecyclerView list, int position) {
        // A fresh holder is created and bound for the position, bypassing layout. Its view is not
        // part of the list, so it is only good for reading, and for clicks that do not need a
        // parent.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of every item of the list, shown or not. */
    private static String items(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        // Goes by the adapter count, not the child count, so items that are off screen are
        // included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(texts(holder(list, i)));
        }
        return out.toString();
    }

    private static void showTab(ShopActivity shop, int position) {
        // The tab views sit inside the tab layout's first child. Position 0 is goods, 1 comments
        // and 2 info.
        tap(((ViewGroup) ((ViewGroup) shop.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(position));
        frame();
    }

    private static View fragment(FragmentActivity activity, Class<? extends Fragment> cls) {
        // Returns the view of the first added fragment of the class. A fragment without a view
        // would give null here.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static View popup(Class<? extends PopupWindow> cls) {
        // Only the latest popup is checked, so this must be called right after the tap that shows
        // it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(cls.isInstance(popup) && popup.isShowing());
        frame();
        return popup.getContentView();
    }

    /** Taps the item of the spec group in AddShopCarPopupWindow. */
    private static void chooseSpec(View popup, int group, int item) {
        ListView specs = popup.findViewById(R.id.lv_data);
        // Each row of the spec list is a group whose flow_data children are its choices. Indices
        // count visible rows, so the group must be laid out.
        ViewGroup items = specs.getChildAt(group).findViewById(R.id.flow_data);
        items.getChildAt(item).performClick();
        frame();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The cart bar under the goods tab: badge, price to pay, price before promotions, tip, button. */
    private static void assertBar(ShopActivity shop, String count, String now, String old, String tip, String submit) {
        View bar = shop.findViewById(R.id.ll_bottom);
        // The five values are joined into one string so that a failure shows the whole bar at
        // once.
        assertEquals(count + " " + now + " " + old + " " + tip + " " + submit, text(bar, R.id.tv_goods_count) + " "
                + text(bar, R.id.tv_now_price) + " " + text(bar, R.id.tv_old_price) + " " + text(bar, R.id.tv_tip)
                + " " + text(bar, R.id.tv_submit));
    }

    /** Pulls the list up past its end, as load more is asked for. */
    private static void swipeUp(View view) {
        // Both events share the same down time. The up comes 50 ms later and 200 px higher with no
        // move in between.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Adds an address for the logged-in user on the server (buyer/edit_address), as AddAddressActivity does. */
    private static void addAddress(String consignee, String mobile) {
        // The values are sent unencoded. delivery_id 1311 and the room are fixed, so every added
        // address is the same apart from name and phone.
        post("buyer/edit_address", "consignee=" + consignee + "&mobile=" + mobile + "&delivery_id=1311&address=101室");
    }
}
