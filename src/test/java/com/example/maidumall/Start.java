/*
 * Finds the launcher activity by the class name in the package's launch intent and drives it
 * through Robolectric's lifecycle. It then walks the decor view, and the latest dialog's decor
 * view if that dialog still shows, depth first, collecting each visible non-empty TextView's text.
 * Last it draws the screen and then the dialog, centred, into one bitmap, so the dialog lands on
 * top.
 */
package com.example.maidumall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: does the host's part of launching the app under Robolectric. The shop server runs
 * (ShopTestRunner), GlobalApp is the Application, and the manifest's launcher intent is launched; then
 * the main looper runs, the screen's visible text is printed and the screen is saved as
 * target/start.png. Run with: mvn -B -Pstart test
 */
@RunWith(ShopTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must declare a launcher activity, since getLaunchIntentForPackage gives
        // null without one. asSubclass throws if the named class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the tasks the activity posted while starting, so the text and the drawing include
        // what they change.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // The latest dialog may already be dismissed, so both uses below also check isShowing().
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        collectText(screen, text);
        if (dialog != null && dialog.isShowing()) {
            collectText(dialog.getWindow().getDecorView(), text);
        }
        System.out.println("== " + launcher.getSimpleName() + " ==\n" + text);

        // createBitmap throws on a zero width or height. An unlaid-out decor view reports 0, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog on the screen. For example, a 1080×1920 screen and an 800×400
            // dialog give an offset of (140, 760).
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The target directory must already exist, as it does under a Maven build, or opening the
        // stream fails.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Skips a view that is INVISIBLE or GONE together with its whole subtree. Buttons and
     * EditTexts are TextViews, so their current text is collected as well.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
