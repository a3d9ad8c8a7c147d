/*
 * Drives the driving-range and indoor-bar screens end to end under Robolectric against the stub
 * server, checking what lists, details, pay screens and ticket screens show. Each test opens a
 * first screen and then follows the intent each screen starts through next, click or tapRow,
 * handing results back with back. shown turns any pull-to-refresh list into comparable labels.
 * Tests rely on Screens logging out before each test and restoring unpaid answers after it. Buying
 * needs signUp first; without it the submit button opens the login screen.
 */
package com.torvolio.gqt1872;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.torvolio.gqt1872.adapter.DrivingRangeEvaluationAdapter;
import com.torvolio.gqt1872.adapter.DrivingRangeHomeAdapter;
import com.torvolio.gqt1872.adapter.DrivingRangePackagesAdapter;
import com.torvolio.gqt1872.adapter.IndoorBarHomeAdapter;
import com.torvolio.gqt1872.adapter.IndoorBarProductsAdapter;
import com.torvolio.gqt1872.billing.PaymentGateway;
import com.torvolio.gqt1872.model.CommenEvalaution;
import com.torvolio.gqt1872.model.Merchant;
import com.torvolio.gqt1872.model.Product;
import com.torvolio.gqt1872.model.Ticket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Driving ranges and indoor golf bars: lists, details, products, buying, tickets, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class RangesBarsTest extends Screens {

    /** The ids (merchants), names (products) or texts (reviews) that a pull-to-refresh list shows. */
    static List<String> shown(Activity a) {
        // The adapter is null until the first load, so the loop checks it on every pass and
        // returns an empty list; Backend.await polls then keep waiting instead of throwing.
        ListView list = rows(a);
        List<String> shown = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items of none of the three types, such as header entries, add nothing, so a label's
            // index counts labeled items only; tapRow adds the header count back.
            if (item instanceof Merchant) shown.add(((Merchant) item).getId());
            if (item instanceof Product) shown.add(((Product) item).getName());
            if (item instanceof CommenEvalaution) shown.add(((CommenEvalaution) item).getContent());
        }
        return shown;
    }

    static Activity tapRow(Activity a, String idOrName) throws Exception {
        // Binds the general tapRow to this screen's list with shown as the labels, so a merchant
        // row is found by id and a product row by name.
        return tapRow(a, rows(a), l -> shown(a), idOrName);
    }

    @Test
    public void drivingRangeList() throws Exception {
        Activity list = click(open(MainActivity.class), R.id.img_drivingRange);
        // The list fills from the stub server after the screen opens, so its size is polled rather
        // than read at once.
        Backend.await(() -> shown(list).size() == 3);
        assertEquals("湖南", text(list, R.id.user_location));
        // Default order as served; the price tab below puts 303 first and the evaluation tab puts
        // 301 first.
        assertEquals(Arrays.asList("302", "301", "303"), shown(list));
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        Backend.await(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());

        list.findViewById(R.id.view_price).performClick();
        Backend.await(() -> shown(list).get(0).equals("303"));
        list.findViewById(R.id.view_evaluation).performClick();
        Backend.await(() -> shown(list).get(0).equals("301"));
        search(list, "北京");
        // A search with no match only toasts; the rows are not asserted here.
        Backend.await(() -> "搜索无此练习场!".equals(ShadowToast.getTextOfLatestToast()));
        search(list, "岳麓");
        Backend.await(() -> shown(list).equals(Arrays.asList("302")));

        // pick finds 广东 in the picker that the location button opened, taps it and hands the
        // choice back to the list.
        pick(list, click(list, R.id.user_location), "广东");
        // the old province's rows are gone at once: the list view is told, not left with a stale count
        assertEquals(rows(list).getAdapter().getCount(), rows(list).getCount());
        Backend.await(() -> shown(list).size() == 2 && shown(list).contains("304"));
        assertEquals("广东", text(list, R.id.user_location));

        Activity map = click(list, R.id.top_right_btn);
        // The map screen is told which list opened it by the extra "from"; the range list sends
        // "1", the indoor-bar flow "2".
        assertEquals("1", map.getIntent().getStringExtra("from"));
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mapview)).getMap();
        // Two overlays, matching the two rows shown for the picked province.
        assertEquals(2, baidu.getOverlays().size());
        // A marker click starts the detail screen, which next then builds from that intent.
        baidu.dispatchMarkerClick((Marker) baidu.getOverlays().get(0));
        Activity detail = next(map);
        assertTrue(detail instanceof DrivingRangeDetailActivity);
    }

    static Activity rangeList() {
        return open(DrivingRangeLocationListActivity.class);
    }

    @Test
    public void drivingRangeDetail() throws Exception {
        // tapRow waits for row 301 to load before tapping, since the list fills asynchronously.
        Activity detail = tapRow(rangeList(), "301");
        assertEquals("长沙星沙高尔夫练习场", text(detail, R.id.top_title_view));
        assertEquals("长沙县星沙大道128号", text(detail, R.id.course_adress));
        // Products load after the detail opens, so they are polled.
        Backend.await(() -> shown(detail).equals(Arrays.asList("100球打位", "畅打两小时")));
        assertTrue(((RatingBar) detail.findViewById(R.id.ratingbar)).getRating() >= 4);
        // The picture view opens a gallery whose pager holds one page for this range.
        assertEquals(1, ((ViewPager) click(detail, R.id.picture_view).findViewById(R.id.view_page)).getAdapter().getCount());
        Activity route = click(detail, R.id.top_right_btn);
        BaiduMap routeMap = ((MapView) route.findViewById(R.id.mapview)).getMap();
        // Route overlays appear only after the route arrives, so they are polled.
        Backend.await(() -> !routeMap.getOverlays().isEmpty());
        detail.findViewById(R.id.course_call).performClick();
        // getNextStartedActivity consumes the dial intent, so a later click or next does not pick
        // it up.
        assertEquals("tel:0731-84880301", shadowOf(detail).getNextStartedActivity().getDataString());
        Activity reviews = click(detail, R.id.ratingbar_view);
        Backend.await(() -> shown(reviews).containsAll(Arrays.asList("两小时很划算。", "打位干净，球很新。")));
        // The detail's review count must equal the rows the reviews list shows; both load
        // asynchronously, hence the poll.
        Backend.await(() -> text(detail, R.id.evaluation_number).equals(String.valueOf(shown(reviews).size())));
    }

    @Test
    public void rowsShowTheirOwnVenueProductAndReview() throws Exception {
        Activity list = rangeList();
        Backend.await(() -> shown(list).size() == 3);
        ListView rows = rows(list);
        // a venue without price or distance in a row that showed a listed range, and back
        Merchant bare = new ObjectMapper().readValue("{\"name\":\"新球吧\"}", Merchant.class);
        ArrayList<Merchant> venues = new ArrayList<>(Arrays.asList(items(rows, Merchant.class).get(0), bare));
        for (BaseAdapter a : Arrays.asList(new DrivingRangeHomeAdapter(list, venues), new IndoorBarHomeAdapter(list, venues))) {
            // The view made for row 0 is passed as convertView for row 1, so the bare venue must
            // clear the address text instead of keeping the listed range's.
            View reused = a.getView(1, a.getView(0, null, rows), rows);
            assertEquals("", ((TextView) reused.findViewById(R.id.course_adress)).getText().toString());
            // Reusing that view for row 0 again must make begin visible, so each bind sets the
            // visibility both ways.
            assertEquals(View.VISIBLE, a.getView(0, reused, rows).findViewById(R.id.begin).getVisibility());
        }
        // 100球打位 hides 免预约 and 畅打两小时 hides 随时退: a row of one, reused for the other, shows the badge
        Activity detail = tapRow(list, "301");
        Backend.await(() -> shown(detail).size() == 2);
        ArrayList<Product> products = new ArrayList<>(items(rows(detail), Product.class));
        for (BaseAdapter a : Arrays.asList(new DrivingRangePackagesAdapter(detail, products), new IndoorBarProductsAdapter(detail, products))) {
            // Row 0 hides buy_avoid; reusing its view for row 1 must show it again. The next line
            // checks buy_retreat the other way round.
            assertEquals(View.VISIBLE, a.getView(1, a.getView(0, null, rows), rows).findViewById(R.id.buy_avoid).getVisibility());
            assertEquals(View.VISIBLE, a.getView(0, a.getView(1, null, rows), rows).findViewById(R.id.buy_retreat).getVisibility());
        }
        // a reviewer's name too short to mask is shown whole
        CommenEvalaution review = new ObjectMapper().readValue("{\"name\":\"球友甲\",\"leval\":\"4\"}", CommenEvalaution.class);
        // A three-character name at level "4", with no convertView, builds a fresh review row.
        View reviewRow = new DrivingRangeEvaluationAdapter(detail, new ArrayList<>(Arrays.asList(review))).getView(0, null, rows);
        assertEquals("球友甲", ((TextView) reviewRow.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void productDetailBuysAfterLogin() throws Exception {
        Activity product = tapRow(tapRow(rangeList(), "301"), "畅打两小时");
        // The product screen gets its Product as the serializable extra "COURSE"; sold is computed
        // as stock minus remain.
        Product p = (Product) product.getIntent().getSerializableExtra("COURSE");
        assertEquals("畅打两小时", text(product, R.id.product_name));
        assertEquals("￥88", text(product, R.id.price));
        assertEquals("￥128", text(product, R.id.old_price));
        assertEquals("已售" + (Integer.parseInt(p.getStock()) - Integer.parseInt(p.getRemain())), text(product, R.id.sale_number));
        assertEquals("有效期：2024-01-01 至 2030-12-31", text(product, R.id.play_date));
        assertEquals("购买须知：需提前电话预约", text(product, R.id.order_note));
        assertEquals("任意打位畅打两小时", text(product, R.id.class_desc));
        // Submit reads the current user at click time: with nobody signed in it opens login, and
        // after signUp the same screen opens the pay screen.
        assertTrue(click(product, R.id.btn_submit) instanceof LoginActivity);
        signUp();
        Activity pay = click(product, R.id.btn_submit);
        assertTrue(pay instanceof DrivingRangeOrderPayActivity);
        assertEquals("畅打两小时", text(pay, R.id.product_name));
        assertEquals("￥88", text(pay, R.id.price));
    }

    @Test
    public void payUnpaidStaysThenPaidOpensTicketsAndClosesTheChain() throws Exception {
        signUp();
        Activity detail = tapRow(rangeList(), "302");
        Activity product = tapRow(detail, "80球打位");
        Activity pay = click(product, R.id.btn_submit);
        // One, plus two, is three at ￥75, and one fewer is two at ￥50, so each costs ￥25.
        pay.findViewById(R.id.btn_add).performClick();
        pay.findViewById(R.id.btn_add).performClick();
        assertEquals("￥75", text(pay, R.id.price));
        pay.findViewById(R.id.btn_reduce).performClick();
        assertEquals("2", text(pay, R.id.buy_number));
        assertEquals("￥50", text(pay, R.id.price));
        pay.findViewById(R.id.order_insurance_select).performClick();
        assertTrue(pay.findViewById(R.id.order_insurance_select).isSelected());
        pay.findViewById(R.id.order_yinlian_select).performClick();
        // Choosing order_yinlian_select clears order_zhufubao_select, so only one payment option
        // is selected.
        assertFalse(pay.findViewById(R.id.order_zhufubao_select).isSelected());

        pay.findViewById(R.id.btn_submit).performClick();
        // The gateway answers unpaid by default, so submitting toasts and leaves the pay screen
        // open.
        Backend.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // From here the gateway answers paid, so the second submit finishes the pay screen and
        // starts the result screen.
        PaymentGateway.setAnswerPaidForTest(true);
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(pay::isFinishing);
        Activity result = next(pay);
        assertEquals("1", result.getIntent().getStringExtra("from"));
        // The result shows as many tickets as were bought: two.
        assertEquals("（共2张）", text(result, R.id.coupon_number));
        assertEquals(2, ((ListView) result.findViewById(R.id.listview)).getAdapter().getCount());
        // Pay's result reaches the product screen, which sets RESULT_OK in turn; handing that to
        // the detail makes it finish, so the whole chain closes.
        back(product, pay);
        assertEquals(Activity.RESULT_OK, shadowOf(product).getResultCode());
        back(detail, product);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void voucherPaysInFullAndTheOrderShowsItsTickets() throws Exception {
        // RANGE100 is redeemed for the new user, giving them one voucher.
        signUp("RANGE100");
        Activity pay = click(tapRow(tapRow(rangeList(), "301"), "100球打位"), R.id.btn_submit);
        // Three adds make four of a product sold at ￥30 each (￥60 for two, below): ￥120 before the
        // voucher.
        for (int i = 0; i < 3; i++) pay.findViewById(R.id.btn_add).performClick();
        Backend.await(() -> text(pay, R.id.use_voucher_price).equals("1张可用"));
        Activity vouchers = click(pay, R.id.use_voucher);
        ListView rows = rows(vouchers);
        // The first row after the headers is the voucher; the top-right text confirms the choice,
        // and back hands it to the pay screen.
        row(rows, rows.getHeaderViewsCount()).findViewById(R.id.coupons_selected).performClick();
        vouchers.findViewById(R.id.top_right_btn_text).performClick();
        back(pay, vouchers);
        // ￥120 less ￥20 means the voucher takes off ￥100.
        assertEquals("￥20", text(pay, R.id.price));
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // the unpaid order left the voucher unused: it pays for two in full
        pay.findViewById(R.id.btn_reduce).performClick();
        pay.findViewById(R.id.btn_reduce).performClick();
        assertEquals("￥0", text(pay, R.id.price));
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(pay::isFinishing);
        Activity result = next(pay);

        Activity order = click(result, R.id.btn_detail);
        // The order loads asynchronously; the pay way is the last thing awaited before the prices
        // are read.
        Backend.await(() -> text(order, R.id.pay_way).equals("代金券"));
        assertEquals("￥60", text(order, R.id.order_price));
        assertEquals("￥0", text(order, R.id.actual_price));
        assertEquals("2张未消费", text(order, R.id.order_status));
        ListView unused = (ListView) order.findViewById(R.id.coupon_unused_list);
        String first = ((Ticket) unused.getAdapter().getItem(0)).getNo();
        // Scanning the first unused ticket at the stub server marks it used.
        assertTrue(Backend.server().scan(first));

        // A fresh order screen is opened because the first one loaded its ticket lists before the
        // scan.
        Activity again = click(result, R.id.btn_detail);
        Backend.await(() -> text(again, R.id.order_status).equals("1张未消费"));
        assertEquals(1, ((ListView) again.findViewById(R.id.coupon_used_list)).getAdapter().getCount());
        ListView left = (ListView) again.findViewById(R.id.coupon_unused_list);
        tap(left, 0);
        Activity code = next(again);
        assertEquals(((Ticket) left.getAdapter().getItem(0)).getNo(), text(code, R.id.coupon_number));
        assertEquals("100球打位", text(code, R.id.order_name));
        assertEquals("2030-12-31", text(code, R.id.play_date));
        // The code screen draws a barcode bitmap for the ticket number it shows.
        assertTrue(((ImageView) code.findViewById(R.id.bar_code)).getDrawable() instanceof BitmapDrawable);

        // A product opened from an order hides its bottom bar view_bottom_all.
        Activity shown = click(again, R.id.order_name);
        assertEquals("100球打位", text(shown, R.id.product_name));
        assertEquals(View.GONE, shown.findViewById(R.id.view_bottom_all).getVisibility());
    }

    static Activity barList() throws Exception {
        // The indoor-bar list is reached from the mine tab, not from a button on the home screen.
        Activity main = open(MainActivity.class);
        main.findViewById(R.id.main_tab_mine).performClick();
        return click(main, R.id.mine_indoor_bar);
    }

    @Test
    public void indoorBarList() throws Exception {
        Activity list = barList();
        assertTrue(list instanceof IndoorBarLocationListActivity);
        Backend.await(() -> shown(list).equals(Arrays.asList("401", "402")));
        assertEquals("长沙", text(list, R.id.user_location));
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewpager);
        Backend.await(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
        search(list, "开福");
        Backend.await(() -> shown(list).equals(Arrays.asList("402")));
        list.findViewById(R.id.view_price).performClick();
        // The price tab reloads the whole city, so both venues return despite the earlier search.
        Backend.await(() -> shown(list).equals(Arrays.asList("401", "402")));

        pick(list, click(list, R.id.user_location), "武汉");
        // Right after the city changes, the list view's count must already match its adapter.
        assertEquals(rows(list).getAdapter().getCount(), rows(list).getCount());
        Backend.await(() -> shown(list).equals(Arrays.asList("403")));

        Activity map = click(list, R.id.top_right_btn);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mapview)).getMap();
        baidu.dispatchMarkerClick((Marker) baidu.getOverlays().get(0));
        Activity detail = next(map);
        assertTrue(detail instanceof IndoorBarDetailActivity);
        Backend.await(() -> shown(detail).equals(Arrays.asList("模拟器畅打1小时")));
    }

    @Test
    public void indoorBarPullEndsWhereNoCityHasBars() throws Exception {
        farFromEveryCity(); // the lookup answers city "0", so no city id is known
        Activity list = open(IndoorBarLocationListActivity.class);
        // Without a city id the list loads nothing and toasts once on opening.
        Backend.await(() -> ShadowToast.showedToast("当前城市无球场！"));
        PullToRefreshListView pull = pull(list);
        // A pull toasts again, and the pull must end instead of spinning.
        Backend.await(() -> ShadowToast.shownToastCount() == 2);
        assertFalse(pull.isRefreshing());
        // a sort tab needs a city id too: its pull ends as well
        list.findViewById(R.id.view_price).performClick();
        pull(list);
        // Two more toasts: one from the tab click and one from the pull, four in all.
        assertEquals(4, ShadowToast.shownToastCount());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void indoorBarBuyPaidShowsTheOrder() throws Exception {
        signUp();
        Activity detail = tapRow(barList(), "402");
        assertEquals("长沙开福模拟高尔夫会所", text(detail, R.id.top_title_view));
        Activity product = tapRow(detail, "包间3小时");
        assertTrue(product instanceof IndoorBarProductDetailActivity);
        assertEquals("￥268", text(product, R.id.price));
        Activity pay = click(product, R.id.btn_submit);
        assertTrue(pay instanceof IndoorBarOrderPayActivity);
        PaymentGateway.setAnswerPaidForTest(true);
        pay.findViewById(R.id.btn_submit).performClick();
        Backend.await(pay::isFinishing);
        Activity result = next(pay);
        // The indoor-bar flow marks its result screen with "2", the range flow with "1".
        assertEquals("2", result.getIntent().getStringExtra("from"));
        back(product, pay);
        // Once the product screen gets the pay result, it finishes.
        assertTrue(product.isFinishing());

        Activity order = click(result, R.id.btn_detail);
        assertTrue(order instanceof OrderIndoorBarDetailActivity);
        Backend.await(() -> text(order, R.id.order_status).equals("1张未消费"));
        assertEquals("包间3小时", text(order, R.id.order_name));
        assertEquals("长沙开福模拟高尔夫会所", text(order, R.id.course_adress));
        ListView unused = (ListView) order.findViewById(R.id.coupon_unused_list);
        tap(unused, 0);
        // Tapping the first unused ticket opens its code screen showing the same number.
        assertEquals(((Ticket) unused.getAdapter().getItem(0)).getNo(), text(next(order), R.id.coupon_number));
    }
}
