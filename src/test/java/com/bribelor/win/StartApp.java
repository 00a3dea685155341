package com.bribelor.win;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The README's start command (not part of the test run): the stand-in server, then the app from its
 * launcher. On a first run the app asks for a school; the first one offered is taken, as a user
 * would, then the home screen is drawn to target/start.png and its texts are printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity main = launch();
        ShadowActivity.IntentForResult school = shadowOf(main).getNextStartedActivityForResult();
        // Null when the app asks for no school, as on a later run; home is then shown directly.
        if (school != null) {
            Activity select = start(school.intent);
            ListView hot = select.findViewById(R.id.lv_hot_school);
            waitUntil(() -> hot.getAdapter().getCount() > 0);
            hot.getAdapter().getView(0, null, hot).performClick();
            // The click has already stored the school, so the result only lets MainActivity go on
            // and carries no data.
            shadowOf(main).receiveResult(school.intent, Activity.RESULT_OK, null);
        }
        RecyclerView shops = main.findViewById(R.id.lv_data);
        // Waits for the adapter to be set as well as filled before the screen is drawn.
        waitUntil(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0);
        settle();

        View root = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size; the qualifiers give a 720x1280-pixel screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + main.getClass().getSimpleName() + " (screenshot: target/start.png)");
        System.out.println(texts(root));
    }
}
