package com.bribelor.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bribelor.win.mode.bean.AccountInfo;
import com.bribelor.win.mode.utils.DialogUtil;
import com.bribelor.win.mode.utils.MyActivityGroup;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.mode.utils.Tools;
import com.bribelor.win.view.activity.LoginActivity;
import com.bribelor.win.view.activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, started afresh for each test on the
 * app's own setting (R.string.base_url). All test classes share this one configuration.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared across tests in the JVM. It is stopped at the start of the next test, never after
     * one.
     */
    protected static StandInServer server;

    @Before
    public void startServerAndResetApp() throws Exception {
        // Each test starts from the server's own data, whatever ran before it.
        if (server != null) {
            server.stop();
        }
        // The app's own base_url port is reused, so its requests reach this server unchanged.
        // URI.getPort returns -1 when base_url names no port.
        server = StandInServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        // The app's singletons outlive one test's Application: start each test from a fresh app.
        setStatic(PreferencesHelper.class, "preferencesHelper", null);
        setStatic(DialogUtil.class, "dialogInter", null);
        ((List<?>) getStatic(MyActivityGroup.class, "activityList")).clear();
        Tools.openShowInfo();
        // ButterKnife ignores clicks until a posted task re-enables them; one lost with the last
        // test's looper would leave every bound button dead.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Lets the answers still on their way land in this test: one landing later would reach the
     * next test while its app is being set up.
     */
    @After
    public void letPendingAnswersLand() throws Exception {
        // Reached by reflection: HttpService must keep a static OkHttpClient field named "client".
        Dispatcher calls = ((OkHttpClient) getStatic(Class.forName("com.bribelor.win.presenter.net.HttpService"), "client")).dispatcher();
        int[] quiet = {0};
        // Quiet means no running call and an idle main looper, and it must hold on more than 3
        // checks in a row, about 10 ms apart. A single busy check resets the count to 0, since one
        // handled answer can start another call.
        waitUntil(() -> (quiet[0] = calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) > 3);
    }

    /** Runs the main looper until the condition holds: answers from the server arrive on it. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Fails after 15 seconds rather than hanging the run.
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
        // performClick returns true only when a click listener ran, so a view with nothing bound
        // fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending answers arrive for a while when nothing visible tells that they did. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        // Runs the looper for 500 ms whatever happens.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Starts the app as Android does: the launcher intent of the manifest. */
    protected static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Null when the manifest declares no launcher activity.
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    /**
     * Creates, starts and resumes the activity the intent names, as the platform would. As on a
     * device, its first frame comes before the answers to what it asked in onCreate: the server
     * holds them until the screen is up (Robolectric runs the looper between lifecycle steps).
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The server must answer while holding this same backend object. Holding its lock here
            // delays every answer until setup() returns.
            Field backend = StandInServer.class.getDeclaredField("backend");
            backend.setAccessible(true);
            synchronized (backend.get(server)) {
                // setup() takes the activity through create, start, resume and making it visible.
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the pending frames (layout) and posted tasks as the screen would. */
    protected static void frame() {
        // Advances the main looper clock by 100 ms, running whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Posts a form (or a JSON body) to the stand-in server with the logged-in user's token, as the
     * app would; returns the answer's data.
     */
    protected static JsonElement post(String path, String body) {
        try {
            AccountInfo account = PreferencesHelper.getInstance().getAccountInfo();
            HttpURLConnection http = (HttpURLConnection) new URL(server.base + path).openConnection();
            http.setDoOutput(true);
            // Needs an earlier login; the header is the token type, a space, then the access
            // token.
            http.setRequestProperty("Authorization", account.getToken_type() + " " + account.getAccess_token());
            // A body starting with "{" goes as JSON; anything else, such as "id=3&num=1", goes as
            // a form.
            http.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here for status 400 and above, which ends as an
            // AssertionError.
            try (InputStream in = http.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // Compared as text, so both 200 and "200" in the answer pass.
                assertEquals(answer.toString(), "200", answer.get("status").getAsString());
                return answer.get("data");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the given one started, opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity.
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
        // The code sent before is remembered so that a stale code is never typed in.
        String before = server.lastCode(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.lastCode(phone));
        login.findViewById(R.id.tv_login).performClick();
        // A non-zero user_id shows that the login reply has been saved.
        waitUntil(() -> PreferencesHelper.getInstance().getUserInfo().getUser_id() != 0);
        return next(login, MainActivity.class);
    }

    /**
     * The next activity of that class the given one started (waiting for it), passing over the
     * others it started before.
     */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Drains the started intents. Those passed over before the match are gone for later
            // calls.
            for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped.
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the activity of that class that `from` started, passing over others it started before. */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) {
        return start(started(from, cls));
    }

    /** Every text shown under the view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; texts "A", "" and "B" give "A\nB\n".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Only static fields; get(null) throws on an instance field.
     */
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
