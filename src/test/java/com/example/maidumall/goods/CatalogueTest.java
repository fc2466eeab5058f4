package com.example.maidumall.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.AppTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


/**
 * Base of the catalogue area's tests (home, categories, search, lists, product pages): taps that
 * respect the app's 500 ms double-tap guard, rows of a list, and pull gestures.
 */
public abstract class CatalogueTest extends AppTest {

    private static long lastTap;

    /** Taps a view as a user does, at least 600 ms after the previous tap (the app drops faster ones). */
    protected static void tap(View view) {
        tap(view, true);
    }

    private static void tap(View view, boolean click) {
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        lastTap = System.currentTimeMillis();
        if (click) {
            click(view);
            settle();
        } else {
            long time = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0);
            MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1, 1, 0);
            view.dispatchTouchEvent(down);
            view.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
            settle();
        }
    }

    /** Presses a view with a finger (down and up on it): unlike tap, nothing happens on a view that is not clickable. */
    protected static void press(View view) {
        tap(view, false);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The row view at that position of a list, scrolled into view when off screen. */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** The text of the view with that id in each row of a list. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        settle();
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lets a scroll animation of the view run for a second, frame by frame, as the screen would draw it. */
    protected static void frames(View view) {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            view.computeScroll();
        }
        settle();
    }

    /** Pulls the list down to refresh, or, at its end, up to load more; then lets the replies in. */
    protected static void pull(SmartRefreshLayout layout, boolean down) {
        View content = layout.getChildAt(0);
        if (content instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) content;
            list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        } else {
            content.scrollTo(0, down ? 0 : 1 << 20);
        }
        layout(layout);
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float step = (down ? 1 : -1) * 60;
        float far = (down ? 1 : -1) * (60 + 4 * layout.getHeight());
        long time = SystemClock.uptimeMillis();
        touch(layout, time, MotionEvent.ACTION_DOWN, x, y);
        touch(layout, time, MotionEvent.ACTION_MOVE, x, y + step);
        touch(layout, time, MotionEvent.ACTION_MOVE, x, y + step + far / 2);
        touch(layout, time, MotionEvent.ACTION_MOVE, x, y + step + far);
        touch(layout, time, MotionEvent.ACTION_UP, x, y + step + far);
        settle();
    }

    private static void touch(ViewGroup layout, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }
}
