/*
 * Drives the product photo viewer and the product video player with synthetic touch events, and
 * checks what the screens show and return. The first test links two activities. A tap on the
 * details pager starts the photo viewer with an intent. The viewer's result is then fed back to
 * the page with receiveResult, and the page's pager must move to match. The long-press test looks
 * for the saved file under DCIM and checks the last broadcast sent. The video test follows the
 * static Jzvd.CURRENT_JZVD through full screen, back and teardown.
 */
package com.example.maidumall.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.maidumall.R;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.goods.controller.PhotoViewActivity;
import com.example.maidumall.remark.CustomJzvd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.jzvd.Jzvd;

/** Photos full screen (swipe, counter, close with the page shown, save) and the product video. */
public class PhotoVideoTest extends CatalogueTest {

    @Test
    public void photosOpenFullScreenSwipeAndReturnTheirPage() {
        GoodsDetailsActivity page = ProductPageTest.open("P10001", 1001);
        ViewPager pager = page.findViewById(R.id.details_pager);
        // One swipe moves the details pager from its first page to its second, so the counter
        // reads 2/3 for this three-page product.
        swipe(pager);
        assertEquals("2/3", text(page, R.id.page_num));
        // A down and an up at the centre with no move between them count as a tap on the shown
        // page, which starts the photo viewer instead of turning the pager.
        touch(pager, MotionEvent.ACTION_DOWN);
        touch(pager, MotionEvent.ACTION_UP);
        // Pager page 1 arrives as photo position 0, and the list holds two images against three
        // pager pages, so the pager has one leading page that is not in the photo list.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getStringArrayListExtra("detailsImgList").size());

        // The very intent the page started is launched, so the viewer gets exactly the extras the
        // page sent.
        PhotoViewActivity photos = launch(PhotoViewActivity.class, intent);
        assertEquals("1/2", text(photos, R.id.tv_num));
        ViewPager photoPager = photos.findViewById(R.id.viewpager);
        swipe(photoPager);
        assertEquals("2/2", text(photos, R.id.tv_num));
        // Tapping the shown photo finishes the viewer with result code 101 and the index it was
        // showing.
        tap(photo(photoPager));
        assertTrue(photos.isFinishing());
        assertEquals(101, shadowOf(photos).getResultCode());
        Intent result = shadowOf(photos).getResultIntent();
        assertEquals(1, result.getIntExtra("pagePosition", -1));
        // The result goes back with the original intent: pagePosition 1 plus the one leading
        // non-photo page puts the details pager on item 2.
        shadowOf(page).receiveResult(intent, 101, result);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void longPressSavesThePhotoToTheAlbum() {
        // The save goes to a MaiDUMall folder under DCIM in the emulated external storage, so DCIM
        // is created before the viewer opens.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        Intent intent = new Intent(app(), PhotoViewActivity.class);
        // Only a single imgUrl is given, with no list or position, which is why the counter text
        // stays empty.
        intent.putExtra("imgUrl", "https://img.shop.example/images/product-5.png");
        PhotoViewActivity photos = launch(PhotoViewActivity.class, intent);
        assertEquals("", text(photos, R.id.tv_num));
        View photo = photo(photos.findViewById(R.id.viewpager));
        // performLongClick returns true only when a long-click listener consumed the press.
        assertTrue(photo.performLongClick());
        View sheet = popup().getContentView();
        tap(sheet.findViewById(R.id.tv_album));
        assertEquals("图片保存成功", toast());
        // listFiles returns null if the folder does not exist, so a failed save ends here with a
        // NullPointerException rather than the count assertion.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/MaiDUMall").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        java.util.List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is read, so the media scan request must be the last one sent
        // after saving.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void videoComesFirstWithItsCoverAndGoesFullScreenAndBack() {
        // Built through an ActivityController so the test keeps the handle it needs at the end to
        // pause, stop and destroy the page.
        Intent intent = new Intent(app(), GoodsDetailsActivity.class).putExtra("shopCode", "P10001").putExtra("extendId", 1001);
        ActivityController<GoodsDetailsActivity> controller = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup();
        settle();
        GoodsDetailsActivity page = controller.get();
        CustomJzvd player = page.findViewById(R.id.video_player);
        assertEquals("https://img.shop.example/videos/product-1.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertNotNull(player.posterImageView);
        assertEquals(View.VISIBLE, player.fullscreenButton.getVisibility());
        // The page's back_btn is expected hidden while the player sits in its normal screen.
        assertEquals(View.GONE, page.findViewById(R.id.back_btn).getVisibility());
        tap(player.startButton);
        // On a mobile network the player asks first; the user goes on.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // CURRENT_JZVD is a static field, so it names the active player for the whole process,
        // across tests as well.
        assertEquals(player, Jzvd.CURRENT_JZVD);
        tap(player.fullscreenButton);
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // In full screen the player is reparented into the window's decor view, the same view the
        // later check requires it to have left.
        assertTrue(player.getParent() == page.getWindow().getDecorView());
        // Back is handed to the page, which must only leave full screen and not finish; the checks
        // after it read CURRENT_JZVD afresh rather than reuse the player variable.
        page.onBackPressed();
        settle();
        assertEquals(Jzvd.SCREEN_NORMAL, Jzvd.CURRENT_JZVD.screen);
        assertTrue(Jzvd.CURRENT_JZVD.getParent() != page.getWindow().getDecorView());
        assertTrue(!page.isFinishing());
        // Leaving the page stops the player.
        controller.pause().stop().destroy();
        // Destroying the page clears the static current player, so a later test does not start
        // with a stale instance.
        assertEquals(null, Jzvd.CURRENT_JZVD);
    }

    /** The photo view of the page the pager shows. */
    private static View photo(ViewPager pager) {
        // Child order in a ViewPager need not follow page order, so the shown page is found by
        // position: the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0) {
                return child.findViewById(R.id.photo_view);
            }
        }
        // Thrown when no child's left edge lines up with the scroll offset.
        throw new AssertionError("no page shown");
    }

    /** Swipes the pager one page to the left, as a finger does. */
    private static void swipe(ViewPager pager) {
        // Every event of the gesture shares this one down time.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        for (int i = 0; i <= 10; i++) {
            // Eleven events: a down at step 0, moves at steps 1 to 9 and an up at step 10, each 10
            // ms after the last.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x starts at 0.9 of the width and drops 0.08 per step to 0.1 at step 10, a leftward
            // drag across 80% of the width in 100 ms, read by the pager as a swipe to the next
            // page.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10, action, pager.getWidth() * (0.9f - 0.08f * i), y, 0);
            pager.dispatchTouchEvent(event);
            // MotionEvent.obtain takes events from a shared pool, so each one is recycled once
            // dispatched.
            event.recycle();
        }
        frames(pager);
    }

    /**
     * Sends one event of the given action at the view's centre, with its down time and event time
     * both set to now.
     */
    private static void touch(ViewGroup view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        settle();
    }
}
