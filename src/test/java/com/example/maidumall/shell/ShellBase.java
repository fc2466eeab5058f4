package com.example.maidumall.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.maidumall.AppTest;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Helpers of the shell tests. */
abstract class ShellBase extends AppTest {

    /** Lets the given time pass on the main looper (delayed posts, countdowns). */
    static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    /** The class name of the screen the activity started last (null if none). */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
