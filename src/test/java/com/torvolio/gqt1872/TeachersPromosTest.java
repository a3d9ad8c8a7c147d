/*
 * Walks the coach, one-yuan, promotion, customization, race and badminton flows screen by screen
 * under Robolectric, matching the rows on each screen by the product names they hold in the
 * Backend data. names and tapRow find rows by name. buy presses submit, logs in and presses it
 * again, returning the pay screen. pay makes PaymentGateway answer paid before submitting, so a
 * purchase runs buy, then pay, then checks on the result screen. After a purchase, a second press
 * of the detail's buy button is expected to be refused with a limit toast.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.adapter.OneYuanHomeAdapter;
import com.torvolio.gqt1872.adapter.TeacherClassAdapter;
import com.torvolio.gqt1872.adapter.TeacherLocationAdapter;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.TeacherClass;
import com.torvolio.gqt1872.model.Ticket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Coaches and classes, one-yuan deals, promotions, customization, races and badminton, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class TeachersPromosTest extends Screens {

    /** The names of the products a list shows, headers left out. */
    static List<String> names(AdapterView<?> list) {
        // Builds a new list on each call, so an await that compares it sees the rows as they are
        // at that moment.
        return items(list, Product.class).stream().map(Product::getName).collect(Collectors.toList());
    }

    static Activity tapRow(Activity a, ListView list, String name) throws Exception {
        // Rows are matched by their product name, through names as the label function.
        return tapRow(a, list, TeachersPromosTest::names, name);
    }

    /** Buys on a detail screen: logged out, the buy button asks for a login first; then the pay screen. */
    static Activity buy(Activity detail) throws Exception {
        // The first press happens while logged out and is expected to lead to the login that
        // login() completes; the screen it opens is not kept.
        detail.findViewById(R.id.btn_submit).performClick();
        login(detail);
        // The second press is made logged in and returns the pay screen it opens.
        return click(detail, R.id.btn_submit);
    }

    /** Pays on a pay screen with the billing stand-in answering paid, and opens the result screen. */
    static Activity pay(Activity payScreen) throws Exception {
        // Set before the click, so the gateway's answer is already paid when submit runs.
        PaymentGateway.setAnswerPaidForTest(true);
        Activity result = click(payScreen, R.id.btn_submit);
        // Every flow is expected to end on the same result screen class.
        assertTrue(result instanceof CommenPayResultActivity);
        return result;
    }

    @Test
    public void coachClassesSortSearchAndChangeCity() throws Exception {
        // With LocationClient at its default city of 长沙市, the coach list is expected to show 长沙
        // and three classes.
        Activity list = click(open(MainActivity.class), R.id.mine_teacher);
        ListView rows = rows(list);
        Backend.await(() -> names(rows).size() == 3);
        assertEquals("长沙", text(list, R.id.user_location));
        // This is the backend's default order. view_price and view_evaluation below re-sort the
        // same three classes, so each await names the whole expected order.
        assertEquals(Arrays.asList("短杆精修课", "一元体验课", "挥杆基础班"), names(rows));
        ViewPager banner = (ViewPager) list.findViewById(R.id.viewpager);
        Backend.await(() -> banner.getAdapter() != null);
        assertEquals(1, banner.getAdapter().getCount());

        list.findViewById(R.id.view_price).performClick();
        Backend.await(() -> names(rows).equals(Arrays.asList("一元体验课", "挥杆基础班", "短杆精修课")));
        list.findViewById(R.id.view_evaluation).performClick();
        Backend.await(() -> names(rows).equals(Arrays.asList("挥杆基础班", "短杆精修课", "一元体验课")));

        // Searching for a coach's name narrows the list to that coach's one class.
        search(list, "王芳");
        Backend.await(() -> names(rows).equals(Arrays.asList("短杆精修课")));

        // pick chooses 广州 on the city screen that user_location opens; the list must then reload
        // with that city's one class.
        pick(list, click(list, R.id.user_location), "广州");
        assertEquals(rows.getAdapter().getCount(), rows.getCount()); // the list is told it was emptied
        assertEquals("广州", text(list, R.id.user_location));
        Backend.await(() -> names(rows).equals(Arrays.asList("球场实战课")));
    }

    @Test
    public void coachAndDealPullsEndWhereNoCityIsKnown() throws Exception {
        // Sets a position that the test expects to match no city in the backend data.
        farFromEveryCity();
        Activity coaches = open(TeacherLocationListActivity.class);
        Backend.await(() -> ShadowToast.showedToast("当前城市无教学课程！"));
        PullToRefreshListView pull = pull(coaches);
        // The toast count tracks the steps: the coach screen's load shows the first no-course
        // toast and its pull the second, while the deal screen's load and pull give the third and
        // fourth. isRefreshing false shows that each pull was ended even though nothing came back.
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(pull.isRefreshing());

        Activity deals = open(OneYuanHomeActivity.class);
        Backend.await(() -> ShadowToast.shownToastCount() == 3);
        PullToRefreshListView dealPull = pull(deals);
        Backend.await(() -> ShadowToast.shownToastCount() == 4);
        assertFalse(dealPull.isRefreshing());
    }

    @Test
    public void rowsShowTheirOwnClassAndDeal() throws Exception {
        Activity list = click(open(MainActivity.class), R.id.mine_teacher);
        ListView rows = rows(list);
        Backend.await(() -> names(rows).size() == 3);
        // a class without a distance in a row that showed another class
        ArrayList<TeacherClass> classes = new ArrayList<>(items(rows, TeacherClass.class));
        // Only the second class loses its distance.
        classes.get(1).setDistance("");
        // Row 0's view is passed as convertView for row 1. A recycled row that showed a class with
        // an address must therefore blank it for a class without a distance, and both adapters are
        // checked this way.
        for (BaseAdapter a : Arrays.asList(new TeacherLocationAdapter(list, classes), new TeacherClassAdapter(list, classes))) {
            assertEquals("", ((TextView) a.getView(1, a.getView(0, null, rows), rows).findViewById(R.id.class_address)).getText().toString());
        }
        // a deal without sm text or merchants
        Product deal = new ObjectMapper().readValue("{\"name\":\"一元体验\",\"merchants\":[]}", Product.class);
        // getView with a null convertView must still render the name when merchants is empty and
        // the sm text is absent.
        View row = new OneYuanHomeAdapter(list, new ArrayList<>(Arrays.asList(deal))).getView(0, null, rows);
        assertEquals("一元体验", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void classIsBoughtAndItsOrderShowsItsTickets() throws Exception {
        Activity list = click(open(MainActivity.class), R.id.mine_teacher);
        Activity detail = tapRow(list, rows(list), "一元体验课");
        Backend.await(() -> text(detail, R.id.teach_class_name).equals("一元体验课"));
        assertEquals("李明", text(detail, R.id.teacher_name));
        assertEquals("长沙星沙高尔夫练习场", text(detail, R.id.course_name));
        ListView comments = (ListView) detail.findViewById(R.id.listview);
        Backend.await(() -> comments.getAdapter().getCount() == 1);
        detail.findViewById(R.id.class_address_view).performClick();
        // Tapping the address starts a screen that gets the class's latitude as a string extra.
        assertEquals("28.2480", shadowOf(detail).getNextStartedActivity().getStringExtra("lat"));
        // The coach info screen is opened with the coach's mid from the class, 601 in the backend
        // data.
        assertEquals("601", click(detail, R.id.teacher_info_view).getIntent().getStringExtra("mid"));

        Activity payScreen = buy(detail);
        assertTrue(payScreen instanceof TeacherClassOrderPayActivity);
        Activity result = pay(payScreen);
        // The shared result screen gets a from extra, 3 for a class order.
        assertEquals("3", result.getIntent().getStringExtra("from"));
        assertEquals("（共1张）", text(result, R.id.coupon_number));
        Activity order = click(result, R.id.btn_detail);
        ListView unused = (ListView) order.findViewById(R.id.coupon_unused_list);
        Backend.await(() -> unused.getAdapter().getCount() == 1);
        // One ticket was bought, so the order shows one unused ticket, and that ticket must carry
        // a generated code bitmap.
        assertEquals("1张未消费", text(order, R.id.order_status));
        assertNotNull(((Ticket) unused.getAdapter().getItem(0)).getCodeBitmap());

        // one to a person: verifyPromotion now refuses
        detail.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("限购"));
        // A null next activity shows that the refused press started no screen.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void coachProfilePhotosAndClasses() throws Exception {
        // Built straight from an intent carrying mid 601, without going through the class detail.
        Activity info = Robolectric.buildActivity(TeacherInfoActivity.class, new Intent().putExtra("mid", "601")).setup().get();
        Backend.await(() -> text(info, R.id.teacher_name).equals("李明"));
        assertEquals("72杆", text(info, R.id.par_number));
        assertEquals("男  35岁", text(info, R.id.teacher_sex_age));
        ListView comments = (ListView) info.findViewById(R.id.listview);
        Backend.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);

        Activity photos = click(info, R.id.user_pic_view);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.view_page);
        assertEquals(3, pager.getAdapter().getCount());
        // The first photo page labels itself 1/3, counting from 1 over the 3 photos.
        assertEquals("1/3", ((TextView) pager.getChildAt(0).findViewById(R.id.pic_index)).getText().toString());

        Activity classes = click(info, R.id.view_class_former);
        Backend.await(() -> names(rows(classes)).equals(Arrays.asList("挥杆基础班", "一元体验课")));
        // class_end swaps the two listed classes for a single other one, and tapping it still
        // opens its detail.
        classes.findViewById(R.id.class_end).performClick();
        Backend.await(() -> names(rows(classes)).equals(Arrays.asList("周末小班课")));
        Activity ended = tapRow(classes, rows(classes), "周末小班课");
        Backend.await(() -> text(ended, R.id.teach_class_name).equals("周末小班课"));
    }

    @Test
    public void oneYuanDealIsBought() throws Exception {
        Activity main = open(MainActivity.class);
        ListView homeRows = (ListView) main.findViewById(R.id.listview);
        // A deal row on the home screen opens the deal detail directly.
        assertTrue(tapRow(main, homeRows, "一元畅打50球") instanceof OneYuanProductDetailActivity);

        Activity home = click(main, R.id.rel_onyue);
        ListView rows = rows(home);
        Backend.await(() -> names(rows).size() == 2);
        // The deal screen shows the province, 湖南, where the coach list shows the city.
        assertEquals("湖南", text(home, R.id.user_location));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        search(home, "30球");
        Backend.await(() -> names(rows).equals(Arrays.asList("一元体验30球")));
        pick(home, click(home, R.id.user_location), "湖南");
        assertEquals(rows.getAdapter().getCount(), rows.getCount()); // the list is told it was emptied
        // Picking a place again drops the 30球 search, so both deals come back.
        Backend.await(() -> names(rows).size() == 2);

        Activity detail = tapRow(home, rows, "一元畅打50球");
        // This deal's address reads 多家通用.
        assertEquals("多家通用", text(detail, R.id.course_adress));
        Activity payScreen = buy(detail);
        assertTrue(payScreen instanceof OneYuanOrderPayActivity);
        // The pay screen shows the one-yuan price for a single unit.
        assertEquals("￥1", text(payScreen, R.id.price));
        pay(payScreen);
        detail.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("限购"));
    }

    @Test
    public void promotionLinkOpensTheItemWithinItsLimit() throws Exception {
        Activity page = click(open(MainActivity.class), R.id.mine_promotion);
        WebView web = (WebView) page.findViewById(R.id.wb_webView);
        // The page loads the promotion H5. A link to h5/item with an item_id must be taken over by
        // the WebViewClient (it returns true) and open the native detail screen.
        assertEquals("http://test.promo-server.example/api/get_promotion_h5", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://test.promo-server.example/h5/item?item_id=751"));
        Activity detail = next(page);
        assertEquals("特惠练习球500颗", text(detail, R.id.product_name));

        Activity payScreen = buy(detail);
        assertTrue(payScreen instanceof PromotionOrderPayActivity);
        // The count starts at 1, the first add takes it to 2 and the second is refused with a
        // toast. The per-user limit is therefore 2, and ￥78 is 2 × 39.
        payScreen.findViewById(R.id.btn_add).performClick();
        payScreen.findViewById(R.id.btn_add).performClick();
        assertEquals("已达到可购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(payScreen, R.id.buy_number));
        assertEquals("￥78", text(payScreen, R.id.price));
        pay(payScreen);
        detail.findViewById(R.id.btn_submit).performClick();
        // Once the limit has been bought, the detail screen refuses further buys with its own
        // toast.
        Backend.await(() -> "已达到购买上限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customizationShowsTheTappedBank() throws Exception {
        Activity grid = click(open(MainActivity.class), R.id.mine_customization);
        ViewPager banner = (ViewPager) grid.findViewById(R.id.viewpager);
        Backend.await(() -> banner.getAdapter() != null);
        assertEquals(1, banner.getAdapter().getCount());
        GridView banks = (GridView) grid.findViewById(R.id.gridview);
        assertEquals(7, banks.getAdapter().getCount());
        // Tapping grid position 2, the third bank, must give a screen titled 兴业银行 that shows
        // drawable bank3.
        tap(banks, 2);
        Activity bank = next(grid);
        assertEquals("兴业银行", text(bank, R.id.top_title_view));
        assertEquals(R.drawable.bank3, shadowOf(((ImageView) bank.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void raceOpensTheFirstRacePicture() throws Exception {
        Activity race = click(open(MainActivity.class), R.id.img_event);
        WebView web = (WebView) race.findViewById(R.id.web_view);
        Backend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://" + Backend.data().get("pics").get("12").get(0).get("imageurl").asText(), shadowOf(web).getLastLoadedUrl());
        // Fails if either file access or JavaScript is enabled.
        assertFalse(web.getSettings().getAllowFileAccess() || web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void badmintonSlotsLeadToItsPayScreen() throws Exception {
        Activity days = click(open(MainActivity.class), R.id.mine_badminton);
        GridView grid = (GridView) days.findViewById(R.id.gvweekday);
        assertEquals(5, grid.getAdapter().getCount());
        tap(grid, 2);
        Activity slots = next(days);
        GridView picked = (GridView) slots.findViewById(R.id.gvCalendarDetal);
        // The tapped day, index 2, must show as activated in the slot screen's calendar.
        assertTrue(picked.getChildAt(2).isActivated());
        ListView list = (ListView) slots.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View slot = row(list, 0), second = row(list, 1);
        assertEquals("08.00-12.00", ((TextView) slot.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("12.00-14.00", ((TextView) second.findViewById(R.id.tv_time)).getText().toString());
        // First slot +2 and second slot +3 −1 = 2 give 72.0. Clearing the first slot leaves 32.0,
        // so the second slot costs 16 per unit and the first 40 / 2 = 20.
        for (int i = 0; i < 2; i++) slot.findViewById(R.id.bt_add).performClick();
        for (int i = 0; i < 3; i++) second.findViewById(R.id.bt_add).performClick();
        second.findViewById(R.id.bt_reduce).performClick();
        assertEquals("72.0", text(slots, R.id.btn_payMoney));
        for (int i = 0; i < 2; i++) slot.findViewById(R.id.bt_reduce).performClick();
        assertEquals("32.0", text(slots, R.id.btn_payMoney));
        // Five adds from 0 stop at 4, the per-user limit, with the limit toast.
        for (int i = 0; i < 5; i++) slot.findViewById(R.id.bt_add).performClick();
        assertEquals("4", ((TextView) slot.findViewById(R.id.tv_buy_number)).getText().toString());
        assertEquals("每个用户限购4件，您已超过购买数量，请选购其他", ShadowToast.getTextOfLatestToast());
        // the first slot's row, reused for the second, shows the second's count
        assertEquals("2", ((TextView) list.getAdapter().getView(1, slot, list).findViewById(R.id.tv_buy_number)).getText().toString());
        Activity order = click(slots, R.id.btn_payMoney);
        // The order screen's submit must open the badminton pay screen.
        assertTrue(click(order, R.id.bt_submit_order) instanceof BadmintonOrderPayActivity);
    }
}
