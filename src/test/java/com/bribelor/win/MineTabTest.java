/*
 * Robolectric tests of the screens reached from the mine and collections tabs, run against the
 * test server: collected shops, addresses, the balance log and coupons, part-time and seller
 * applications, and complaints with a photo. Much of the setup data is created straight through
 * post calls to the server's API rather than the UI. The server is then queried again to check
 * what was stored. Private helpers turn picker wheels, confirm dialogs, find a tab fragment's view
 * and place a paid order, because several tests repeat these steps.
 */
package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bribelor.win.mode.bean.AddressBean;
import com.bribelor.win.mode.bean.ShopBean;
import com.bribelor.win.view.activity.AddAddressActivity;
import com.bribelor.win.view.activity.AddressManagerActivity;
import com.bribelor.win.view.activity.MyBalanceActivity;
import com.bribelor.win.view.activity.MyComplaintsActivity;
import com.bribelor.win.view.activity.MyCouponsActivity;
import com.bribelor.win.view.activity.PagerImageActivity;
import com.bribelor.win.view.activity.PartTimeActivity;
import com.bribelor.win.view.activity.SellerEnterActivity;
import com.bribelor.win.view.activity.ShopActivity;
import com.bribelor.win.view.fragment.CollectionFragment;
import com.bribelor.win.view.fragment.ComplaintsFragment;
import com.bribelor.win.view.fragment.MineFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Collections, addresses, balance log and coupons, applications, complaints. */
public class MineTabTest extends AppTestBase {

