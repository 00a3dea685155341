/*
 * Robolectric tests of logging in with a phone code, of the tabs that need a login, of the forced
 * log-out after a 401 answer, and of the mine tab's entries and log-out, all run against the test
 * server. Each test sets up state through preferences or the shared login helper and then clicks
 * views. Server answers arrive later than the click, so the tests wait on toasts, list counts or
 * started intents before they assert.
 */
package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bribelor.win.mode.bean.ShopCarGoods;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.view.activity.AddressManagerActivity;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.MainActivity;
import com.bribelor.win.view.activity.MyBalanceActivity;
import com.bribelor.win.view.activity.MyComplaintsActivity;
import com.bribelor.win.view.activity.MyCouponsActivity;
import com.bribelor.win.view.activity.SellerEnterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, session expiry and log out, the mine tab. */
public class LoginTest extends AppTestBase {

    /** Log in with the code the server sent; the cart a guest filled moves to the user. */
    @Test
    public void logInWithTheCodeTheServerSent() {
        StartTest.saveSchool13();
        // A goods entry is put in the cart before any login, so the assertions below show that
        // login keeps the guest's cart under shop 101.
        ShopCarGoods guestGoods = new ShopCarGoods(1001, 1);
        guestGoods.setShop_id(101);
        PreferencesHelper.getInstance().addGoodsBeanToShopCar(guestGoods);
        login("13900000801");
        assertNotNull(PreferencesHelper.getInstance().getAccountInfo());
        assertTrue(PreferencesHelper.getInstance().getUserInfo().getUser_id() != 0);
        assertEquals(1001, PreferencesHelper.getInstance().getShopCarGoodsBean(101).get(0).getGoods_id());
        // Goods are still found for shop 101 while getShopIdList is empty, so the cart lookup by
        // shop id and the shop id list are checked separately.
        assertTrue(PreferencesHelper.getInstance().getShopIdList().isEmpty());
    }

    /** The checks before sending, the countdown after the code is sent, and a wrong code. */
    @Test
    public void logInChecksCountdownAndWrongCode() {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        EditText phone = login.findViewById(R.id.edit_phone);
        EditText code = login.findViewById(R.id.edit_code);
        TextView send = login.findViewById(R.id.tv_send_code);
        String wrongPhone = login.getString(R.string.please_input_zq_number);
        // The same phone-number toast is expected three times: for an empty number, for a
        // ten-digit number, and for login with an empty number.
        phone.setText("");
        click(send);
        assertEquals(wrongPhone, ShadowToast.getTextOfLatestToast());
        phone.setText("1390000080");
        click(send);
        assertEquals(wrongPhone, ShadowToast.getTextOfLatestToast());
        phone.setText("");
        click(login.findViewById(R.id.tv_login));
        assertEquals(wrongPhone, ShadowToast.getTextOfLatestToast());
        // The rejected ten-digit number never reached the server, so the server has no code
        // recorded for it.
        assertNull(server.lastCode("1390000080"));

        phone.setText("13900000802");
        click(login.findViewById(R.id.tv_login));
        // A valid number with no code entered fails locally with the code prompt, before any
        // request is made.
        assertEquals(login.getString(R.string.please_input_password), ShadowToast.getTextOfLatestToast());

        click(send);
        // The send is answered by the server, so the test polls for the success toast instead of
        // asserting at once.
        waitUntil(() -> "发送成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastCode("13900000802"));
        assertFalse(send.isEnabled());
        // While the countdown runs the button is disabled and its text ends with the seconds
        // suffix; the text is passed as the failure message.
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("秒"));

        // Picks a code that surely differs from the one the server sent: if the sent code is
        // "000000" the test types "111111", otherwise it types "000000".
        code.setText("000000".equals(server.lastCode("13900000802")) ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code stores no account, and the login screen stays open.
        assertNull(PreferencesHelper.getInstance().getAccountInfo());
        assertFalse(login.isFinishing());
    }

    /** Orders, collections and mine open LoginActivity when logged out; its back only closes it. */
    @Test
    public void tabsNeedingLoginOpenLogin() {
        StartTest.saveSchool13();
        Activity main = launch();
        RadioButton home = main.findViewById(R.id.rbt_home);
        // Each of the three tabs is tried in turn; the tab click must not change the checked tab,
        // so home stays checked.
        for (int id : new int[]{R.id.rbt_order, R.id.rbt_complaints, R.id.rbt_mine}) {
            click(main.findViewById(id));
            assertTrue(home.isChecked());
            LoginActivity login = next(main, LoginActivity.class);
            click(login.findViewById(R.id.login_back));
            assertTrue(login.isFinishing());
            // Back in plain login mode only finishes the screen and starts nothing, unlike the
            // log-out mode case below.
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    /** A 401 answer: toast, login data cleared, LoginActivity in log-out mode, back to MainActivity. */
    @Test
    public void sessionExpiryOpensLoginInLogOutMode() {
        StartTest.saveSchool13();
        // Writing the account JSON straight under the preferences key makes the app look logged in
        // without calling login, so the first request after launch carries this token and gets the
        // 401.
        PreferencesHelper.getInstance().put("accountInfo_key",
                "{\"token_type\":\"Bearer\",\"access_token\":\"expired0008\"}");
        Activity main = launch();
        // The expiry is only handled once the request's answer arrives, so the test waits until
        // MainActivity has started something.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesHelper.getInstance().getAccountInfo());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.LOGIN_OUT_KEY, intent.getStringExtra("data_key1"));
        assertTrue(main.isFinishing());
        LoginActivity login = start(intent);
        click(login.findViewById(R.id.login_back));
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
    }

    /** The mine tab shows the user, opens its entries, and logs out back to the home tab. */
    @Test
    public void mineTabShowsUserAndLogsOut() {
        StartTest.saveSchool13();
        MainActivity main = (MainActivity) login("13900000803");
        click(main.findViewById(R.id.rbt_mine));
        // The root view is taken so that texts searches the whole screen and not only the log-out
        // button.
        View mine = main.findViewById(R.id.tv_login_out).getRootView();
        waitUntil(() -> texts(mine).contains("用户0803"));
        String shown = texts(main.findViewById(R.id.tv_name).getRootView());
        assertTrue(shown, shown.contains("余额：50.0元") && shown.contains("积分：500"));

        int[] ids = {R.id.tv_my_address, R.id.tv_balance_log, R.id.tv_my_coupons, R.id.tv_my_complaints,
                R.id.tv_seller_enter};
        Class<?>[] screens = {AddressManagerActivity.class, MyBalanceActivity.class, MyCouponsActivity.class,
                MyComplaintsActivity.class, SellerEnterActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop sees
            // the intent started by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        click(main.findViewById(R.id.tv_login_out));
        // The log-out path is only checked after pending work has settled: the login state is
        // cleared, the home tab is checked, and the home list is shown again.
        settle();
        assertFalse(PreferencesHelper.getInstance().isLogin());
        assertTrue(((RadioButton) main.findViewById(R.id.rbt_home)).isChecked());
        assertFalse(main.findViewById(R.id.tv_login_out).isShown());
        assertTrue(main.findViewById(R.id.lv_data).isShown());
    }
}
