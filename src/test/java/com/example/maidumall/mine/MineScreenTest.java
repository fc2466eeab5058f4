package com.example.maidumall.mine;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.AppTest;

/**
 * Base of the mine and account tests: taps as a user does (the screens drop a click that comes within
 * 500 ms, real time, of the one before, so a tap waits for that to pass), and the server's profile.
 */
public abstract class MineScreenTest extends AppTest {

    private static long lastTap;

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void tap(View view) {
        long wait = lastTap + 550 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        click(view);
    }

    /** The signed-in user's profile as the server has it (user/get_userinfo). */
    protected static JSONObject profile() {
        return post("user/get_userinfo").getJSONObject("data");
    }
}
