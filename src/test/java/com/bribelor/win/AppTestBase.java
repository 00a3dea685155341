package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bribelor.win.mode.utils.DialogUtil;
import com.bribelor.win.mode.utils.MyActivityGroup;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.MainActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, started once on the app's own
 * setting (R.string.base_url). All test classes share this one configuration.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @Before
    public void startServerAndResetApp() throws Exception {
        if (server == null) {
            URI uri = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url));
            server = StandInServer.start(uri.getPort());
        }
        // The app's singletons outlive one test's Application: start each test from a fresh app.
        setStatic(PreferencesHelper.class, "preferencesHelper", null);
        setStatic(DialogUtil.class, "dialogInter", null);
        ((List<?>) getStatic(MyActivityGroup.class, "activityList")).clear();
        Tools.openShowInfo();
        // ButterKnife ignores clicks until a posted task re-enables them; one lost with the last
        // test's looper would leave every bound button dead.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds: answers from the server arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view and lets the main looper run (ButterKnife takes no second tap before it does). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending answers arrive for a while when nothing visible tells that they did. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Starts the app as Android does: the launcher intent of the manifest. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /** Creates, starts and resumes the activity the intent names, as the platform would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /**
     * Logs in through LoginActivity with the code the stand-in server "sent" by SMS, and returns
     * the MainActivity the log in opens (the account and the user's info are saved then).
     */
    protected static Activity login(String phone) {
        LoginActivity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        String before = server.lastCode(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.lastCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        waitUntil(() -> PreferencesHelper.getInstance().getUserInfo().getUser_id() != 0);
        return next(login, MainActivity.class);
    }

    /** Every text shown under the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Object getStatic(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
