/*
 * Robolectric end-to-end tests that drive the course, facilitator, booking, payment, map, route
 * and college screens against the shared Backend server. The helpers chain from courseList to
 * tapMerchant and teeTimes, then to orderForm, players and payScreen, so later tests reuse the
 * earlier steps. Every step that waits on a server reply goes through Backend.await. Expected
 * values are read from the seeded data where they can be. The server and PaymentGateway's paid
 * switch are shared by all tests.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.torvolio.gqt1872.adapter.CourseHomeAdapter;
import com.torvolio.gqt1872.adapter.FacilitatorAdapter;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.model.Course;
import com.torvolio.gqt1872.model.Facilitator;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.MyOrder;
import com.torvolio.gqt1872.model.TeeTime;
import com.torvolio.gqt1872.model.Voucher;
import com.torvolio.gqt1872.services.UserServiceImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Golf courses: list, pickers, detail, tee-time booking, pay, map, route and colleges, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest extends Screens {

    /**
     * Drains work left queued on the main looper before each test opens its screens.
     */
    @Before
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    static List<Merchant> shown(AdapterView<?> list) {
        return items(list, Merchant.class);
    }

    /**
     * Names come back in list order; tests compare them with exact lists, so both order and
     * content count.
     */
    static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        for (Merchant m : shown(list)) names.add(m.getName());
        return names;
    }

    /** Taps the row of a merchant in a pull-to-refresh list and opens what it starts. */
    static Activity tapMerchant(Activity a, String name) throws Exception {
        // Looks the row up by matching the name within names(rows(a)), and answers the activity
        // that the tap started.
        return tapRow(a, rows(a), CoursesTest::names, name);
    }

    /**
     * All four events start from the view's centre and carry the same timestamp. The move is split
     * into two steps, for example dy -2000 goes to -1000 and then to -2000. A negative dy drags
     * upward.
     */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Touches a letter of a picker's side bar; answers the row the list then selects. */
    static String jump(Activity picker, String letter) {
        // Every side-bar child whose text equals the letter gets a down and an up at x=1, at the
        // vertical middle of that child. The answer is whatever the adapter holds at the list's
        // selected position afterwards, so when no letter matches, the earlier selection is
        // reported.
        ViewGroup bar = (ViewGroup) picker.findViewById(R.id.sideIndex);
        ListView list = (ListView) picker.findViewById(R.id.city_list);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View l = bar.getChildAt(i);
            if (!((TextView) l).getText().toString().equals(letter)) continue;
            long t = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, (l.getTop() + l.getBottom()) / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, (l.getTop() + l.getBottom()) / 2f, 0));
        }
        return (String) list.getAdapter().getItem(list.getSelectedItemPosition());
    }

    static Activity courseList() throws Exception {
        // Opens the main screen and clicks the course icon; the assertion pins which screen that
        // starts.
        Activity list = click(open(MainActivity.class), R.id.img_course);
        assertTrue(list instanceof CourseLocationListActivity);
        return list;
    }

    static ListView teeTimes(Activity detail) throws Exception {
        ListView tees = (ListView) detail.findViewById(R.id.listview);
        // The tee-time adapter fills asynchronously. The wait ends as soon as one row is there, or
        // fails after ten seconds.
        Backend.await(() -> tees.getAdapter().getCount() > 0);
        return tees;
    }

    /** The text of a tee-time row's field. */
    static String tee(ListView tees, int at, int field) {
        return ((TextView) row(tees, at).findViewById(field)).getText().toString();
    }

    /** From the course list to the order form: the course's first tee time tomorrow, at the given facilitator. */
    static Activity orderForm(String course, int facilitator) throws Exception {
        Activity detail = tapMerchant(courseList(), course);
        // The first tap happens logged out. After login the list is awaited and tapped again, and
        // next(detail) takes the activity from that second tap.
        tap(teeTimes(detail), 0);
        login(detail);
        tap(teeTimes(detail), 0);
        Activity choose = next(detail);
        assertTrue(choose instanceof CourseFacilitatorActivity);
        ListView agents = (ListView) choose.findViewById(R.id.listview);
        // The wait needs more rows than the index, so facilitator 1 needs at least two rows.
        Backend.await(() -> agents.getAdapter().getCount() > facilitator);
        row(agents, facilitator).findViewById(R.id.btn_buy).performClick();
        Activity form = next(choose);
        // The facilitator name arrives with a reply; while it is empty, the form has not handled
        // that reply yet.
        Backend.await(() -> !text(form, R.id.facilitator_name).isEmpty());
        return form;
    }

    /** Ticks the user and the named friends (added first) on the player screen that the form opens. */
    static void players(Activity form, String... friends) throws Exception {
        Activity pick = click(form, R.id.player_name);
        ListView list = (ListView) pick.findViewById(R.id.listview);
        for (String friend : friends) {
            type(pick, R.id.user_player_name, friend);
            // Each add is confirmed by the count rising past its value taken just before the
            // click, so one friend is stored before the next is typed.
            int before = list.getAdapter().getCount();
            pick.findViewById(R.id.btn_add).performClick();
            Backend.await(() -> list.getAdapter().getCount() > before);
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View r = row(list, i);
            String name = ((TextView) r.findViewById(R.id.player_name)).getText().toString();
            // 球友甲 is the user's own row and is always ticked; other rows are ticked only when
            // named in friends.
            if (name.equals("球友甲") || Arrays.asList(friends).contains(name)) r.findViewById(R.id.player_select).performClick();
        }
        pick.findViewById(R.id.btn_submit).performClick();
        back(form, pick);
    }

    /** The form, its players and submit: the pay screen. */
    static Activity payScreen(String course, String... friends) throws Exception {
        // Always the first facilitator, index 0.
        Activity form = orderForm(course, 0);
        players(form, friends);
        Activity pay = click(form, R.id.btn_submit);
        assertTrue(pay instanceof CourseOrderPayActivity);
        return pay;
    }

    // ---- jobs ----

    @Test
    public void courseListFindsTheProvinceSortsAndSearches() throws Exception {
        Activity a = courseList();
        ListView list = rows(a);
        Backend.await(() -> shown(list).size() > 0);
        // the province of the position (长沙 → 湖南, id 43): its courses, nearest first
        List<String> hunan = new ArrayList<>();
        // The expected set comes from the seeded merchants of type "4" whose city starts with
        // "43". The list must match it in both size and names.
        for (JsonNode m : Backend.data().get("merchants")) {
            if (m.get("type").asText().equals("4") && m.get("city").asText().startsWith("43")) hunan.add(m.get("name").asText());
        }
        assertEquals(hunan.size(), shown(list).size());
        assertTrue(names(list).containsAll(hunan));
        // Distances parse as doubles and must never decrease down the list.
        for (int i = 1; i < shown(list).size(); i++) {
            assertTrue(Double.valueOf(shown(list).get(i - 1).getDistance()) <= Double.valueOf(shown(list).get(i).getDistance()));
        }
        // The index skips header views, so this is the first merchant row.
        View first = row(list, list.getHeaderViewsCount());
        // A distance with exactly two decimals, then km, two spaces and text: "3.45km  x" passes,
        // "3.4km  x" fails.
        assertTrue(((TextView) first.findViewById(R.id.course_adress)).getText().toString().matches("\\d*\\.\\d\\dkm  .+"));
        assertEquals("￥" + shown(list).get(0).getPrice(), ((TextView) first.findViewById(R.id.price)).getText().toString());

        a.findViewById(R.id.view_price).performClick();
        Backend.await(() -> ShadowToast.showedToast("数据加载成功!"));
        // The active sort tab is disabled while it is in use.
        assertFalse(a.findViewById(R.id.view_price).isEnabled());
        for (int i = 1; i < shown(list).size(); i++) {
            assertTrue(Double.valueOf(shown(list).get(i - 1).getPrice()) <= Double.valueOf(shown(list).get(i).getPrice()));
        }
        // The toast record is cleared so the next wait matches only the toast from the rating
        // sort, not the one already shown.
        ShadowToast.reset();
        a.findViewById(R.id.view_evaluation).performClick();
        Backend.await(() -> ShadowToast.showedToast("数据加载成功!"));
        // The merchant without a star has empty star text and sorts last; the first two ratings
        // are in descending order.
        assertEquals("", shown(list).get(shown(list).size() - 1).getStar());
        assertTrue(Double.valueOf(shown(list).get(0).getStar()) >= Double.valueOf(shown(list).get(1).getStar()));

        // a name search looks in every province; no match keeps the list
        search(a, "白云");
        Backend.await(() -> names(list).equals(Arrays.asList("广州白云山高尔夫俱乐部")));
        // With no match, a toast is shown and the earlier single result stays.
        search(a, "没有这个球场");
        Backend.await(() -> ShadowToast.showedToast("搜索无此球场!"));
        assertEquals(1, shown(list).size());

        ViewPager banner = (ViewPager) a.findViewById(R.id.viewpager);
        // One banner page for each entry under pics."5" in the seeded data.
        assertEquals(Backend.data().get("pics").get("5").size(), banner.getAdapter().getCount());
    }

    @Test
    public void rowsShowTheirOwnCourseAndFacilitator() throws Exception {
        Activity a = courseList();
        ListView list = rows(a);
        Backend.await(() -> shown(list).size() > 0);
        // a course without price, distance or star in a row that showed a listed course, and back
        Course bare = new ObjectMapper().readValue("{\"name\":\"新球场\"}", Course.class);
        CourseHomeAdapter courses = new CourseHomeAdapter(a, new ArrayList<>(Arrays.asList((Course) shown(list).get(0), bare)));
        // Position 1 is drawn into the view first built for position 0. The recycled address and
        // rating must be cleared, and drawing position 0 into it again must show R.id.begin.
        View reused = courses.getView(1, courses.getView(0, null, list), list);
        assertEquals("", ((TextView) reused.findViewById(R.id.course_adress)).getText().toString());
        assertEquals(0, ((RatingBar) reused.findViewById(R.id.ratingbar)).getRating(), 0);
        assertEquals(View.VISIBLE, courses.getView(0, reused, list).findViewById(R.id.begin).getVisibility());
        // a facilitator without an agent
        Facilitator noAgent = new ObjectMapper().readValue("{\"price\":\"650\",\"service\":\"果岭,球童\"}", Facilitator.class);
        FacilitatorAdapter agents = new FacilitatorAdapter(open(CourseFacilitatorActivity.class), new ArrayList<>(Arrays.asList(noAgent)));
        // Comma-separated services are shown joined with slashes: "果岭,球童" becomes "果岭/球童".
        assertEquals("果岭/球童", ((TextView) agents.getView(0, null, list).findViewById(R.id.course_content)).getText().toString());
    }

    @Test
    public void provincePickerReturnsHotAndLetteredProvinces() throws Exception {
        Activity a = courseList();
        ListView list = rows(a);
        Backend.await(() -> shown(list).size() > 0);
        Activity picker = click(a, R.id.user_location);
        assertTrue(picker instanceof ProvinceActivity);
        assertEquals("湖南", text(picker, R.id.tv_currentProName));
        ListView regions = (ListView) picker.findViewById(R.id.city_list);
        Backend.await(() -> regions.getAdapter() != null);
        // Row 0 of the region list is the hot-regions header.
        assertEquals("热门地区", regions.getAdapter().getItem(0));
        // The selected row's item is the letter itself, so each letter lands on its own section
        // header.
        assertEquals("Z", jump(picker, "Z"));
        assertEquals("B", jump(picker, "B"));

        pick(a, picker, "广东");
        // the old province's rows are gone at once: the list view is told, not left with a stale count
        assertEquals(list.getAdapter().getCount(), list.getCount());
        Backend.await(() -> names(list).equals(Arrays.asList("广州白云山高尔夫俱乐部")));
        assertEquals("广东", text(a, R.id.user_location));

        Activity again = click(a, R.id.user_location);
        pick(a, again, "湖北");
        // The seeded data has no courses for 湖北: a toast reports this and the list ends empty.
        Backend.await(() -> ShadowToast.showedToast("很抱歉，该城市暂时没有可预订的球场，我们会更加努力的补充您的需求。"));
        assertEquals(0, shown(list).size());
    }

    @Test
    public void courseDetailShowsDaysTeeTimePagesAndLinks() throws Exception {
        Activity list = courseList(), detail, reviews;
        Backend.await(() -> names(rows(list)).contains("长沙梅溪湖国际高尔夫俱乐部"));
        // the server answers nothing in this block: picture and reviews open before the first tee times
        synchronized (Backend.server()) {
            detail = tapMerchant(list, "长沙梅溪湖国际高尔夫俱乐部");
            Activity pics = click(detail, R.id.picture_view);
            assertEquals(2, ((ViewPager) pics.findViewById(R.id.view_page)).getAdapter().getCount());
            reviews = click(detail, R.id.ratingbar_view);
        }
        // Reviews are counted without header and footer views; exactly two must arrive.
        Backend.await(() -> rows(reviews).getAdapter().getCount() - rows(reviews).getHeaderViewsCount()
                - rows(reviews).getFooterViewsCount() == 2);
        assertEquals("长沙梅溪湖国际高尔夫俱乐部", text(detail, R.id.top_title_view));
        AdapterView<?> days = (AdapterView<?>) detail.findViewById(R.id.gridview);
        assertEquals(7, days.getAdapter().getCount());
        // Day cell 1 is activated when the screen opens.
        assertTrue(days.getChildAt(1).isActivated());
        ListView tees = teeTimes(detail);
        // Ten tee times per page; the pull-up below makes it 20.
        assertEquals(10, tees.getAdapter().getCount());
        // The first ten characters of the date-time, used later to tell another day's rows apart.
        String tomorrow = ((TeeTime) tees.getAdapter().getItem(0)).getDateTime().substring(0, 10);
        assertEquals("07:00", tee(tees, 0, R.id.tee_time_item));
        assertEquals("A场", tee(tees, 0, R.id.field_type));
        assertTrue(tee(tees, 0, R.id.play_number).matches("剩余\\d人|已售罄"));
        Backend.await(() -> text(detail, R.id.evaluation_number).equals("2"));

        // pull up: the next page below; pull down: page 1 again
        View pull = detail.findViewById(R.id.pull_refresh_view);
        // The scroll view is the pull view's second child. Scrolled to the bottom, an upward drag
        // fetches the next page; scrolled to the top, a downward drag reloads page 1.
        ScrollView scroll = (ScrollView) ((ViewGroup) pull).getChildAt(1);
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 100000);
        drag(pull, -2000);
        Backend.await(() -> tees.getAdapter().getCount() == 20);
        // The second gesture starts only after three idle seconds have passed.
        idleFor(3000);
        scroll.scrollTo(0, 0);
        drag(pull, 2000);
        Backend.await(() -> tees.getAdapter().getCount() == 10);

        // another day: its own tee times
        tap(days, 3);
        // The wait loops until the first row's date no longer starts with the date saved earlier.
        Backend.await(() -> tees.getAdapter().getCount() > 0
                && !((TeeTime) tees.getAdapter().getItem(0)).getDateTime().startsWith(tomorrow));
        assertTrue(days.getChildAt(3).isActivated() && !days.getChildAt(1).isActivated());

        detail.findViewById(R.id.course_call).performClick();
        // The call button starts a dial intent, not a call, with the course phone as a tel: URI.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-88880101", dial.getDataString());
    }

    @Test
    public void coursePicturesOpenWithoutACourse() {
        // Only an id extra and no course object: setup must succeed, and the pager gets no
        // adapter.
        Intent noCourse = new Intent().putExtra("id", "103");
        Activity pics = Robolectric.buildActivity(ViewPagerActivity.class, noCourse).setup().get();
        assertNull(((ViewPager) pics.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void bookingKeepsTheChosenFacilitatorAndChecksPlayersAndMobile() throws Exception {
        Activity form = orderForm("长沙梅溪湖国际高尔夫俱乐部", 1);
        // the second facilitator (周经理: tee price 680, markup -30), not the first
        assertEquals("周经理", text(form, R.id.facilitator_name));
        assertEquals("果岭/球童", text(form, R.id.order_content));
        assertEquals("长沙梅溪湖国际高尔夫俱乐部 A", text(form, R.id.course_name));
        assertTrue(text(form, R.id.play_number_limit).matches("最多\\d人"));
        // Submitting before any player is chosen shows a toast and starts nothing.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请添加打球人！", ShadowToast.getTextOfLatestToast());

        players(form, "球友乙");
        // Unit price times players: 650 × 2 = 1300.0, for the user and 球友乙.
        assertEquals("￥650×2人=￥1300.0", text(form, R.id.order_price));
        // A four-digit mobile is refused: no activity starts and the field shows an error.
        type(form, R.id.user_mobile, "1234");
        form.findViewById(R.id.btn_submit).performClick();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(((EditText) form.findViewById(R.id.user_mobile)).getError() != null);

        type(form, R.id.user_mobile, "13912345678");
        Activity pay = click(form, R.id.btn_submit);
        assertTrue(pay instanceof CourseOrderPayActivity);
        assertEquals("￥650/人", text(pay, R.id.unit_price));
        assertEquals("￥1300", text(pay, R.id.price));
        // (?s) lets . match line breaks; the two players may end the text in either order.
        assertTrue(text(pay, R.id.product_name).matches("(?s).*(球友甲,球友乙|球友乙,球友甲)"));

        // more players than free places: the player screen refuses
        Activity pick = click(form, R.id.player_name);
        // The limit comes from the picker's intent, with -1 as default. The loop adds limit+1
        // friends, so limit 4 adds 5.
        int limit = pick.getIntent().getIntExtra("limit", -1);
        ListView list = (ListView) pick.findViewById(R.id.listview);
        for (int i = 0; i <= limit; i++) {
            type(pick, R.id.user_player_name, "球友" + i);
            int before = list.getAdapter().getCount();
            pick.findViewById(R.id.btn_add).performClick();
            Backend.await(() -> list.getAdapter().getCount() > before);
        }
        // Every row is ticked, including the rows already there, so the selection is over the
        // limit.
        for (int i = 0; i < list.getAdapter().getCount(); i++) row(list, i).findViewById(R.id.player_select).performClick();
        pick.findViewById(R.id.btn_submit).performClick();
        assertFalse(pick.isFinishing());
        assertEquals("最多能添加" + limit + "人,请重新选择打球人!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingIsRefusedUnpaidThenPaidOpensTheResult() throws Exception {
        Activity pay = payScreen("长沙月湖高尔夫球场", "球友丙");
        // The first confirmation comes back unpaid, so the pay screen stays open with a toast.
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> ShadowToast.showedToast("支付未完成，订单未支付"));
        assertFalse(pay.isFinishing());

        // Confirmations reach PaymentGateway.pay through the provider that Backend sets; from here
        // on, it answers paid.
        PaymentGateway.setAnswerPaidForTest(true);
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Activity result = next(pay);
        assertTrue(result instanceof CourseOrderPayResultActivity);
        // Two players: the user and 球友丙, in either order.
        assertEquals("2", text(result, R.id.play_number));
        assertTrue(text(result, R.id.player_name).matches("球友甲,球友丙|球友丙,球友甲"));
        Activity order = click(result, R.id.btn_detail);
        assertTrue(order instanceof OrderCourseDetailActivity);
        assertTrue(((MyOrder) order.getIntent().getSerializableExtra("order")).getOrderNo().length() > 0);
        Activity home = click(result, R.id.btn_home);
        assertTrue(home instanceof MainActivity);

        // the slot's booked count rose by the two players
        Activity detail = tapMerchant(courseList(), "长沙月湖高尔夫球场");
        // The slot carried by the pay screen's intent is the state before booking. For example,
        // max 4 and used 0 give 4-0-2 = 2, which reads "剩余2人"; a result of 0 or less reads "已售罄".
        TeeTime booked = (TeeTime) pay.getIntent().getSerializableExtra("teeTime");
        int left = Integer.valueOf(booked.getMaxNum()) - Integer.valueOf(booked.getUseNum()) - 2;
        assertEquals(left > 0 ? "剩余" + left + "人" : "已售罄", tee(teeTimes(detail), 0, R.id.play_number));
    }

    @Test
    public void aVoucherCoveringTheTotalPaysTheOrderFree() throws Exception {
        Activity form = orderForm("株洲神农高尔夫球场", 0);
        // The coupon is added on the server with the logged-in user's token, sent around the app,
        // before the pay screen loads its vouchers.
        Backend.post("/add_coupon", "token=" + UserServiceImpl.getInstance(form).getCurrentUser().getToken() + "&code=GOLFTEE1000");
        players(form);
        Activity pay = click(form, R.id.btn_submit);
        // Waits for the count of usable vouchers to appear.
        Backend.await(() -> text(pay, R.id.use_voucher_price).endsWith("张可用"));
        Activity vouchers = click(pay, R.id.use_voucher);
        ListView list = rows(vouchers);
        // The list can hold entries that are not Vouchers, hence the type check; only 球场畅打券 is
        // ticked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object v = list.getAdapter().getItem(i);
            if (v instanceof Voucher && ((Voucher) v).getName().equals("球场畅打券")) row(list, i).findViewById(R.id.coupons_selected).performClick();
        }
        vouchers.findViewById(R.id.top_right_btn_text).performClick();
        back(pay, vouchers);
        // The voucher covers the whole total, so the price reads ￥0 and submitting finishes the
        // pay screen.
        assertEquals("￥0", text(pay, R.id.price));
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(pay::isFinishing);
        assertTrue(next(pay) instanceof CourseOrderPayResultActivity);
    }

    @Test
    public void mapMarksTheListedCoursesAndTheRouteIsDrawn() throws Exception {
        Activity a = courseList();
        ListView list = rows(a);
        Backend.await(() -> shown(list).size() > 0);
        Activity map = click(a, R.id.top_right_btn);
        assertTrue(map instanceof CourseLocationActivity);
        assertEquals("湖南", text(map, R.id.top_title_view));
        BaiduMap m = ((MapView) map.findViewById(R.id.mapview)).getMap();
        // One overlay per listed course, in list order: overlay 1 opens the second course's
        // detail.
        assertEquals(shown(list).size(), m.getOverlays().size());
        m.dispatchMarkerClick((Marker) m.getOverlays().get(1));
        Activity detail = next(map);
        assertTrue(detail instanceof CourseDetailActivity);
        assertEquals(shown(list).get(1).getName(), text(detail, R.id.top_title_view));

        // Waits for the detail's tee times before the route screen opens.
        teeTimes(detail);
        Activity route = click(detail, R.id.top_right_btn);
        assertTrue(route instanceof RoutePlanActivity);
        // Lets the route screen finish drawing before its overlays are read; the last Polyline
        // found is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Polyline line = null;
        for (Overlay o : ((MapView) route.findViewById(R.id.mapview)).getMap().getOverlays()) {
            if (o instanceof Polyline) line = (Polyline) o;
        }
        List<LatLng> points = line.getPoints();
        // The route starts at a fixed latitude and ends at the picked course's latitude, each
        // within 1e-6.
        assertEquals(28.2282, points.get(0).latitude, 1e-6);
        assertEquals(Double.valueOf(shown(list).get(1).getLat()), points.get(points.size() - 1).latitude, 1e-6);
    }

    @Test
    public void collegesOfThePickedCitySortSearchAndOpen() throws Exception {
        Activity a = click(open(MainActivity.class), R.id.mine_college);
        assertTrue(a instanceof CollegeListActivity);
        ViewPager banner = (ViewPager) a.findViewById(R.id.viewpager);
        Backend.await(() -> banner.getAdapter() != null);
        // One banner page for each entry under pics."2" in the seeded data.
        assertEquals(Backend.data().get("pics").get("2").size(), banner.getAdapter().getCount());
        // before a city is picked, a pull on either tab ends at once
        assertFalse(pull(a).isRefreshing());
        a.findViewById(R.id.view_price).performClick();
        idleFor(1000); // the first pull springs back
        assertFalse(pull(a).isRefreshing());
        a.findViewById(R.id.view_location).performClick();

        Activity picker = click(a, R.id.user_location);
        assertTrue(picker instanceof CityActivity);
        Backend.await(() -> ((ListView) picker.findViewById(R.id.city_list)).getAdapter() != null);
        // As in the province picker, the letter selects its own section header.
        assertEquals("W", jump(picker, "W"));
        pick(a, picker, "长沙");
        ListView list = rows(a);
        // nearest first; by price the unpriced one goes last
        Backend.await(() -> names(list).equals(Arrays.asList("长沙青少年高尔夫学院", "湖南高尔夫培训学院")));
        a.findViewById(R.id.view_price).performClick();
        Backend.await(() -> names(list).equals(Arrays.asList("湖南高尔夫培训学院", "长沙青少年高尔夫学院")));

        search(a, "青少年");
        Backend.await(() -> names(list).equals(Arrays.asList("长沙青少年高尔夫学院")));
        Activity detail = tapMerchant(a, "长沙青少年高尔夫学院");
        assertTrue(detail instanceof DrivingRangeDetailActivity);
        // The map opens from the college list, not from the detail screen.
        Activity map = click(a, R.id.top_right_btn);
        BaiduMap m = ((MapView) map.findViewById(R.id.mapview)).getMap();
        m.dispatchMarkerClick((Marker) m.getOverlays().get(0));
        Activity fromMap = next(map);
        assertTrue(fromMap instanceof DrivingRangeDetailActivity);
        // The detail opened from the marker carries the merchant as the COURSE extra, with id 502.
        assertEquals("502", ((Merchant) fromMap.getIntent().getSerializableExtra("COURSE")).getId());

        pick(a, click(a, R.id.user_location), "广州");
        assertEquals(list.getAdapter().getCount(), list.getCount()); // the list is told it was emptied
        // The seeded data has no colleges for 广州: a toast reports this and the list ends empty.
        Backend.await(() -> ShadowToast.showedToast("很抱歉，该城市暂时没有可预订的学院，我们会更加努力补充您的需求。"));
        assertEquals(0, shown(list).size());
    }
}
