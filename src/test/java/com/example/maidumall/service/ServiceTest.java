/*
 * Drives the customer-service chat screen by tapping its views and checks the chat as a list of
 * bubble labels. bubbles turns each row of the chat list into one string according to which child
 * views the row holds, and ask taps one question inside a question-list bubble. Each test first
 * sets up a user and orders through the inherited server helpers, then opens the chat from an
 * order, from the messages tab, or directly with the "message" flag. Most tests relaunch the
 * screen to show which bubbles are restored.
 */
package com.example.maidumall.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.maidumall.MainActivity;
import com.example.maidumall.R;
import com.example.maidumall.aftersale.Customer;
import com.example.maidumall.customerService.controller.CommonProblemActivity;
import com.example.maidumall.customerService.controller.FeedbackActivity;
import com.example.maidumall.order.controller.OrderDetailsActivity;
import com.example.shopserver.OrderApi;
import com.example.shopserver.ServiceApi;
import com.example.shopserver.User;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The chat about an order with its history, the help centre, the mall assistant, feedback with images. */
public class ServiceTest extends Customer {

    /** Each bubble of the chat: its text, or "[card]" / "[n questions]". */
    private static List<String> bubbles(CommonProblemActivity chat, int count) {
        // The kind of each row is found by probing view ids in a fixed order: question list first,
        // then the user's text, then the shop's text, and otherwise an order card. An order row
        // with only number and state views becomes "[" + number text + " " + state text + "]".
        List<String> all = new ArrayList<>();
        for (View row : rows(list(chat, R.id.customer_service_rec), count)) {
            RecyclerView questions = row.findViewById(R.id.item_help_question_rec);
            TextView user = row.findViewById(R.id.item_help_user_text);
            TextView shop = row.findViewById(R.id.item_help_business_text);
            // A row lacking all three probed views is read as an order card, so any new bubble
            // layout would be reported that way.
            all.add(questions != null ? "[" + questions.getAdapter().getItemCount() + " questions]"
                    : user != null ? "me: " + user.getText() : shop != null ? shop.getText().toString()
                    : "[" + text(row, R.id.item_help_order_number) + " " + text(row, R.id.item_help_order_state) + "]");
        }
        return all;
    }

    /** The user taps the question at that position of the list bubble at that row. */
    private static void ask(CommonProblemActivity chat, int row, int question) {
        // The row index must point at a question-list bubble as bubbles reports it, because the
        // nested question list is looked up inside that row.
        RecyclerView questions = rows(list(chat, R.id.customer_service_rec)).get(row).findViewById(R.id.item_help_question_rec);
        tap(rows(questions).get(question));
    }

    @Test
    public void chatAboutAnOrderKeepsItsHistory() {
        User me = customer();
        OrderApi.Order order = received(me, "W2", 2001, 1);
        OrderDetailsActivity details = loaded(launch(OrderDetailsActivity.class,
                new Intent(app(), OrderDetailsActivity.class).putExtra("order_id", String.valueOf(order.id))), R.id.order_details_id);
        tap(details, R.id.order_details_line_message);
        // Peeking leaves the intent queued for next(), and the copy is used later to open this
        // same chat again as a new activity.
        Intent intent = org.robolectric.Shadows.shadowOf(details).peekNextStartedActivity();
        CommonProblemActivity chat = next(details, CommonProblemActivity.class);
        String hello = "您好，" + info(me).get("nickname") + "，我是麦都客服小麦，请问有什么可以帮您？";
        // The chat opens with a greeting using the nickname, a card with the order's number and
        // state, and a list of two questions.
        assertEquals("[" + hello + ", [订单号:" + order.number + " 已完成], [2 questions]]", bubbles(chat, 3).toString());

        // Question 1, question 0, the feedback prompt and then question 0 again: the repeated
        // question is appended again, not merged.
        ask(chat, 2, 1);
        ask(chat, 2, 0);
        tap(chat, R.id.customer_service_idea);
        ask(chat, 2, 0);
        // Reopening with the same intent must restore all ten bubbles: 3 initial + 2 + 2 + 1
        // prompt + 2.
        chat = launch(CommonProblemActivity.class, intent);
        assertEquals("[" + hello + ", [订单号:" + order.number + " 已完成], [2 questions], me: 退款多久到账？, 商家确认收货后 1-3 个工作日原路退回。,"
                + " me: 怎么申请退货？, 在订单详情点击“申请售后”，选择退货退款并填写原因，审核通过后寄回商品。, 您好，如果您有任何建议或投诉请点击此处反馈给我们,"
                + " me: 怎么申请退货？, 在订单详情点击“申请售后”，选择退货退款并填写原因，审核通过后寄回商品。]", bubbles(chat, 10).toString());

        tap(chat, R.id.customer_service_help_center);
        List<View> menus = rows((RecyclerView) popup().findViewById(R.id.pop_help_rec));
        assertEquals(4, menus.size());
        // The fourth help-center entry has no content and only shows a toast; the third one
        // appends a new question list at row 10.
        tap(menus.get(3));
        assertToast("暂无帮助信息");
        tap(menus.get(2));
        ask(chat, 10, 1);
        // Asking that list's question 1 adds two bubbles, so rows 10 to 12 hold the list, the
        // question and its answer.
        assertEquals("[2 questions]|me: 代金券能做什么？|代金券可在下单时直接抵扣商品金额。", String.join("|", bubbles(chat, 13).subList(10, 13)));
    }

