/*
 * Robolectric tests of the app's start: a first launch that sends the user to SchoolSelectActivity
 * for a result, the school list's search and back-key rule, and the update dialog that ends in an
 * install intent. Each test drives real activities through the base class's launch, start,
 * waitUntil and texts helpers against its server. The tests wait on adapters and texts because the
 * lists start empty and fill later. The chosen school is read back through PreferencesHelper,
 * which a tap in SchoolSelectActivity writes and saveSchool13 fills directly.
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
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.bribelor.win.mode.bean.AreaBean;
import com.bribelor.win.mode.utils.PreferencesHelper;
import com.bribelor.win.view.activity.MainActivity;
import com.bribelor.win.view.activity.SchoolSelectActivity;
import com.bribelor.win.view.dialog.VersionUpDataDialog;
import com.sunsky.marqueeview.MarqueeView;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the school choice and the update offer. */
public class StartTest extends AppTestBase {

    /**
     * Stores area 13, the school the first-run test ends up choosing, as JSON under the preference
     * key, so a later launch already has a school.
     */
    static void saveSchool13() {
        PreferencesHelper.getInstance().put("current_area_key",
                "{\"area_id\":13,\"address\":\"示例大学（北校区）\",\"type\":0}");
    }

    /** First run: the school is chosen first, then home shows it with the server's data. */
    @Test
    public void firstRunChoosesSchoolThenShowsHome() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        // This takes the recorded start-for-result off Robolectric's queue; null would mean main
        // asked for no school.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the first run asks for a school", forResult);
        SchoolSelectActivity select = start(forResult.intent);

        ListView hot = select.findViewById(R.id.lv_hot_school);
        // The hot list starts empty, so the click waits until its first row exists.
        waitUntil(() -> hot.getAdapter().getCount() > 0);
        String schools = texts(hot);
        assertTrue(schools, schools.contains("示例大学（北校区）"));
        // The row is built fresh from the adapter and clicked directly, so this relies on each row
        // view carrying its own click handler rather than on the list's item click.
        hot.getAdapter().getView(0, null, hot).performClick();
        assertTrue(select.isFinishing());
        AreaBean chosen = PreferencesHelper.getInstance().getAreaBean();
        assertEquals(13, chosen.getArea_id());

        // Robolectric does not hand the finished activity's result back by itself, so RESULT_OK is
        // delivered to main here, as if the school screen had returned.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        RecyclerView shops = main.findViewById(R.id.lv_data);
        // The first wait only proves that rows exist; the second waits for one shop's name, since
        // the shop texts can appear later.
        waitUntil(() -> shops.getAdapter().getItemCount() > 0);
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("学子餐厅"));
        String home = texts(main.getWindow().getDecorView());
        // the school, the category menu, the recommended shops, a shop's delivery label and tags
        for (String shown : new String[] {"示例大学（北校区）", "美食", "推荐商家", "平台专送", "米饭"}) {
            assertTrue(shown + " in " + home, home.contains(shown));
        }
        assertTrue(((MarqueeView) main.findViewById(R.id.marqueeView)).isFlipping());
    }

    /** The school list searches by name; an empty search is refused; leaving needs a school. */
    @Test
    public void schoolSearchAndBackRule() {
        SchoolSelectActivity select = start(new Intent(RuntimeEnvironment.getApplication(), SchoolSelectActivity.class));
        // Back is sent straight to onKeyDown; without a chosen school the screen stays open and
        // shows a toast.
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请选择校区", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        // The edit field is still empty here, so the search button only warns.
        select.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());

        EditText search = select.findViewById(R.id.edit_search);
        ListView found = select.findViewById(R.id.lv_search_school);
        // Setting the text alone fills the search list, with no button click. Searching for "南"
        // must leave out the north campus, and its first hit is the south campus checked below.
        search.setText("南");
        waitUntil(() -> found.getAdapter().getCount() > 0);
        String names = texts(found);
        assertFalse(names, names.contains("北校区"));
        found.getAdapter().getView(0, null, found).performClick();
        assertTrue(select.isFinishing());
        assertEquals("示例大学（南校区）", PreferencesHelper.getInstance().getAreaBean().getAddress());
    }

    /**
     * A newer version on the server is offered at start; updating downloads it and hands it to
     * the installer as a content Uri of the app's FileProvider, readable with the read grant.
     */
    @Test
    public void newerVersionIsOfferedAndInstalled() throws IOException {
        saveSchool13();
        // server is state held by the base class, so the finally puts version 1 back for later
        // tests even when an assertion fails.
        server.setVersionCode(2);
        try {
            Activity main = launch();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionUpDataDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_upDate).performClick();
            waitUntil(() -> {
                // peek leaves the intent queued, so getNextStartedActivity below reads the same
                // one.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
            assertEquals("com.bribelor.win.fileprovider", install.getData().getAuthority());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Opening the Uri through the content resolver proves the FileProvider maps it to a
            // file that has at least one byte.
            try (InputStream apk = main.getContentResolver().openInputStream(install.getData())) {
                assertTrue(apk.read(new byte[1]) > 0);
            }
        } finally {
            server.setVersionCode(1);
        }
    }
}