    /** The collections tab lists the user's collected shops; uncollect removes the row; a row opens the shop. */
    @Test
    public void collectedShopsAreListedAndUncollected() throws Exception {
        StartTest.saveSchool13();
        Activity main = login("13900001301");
        // Both collections are made through the API, so the tab's first load already finds two
        // shops.
        post("buyer/collect_shop", "shop_id=101&collect_type=true");
        post("buyer/collect_shop", "shop_id=103&collect_type=true");
        click(main.findViewById(R.id.rbt_complaints));
        View tab = fragmentView(main, CollectionFragment.class);
        ListView list = tab.findViewById(R.id.lv_data);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        String rows = texts(list);
        assertTrue(rows, rows.contains("学子餐厅") && rows.contains("鲜果时光"));

        click(list.getAdapter().getView(0, null, list));
        // Row 0 opens shop 103 although shop 101 was collected first, so the list shows the last
        // collected shop at the top.
        assertEquals(103, ((ShopBean) started(main, ShopActivity.class).getSerializableExtra("data_key1")).getShop_id());

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_cancel_collect));
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_cancel_collect));
        waitUntil(() -> list.getAdapter().getCount() == 0);
        // After both rows are removed, the server's own list is empty, which shows the removal
        // reached the server and not only the adapter.
        assertEquals("[]", post("buyer/collect_list", "area_id=13").toString());
        String shown = texts(tab.findViewById(R.id.loading));
        assertTrue(shown, shown.contains("还没有收藏的店铺"));
    }

    /** My addresses: add and edit through the checks and the building picker, set default, delete; choose mode returns one. */
    @Test
    public void addressesAddEditDefaultDeleteAndChoose() throws Exception {
        StartTest.saveSchool13();
        Activity main = login("13900001302");
        click(main.findViewById(R.id.rbt_mine));
        click(fragmentView(main, MineFragment.class).findViewById(R.id.tv_my_address));
        AddressManagerActivity manager = opened(main, AddressManagerActivity.class);
        ListView list = manager.findViewById(R.id.lv_data);

        click(manager.findViewById(R.id.tv_right));
        // The add screen is started for a result, so the test takes the intent from the result
        // queue and starts the form itself.
        ShadowActivity.IntentForResult add = shadowOf(manager).getNextStartedActivityForResult();
        AddAddressActivity form = start(add.intent);
        assertEquals("示例大学（北校区）", ((TextView) form.findViewById(R.id.tv_school)).getText().toString());
        // The three failed saves show the order of the form's checks: name first, then phone
        // format, then floor.
        save(form, "请输入联系人姓名");
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("1390000");
        save(form, "请输入正确的电话号码");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900001302");
        save(form, "请选择楼层");
        // The click is repeated on every poll until a showing dialog exists, so the test does not
        // depend on when the first click opens the picker.
        waitUntil(() -> {
            click(form.findViewById(R.id.tv_floor));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick("确定", 0, 2);
        assertEquals("1号宿舍楼3层", ((TextView) form.findViewById(R.id.tv_floor)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_dormitory_number)).setText("301室");
        click(form.findViewById(R.id.tv_right));
        waitUntil(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The form runs here as an activity of its own, so its OK result is handed to the manager
        // by hand; the wait below shows that the manager reloads its list on that result.
        shadowOf(manager).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertTrue(texts(list).contains("示例大学（北校区）1号宿舍楼3层301室"));

        // a second address, then edit it: the form shows it and saves it under its address_id
        post("buyer/edit_address", "consignee=李四&mobile=13900001312&delivery_id=1311&address=101室");
        // Row 0 is still the first address after the API insert, because the edited name is
        // expected under the address_id carried by this row's intent.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_edit));
        ShadowActivity.IntentForResult edit = shadowOf(manager).getNextStartedActivityForResult();
        AddressBean bean = (AddressBean) edit.intent.getSerializableExtra("data_key1");
        AddAddressActivity editForm = start(edit.intent);
        assertEquals("张三", ((EditText) editForm.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) editForm.findViewById(R.id.edit_name)).setText("张三丰");
        click(editForm.findViewById(R.id.tv_right));
        waitUntil(editForm::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).receiveResult(edit.intent, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getCount() == 2 && texts(list).contains("张三丰"));
        String stored = post("buyer/list_address", "area_id=13").toString();
        // The edit keeps its address_id, its default flag of 1 and delivery_id 1313 and changes
        // only the consignee, so the form saves over the existing address and does not add a new
        // one.
        assertTrue(stored, stored.contains("\"address_id\":" + bean.getAddress_id() + ",\"is_default\":1,\"delivery_id\":1313,\"consignee\":\"张三丰\""));

        // set the second one default, through the dialog
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_default_address));
        // Setting the default goes through a confirm dialog; sure taps its confirm view.
        sure();
        waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        stored = post("buyer/list_address", "area_id=13").toString();
        assertTrue(stored, stored.contains("\"is_default\":1,\"delivery_id\":1311,\"consignee\":\"李四\""));
        assertFalse(manager.isFinishing());

        // delete the first one, through the dialog
        waitUntil(() -> list.getAdapter().getView(1, null, list).findViewById(R.id.tv_default_address).isSelected());
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete));
        sure();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted name is gone from the server's list too, not only from the adapter.
        assertFalse(post("buyer/list_address", "area_id=13").toString().contains("张三丰"));

        // choose mode hands the tapped address back
        AddressManagerActivity choose = start(new Intent(RuntimeEnvironment.getApplication(), AddressManagerActivity.class)
                .putExtra("data_key1", "choose_address"));
        ListView chooseList = choose.findViewById(R.id.lv_data);
        waitUntil(() -> chooseList.getAdapter().getCount() == 1);
        click(chooseList.getAdapter().getView(0, null, chooseList));
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals("李四", ((AddressBean) shadowOf(choose).getResultIntent().getSerializableExtra("data_key1")).getConsignee());
    }

    /** The balance log lists the server's entries; my coupons shows the user's coupons and their states. */
    @Test
    public void balanceLogAndCoupons() throws Exception {
        StartTest.saveSchool13();
        Activity main = login("13900001303");
        payWithBalance();
        click(main.findViewById(R.id.rbt_mine));
        View mine = fragmentView(main, MineFragment.class);
        click(mine.findViewById(R.id.tv_balance_log));
        MyBalanceActivity balance = opened(main, MyBalanceActivity.class);
        ListView log = balance.findViewById(R.id.lv_data);
        waitUntil(() -> log.getAdapter().getCount() == 1);
        String rows = texts(log);
        assertTrue(rows, rows.contains("-2.00") && rows.contains("余额抵扣"));

        click(mine.findViewById(R.id.tv_my_coupons));
        MyCouponsActivity coupons = opened(main, MyCouponsActivity.class);
        ListView list = coupons.findViewById(R.id.lv_data);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertTrue(texts(list).contains("新人红包"));
        // Of the three coupons, row 0 hides its state image and row 2 shows it, so the image
        // depends on each coupon's state.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.img_state).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.img_state).getVisibility());
    }

    /** Part-time (from home) and seller (from the mine tab) applications: the checks, the pickers, the server's answer. */
    @Test
    public void partTimeAndSellerApplications() {
        StartTest.saveSchool13();
        Activity main = login("13900001304");
        click(main.findViewById(R.id.img_part_time));
        PartTimeActivity partTime = opened(main, PartTimeActivity.class);
        // Settling first lets the screen finish its startup before fields are typed, so the checks
        // see the typed values.
        settle();
        ((EditText) partTime.findViewById(R.id.edit_name)).setText("王五");
        ((EditText) partTime.findViewById(R.id.edit_phone)).setText("12345678901");
        click(partTime.findViewById(R.id.tv_submit));
        // An eleven-digit number that fails the phone check gets the phone toast before the campus
        // check is reached.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) partTime.findViewById(R.id.edit_phone)).setText("13900001304");
        click(partTime.findViewById(R.id.tv_submit));
        assertEquals("请选择兼职校区", ShadowToast.getTextOfLatestToast());
        // the school picker's "search" opens the search popup
        click(partTime.findViewById(R.id.tv_school));
        // The view under tv_cancel in the school dialog is the one that opens the search popup, so
        // the popup is read from the application's latest popup window.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView found = popup.getContentView().findViewById(R.id.lv_data);
        ((EditText) popup.getContentView().findViewById(R.id.edit_search)).setText("理工");
        // Typing into the search field filters the schools; exactly one match is expected before
        // the row is tapped.
        waitUntil(() -> found.getAdapter().getCount() == 1);
        click(found.getAdapter().getView(0, null, found));
        assertFalse(popup.isShowing());
        assertEquals("示例理工学院", ((TextView) partTime.findViewById(R.id.tv_school)).getText().toString());
        click(partTime.findViewById(R.id.tv_sex));
        pick("确定", 1);
        assertEquals("女", ((TextView) partTime.findViewById(R.id.tv_sex)).getText().toString());
        click(partTime.findViewById(R.id.tv_submit));
        waitUntil(partTime::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.rbt_mine));
        click(fragmentView(main, MineFragment.class).findViewById(R.id.tv_seller_enter));
        SellerEnterActivity seller = opened(main, SellerEnterActivity.class);
        settle();
        ((EditText) seller.findViewById(R.id.edit_name)).setText("赵六");
        ((EditText) seller.findViewById(R.id.edit_phone)).setText("13900001314");
        ((EditText) seller.findViewById(R.id.edit_shop_name)).setText("六六小吃");
        click(seller.findViewById(R.id.tv_submit));
        // The seller form checks the campus before the shop address, so the address prompt only
        // appears once a school is picked.
        assertEquals("请选择店铺校区", ShadowToast.getTextOfLatestToast());
        click(seller.findViewById(R.id.tv_school));
        pick("确定", 0);
        assertEquals("示例大学（北校区）", ((TextView) seller.findViewById(R.id.tv_school)).getText().toString());
        click(seller.findViewById(R.id.tv_submit));
        assertEquals("请输入店铺详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) seller.findViewById(R.id.edit_shop_address)).setText("北区食堂一楼");
        click(seller.findViewById(R.id.tv_submit));
        waitUntil(seller::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Complain from the mine tab: order, reason, text, a photo, name and phone; my complaints lists it with its photo. */
    @Test
    public void complaintWithPhotoIsListed() throws Exception {
        StartTest.saveSchool13();
        Activity main = login("13900001305");
        payWithBalance();
        click(main.findViewById(R.id.rbt_mine));
        click(fragmentView(main, MineFragment.class).findViewById(R.id.tv_complain));
        waitUntil(() -> fragmentView(main, ComplaintsFragment.class).isShown());
        View form = fragmentView(main, ComplaintsFragment.class);
        // The complaint form replaces the mine tab's view inside MainActivity, so no activity is
        // started.
        assertFalse(fragmentView(main, MineFragment.class).isShown());

        click(form.findViewById(R.id.rbt_foods_reason));
        click(form.findViewById(R.id.tv_submit_complaints));
        assertEquals("请选择投诉订单", ShadowToast.getTextOfLatestToast());
        // The view with id loading is what opens the order chooser; the popup appears only after
        // the orders load, hence the wait.
        click(form.findViewById(R.id.loading));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView orders = popup.getContentView().findViewById(R.id.lv_data);
        // Only the order placed by payWithBalance exists, so the chooser lists exactly one row.
        assertEquals(1, orders.getAdapter().getCount());
        click(orders.getAdapter().getView(0, null, orders));
        assertEquals("校园便利店", ((TextView) form.findViewById(R.id.tv_shop_name)).getText().toString());

        ((EditText) form.findViewById(R.id.edit_content)).setText("矿泉水是温的");
        GridView photos = form.findViewById(R.id.gv_image);
        // The photo grid starts with a single cell, and tapping its image asks the system for
        // content.
        click(photos.getAdapter().getView(0, null, photos).findViewById(R.id.img_photo));
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File photo = File.createTempFile("complaint", ".png");
        // A few bytes in a temp file stand in for the picked image, and a file Uri to it is
        // returned as the gallery result.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Adding the photo grows the grid from 1 cell to 2.
        waitUntil(() -> photos.getAdapter().getCount() == 2);

        ((EditText) form.findViewById(R.id.edit_name)).setText("钱七");
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13900001305");
        click(form.findViewById(R.id.tv_submit_complaints));
        waitUntil(() -> "投诉成功".equals(ShadowToast.getTextOfLatestToast()));
        String stored = post("buyer/complaint_list", "page_size=15").toString();
        // The stored complaint's picture starts with the server's uploads path, so the photo was
        // uploaded and not kept as a local Uri.
        assertTrue(stored, stored.contains("\"type\":1,\"content\":\"矿泉水是温的\",\"picture\":\"" + server.base + "uploads/"));

        // A second complaint with no picture is added through the API so that the list holds a row
        // without photos.
        post("buyer/user_complaint", "type=2&content=" + "闪退" + "&username=" + "钱七" + "&mobile=13900001305");

        MyComplaintsActivity mine = opened(main, MyComplaintsActivity.class);
        ListView list = mine.findViewById(R.id.lv_data);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the complaint with the photo, and row 0 is the one just posted without a
        // picture.
        View row = list.getAdapter().getView(1, null, list);
        String shown = texts(row);
        assertTrue(shown, shown.contains("矿泉水是温的") && shown.contains("投诉商家") && shown.contains("订单号："));
        GridView images = row.findViewById(R.id.gv_image);
        assertEquals(1, images.getAdapter().getCount());
        click(images.getAdapter().getView(0, null, images));
        PagerImageActivity pager = opened(mine, PagerImageActivity.class);
        // The pager gets its image URLs as a serializable list in data_key1, and the first URL
        // points at the uploaded file.
        List<?> urls = (List<?>) pager.getIntent().getSerializableExtra("data_key1");
        assertTrue(String.valueOf(urls), String.valueOf(urls.get(0)).startsWith(server.base + "uploads/"));
        // the row's view reused for the complaint without photos shows none
        list.getAdapter().getView(0, row, list);
        assertNull(images.getAdapter());
    }

    /** Saves the address form and expects the check's message. */
    private static void save(Activity form, String message) {
        click(form.findViewById(R.id.tv_right));
        // Each failed check shows its toast and leaves the form open, so the next field can be
        // filled on the same screen.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Turns the wheels of the picker dialog shown last to these positions and confirms. */
    private static void pick(String confirm, int... positions) {
        // The dialog shown last is used, so the picker must be opened just before the call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // The whole view tree is flattened first, so wheels and the confirm view are found in tree
        // order.
        all(dialog.getWindow().getDecorView(), views);
        int wheel = 0;
        for (View v : views) {
            // Wheels are set in the order they are found; wheels beyond the given positions keep
            // their values, and extra positions are ignored.
            if (v instanceof NumberPicker && wheel < positions.length) {
                ((NumberPicker) v).setValue(positions[wheel++]);
            }
        }
        for (View v : views) {
            // The confirm view is found by its text, and only the first TextView with an exact
            // match is clicked.
            if (v instanceof TextView && confirm.equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        // A dialog without the confirm text fails the test here rather than leaving it silently
        // unconfirmed.
        throw new AssertionError("no " + confirm);
    }

    /** Confirms the CommonDialog shown last. */
    private static void sure() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    /**
     * Adds the view and then its children depth-first, parent before children, so the list is in
     * tree order.
     */
    private static void all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The view of the main screen's fragment of that class. */
    private static View fragmentView(Activity main, Class<?> cls) {
        // Returns the view of the first attached fragment that is an instance of the class; the
        // view can be null if that fragment has not created one.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A paid pick-up order at 校园便利店 (2.00), paid from the user's balance, through the server's API. */
    private static void payWithBalance() throws Exception {
        // The order sets user_money to 2.0 and pay_money to 0, so the whole price comes from the
        // balance and nothing is left to pay by other means.
        String answer = post("buyer/submit_order", "{\"shop_id\":\"102\",\"delivery_type\":\"1\",\"picked_up_name\":\"张三\","
                + "\"picked_up_mobile\":\"13900001300\",\"user_money\":\"2.0\",\"integral\":\"0\",\"pay_money\":\"0\","
                + "\"pay_code\":\"other\",\"goods_row\":[{\"goods_id\":2001,\"goods_num\":1}]}").toString();
        // pay_status 1 in the server's answer means the order counts as paid, which the balance
        // log and the complaint chooser rely on.
        assertTrue(answer, answer.contains("\"pay_status\":1"));
    }
}
