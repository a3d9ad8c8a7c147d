/*
 * Drives the order, refund, review and voucher screens end to end against the stub backend. A
 * fresh user is signed up before each test, and courseOrder creates and pays course orders through
 * the course service directly. Backend.server() scan and handleRefunds then move those orders
 * between states. The helpers ordersTab, tab, listed and openRow find the orders fragment in
 * MainActivity, read the order numbers its adapter holds and tap a row, while Backend.await polls
 * until asynchronous replies reach the screen. Several tests also build adapters or lists
 * directly, to check that recycled row views drop the state of the item they last showed.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.adapter.CouponUnusedAdapter;
import com.torvolio.gqt1872.adapter.MyOrderAdapter;
import com.torvolio.gqt1872.adapter.OrderPlayerAdapter;
import com.torvolio.gqt1872.api.ApiServices;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.callback.CoursesCallBack;
import com.torvolio.gqt1872.fragment.OrderFragment;
import com.torvolio.gqt1872.model.CommenEvalaution;
import com.torvolio.gqt1872.model.CourseOrderRefund;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.Player;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.Ticket;
import com.torvolio.gqt1872.model.User;
import com.torvolio.gqt1872.model.Voucher;
import com.torvolio.gqt1872.modeltype.CouponsType;
import com.torvolio.gqt1872.modeltype.CourseOrderType;
import com.torvolio.gqt1872.services.UserServiceImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit.RetrofitError;
import retrofit.client.Response;

/** Orders, refunds, reviews and vouchers, through their screens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends Screens {
    /**
     * Counts the tee-time slots courseOrder has taken. Being static, it keeps advancing across
     * tests, so no two orders made in one run ask for the same date and time.
     */
    private static int slots;
    /**
     * Signed up afresh before every test; its token and username go into each course order.
     */
    private User user;

    @Before
    public void user() throws Exception {
        user = signUp();
    }

    /** A paid course order of course 103 for these players, made through CourseService as its pay screen does. */
    private MyOrder courseOrder(String players) throws Exception {
        // Nineteen half-hour slots fit in a day, so the date starts two days ahead and moves on
        // one day every 19 orders. Slots 0 to 18 fall two days out, and slot 19 falls three days
        // out.
        String date = String.format("%tF", System.currentTimeMillis() + (2 + slots / 19) * 86400000L);
        // Hour and minute both use the same slots value, before the increment. Slot 0 gives 0700,
        // slot 1 gives 0730, slot 18 gives 1600, and slot 19 wraps back to 0700 on the next day.
        String time = String.format("%02d%02d", 7 + slots % 19 / 2, slots++ % 19 % 2 * 30);
        // The tee-time id joins course 103, the date without dashes, the time and a trailing 1,
        // for example 103-yyyyMMdd-0730-1.
        String ttId = "103-" + date.replace("-", "") + "-" + time + "-1";
        // One holder and one callback serve all three calls below. The holder is emptied before
        // each call, so every await waits for that call's own reply.
        AtomicReference<CourseOrderType> reply = new AtomicReference<>();
        CoursesCallBack<CourseOrderType> callBack = new CoursesCallBack<CourseOrderType>(null) {
            public void success(CourseOrderType data, Response r) {
                reply.set(data);
            }

            // Failures rethrow the Retrofit error rather than setting the holder.
            public void failure(RetrofitError e) {
                throw e;
            }
        };
        // The player count is the number of comma-separated names, so "甲,乙" books two players.
        int size = players.split(",").length;
        // A unit price of 350 and a total of 350 per player are sent, which is why a two-player
        // order later shows ￥700.
        ApiServices.getsCourseService().orderCreateWithCouponNew(user.getToken(), "103", ttId, date + " " + time, String.valueOf(size),
                "202", "103-1", "", "350", String.valueOf(350 * size), "202", players, user.getUsername(), "0", null, callBack);
        Backend.await(() -> reply.get() != null);
        // getAndSet takes the created order and empties the holder for the payment reply.
        MyOrder order = reply.getAndSet(null).getOrder();
        // The gateway answers paid only around the payment and confirmation calls. It is switched
        // back afterwards, so later screens see a paid answer only if the test sets it itself.
        PaymentGateway.setAnswerPaidForTest(true);
        ApiServices.getsCourseService().createOrderTN(order.getId(), callBack);
        Backend.await(() -> reply.get() != null);
        // Cleared again so the await below waits for confirmOrder, not for the createOrderTN reply
        // still held.
        reply.set(null);
        ApiServices.getsCourseService().confirmOrder(order.getId(), callBack);
        Backend.await(() -> reply.get() != null);
        PaymentGateway.setAnswerPaidForTest(false);
        // If confirmation fails, the server's message becomes the assertion's failure text.
        assertTrue(reply.get().getMessage(), reply.get().isResult());
        return order;
    }

    /**
     * Opens the main screen and selects its order tab; tab() later finds the orders fragment by
     * its tag.
     */
    private static Activity ordersTab() {
        Activity main = open(MainActivity.class);
        main.findViewById(R.id.main_tab_order).performClick();
        return main;
    }

    /** Taps the row of the visible order tab that shows this order number. */
    private static Activity openRow(Activity main, String orderNo) throws Exception {
        return tapRow(main, ((PullToRefreshListView) tab(main, R.id.listview)).getRefreshableView(), l -> listed(main), orderNo);
    }

    /** A view of the orders tab. */
    private static View tab(Activity main, int id) {
        idleFor(0);
        // Looked up by tag on every call rather than cached, because the fragment's view can be
        // rebuilt between calls, as orderTabsOutliveTheirViewBeingMadeAgain does.
        Fragment orders = ((MainActivity) main).getSupportFragmentManager().findFragmentByTag(OrderFragment.TAG);
        return orders.getView().findViewById(id);
    }

    /** The order numbers the visible order tab lists. */
    private static List<String> listed(Activity main) {
        ListView list = ((PullToRefreshListView) tab(main, R.id.listview)).getRefreshableView();
        List<String> shown = new ArrayList<>();
        // A missing adapter yields an empty list. Items that are neither orders nor refunds are
        // skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof MyOrder) shown.add(((MyOrder) item).getOrderNo());
            // Refund entries carry the order number inside their course order detail.
            if (item instanceof CourseOrderRefund) shown.add(((CourseOrderRefund) item).getCourseOrderDetail().getOrderNo());
        }
        return shown;
    }

    private static void awaitListed(Activity main, String... orderNos) throws Exception {
        // Waits until the tab lists exactly these numbers in this order. With none given, it waits
        // for an empty list.
        Backend.await(() -> listed(main).equals(List.of(orderNos)));
    }

    /** Picks a row of the order type chooser that the orders tab's title opens. */
    private static void choose(Activity main, int id) throws Exception {
        // The title opens the chooser as a new activity, which next() takes from main.
        tab(main, R.id.top_title_view).performClick();
        Activity chooser = next(main);
        ListView types = (ListView) chooser.findViewById(R.id.listview);
        // id is the chooser row to tap; idleFor(600) then gives the tab time to reload for the
        // chosen type.
        tap(types, id);
        idleFor(600);
    }

    @Test
    public void orderTabsAndTypeChooser() throws Exception {
        // other is made second and then scanned, so it is consumed and awaits review while course
        // stays unused. The all tab lists the later order first.
        MyOrder course = courseOrder("甲"), other = courseOrder("乙");
        Backend.server().scan(other.getOrderNo());
        Activity main = ordersTab();
        awaitListed(main, other.getOrderNo(), course.getOrderNo());
        // The no-evaluation tab lists only the scanned order, and the unused tab lists only the
        // other one.
        main.findViewById(R.id.view_order_no_evaluation).performClick();
        awaitListed(main, other.getOrderNo());
        main.findViewById(R.id.view_order_unused).performClick();
        awaitListed(main, course.getOrderNo());
        main.findViewById(R.id.view_order_all).performClick();
        awaitListed(main, other.getOrderNo(), course.getOrderNo());

        // Chooser row 3 shows neither order, and row 1 lists both again under the title 球场订单.
        choose(main, 3);
        awaitListed(main);
        choose(main, 1);
        awaitListed(main, other.getOrderNo(), course.getOrderNo());
        assertEquals("球场订单", ((TextView) tab(main, R.id.top_title_view)).getText().toString());
    }

    @Test
    public void rowsShowTheirOwnOrderTicketAndPlayer() throws Exception {
        Activity main = ordersTab();
        // a range order without a size is one unused ticket
        MyOrder noSize = new ObjectMapper().readValue("{\"title\":\"100球打位\",\"merchant_type\":\"1\",\"status\":\"1\"}", MyOrder.class);
        View order = new MyOrderAdapter(main, new ArrayList<>(List.of(noSize))).getView(0, null, null);
        assertEquals("未消费", ((TextView) order.findViewById(R.id.order_status)).getText().toString());
        // a ticket without a code image in a row that showed another's
        Ticket coded = new Ticket(), plain = new Ticket();
        coded.setCodeBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        CouponUnusedAdapter tickets = new CouponUnusedAdapter(main, new ArrayList<>(List.of(coded, plain)));
        // Row 1 is drawn into the view that row 0 returned, so a code image left over from coded
        // would show up as a non-null drawable.
        assertNull(((ImageView) tickets.getView(1, tickets.getView(0, null, null), null).findViewById(R.id.coupon_number_code)).getDrawable());
        // an unchosen player in a row that showed a chosen one
        OrderPlayerAdapter players = new OrderPlayerAdapter(open(CourseOrderCancelActivity.class), new ArrayList<>(List.of(new Player(), new Player())));
        View chosen = players.getView(0, null, null);
        // Tapping the button marks player 0 as chosen in this row view, before the view is reused
        // for player 1.
        chosen.findViewById(R.id.btn_cancel).performClick();
        Button reused = (Button) players.getView(1, chosen, null).findViewById(R.id.btn_cancel);
        // Reused for an unchosen player, the button must be back in the gray text colour.
        assertEquals(main.getResources().getColor(R.color.color_text_gray), reused.getCurrentTextColor());
    }

    @Test
    public void courseOrderDetailAndItsCourse() throws Exception {
        MyOrder order = courseOrder("甲,乙");
        Activity detail = openRow(ordersTab(), order.getOrderNo());
        // The fields are read only once the order number has loaded. Two players at 350 each give
        // ￥700.
        Backend.await(() -> text(detail, R.id.order_number).equals(order.getOrderNo()));
        assertEquals("2", text(detail, R.id.play_number));
        assertEquals("甲,乙", text(detail, R.id.player_name));
        assertEquals("未消费", text(detail, R.id.order_status));
        assertEquals("￥700", text(detail, R.id.order_price));
        assertEquals("周经理", text(detail, R.id.facilitator_name));
        // Tapping the course name opens the course screen, which shows the unit price courseOrder
        // sent.
        Activity course = click(detail, R.id.course_name);
        assertEquals("球场：株洲神农高尔夫球场", text(course, R.id.facilitator_name));
        assertEquals("单价：￥350", text(course, R.id.item_price));
    }

    private static View player(Activity cancel, int i) {
        // Each player on the cancel screen is a TableRow inside the TableLayout with id listview;
        // its btn_cancel toggles that player.
        TableRow row = (TableRow) ((TableLayout) cancel.findViewById(R.id.listview)).getChildAt(i);
        return row.findViewById(R.id.btn_cancel);
    }

    @Test
    public void refundOfChosenPlayers() throws Exception {
        MyOrder order = courseOrder("甲,乙,丙");
        Activity main = ordersTab();
        Activity detail = openRow(main, order.getOrderNo());
        Backend.await(() -> text(detail, R.id.order_status).equals("未消费"));
        Activity cancel = click(detail, R.id.btn_cancel);
        // Players 0 and 2 chosen means two of three at 350 each, shown as ￥700.0.
        player(cancel, 0).performClick();
        player(cancel, 2).performClick();
        assertEquals("￥700.0", text(cancel, R.id.order_price));
        // Swapping player 2 for player 1 keeps the price but makes the refunded players 甲,乙.
        player(cancel, 2).performClick();
        player(cancel, 1).performClick();
        Activity sent = click(cancel, R.id.btn_submit);
        // After going back from the cancel screen, the detail screen must also be finishing, so no
        // outdated detail stays open.
        back(detail, cancel);
        assertTrue(detail.isFinishing());
        // While the refund is pending, the progress screen shows the two refunded players, their
        // ￥700 and two steps.
        Activity progress = click(sent, R.id.btn_submit);
        assertEquals("￥700", text(progress, R.id.back_price));
        assertEquals("甲,乙", text(progress, R.id.cancel_player));
        assertEquals(2, ((TableLayout) progress.findViewById(R.id.order_cancel_line)).getChildCount());

        // The server handles one refund for this order, which adds a third step whose title is
        // then checked from the refund tab.
        assertEquals(1, Backend.server().handleRefunds(order.getOrderNo()));
        tab(main, R.id.view_order_refund).performClick();
        Activity handled = openRow(main, order.getOrderNo());
        TableLayout steps = (TableLayout) handled.findViewById(R.id.order_cancel_line);
        assertEquals(3, steps.getChildCount());
        assertEquals("Fairway处理成功", ((TextView) steps.getChildAt(2).findViewById(R.id.title)).getText().toString());
        // In the all tab, the order now holds only the player not refunded, 丙, with a count of 1.
        tab(main, R.id.view_order_all).performClick();
        Activity left = openRow(main, order.getOrderNo());
        Backend.await(() -> text(left, R.id.player_name).equals("丙"));
        assertEquals("1", text(left, R.id.play_number));
    }

    @Test
    public void reviewOfAConsumedCourseOrder() throws Exception {
        MyOrder order = courseOrder("甲");
        // Scanning consumes the order. That moves it to the no-evaluation tab and turns the
        // detail's button into 评价订单.
        assertTrue(Backend.server().scan(order.getOrderNo()));
        Activity main = ordersTab();
        tab(main, R.id.view_order_no_evaluation).performClick();
        Activity detail = openRow(main, order.getOrderNo());
        Backend.await(() -> text(detail, R.id.btn_cancel).equals("评价订单"));
        Activity review = click(detail, R.id.btn_cancel);
        assertEquals("周经理", text(review, R.id.facilitator_name));
        // Empty content is rejected first, with the empty_validate error on the text field. Once
        // there is text but no stars, a toast asks for a rating.
        review.findViewById(R.id.btn_submit).performClick();
        assertEquals(review.getString(R.string.empty_validate), ((EditText) review.findViewById(R.id.evaluation_content)).getError());
        ((EditText) review.findViewById(R.id.evaluation_content)).setText("草坪一般");
        review.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先评论星级！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(2.5f);
        // With 2.5 stars and the bad button pressed, submitting returns to MainActivity with the
        // success toast.
        review.findViewById(R.id.btn_evaluation_bad).performClick();
        assertTrue(click(review, R.id.btn_submit) instanceof MainActivity);
        assertEquals("评论发表成功，感谢您的支持！", ShadowToast.getTextOfLatestToast());

        tab(main, R.id.view_order_all).performClick();
        Activity reviewed = openRow(main, order.getOrderNo());
        Backend.await(() -> text(reviewed, R.id.order_status).equals("已评价"));
        // The course screen gets the course as a Merchant in the COURSE extra, parsed from JSON
        // with id 103.
        Intent venue = new Intent().putExtra("COURSE", new ObjectMapper().readValue("{\"id\":\"103\",\"name\":\"株洲神农高尔夫球场\"}", Merchant.class));
        Activity course = Robolectric.buildActivity(CourseDetailActivity.class, venue).setup().get();
        ListView list = rows(click(course, R.id.ratingbar_view));
        // Header and footer rows are not reviews. The wait is for at least one data row, and n
        // counts only the rows between them.
        Backend.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        float sum = 0;
        int n = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        boolean mine = false;
        for (int i = 0; i < n; i++) {
            CommenEvalaution e = (CommenEvalaution) list.getAdapter().getItem(i + list.getHeaderViewsCount());
            sum += Float.valueOf(e.getLeval());
            // mine becomes true if any review has this test's text and the signed-up user's name.
            mine |= e.getContent().equals("草坪一般") && e.getName().equals(user.getUsername());
        }
        assertTrue(mine);
        assertEquals(String.valueOf(n), text(course, R.id.evaluation_number));
        // The star bar must be within half a star of the mean level. For example, levels 2.5 and 4
        // average 3.25, so any rating from 2.75 to 3.75 passes.
        assertEquals(sum / n, ((RatingBar) course.findViewById(R.id.ratingbar)).getRating(), 0.5);
    }

    /**
     * Opens the range pay screen for product 701 at price 30, with 10 remaining, at merchant 301.
     */
    private Activity rangePay() {
        Product product = new Product();
        product.setItem_id("701");
        product.setName("100球打位");
        product.setPrice("30");
        product.setRemain("10");
        Intent i = new Intent().putExtra("product", product).putExtra("MERCHANT_ID", "301");
        return Robolectric.buildActivity(DrivingRangeOrderPayActivity.class, i).setup().get();
    }

    @Test
    public void purchaseResultShowsTheTickets() throws Exception {
        Activity pay = rangePay();
        // One tap on add makes the purchase two tickets, as the result's 共2张 confirms.
        pay.findViewById(R.id.btn_add).performClick();
        PaymentGateway.setAnswerPaidForTest(true);
        Activity result = click(pay, R.id.btn_submit);
        assertEquals("100球打位", text(result, R.id.product_name));
        assertEquals("（共2张）", text(result, R.id.coupon_number));
        ListView tickets = (ListView) result.findViewById(R.id.listview);
        assertEquals(2, tickets.getAdapter().getCount());
        Ticket first = (Ticket) tickets.getAdapter().getItem(0);
        View row = row(tickets, 0);
        // Ticket rows are numbered from 1, so the first reads 兑换码1： followed by its code.
        assertEquals("兑换码1：" + first.getNo(), ((TextView) row.findViewById(R.id.coupon_number)).getText().toString());
        Activity detail = click(result, R.id.btn_detail);
        assertTrue(detail instanceof OrderDrivingRangeDetailActivity);
        String orderNo = ((MyOrder) detail.getIntent().getSerializableExtra("order")).getOrderNo();
        // The home button starts MainActivity and finishes the result screen.
        result.findViewById(R.id.btn_home).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(result.isFinishing());
        // The detail opened earlier keeps loading after the result screen closes; once loaded it
        // reports both tickets unused.
        Backend.await(() -> text(detail, R.id.order_status).equals("2张未消费"));
        // A range order tapped in the orders tab opens the range detail rather than the course
        // detail.
        assertTrue(openRow(ordersTab(), orderNo) instanceof OrderDrivingRangeDetailActivity);
    }

    @Test
    public void chooserStillWorksWhenMainIsMadeAnew() throws Exception {
        // A first MainActivity opens the order tab and is then destroyed. The chooser used from a
        // second instance must report back to that instance, which shows 练习场订单 after row 2.
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
        old.get().findViewById(R.id.main_tab_order).performClick();
        idleFor(0);
        old.pause().stop().destroy();
        Activity main = ordersTab();
        choose(main, 2);
        assertEquals("练习场订单", ((TextView) tab(main, R.id.top_title_view)).getText().toString());
    }

    @Test
    public void orderTabsOutliveTheirViewBeingMadeAgain() throws Exception {
        MyOrder course = courseOrder("甲");
        Activity main = ordersTab();
        awaitListed(main, course.getOrderNo());
        FragmentManager fm = ((MainActivity) main).getSupportFragmentManager();
        Fragment orders = fm.findFragmentByTag(OrderFragment.TAG);
        // For each tab, the tab is selected and then the fragment is detached and attached, so its
        // view is destroyed and built again. executePendingTransactions runs each step at once
        // rather than later.
        for (int id : new int[] {R.id.view_order_all, R.id.view_order_unused, R.id.view_order_refund}) {
            tab(main, id).performClick();
            idleFor(0);
            fm.beginTransaction().detach(orders).commit();
            fm.executePendingTransactions();
            fm.beginTransaction().attach(orders).commit();
            fm.executePendingTransactions();
        }
        // After all three rebuilds, the tab must still list the one course order.
        awaitListed(main, course.getOrderNo());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rangeOrderIsReviewedOnceEachTicketIsUsed() throws Exception {
        Activity pay = rangePay();
        pay.findViewById(R.id.btn_add).performClick();
        PaymentGateway.setAnswerPaidForTest(true);
        // The result screen's intent carries the order number under no and the bought tickets
        // under coupon.
        Intent paid = click(pay, R.id.btn_submit).getIntent();
        String orderNo = paid.getStringExtra("no");
        // Using one of the two tickets leaves the order at 1张未消费. Scanning the order number
        // afterwards consumes the rest and makes it reviewable.
        assertTrue(Backend.server().scan(((List<Ticket>) paid.getSerializableExtra("coupon")).get(0).getNo()));
        Activity main = ordersTab();
        Activity half = openRow(main, orderNo);
        Backend.await(() -> text(half, R.id.order_status).equals("1张未消费"));
        assertTrue(Backend.server().scan(orderNo));
        tab(main, R.id.view_order_no_evaluation).performClick();
        Activity detail = openRow(main, orderNo);
        // For a range order the review button is btn_submit, waited for until it becomes visible.
        Backend.await(() -> detail.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        Activity review = click(detail, R.id.btn_submit);
        // The range review hides layout_special, so only the stars and text are filled in.
        assertEquals(View.GONE, review.findViewById(R.id.layout_special).getVisibility());
        ((RatingBar) review.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) review.findViewById(R.id.evaluation_content)).setText("打位宽敞");
        assertTrue(click(review, R.id.btn_submit) instanceof MainActivity);
        tab(main, R.id.view_order_all).performClick();
        Activity reviewed = openRow(main, orderNo);
        Backend.await(() -> text(reviewed, R.id.order_status).equals("已评价"));
    }

    private static List<Voucher> shownVouchers(Activity a) {
        return items(rows(a), Voucher.class);
    }

    private static void redeem(Activity vouchers, String code) {
        // The top right button opens the redeem dialog, taken as the latest AlertDialog shown.
        vouchers.findViewById(R.id.top_right_btn_text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.invite_code_editor)).setText(code);
        dialog.findViewById(R.id.dialog_right_btn).performClick();
    }

    @Test
    public void vouchersAddedByCodeAndTheirRules() throws Exception {
        Activity mine = open(VouchersActivity.class);
        // An empty code only raises a toast. A new code adds one voucher of 30, and the same code
        // again is refused as already used.
        redeem(mine, "");
        assertEquals("请输入代金券兑换码", ShadowToast.getTextOfLatestToast());
        redeem(mine, "ORDERS30");
        Backend.await(() -> shownVouchers(mine).size() == 1);
        assertEquals("30", shownVouchers(mine).get(0).getAmount());
        redeem(mine, "ORDERS30");
        Backend.await(() -> "该兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("代金券使用规则", text(click(mine, R.id.voucher_help), R.id.top_title_view));
        // The current user is swapped for one with the demo token, so the expired list below is
        // fetched for that account instead of the fresh sign-up.
        User demo = new ObjectMapper().readValue("{\"token\":\"demo-token-13800138000\"}", User.class);
        UserServiceImpl.getInstance(RuntimeEnvironment.getApplication()).setCurrentUser(demo);
        Activity expired = click(mine, R.id.failure_voucher);
        Backend.await(() -> !shownVouchers(expired).isEmpty());
        // Finds the first voucher with status 9; List.get throws if the list holds none.
        int at = 0;
        while (!shownVouchers(expired).get(at).getStatus().equals("9")) at++;
        assertEquals("2023-12-31", shownVouchers(expired).get(at).getEnd_date());
        ListView list = rows(expired);
        View row = row(list, list.getHeaderViewsCount() + at);
        // That voucher's row, found after the header rows, must show picture_desc_view.
        assertEquals(View.VISIBLE, row.findViewById(R.id.picture_desc_view).getVisibility());
    }

    @Test
    public void voucherChosenAtPayTimeIsUsedUp() throws Exception {
        Activity mine = open(VouchersActivity.class);
        // Two codes are redeemed one after another, each awaited, so the pay screen counts 2张可用.
        redeem(mine, "ORDERS30B");
        Backend.await(() -> shownVouchers(mine).size() == 1);
        redeem(mine, "ORDERS20");
        Backend.await(() -> shownVouchers(mine).size() == 2);
        Activity pay = rangePay();
        Backend.await(() -> text(pay, R.id.use_voucher_price).equals("2张可用"));
        Activity chooser = click(pay, R.id.use_voucher);
        ListView list = rows(chooser);
        // Rows are taken in list order after the headers, with the 30 voucher first and the 20
        // second.
        View thirty = row(list, list.getHeaderViewsCount()).findViewById(R.id.coupons_selected);
        View twenty = row(list, list.getHeaderViewsCount() + 1).findViewById(R.id.coupons_selected);
        // Choosing 20 and then 30 must leave only the 30 marked, since a pick replaces the earlier
        // one.
        twenty.performClick();
        thirty.performClick();
        assertTrue(thirty.isSelected() && !twenty.isSelected());
        // Confirming returns the choice to the pay screen. One ticket at 30 less the 30 voucher
        // gives ￥0.
        chooser.findViewById(R.id.top_right_btn_text).performClick();
        back(pay, chooser);
        assertEquals("-￥30", text(pay, R.id.use_voucher_price));
        assertEquals("￥0", text(pay, R.id.price));
        assertTrue(click(pay, R.id.btn_submit) instanceof CommenPayResultActivity);

        // The spent voucher then appears in the failure list with amount 30 and status 1.
        Activity used = open(FailureVouchersActivity.class);
        Backend.await(() -> shownVouchers(used).size() == 1);
        assertEquals("30", shownVouchers(used).get(0).getAmount());
        assertEquals("1", shownVouchers(used).get(0).getStatus());
    }

    /** Whether the rows in view mark this voucher and no other. */
    private static boolean marksOnly(ListView rows, Voucher chosen) {
        // Walks only the row views on screen, pairing child i with adapter position firstVisible +
        // i. Header rows hold no Voucher and are skipped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object item = rows.getItemAtPosition(rows.getFirstVisiblePosition() + i);
            View mark = rows.getChildAt(i).findViewById(R.id.coupons_selected);
            // Compares by identity: a row is right only if its mark is set exactly when its item
            // is the chosen object. With chosen null, no row may be marked.
            if (item instanceof Voucher && mark.isSelected() != (item == chosen)) return false;
        }
        return true;
    }

    @Test
    public void voucherRowsShowTheirOwnChoice() throws Exception {
        // Twelve vouchers of 10, with ids 1 to 12, so the list has rows off screen to scroll to.
        StringBuilder usable = new StringBuilder("{\"list\":[{\"id\":\"1\",\"amount\":\"10\"}");
        for (int i = 2; i <= 12; i++) usable.append(",{\"id\":\"").append(i).append("\",\"amount\":\"10\"}");
        CouponsType list = new ObjectMapper().readValue(usable + "]}", CouponsType.class);
        // The first voucher is passed in as the current choice, so its row starts out marked.
        Intent chosen = new Intent().putExtra("voucher", list.getVouchers().get(0)).putExtra("list", list);
        Activity chooser = Robolectric.buildActivity(UseVouchersActivity.class, chosen).setup().get();
        ListView rows = rows(chooser);
        // mark keeps the first voucher row's button view, which the list later recycles for other
        // vouchers.
        View mark = rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.coupons_selected);
        assertTrue(marksOnly(rows, (Voucher) rows.getItemAtPosition(rows.getHeaderViewsCount())));
        // scrolled down, the first row is reused for a voucher further down, which the user then picks
        rows.scrollListBy(300);
        // After scrolling 300 pixels, the first voucher has left the screen and no visible row may
        // be marked.
        assertTrue(marksOnly(rows, null));
        // picked is whichever voucher that same recycled button view now shows.
        Voucher picked = (Voucher) rows.getItemAtPosition(rows.getPositionForView(mark));
        mark.performClick();
        assertTrue(marksOnly(rows, picked));
        // scrolled back up, the voucher chosen before stays unmarked
        rows.scrollListBy(-300);
        assertTrue(marksOnly(rows, picked));
        // scrolled down again in steps, the picked voucher comes back in another row, which the next pick clears
        for (int step = 0; step < 3; step++) rows.scrollListBy(100);
        // next is the voucher in the top visible row, whose mark is tapped through child 0.
        Voucher next = (Voucher) rows.getItemAtPosition(rows.getFirstVisiblePosition());
        rows.getChildAt(0).findViewById(R.id.coupons_selected).performClick();
        assertTrue(marksOnly(rows, next));
        chooser.findViewById(R.id.top_right_btn_text).performClick();
        // The result intent must carry the last pick, compared by server id.
        assertEquals(next.getServerId(), ((Voucher) shadowOf(chooser).getResultIntent().getSerializableExtra("voucher")).getServerId());
    }
}
