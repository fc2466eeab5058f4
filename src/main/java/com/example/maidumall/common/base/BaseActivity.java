/*
 * Base for activities: it locks portrait, sets up the shared OkGo client with the stored token as
 * a common header, and styles the system bars on every resume. A touch-down outside the focused
 * EditText clears its focus and hides the keyboard before the touch is passed on. Subclasses get
 * showLoading and hideLoading, which manage one MDLoading dialog held in a field.
 */
package com.example.maidumall.common.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.maidumall.common.util.LogUtils;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.view.MDLoading;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.OkHttpClient;

public class BaseActivity extends AppCompatActivity {

    private MDLoading mdLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //全局设置请求头
        String token = SPUtils.getValue(this, "token", String.class);
        // The header is built even when no token is stored, so the null case reaches OkGo as is.
        HttpHeaders headers = new HttpHeaders("token", token);
        // The token itself is never logged; only whether it is null.
        LogUtils.d("tokenAAA", token == null ? "null" : "******");
        //全局设置网络请求本地缓存模式配置
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // OkGo is a singleton, so this setup runs again on every activity create and picks up the
        // token stored most recently; FIRST_CACHE_THEN_REQUEST delivers any cached response before
        // the network result.
        OkGo.getInstance().init(getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .setCacheTime(-1L)
                .setRetryCount(3)
                .addCommonHeaders(headers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the status and navigation bar colours needs API 21, so older devices keep the
        // default bars.
        if (Build.VERSION.SDK_INT >= 21) {
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flag);
            getWindow().setNavigationBarColor(Color.WHITE);
            // 按状态栏颜色修改图标和文字颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the flags set just above, leaving LIGHT_STATUS_BAR and
            // LAYOUT_FULLSCREEN; the light-bar flag only takes effect from API 23.
            setAndroidNativeLightStatusBar(this, true);
        }
    }

    /**
     * With dark true the status bar draws dark icons for a light background; with false it drops
     * the light-bar flag.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, and the event always goes on to super so the tap
        // still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = this.getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘输入法
     */
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the raw touch lies strictly
     * outside its screen bounds. For a field at left 100, top 200, 300 wide and 80 high, right is
     * 400 and bottom 280: a touch at (50, 250) gives true, (200, 240) gives false, and a touch
     * exactly on x = 100 counts as outside.
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent e) {
        if (v != null && (v instanceof EditText)) {
            int[] targetLocation = {0, 0};
            v.getLocationOnScreen(targetLocation);
            int top = targetLocation[1];
            int left = targetLocation[0];
            int width = v.getWidth();
            int height = v.getHeight();
            int bottom = top + height;
            int right = left + width;
            // 保留在输入框的位置设置为不操作键盘
            return !(e.getRawX() > left && e.getRawX() < right && e.getRawY() > top && e.getRawY() < bottom);
        }
        //焦点不在输入框上时不处理
        return false;
    }


    /**
     * A null token, as for a view that is not attached to a window, is skipped.
     */
    private void hideKeyboard(IBinder binder) {
        if (binder != null) {
            InputMethodManager management = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            management.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Any dialog already held is dismissed and replaced, so the activity keeps at most one; back
     * cannot cancel it.
     */
    protected void showLoading() {
        if (mdLoading == null) {
            mdLoading = new MDLoading.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(true).create();
        } else {
            mdLoading.dismiss();
            mdLoading = new MDLoading.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(true).create();
        }
        mdLoading.show();
    }

    /**
     * Same as showLoading but with the given message.
     */
    protected void showLoading(String msg) {
        if (mdLoading == null) {
            mdLoading = new MDLoading.Builder(this).setMessage(msg).setCancelable(false).setCancelOutside(true).create();
        } else {
            mdLoading.dismiss();
            mdLoading = new MDLoading.Builder(this).setMessage(msg).setCancelable(false).setCancelOutside(false).create();
        }
        mdLoading.show();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    protected void hideLoading() {
        if (mdLoading != null && mdLoading.isShowing()) {
            mdLoading.dismiss();
        }
    }


}