    @Test
    public void theMallAssistant() {
        User me = customer();
        received(me, "W2", 9001, 1);
        MainActivity main = tab(2);
        tap(main, R.id.message_maidu_helper);
        CommonProblemActivity helper = next(main, CommonProblemActivity.class);
        assertEquals("商城小助手", text(helper, R.id.customer_service_title));
        // The greeting counts the user's orders by state; the one received order is counted as
        // awaiting review.
        String hello = info(me).get("nickname") + "，您好！我是商城小助手。您有0个订单待付款，0个订单待收货，1个订单待评价，0个售后服务处理中。有问题可以点击下方“帮助中心”查看。";
        assertEquals("[" + hello + "]", bubbles(helper, 1).toString());
        tap(helper, R.id.customer_service_help_center);
        tap(rows((RecyclerView) popup().findViewById(R.id.pop_help_rec)).get(0));
        ask(helper, 1, 1);
        paid(me, "W2", 2001, 1);
        // After a paid order is added, the reopened assistant must still show this same greeting
        // text together with the restored question and answer.
        helper = launch(CommonProblemActivity.class, new Intent(app(), CommonProblemActivity.class).putExtra("flag", "message"));
        assertEquals("[" + hello + ", [2 questions], me: 多久发货？, 付款后 48 小时内发货，预售商品以页面说明为准。]", bubbles(helper, 4).toString());
    }

    @Test
    public void theMallAssistantSignedOut() {
        // No customer is set up here, so the chat runs signed out.
        CommonProblemActivity chat = launch(CommonProblemActivity.class, new Intent(app(), CommonProblemActivity.class).putExtra("flag", "message"));
        tap(chat, R.id.customer_service_idea);
        // Signed out, tapping the idea button leaves only the prompt bubble, with no greeting
        // before it.
        assertEquals("[您好，如果您有任何建议或投诉请点击此处反馈给我们]", bubbles(chat, 1).toString());
        chat = launch(CommonProblemActivity.class, new Intent(app(), CommonProblemActivity.class).putExtra("flag", "message"));
        tap(chat, R.id.customer_service_help_center);
        tap(rows((RecyclerView) popup().findViewById(R.id.pop_help_rec)).get(0));
        // The relaunched chat shows only the new question list, so nothing from the earlier
        // signed-out session is restored.
        assertEquals("[[2 questions]]", bubbles(chat, 1).toString());
    }

    @Test
    public void leaveFeedbackWithImages() {
        customer();
        CommonProblemActivity chat = launch(CommonProblemActivity.class, new Intent(app(), CommonProblemActivity.class).putExtra("flag", "message"));
        // The greeting row is fetched first so that the prompt added next is the row at index 1.
        rows(list(chat, R.id.customer_service_rec), 1);
        tap(chat, R.id.customer_service_idea);
        // The prompt's link is a ClickableSpan inside the text, so clicking its first span is what
        // opens the feedback screen.
        TextView prompt = rows(list(chat, R.id.customer_service_rec), 2).get(1).findViewById(R.id.item_help_business_text);
        ((Spanned) prompt.getText()).getSpans(0, prompt.length(), ClickableSpan.class)[0].onClick(prompt);
        FeedbackActivity feedback = next(chat, FeedbackActivity.class);

        tap(feedback, R.id.feedback_submit);
        assertToast("反馈内容不能为空");
        // 21 copies of a 13-character sentence give 273 characters, more than the field accepts.
        StringBuilder long_ = new StringBuilder();
        for (int i = 0; i < 21; i++) {
            long_.append("商品详情页的图片加载太慢了");
        }
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText(long_);
        // The text is cut to 200 characters, so the counter reads 200/200.
        assertEquals("200/200", text(feedback, R.id.feedback_text_num));
        ((EditText) feedback.findViewById(R.id.feedback_tel)).setText("13912345678");
        List<View> cells = rows(list(feedback, R.id.feedback_rec));
        // The last cell of the image grid is the add-image cell.
        tap(cells.get(cells.size() - 1).findViewById(R.id.item_feedback_post_img));
        pick(feedback, "slow.jpg", "blank.jpg");
        // The picture counter updates after the images are loaded, so it is polled; its limit is
        // three.
        assertTrue(waitFor(() -> text(feedback, R.id.feedback_picture_num).equals("2/3")));
        tap(feedback, R.id.feedback_submit);
        assertToast("提交成功");
        assertTrue(feedback.isFinishing());
        List<ServiceApi.Feedback> all = ServiceApi.feedback(store());
        ServiceApi.Feedback mine = all.get(all.size() - 1);
        // The stored feedback has the message as truncated to 200, the phone number, and both
        // images.
        assertEquals(200 + "|13912345678|2", mine.message.length() + "|" + mine.phone + "|" + mine.images.size());
        // Each image is kept as the upload URL returned by the server, not as a local file.
        assertTrue(mine.images.get(0).startsWith("https://img.shop.example/uploads/"));
    }
}
