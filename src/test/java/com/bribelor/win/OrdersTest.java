/*
 * Robolectric tests drive the orders tab, a NewOrderFragment found in the main activity, and the
 * screens its rows open: details, pay again and comment. Orders are created by placeOrder posting
 * to buyer/submit_order, and server.shipOrder is called a set number of times per order to reach
 * the state each test needs, all before the tab is read. Rows are read through row, which binds a
 * fresh adapter view, so rows off screen can be checked too. pull and loadMore drive the refresh
 * layout with synthetic touch events. Each test logs in as its own user through loginAt, so the
 * orders of one test never show up in another.
 */
package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bribelor.win.mode.utils.EventBusUtil;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.view.activity.OrderCommentActivity;
import com.bribelor.win.view.activity.OrderDetailsNewActivity;
import com.bribelor.win.view.activity.OrderPayAgainActivity;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.adapter.AddPhotosAdapter;
import com.bribelor.win.view.fragment.NewOrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The orders tab, its per-order actions and the order details. */
public class OrdersTest extends AppTestBase {

    /**
     * An empty tab; orders made on the server are listed on a pull down and on 10004; one is
     * cancelled and shown cancelled.
     */
    @Test
    public void orderIsListedCancelledAndShownCancelled() {
        Activity main = loginAt("13900000112");
        ListView list = openOrders(main);
        // Before any order exists, the tab shows its empty text.
        waitUntil(() -> texts(fragment(main).getView()).contains("暂无订单"));

        placeOrder(false, "13.0", false);
        // A downward drag from y 100 to y 700 refreshes the list and picks up the order placed on
        // the server.
        pull(fragment(main).getView().findViewById(R.id.refreshLayout), 100, 700);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        placeOrder(true, "2.0", false);
        // Posting true under key 10004 also reloads the list, this time bringing in the pick-up
        // order.
        new EventBusUtil<Boolean>().post(10004, true);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // The newest order is listed first, so row 0 holds the pick-up order and row 1 the older
        // delivery order.
        String row = texts(row(list, 1));
        assertTrue(row, row.contains("学子餐厅") && row.contains("订单待支付") && row.contains("番茄鸡蛋盖饭")
                && row.contains("¥13.0") && row.contains("去支付") && row.contains("取消订单"));
        assertTrue(texts(row(list, 0)).contains("自取订单"));

        // On an unpaid row, tv_right_two is the cancel action. After the dialog is confirmed, the
        // row is updated in place, so the count stays at 2.
        row(list, 1).findViewById(R.id.tv_right_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> texts(row(list, 1)).contains("用户取消订单"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(row(list, 1)).contains("再来一单"));

        // a cancel lost on the network closes its loading dialog
        server.stop();
        // The remaining order is cancelled with the server stopped, so the request can only fail.
        row(list, 0).findViewById(R.id.tv_right_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
    }

    /**
     * Confirm receipt, from the list and from the details, after a load more: the list reloads
     * from page 1 instead of appending the page it was on.
     */
    @Test
    public void confirmReceiptReloadsFromPageOne() {
        Activity main = loginAt("13900000212");
        for (int i = 0; i < 50; i++) {
            placeOrder(true, "2.0", false);
        }
        // Fifty unpaid pick-ups fill page one, and two paid ones follow, each shipped twice. The
        // two paid orders are the newest, so they head the list, and 52 orders exist in all.
        int[] ready = {placeOrder(true, "2.0", true), placeOrder(true, "2.0", true)};
        for (int id : ready) {
            server.shipOrder(id);
            server.shipOrder(id);
        }
        ListView list = openOrders(main);
        waitUntil(() -> list.getAdapter().getCount() == 50);
        assertTrue(texts(row(list, 0)).contains("待用户取货"));

        loadMore(main, list);
        // The receipt is confirmed after a load more has raised the list to 52 rows. Settling back
        // at 50 rows shows that page one was loaded alone, not appended to.
        row(list, 0).findViewById(R.id.tv_right_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> texts(row(list, 0)).contains("评价订单"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(50, list.getAdapter().getCount());

        loadMore(main, list);
        // Row 1 is the second paid order. Its details are started for a result, which is handed
        // back to the main activity once the screen finishes.
        row(list, 1).performClick();
        ShadowActivity.IntentForResult toDetails = shadowOf(main).getNextStartedActivityForResult();
        OrderDetailsNewActivity details = start(toDetails.intent);
        waitUntil(() -> texts(details.findViewById(R.id.tv_right_one)).contains("确认完成"));
        details.findViewById(R.id.tv_right_one).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(details::isFinishing);
        shadowOf(main).receiveResult(toDetails.intent, shadowOf(details).getResultCode(), null);
        waitUntil(() -> texts(row(list, 1)).contains("评价订单"));
        settle();
        assertEquals(50, list.getAdapter().getCount());
    }

    /** Pay again opens the pay screen with the order; the served SDK answers not paid. */
    @Test
    public void payAgainIsNotPaid() {
        Activity main = loginAt("13900000312");
        placeOrder(false, "13.0", false);
        ListView list = openOrders(main);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // On an unpaid delivery row, tv_right_one opens OrderPayAgainActivity for a result.
        row(list, 0).findViewById(R.id.tv_right_one).performClick();
        OrderPayAgainActivity pay = start(shadowOf(main).getNextStartedActivityForResult().intent);
        String shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥13.0"));
        pay.findViewById(R.id.tv_pay).performClick();
        waitUntil(pay::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A comment with stars, praise, text and a photo reaches the server and the shop's comments;
     * deleting a photo from five leaves one "+" tile; the order then shows no comment button.
     */
    @Test
    public void commentWithPhotoReachesServerAndShopComments() throws IOException {
        Activity main = loginAt("13900000412");
        // A paid order that is shipped four times can be commented on, and the row offers the
        // comment action on tv_right_one.
        int id = placeOrder(false, "13.0", true);
        for (int i = 0; i < 4; i++) {
            server.shipOrder(id);
        }
        ListView list = openOrders(main);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.tv_right_one).performClick();
        ShadowActivity.IntentForResult toComment = shadowOf(main).getNextStartedActivityForResult();
        OrderCommentActivity comment = start(toComment.intent);
        assertTrue(texts(comment.getWindow().getDecorView()).contains("刘师傅"));

        // Taps at half and at seven tenths of the width come back from the server as service_rank
        // 3 and deliver_rank 4.
        tap(comment.findViewById(R.id.rb_shop_star), 0.5f);
        tap(comment.findViewById(R.id.rb_rider_star), 0.7f);
        ListView goods = comment.findViewById(R.id.lv_goods);
        // Tapping the first goods' image praises it, which the server stores as praise 1.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.img_good).performClick();
        // a row bound again shows the item's own rating
        assertTrue(goods.getAdapter().getView(0, null, goods).findViewById(R.id.img_good).isSelected());
        ((EditText) comment.findViewById(R.id.edit_note)).setText("好吃，送得快");

        GridView grid = comment.findViewById(R.id.gv_image);
        AddPhotosAdapter photos = (AddPhotosAdapter) grid.getAdapter();
        // Tile 0 is the "+" tile, and tapping it asks for content. Five file URIs are returned in
        // ClipData.
        photos.getView(0, null, grid).findViewById(R.id.img_photo).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(comment).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ClipData picked = ClipData.newRawUri(null, photo(0));
        for (int i = 1; i < 5; i++) {
            picked.addItem(new ClipData.Item(photo(i)));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        shadowOf(comment).receiveResult(picker.intent, Activity.RESULT_OK, result);
        waitUntil(() -> photos.getDataList().size() == 5);
        // Five photos plus the "+" tile make 6 tiles. After one delete, 4 photos plus one tile
        // make 5.
        assertEquals(6, photos.getCount());
        photos.getView(1, null, grid).findViewById(R.id.img_delete).performClick();
        assertEquals(4, photos.getDataList().size());
        assertEquals("one \"+\" tile", 5, photos.getCount());

        comment.findViewById(R.id.tv_submit_comment).performClick();
        waitUntil(comment::isFinishing);
        JsonArray comments = post("buyer/evaluation", "shop_id=101").getAsJsonObject().getAsJsonArray("data");
        JsonObject mine = comments.get(0).getAsJsonObject();
        assertEquals("好吃，送得快", mine.get("content").getAsString());
        assertEquals(3, mine.get("service_rank").getAsInt());
        assertEquals(4, mine.get("deliver_rank").getAsInt());
        // The img field holds one comma-separated entry for each of the four photos left.
        assertEquals(4, mine.get("img").getAsString().split(",").length);
        JsonObject order = post("order_info", "order_id=" + id).getAsJsonObject();
        assertEquals(1, order.getAsJsonArray("order_goods").get(0).getAsJsonObject().get("praise").getAsInt());

        // The comment screen's result is handed back, and the refreshed row drops its comment
        // button.
        shadowOf(main).receiveResult(toComment.intent, Activity.RESULT_OK, null);
        waitUntil(() -> row(list, 0).findViewById(R.id.tv_right_one).getVisibility() == View.GONE);
        assertTrue(texts(row(list, 0)).contains("已完成"));
    }

    /** Order again fills the shop's cart with the old order; from another school it is refused. */
    @Test
    public void orderAgainFillsTheCartInTheSameSchoolOnly() {
        Activity main = loginAt("13900000512");
        int id = placeOrder(false, "13.0", false);
        // The order is cancelled on the server so that its row offers order again on tv_right_one.
        post("buyer/cancel_order", "order_id=" + id);
        ListView list = openOrders(main);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.tv_right_one).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        waitUntil(() -> texts(shop.findViewById(R.id.tv_now_price)).contains("¥10.00"));
        assertEquals(1, PreferencesHelper.getInstance().getShopCarGoodsBean(101).size());
        assertEquals(1002, PreferencesHelper.getInstance().getShopCarGoodsBean(101).get(0).getGoods_id());

        // Storing area 14 under "current_area_key" puts the user in another school. The same tap
        // is then refused with a toast.
        PreferencesHelper.getInstance().put("current_area_key", "{\"area_id\":14,\"address\":\"示例大学（南校区）\",\"type\":0}");
        row(list, 0).findViewById(R.id.tv_right_one).performClick();
        assertEquals("该店铺不在当前校区", ShadowToast.getTextOfLatestToast());
    }

    /** Details show the server's order, its pay or delivery countdown; copy, call and cancel work. */
    @Test
    public void detailsShowTheServersOrder() {
        Activity main = loginAt("13900000612");
        // Granting CALL_PHONE lets the call dialog start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        int unpaid = placeOrder(false, "13.0", false);
        int paid = placeOrder(false, "15.0", true);
        server.shipOrder(paid);
        server.shipOrder(paid);
        ListView list = openOrders(main);
        waitUntil(() -> list.getAdapter().getCount() == 2);

        // The newer paid order comes first, at row 0, and the unpaid one follows at row 1.
        row(list, 0).performClick();
        OrderDetailsNewActivity paidDetails = start(shadowOf(main).getNextStartedActivityForResult().intent);
        // copy tapped before the order's details have landed does nothing
        paidDetails.findViewById(R.id.tv_copy_orderNumber).performClick();
        waitUntil(() -> texts(paidDetails.getWindow().getDecorView()).contains("配送员取货中"));
        String shown = texts(paidDetails.getWindow().getDecorView());
        assertTrue(shown, shown.contains("学子餐厅") && shown.contains("番茄鸡蛋盖饭") && shown.contains("¥ 12.0")
                && shown.contains("-¥15.0") && shown.contains("已支付") && shown.contains("刘师傅")
                && shown.contains("示例大学（北校区）1号宿舍楼1层101室") && shown.contains("剩余 00:3"));
        assertEquals(View.VISIBLE, paidDetails.findViewById(R.id.tv_time_view).getVisibility());
        paidDetails.findViewById(R.id.img_call_to_rider).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(paidDetails).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000501", call.getDataString());

        row(list, 1).performClick();
        OrderDetailsNewActivity unpaidDetails = start(shadowOf(main).getNextStartedActivityForResult().intent);
        // An unpaid order counts down its time left to pay, starting from "14:" minutes.
        waitUntil(() -> texts(unpaidDetails.getWindow().getDecorView()).contains("支付剩余时间 14:"));
        shown = texts(unpaidDetails.getWindow().getDecorView());
        assertTrue(shown, shown.contains("订单待支付") && shown.contains("¥13.0") && shown.contains("¥2.0")
                && shown.contains("-¥2.0") && shown.contains("立即支付"));
        unpaidDetails.findViewById(R.id.tv_copy_orderNumber).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the server's order_sn on the clipboard.
        assertEquals(post("order_info", "order_id=" + unpaid).getAsJsonObject().get("order_sn").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        settle();
        unpaidDetails.findViewById(R.id.img_call_to_shop).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call).performClick();
        assertEquals("tel:13800000101", shadowOf(unpaidDetails).getNextStartedActivity().getDataString());

        // Cancelling from the details finishes the screen with RESULT_OK, and the server's
        // order_status becomes 3.
        unpaidDetails.findViewById(R.id.tv_right_two).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(unpaidDetails::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(unpaidDetails).getResultCode());
        assertEquals(3, post("order_info", "order_id=" + unpaid).getAsJsonObject().get("order_status").getAsInt());
    }

    // ------------------------------------------------------------------ helpers

    private static Activity loginAt(String phone) {
        StartTest.saveSchool13();
        return login(phone);
    }

    /**
     * Picks the first NewOrderFragment among the activity's support fragments and fails the test
     * when there is none.
     */
    private static NewOrderFragment fragment(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewOrderFragment) {
                return (NewOrderFragment) f;
            }
        }
        throw new AssertionError("no orders tab");
    }

    private static ListView openOrders(Activity main) {
        main.findViewById(R.id.rbt_order).performClick();
        return fragment(main).getView().findViewById(R.id.lv_data);
    }

    /**
     * Passing a null convertView binds a new view on every call, so the view reflects the
     * adapter's current data.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Sends a single ACTION_UP straight to onTouchEvent, at the given fraction of the width and y
     * 1.
     */
    private static void tap(View view, float at) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() * at, 1, 0));
    }

