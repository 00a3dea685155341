/*
 * Robolectric tests drive check-out from a filled cart through ShopActivity, ConfirmOrderActivity
 * and OrderPayResultActivity, then read the stored order back with post("order_info") to check
 * what was submitted. Each test stores the school with StartTest.saveSchool13 and logs in with its
 * own phone number. fillCart writes two goods for shop 101 into PreferencesHelper, and openShop
 * opens 学子餐厅 and waits for that cart to be priced. checkOut returns the confirm screen only once
 * the expected total and a coupon count are shown, so later assertions don't race the server's
 * answers. wechatAnswer builds the intent that reaches WXPayEntryActivity, and withText and
 * firstPicker search dialog views.
 */
package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bribelor.win.mode.bean.CouponBean;
import com.bribelor.win.mode.bean.OrderBean;
import com.bribelor.win.mode.bean.OrderParams;
import com.bribelor.win.mode.bean.ShareInfo;
import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.view.activity.AddAddressActivity;
import com.bribelor.win.view.activity.AddressManagerActivity;
import com.bribelor.win.view.activity.ConfirmOrderActivity;
import com.bribelor.win.view.activity.MyCouponsActivity;
import com.bribelor.win.view.activity.OrderPayResultActivity;
import com.bribelor.win.view.activity.RedPacketActivity;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirm, submit and pay an order; the result page. */
public class OrderPayTest extends AppTestBase {

