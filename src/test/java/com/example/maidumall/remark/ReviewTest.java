/*
 * Tests the review flow against the shop server. It covers the evaluation centre's to-review and
 * reviewed tabs, writing and submitting a review, and the finish screen's remaining goods. It also
 * covers one order's goods still to review, and a product's review page with its good rate,
 * paging, label filter, media viewer and likes. tab reads a centre page's list by fragment index
 * and waits for an exact row count. review posts a review straight to order/remark_store, so later
 * screens show data the app did not write. Users with received orders come from the Customer
 * helpers.
 */
package com.example.maidumall.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.aftersale.Customer;
import com.example.maidumall.common.util.SPUtils;
import com.example.maidumall.goods.controller.GoodsDetailsActivity;
import com.example.maidumall.remark.controller.EvaluateFinishActivity;
import com.example.maidumall.remark.controller.EvaluateOrderActivity;
import com.example.maidumall.remark.controller.EvaluationCenterActivity;
import com.example.maidumall.remark.controller.GoodsRemarkActivity;
import com.example.maidumall.remark.controller.RemarkVideoPhotoActivity;
import com.example.maidumall.remark.controller.SubmitEvaluationActivity;
import com.example.shopserver.OrderApi;
import com.example.shopserver.User;
import com.next.easynavigation.view.EasyNavigationBar;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The evaluation centre, an order's goods to review, writing a review, going on, a product's reviews and likes, media full screen. */
public class ReviewTest extends Customer {

    private static List<View> tab(EvaluationCenterActivity centre, int tab, int count) {
        // Fragments are taken by position in the fragment manager's list; below, index 0 is the
        // to-review page and 1 the reviewed page.
        Fragment fragment = centre.getSupportFragmentManager().getFragments().get(tab);
        return rows((RecyclerView) fragment.getView().findViewById(R.id.evaluation_center_rec), count);
    }

    private static void review(OrderApi.Item item, int score, String note, String imgs, String video) {
        // Delivery and pace are fixed at 5 and anonymous at "0"; imgs is a comma-joined list of
        // URLs and video a single URL, with empty strings for none.
        post("order/remark_store", "details_id", String.valueOf(item.detailsId), "score_product", String.valueOf(score), "score_note", note,
                "score_deliver", "5", "score_pace", "5", "anonymous", "0", "imgs", imgs, "video", video);
    }

