package com.bribelor.win;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bribelor.win.mode.utils.PreferencesHelper;

import org.junit.Test;

/** Jobs 2, 3 and 12: log in, session expiry and log out, the mine tab. */
public class LoginTest extends AppTestBase {

    @Test
    public void logInWithTheCodeTheServerSent() {
        StartTest.saveSchool13();
        login("13800000001");
        assertNotNull(PreferencesHelper.getInstance().getAccountInfo());
        assertTrue(PreferencesHelper.getInstance().getUserInfo().getUser_id() != 0);
    }
}