    /**
     * A new user checks the cart out: adds an address in the choose mode, sees the goods, fees and
     * promotions, pays with Alipay, whose SDK answers "not paid" here: 支付失败, the order unpaid.
     */
    @Test
    public void newUserChecksOutAndAlipayAnswersNotPaid() {
        // The cart must be filled before openShop, because openShop waits for the cart's price to
        // appear.
        StartTest.saveSchool13();
        Activity main = login("13900001101");
        fillCart();
        ShopActivity shop = openShop(main, "学子餐厅");

        // With no address saved, submitting shows a dialog instead of the confirm screen.
        // Confirming it starts AddressManagerActivity for a result in the "choose_address" mode.
        click(shop.findViewById(R.id.tv_submit));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("您还没有设置收货地址"));
        click(ask.findViewById(R.id.tv_sure));
        ShadowActivity.IntentForResult choose = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals("choose_address", choose.intent.getStringExtra("data_key1"));
        // Robolectric only records activity starts, so each recorded intent is started by hand
        // here and below.
        AddressManagerActivity manager = start(choose.intent);
        click(manager.findViewById(R.id.tv_right));
        AddAddressActivity add = next(manager, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edit_name)).setText("王同学");
        ((EditText) add.findViewById(R.id.edit_phone)).setText("13900001101");
        ((EditText) add.findViewById(R.id.edit_dormitory_number)).setText("305室");
        settle();
        // The floor picker's dialog has no id for its confirm button, so withText finds the button
        // by its text.
        click(add.findViewById(R.id.tv_floor));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.tv_right));
        waitUntil(add::isFinishing);
        // Robolectric doesn't deliver results by itself, so the manager is told that the add
        // screen returned RESULT_OK. The wait that follows needs the new address to be listed.
        shadowOf(manager).receiveResult(new Intent(manager, AddAddressActivity.class), Activity.RESULT_OK, null);
        ListView addresses = manager.findViewById(R.id.lv_data);
        waitUntil(() -> addresses.getAdapter().getCount() > 0);
        // In the choose mode, tapping a row finishes the manager. Its result intent is handed to
        // the shop under the original request.
        click(addresses.getAdapter().getView(0, null, addresses));
        assertTrue(manager.isFinishing());
        shadowOf(shop).receiveResult(choose.intent, Activity.RESULT_OK, shadowOf(manager).getResultIntent());

        // The total is 29 for the goods (12 + 17), plus 2 delivery and 1 packaging, which makes
        // 32. Taking off 3 (满20减3) and 2 (新客立减2元) leaves 27, so the page shows "¥27.0" beside the
        // original "¥32.00".
        ConfirmOrderActivity confirm = checkOut(shop, "¥27.0");
        String shown = texts(confirm.getWindow().getDecorView());
        for (String part : new String[]{"王同学  13900001101", "示例大学（北校区）1号宿舍楼1层305室", "番茄鸡蛋盖饭",
                "¥ 12.00", "黄焖鸡米饭\n微辣  加蛋  \nX1\n¥ 17.00", "配送费\n¥2.00", "包装费\n¥1.00", "满20减3",
                "新客立减2元", "优惠券\n1张可用", "¥27.0\n¥32.00"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        // Alipay replaces the default choice. The remark is stored on the server as user_note.
        click(confirm.findViewById(R.id.rbt_alipay));
        ((EditText) confirm.findViewById(R.id.edit_remark)).setText("不要香菜");
        click(confirm.findViewById(R.id.tv_submit));
        waitUntil(confirm::isFinishing);
        OrderPayResultActivity result = next(confirm, OrderPayResultActivity.class);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_pay_state)).getText().toString());

        // The result screen carries the order id in its "data_key2" extra. The second goods row
        // keeps the "112_121" spec key that fillCart set.
        JsonObject order = (JsonObject) post("order_info", "order_id=" + result.getIntent().getIntExtra("data_key2", 0));
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals("27.00", order.get("order_amount").getAsString());
        assertEquals("alipayMobile", order.get("pay_code").getAsString());
        assertEquals("不要香菜", order.get("user_note").getAsString());
        assertEquals("112_121", order.getAsJsonArray("order_goods").get(1).getAsJsonObject().get("spec_key").getAsString());
        // the shop's cart is emptied and the shop closes on the result
        assertTrue(PreferencesHelper.getInstance().getShopCarGoodsBean(101).isEmpty());
        // Handing the confirm screen's result code back to the shop is what makes the shop finish.
        shadowOf(shop).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), null);
        assertTrue(shop.isFinishing());
    }

    /**
     * Pick-up with a time, a coupon from MyCouponsActivity, points and balance leave nothing to
     * pay: the result page as paid, its red packet, recommended goods and order details.
     */
    @Test
    public void orderNeedingNoPaymentLandsPaid() {
        StartTest.saveSchool13();
        Activity main = login("13900001102");
        addAddress("13900001102");
        fillCart();
        ShopActivity shop = openShop(main, "学子餐厅");
        click(shop.findViewById(R.id.tv_submit));
        ConfirmOrderActivity confirm = start(shadowOf(shop).getNextStartedActivityForResult().intent);
        // pick-up is chosen before the server's answers land: they bring no delivery fee back
        ((TabLayout) confirm.findViewById(R.id.tabLayout)).getTabAt(1).select();
        TextView couponCount = confirm.findViewById(R.id.tv_coupons);
        // The coupon count leaving "无" marks that the server's answers have been shown.
        waitUntil(() -> !"无".equals(couponCount.getText().toString()));
        settle();
        // For pick-up, the 29 of goods plus 1 of packaging, less 3 and 2, gives 25, with no
        // delivery fee.
        assertEquals("¥25.0", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        EditText name = confirm.findViewById(R.id.edit_zt_name);
        EditText phone = confirm.findViewById(R.id.edit_zt_phone);
        // The pick-up name is pre-filled with the consignee that addAddress saved.
        assertEquals("李同学", name.getText().toString());
        name.setText("");
        // The name is checked before the phone, so each bad field is tried alone to see its own
        // toast.
        click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李同学");
        phone.setText("123");
        click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的自取手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900001102");

        click(confirm.findViewById(R.id.tv_zt_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker hours = firstPicker(picker.getWindow().getDecorView());
        // the first entry is "已到店"; the hours left today follow (none late at night)
        hours.setValue(hours.getMaxValue() > 0 ? 1 : 0);
        click(withText(picker.getWindow().getDecorView(), "确定"));
        String time = ((TextView) confirm.findViewById(R.id.tv_zt_time)).getText().toString();
        // The label's prefix follows the entry chosen above: a later hour when today has any left,
        // otherwise "已到店".
        assertTrue(time, time.startsWith(hours.getMaxValue() > 0 ? "预定到店时间" : "已到店"));

        click(confirm.findViewById(R.id.rl_coupons));
        ShadowActivity.IntentForResult forCoupon = shadowOf(confirm).getNextStartedActivityForResult();
        MyCouponsActivity coupons = start(forCoupon.intent);
        ListView list = coupons.findViewById(R.id.lv_data);
        // The order's coupon list holds three coupons. The first one, "新人红包", is the one that is
        // taken.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        click(list.getAdapter().getView(0, null, list));
        assertTrue(coupons.isFinishing());
        shadowOf(confirm).receiveResult(forCoupon.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("新人红包", ((TextView) confirm.findViewById(R.id.tv_coupons)).getText().toString());
        // The coupon takes 5 off the 25, leaving 20, which matches the coupon_price of 5.0 checked
        // on the server below.
        assertEquals("¥20.0", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        click(confirm.findViewById(R.id.rl_points));
        click(confirm.findViewById(R.id.rl_balance));
        // Once points and balance bring the total to zero, the payment choice is hidden.
        assertEquals("¥0.0", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, confirm.findViewById(R.id.rgp_pay).getVisibility());
        click(confirm.findViewById(R.id.tv_submit));
        waitUntil(confirm::isFinishing);

        OrderPayResultActivity result = next(confirm, OrderPayResultActivity.class);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_pay_state)).getText().toString());
        int orderId = result.getIntent().getIntExtra("data_key2", 0);
        JsonObject order = (JsonObject) post("order_info", "order_id=" + orderId);
        assertEquals(1, order.get("pay_status").getAsInt());
        // Nothing is left to pay, so the pay code is "other". The delivery_type of 1 records the
        // pick-up.
        assertEquals("other", order.get("pay_code").getAsString());
        assertEquals(1, order.get("delivery_type").getAsInt());
        assertEquals("20.00", order.get("total_amount").getAsString());
        assertEquals(15.0, order.get("user_money").getAsDouble(), 0.001);
        assertEquals(5.0, order.get("coupon_price").getAsDouble(), 0.001);

        // The paid result page starts RedPacketActivity, whose ShareInfo alert URL carries this
        // order's id.
        Intent redPacket = started(result, RedPacketActivity.class);
        assertTrue(((ShareInfo) redPacket.getSerializableExtra("data_key1")).getAlert_url().contains("order_id=" + orderId));
        click(result.findViewById(R.id.tv_share));
        assertNotNull(shadowOf(result).getNextStartedActivity().getSerializableExtra("data_key1"));
        GridView recommend = result.findViewById(R.id.gv_data);
        waitUntil(() -> recommend.getAdapter().getCount() > 0);
        assertTrue(texts(recommend).contains("黄焖鸡米饭"));
        click(recommend.getAdapter().getView(0, null, recommend));
        // A tapped recommended goods opens ShopActivity. The details button then passes an
        // OrderBean with the same order id.
        assertEquals(ShopActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        click(result.findViewById(R.id.tv_order_details));
        Intent details = shadowOf(result).getNextStartedActivity();
        assertEquals(orderId, ((OrderBean) details.getSerializableExtra("data_key1")).getOrder_id());
    }

    /** WeChat's answer reaches the order through WXPayEntryActivity: "not paid" -> 支付失败. */
    @Test
    public void wechatAnswersNotPaidThroughItsEntryActivity() {
        StartTest.saveSchool13();
        Activity main = login("13900001103");
        addAddress("13900001103");
        fillCart();
        ConfirmOrderActivity confirm = checkOut(openShop(main, "学子餐厅"), "¥27.0");
        // No payment is picked, so the default WeChat is used, as the "weixin" pay code checked
        // below shows.
        click(confirm.findViewById(R.id.tv_submit));
        // sendReq finds no WeChat here: the screen waits for WeChat's answer
        settle();
        assertFalse(confirm.isFinishing());
        // A cancel answer started at WXPayEntryActivity is what finishes the waiting confirm
        // screen.
        start(wechatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(confirm.isFinishing());
        OrderPayResultActivity result = next(confirm, OrderPayResultActivity.class);
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.tv_pay_state)).getText().toString());
        JsonObject order = (JsonObject) post("order_info", "order_id=" + result.getIntent().getIntExtra("data_key2", 0));
        assertEquals(0, order.get("pay_status").getAsInt());
        assertEquals("weixin", order.get("pay_code").getAsString());
    }

    /** From an order, a coupon whose threshold is above the goods price is not handed back. */
    @Test
    public void couponAboveTheGoodsPriceIsNotReturned() {
        StartTest.saveSchool13();
        login("13900001104");
        OrderParams params = new OrderParams();
        // With goods at 29, the coupon at index 1 needs 30, so tapping it leaves the screen open.
        // The one at index 2 is also refused, and only index 0 finishes the screen with a result.
        params.setGoodsPrice(29);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class)
                .putExtra("data_key1", "order").putExtra("data_key2", params);
        MyCouponsActivity coupons = start(intent);
        ListView list = coupons.findViewById(R.id.lv_data);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        View above = list.getAdapter().getView(1, null, list);
        assertTrue(texts(above).contains("满30.0减6.0元"));
        click(above);
        assertFalse(coupons.isFinishing());
        click(list.getAdapter().getView(2, null, list));
        assertFalse(coupons.isFinishing());
        click(list.getAdapter().getView(0, null, list));
        assertTrue(coupons.isFinishing());
        assertEquals("新人红包", ((CouponBean) shadowOf(coupons).getResultIntent().getSerializableExtra("data_key1"))
                .getCoupon().getName());
    }

    /** ShopActivity's check-out, and ConfirmOrderActivity once the server's answers are shown. */
    private static ConfirmOrderActivity checkOut(ShopActivity shop, String price) {
        click(shop.findViewById(R.id.tv_submit));
        ConfirmOrderActivity confirm = start(shadowOf(shop).getNextStartedActivityForResult().intent);
        TextView money = confirm.findViewById(R.id.tv_money);
        TextView coupons = confirm.findViewById(R.id.tv_coupons);
        // Both conditions are needed: the price alone can show before the coupon count arrives.
        waitUntil(() -> price.equals(money.getText().toString()) && !"无".equals(coupons.getText().toString()));
        settle();
        return confirm;
    }

    /**
     * Saves an address on the server for the logged-in user without going through the address
     * screens. Submitting then goes straight to the confirm screen, with no missing-address
     * dialog.
     */
    private static void addAddress(String phone) {
        post("buyer/edit_address", "consignee=" + "李同学" + "&mobile=" + phone
                + "&delivery_id=1312&address=" + "201室");
    }

    /** The intent WeChat opens the app's WXPayEntryActivity with, for a pay answer. */
    private static Intent wechatAnswer(int errCode) {
        // The pay answer is written into a Bundle with toBundle, and that Bundle becomes the
        // intent's extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.PAY_SUPPORTED_SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content,
                        Build.PAY_SUPPORTED_SDK_INT, "com.tencent.mm"));
    }

    /** The cart a user filled in 学子餐厅 (kept by the app): 番茄鸡蛋盖饭 and 黄焖鸡米饭 微辣 加蛋. */
    private static void fillCart() {
        // Plain goods go in through addGoodsBeanToShopCar. The goods with specs use
        // addSpecGoodsBeanToShopCar and carry their item ids both as the "112_121" key and as a
        // list.
        ShopCarGoods plain = new ShopCarGoods(1002, 1);
        plain.setShop_id(101);
        PreferencesHelper.getInstance().addGoodsBeanToShopCar(plain);
        ShopCarGoods spec = new ShopCarGoods(1001, 1);
        spec.setShop_id(101);
        spec.setItem_ids("112_121");
        spec.setItem_id_list(Arrays.asList(112, 121));
        spec.setItemNames("微辣  加蛋  ");
        PreferencesHelper.getInstance().addSpecGoodsBeanToShopCar(spec);
    }

    /**
     * Clicks every visible row that contains the name, then starts the next recorded intent.
     */
    private static ShopActivity openShop(Activity main, String name) {
        RecyclerView shops = main.findViewById(R.id.lv_data);
        waitUntil(() -> texts(shops).contains(name));
        for (int i = 0; i < shops.getChildCount(); i++) {
            if (texts(shops.getChildAt(i)).contains(name)) {
                click(shops.getChildAt(i).findViewById(R.id.ll_item));
            }
        }
        ShopActivity shop = start(shadowOf(main).getNextStartedActivity());
        // the cart priced (29.00 less 满20减3 and 新客立减2元), then the addresses asked for
        TextView now = shop.findViewById(R.id.tv_now_price);
        waitUntil(() -> "¥24.00".equals(now.getText().toString()));
        settle();
        return shop;
    }

    /**
     * Searches depth-first in child order and returns null when the tree holds no NumberPicker.
     */
    private static NumberPicker firstPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstPicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Matches only the exact full text, searching depth-first in child order. Returns null when no
     * view matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