    @Test
    public void reviewFromTheCentreAndGoOn() {
        User me = customer();
        // Two received orders, 9001×1 and 4001×2; the first is kept to check its state once its
        // only item is reviewed.
        OrderApi.Order first = received(me, "W2", 9001, 1);
        received(me, "W2", 4001, 2);
        MainActivity main = tab(4);
        // Waits until the mine tab shows the server's nickname, so the profile has loaded before
        // the navigation bar is used.
        waitFor(() -> text(main, R.id.mine_user_name).equals(info(me).get("nickname")));
        tap(((EasyNavigationBar) main.findViewById(R.id.mine_easy_bars)).getTabList().get(2));
        EvaluationCenterActivity centre = next(main, EvaluationCenterActivity.class);
        List<View> rows = tab(centre, 0, 2);
        // Row 1, 星河充电宝, is the 9001 item of the first order, and that is the one reviewed below.
        assertEquals("青禾每日坚果礼盒|星河充电宝", text(rows.get(0), R.id.item_evaluate_center_name) + "|" + text(rows.get(1), R.id.item_evaluate_center_name));
        tap(rows.get(1).findViewById(R.id.item_evaluate_center_btn));
        SubmitEvaluationActivity write = next(centre, SubmitEvaluationActivity.class);

        // Submitting with no stars chosen is refused with this toast.
        tap(write, R.id.submit);
        assertToast("快给商品一个评价吧!");
        tap(write, R.id.goods_four_star);
        tap(write, R.id.speed_five_star);
        tap(write, R.id.express_three_star);
        // Four stars read "好", five "非常好" and three "一般".
        assertEquals("好|非常好|一般", text(write, R.id.goods_star_text) + "|" + text(write, R.id.speed_star_text) + "|" + text(write, R.id.express_star_text));
        ((EditText) write.findViewById(R.id.remark_edit)).setText("充电很快，个头小巧");
        // Anonymity is switched on here, which is why the server later returns the nickname 匿名用户.
        write.findViewById(R.id.is_anonymous).performClick();
        tap(write, R.id.add_photo);
        pick(write, "front.jpg", "side.jpg", "charging.mp4");
        // With three files picked, the image list is expected to settle at 4 rows.
        rows(list(write, R.id.remark_img_rec), 4);
        tap(write, R.id.submit);
        EvaluateFinishActivity finish = next(write, EvaluateFinishActivity.class);
        // The order's state becomes 5 once its only item is reviewed; compare state 4 in
        // goodsStillToReviewInAnOrder, where one of two items is still unreviewed.
        assertEquals(5, first.state);
        JSONObject mine = post("goods/detail_evaluate_list", "product_id", "9", "type", "1", "page", "1")
                .getJSONObject("data").getJSONObject("remark").getJSONArray("data").getJSONObject(0);
        // The server keeps the score as "4.0", the two pictures as imgs and the clip as
        // score_video.
        assertEquals("4.0|匿名用户|2|true", mine.getString("score_product") + "|" + mine.getJSONObject("user").getString("nickname") + "|"
                + mine.getJSONArray("imgs").size() + "|" + mine.getString("score_video").endsWith(".mp4"));

        tap(finish, R.id.btn_all_remark);
        centre = next(finish, EvaluationCenterActivity.class);
        View done = tab(centre, 1, 1).get(0);
        // The reviewed row shows the note and the thanks shown for a review with media, and below
        // it the anonymous mark is visible.
        assertEquals("充电很快，个头小巧|感谢您的用心评价与晒单!", text(done, R.id.remark_data) + "|" + text(done, R.id.is_bask));
        assertEquals(View.VISIBLE, done.findViewById(R.id.remark_is_anonymous).getVisibility());
        // The finish screen lists the one item still to review, the nuts from the second order.
        List<View> left = rows(list(finish, R.id.remark_rec), 1);
        tap(left.get(0).findViewById(R.id.item_evaluate_center_btn));
        Intent next = org.robolectric.Shadows.shadowOf(finish).getNextStartedActivity();
        // The button passes that item's details_id to the next screen.
        assertEquals(OrderApi.orders(me).list.get(0).items.get(0).detailsId, next.getIntExtra("details_id", 0));

        // A lower score refreshed into the first row lights only its own stars.
        review(OrderApi.orders(me).list.get(0).items.get(0), 2, "一般", "", "");
        pull(centre.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.evaluation_center_refresh), true);
        // The refreshed page holds 2 rows with the new review first.
        done = tab(centre, 1, 2).get(0);
        // A score of 2 gives the second star the two_star image and leaves the third as no_star.
        assertEquals("一般|" + R.mipmap.two_star + "|" + R.mipmap.no_star, text(done, R.id.remark_data) + "|"
                + shadowOf(((ImageView) done.findViewById(R.id.remark_two_star)).getDrawable()).getCreatedFromResId() + "|"
                + shadowOf(((ImageView) done.findViewById(R.id.remark_three_star)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void goodsStillToReviewInAnOrder() {
        User me = customer();
        // One order with two goods: 2001 (星河蓝牙耳机 Air) and 9001 (星河充电宝).
        OrderApi.Order order = received(me, "W2", 2001, 1, 9001, 1);
        Intent intent = new Intent(app(), EvaluateOrderActivity.class).putExtra("order_id", order.id);
        List<View> rows = rows(list(launch(EvaluateOrderActivity.class, intent), R.id.evaluate_order_rec), 2);
        // The brand text is prefixed with "| ", so the joined string has a double bar.
        assertEquals("星河蓝牙耳机 Air|| 星河", text(rows.get(0), R.id.item_evaluate_center_name) + "|" + text(rows.get(0), R.id.item_evaluate_brand_name));
        review(order.items.get(0), 5, "降噪效果好", "", "");
        rows = rows(list(launch(EvaluateOrderActivity.class, intent), R.id.evaluate_order_rec), 1);
        assertEquals("星河充电宝", text(rows.get(0), R.id.item_evaluate_center_name));
        // The order stays in state 4 while one of its items is unreviewed.
        assertEquals(4, order.state);
    }

    @Test
    public void readAndLikeAProductsReviews() {
        // Five of the seven scores are 4 or more, and 5/7 ≈ 71.4%, which matches the "71%" good
        // rate checked below.
        int[] scores = {5, 5, 4, 3, 5, 2, 5};
        for (int i = 0; i < scores.length; i++) {
            User other = customer();
            // Only review 1 carries media (two images and a video), which gives the three media
            // tiles checked later.
            review(received(other, "W2", 8001, 1).items.get(0), scores[i], "鼠标评价" + i,
                    i == 1 ? "https://img.shop.example/images/review-8-1.png,https://img.shop.example/images/review-8-2.png" : "",
                    i == 1 ? "https://img.shop.example/videos/review-8.mp4" : "");
        }
        // Removing the token signs the app out, so a like is answered with "请先登录".
        SPUtils.remove(app(), "token");
        GoodsDetailsActivity page = loaded(launch(GoodsDetailsActivity.class,
                new Intent(app(), GoodsDetailsActivity.class).putExtra("shopCode", "P10008").putExtra("extendId", 8001)), R.id.details_name);
        tap(page, R.id.line_comments);
        GoodsRemarkActivity reviews = loaded(next(page, GoodsRemarkActivity.class), R.id.goods_good_remark);
        assertEquals("71%", text(reviews, R.id.goods_good_remark));
        // The first page shows 6 of the 7 reviews; pulling up loads the seventh, and 7 distinct
        // notes prove that none repeats.
        List<View> rows = rows(list(reviews, R.id.remark_details_rec), 6);
        tap(rows.get(0).findViewById(R.id.item_remark_good));
        assertToast("请先登录");

        pullUp(reviews.findViewById(R.id.remark_details_refresh));
        Set<String> notes = new HashSet<>();
        for (View row : rows(list(reviews, R.id.remark_details_rec), 7)) {
            notes.add(text(row, R.id.item_remark_note));
        }
        assertEquals(7, notes.size());
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.remark_details_no_more).getVisibility());
        // The label at index 2 narrows the list to one row, the review with media.
        tap(((android.view.ViewGroup) reviews.findViewById(R.id.remark_label)).getChildAt(2));
        rows = rows(list(reviews, R.id.remark_details_rec), 1);
        List<View> media = rows((RecyclerView) rows.get(0).findViewById(R.id.item_remark_img_rec));
        assertEquals(3, media.size());
        // Tapping the third tile opens the viewer over all three items at position 2.
        tap(media.get(2));
        ViewPager pager = next(reviews, RemarkVideoPhotoActivity.class).findViewById(R.id.remark_photo_pager);
        assertEquals("3|2", pager.getAdapter().getCount() + "|" + pager.getCurrentItem());

        // A fresh customer is signed in so that likes are accepted.
        customer();
        reviews = launch(GoodsRemarkActivity.class, new Intent(app(), GoodsRemarkActivity.class).putExtra("product_id", 8));
        View first = rows(list(reviews, R.id.remark_details_rec), 6).get(0);
        tap(first.findViewById(R.id.item_remark_good));
        RecyclerView list = list(reviews, R.id.remark_details_rec);
        // One tap raises the first row's like count to "1"; a second tap lowers it back to "0".
        assertTrue(waitFor(() -> text(rows(list).get(0), R.id.item_remark_good).equals("1")));
        // The rows are looked up again, so the tap reaches the first row's current view.
        tap(rows(list(reviews, R.id.remark_details_rec)).get(0).findViewById(R.id.item_remark_good));
        assertTrue(waitFor(() -> text(rows(list).get(0), R.id.item_remark_good).equals("0")));
    }
}