    /** Pulls the list up at its end: the next page is appended. */
    private static void loadMore(Activity main, ListView list) {
        // Selecting the last row puts the list at its end, so the upward drag from 300 to 100
        // loads the next page. The wait for 52 rows holds only when 52 orders exist.
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
        pull(fragment(main).getView().findViewById(R.id.refreshLayout), 300, 100);
        waitUntil(() -> list.getAdapter().getCount() == 52);
    }

    /** A finger dragged on the view from y to y. */
    private static void pull(View view, float from, float to) {
        // Every event uses the same time. The first move covers a tenth of the way: a pull from
        // 100 to 700 moves first to 160, then to 700.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, from + (to - from) / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /**
     * Writes a few bytes ending in n to "photo<n>.png" in the cache directory, so each file
     * differs, and returns the file's URI.
     */
    private static Uri photo(int n) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + n + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) n});
        }
        return Uri.fromFile(file);
    }

    /**
     * Places an order on the server as the logged-in user, as the app sends it: a delivery at
     * 学子餐厅 (番茄鸡蛋盖饭) or a pick-up at 校园便利店 (矿泉水), paid with the balance or left unpaid.
     */
    private static int placeOrder(boolean pickup, String pay, boolean paid) {
        String where;
        if (pickup) {
            where = "\"shop_id\":\"102\",\"delivery_type\":\"1\",\"picked_up_name\":\"张三\","
                    + "\"picked_up_mobile\":\"13900000000\",\"picked_up_time\":\"12:00\",";
        } else {
            // A delivery needs an address id. One address is created in area 13 if none exists,
            // and the first listed address is used.
            JsonArray addresses = post("buyer/list_address", "area_id=13").getAsJsonArray();
            if (addresses.size() == 0) {
                post("buyer/edit_address", "consignee=" + "张三" + "&mobile=13900000000&delivery_id=1311&address="
                        + "101室");
                addresses = post("buyer/list_address", "area_id=13").getAsJsonArray();
            }
            where = "\"shop_id\":\"101\",\"delivery_type\":\"0\",\"estimated_delivery\":\"\",\"address_id\":\""
                    + addresses.get(0).getAsJsonObject().get("address_id").getAsInt() + "\",";
        }
        // A paid order puts the amount into user_money, with pay_money at 0.0 and pay code
        // "other". For example, placeOrder(false, "13.0", false) sends user_money "0.0", pay_money
        // "13.0" and pay code "weixin".
        String body = "{" + where + "\"user_note\":\"\",\"integral\":\"0\",\"cid\":\"\",\"coupon_list_id\":\"\","
                + "\"user_money\":\"" + (paid ? pay : "0.0") + "\",\"pay_money\":\"" + (paid ? "0.0" : pay)
                + "\",\"pay_code\":\"" + (paid ? "other" : "weixin") + "\",\"goods_row\":[{\"goods_id\":"
                + (pickup ? 2001 : 1002) + ",\"goods_num\":1}]}";
        // Returns the order_id that the server gives back, which callers pass to server.shipOrder
        // or to order_info.
        return post("buyer/submit_order", body).getAsJsonObject().get("order_id").getAsInt();
    }
}
