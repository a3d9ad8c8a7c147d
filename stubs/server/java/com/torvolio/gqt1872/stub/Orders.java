/*
 * Stands in for the app's REST backend, which can't be had: orders (courses and tickets), payment
 * tickets, free pay, tickets, refunds, comments, coupons and promotion limits. A created order is
 * unpaid (status "0", pay_type -1) until free pay or the payment provider says so; paid it is "1",
 * a venue's scan of all its tickets makes it "2", a comment "3", and passing its date "8".
 */
package com.torvolio.gqt1872.stub;

import static com.torvolio.gqt1872.stub.StubServer.fail;
import static com.torvolio.gqt1872.stub.StubServer.money;
import static com.torvolio.gqt1872.stub.StubServer.num;
import static com.torvolio.gqt1872.stub.StubServer.ok;
import static com.torvolio.gqt1872.stub.StubServer.pick;
import static com.torvolio.gqt1872.stub.StubServer.s;

import com.torvolio.gqt1872.stub.StubServer.Req;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Orders {
    /** Voucher type → the merchant types it pays for ("1" and unknown types pay for all). */
    private static final Map<String, List<String>> VOUCHER_TYPES = Map.of(
            "2", List.of("1", "5"), "3", List.of("2"), "4", List.of("3"), "5", List.of("4"));
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    /** The payment provider: whether a payment ticket was paid. */
    Predicate<String> provider;

    Orders(StubServer server) {
        s = server;
        s.on("POST", "/create_course_order", this::createCourseOrder);
        s.on("POST", "/create_sports_course_order", this::createCourseOrder);
        for (String path : new String[] {"/create_sports_order", "/create_order", "/create_promotion_order"}) {
            s.on("POST", path, this::createItemOrder);
        }
        s.on("POST", "/train_order_pay", this::payTicket);
        s.on("POST", "/golfbar_order_pay", this::payTicket);
        s.on("POST", "/sports_free_pay_order", this::freePay);
        s.on("POST", "/query_wxorder", r -> {
            Map<String, Object> o = s.byKey("orders", "order_no", r.get("order_no"));
            return o == null ? fail("订单不存在") : paid(o) ? ok() : fail("订单尚未支付");
        });
        s.on("GET", "/get_order_ticket", r -> {
            Map<String, Object> o = mine(r);
            return o == null ? fail("订单不存在") : ok("tickets", o.get("tickets"));
        });
        s.on("GET", "/my_orders", this::myOrders);
        s.on("GET", "/my_order_details", r -> {
            Map<String, Object> o = mine(r);
            return o == null ? fail("订单不存在") : ok("order", o.get("kind").equals("course") ? courseView(o) : detailView(o));
        });
        s.on("POST", "/cancle_course_order", this::refund);
        s.on("GET", "/order_cancles", this::refunds);
        s.on("POST", "/add_comments", this::comment);
        s.on("POST", "/add_course_order_comments", this::comment);
        s.on("GET", "/coupons", this::coupons);
        s.on("GET", "/get_user_coupons", this::orderCoupons);
        s.on("POST", "/add_coupon", this::redeem);
        s.on("GET", "/verify_promotion", r -> {
            Map<String, Object> u = s.accounts.user(r), i = s.catalog.item(r.get("item_id"));
            if (u == null) return fail("登录已失效，请重新登录");
            if (i == null) return fail("该产品不存在");
            int limit = limit(i);
            return limit > 0 && bought(u, i) >= limit ? fail("该产品每人限购" + limit + "份，您已购买过") : ok();
        });
        s.on("GET", "/get_promotion_limit", r -> {
            Map<String, Object> u = s.accounts.user(r), i = s.catalog.item(r.get("item_id"));
            if (u == null) return fail("登录已失效，请重新登录");
            if (i == null) return fail("该产品不存在");
            Map<String, Object> v = s.catalog.view(i, r);
            int left = (int) num(i.get("remain"));
            v.put("limit_num", limit(i) > 0 ? Math.max(0, Math.min(left, limit(i) - bought(u, i))) : left);
            return ok("item", v);
        });
    }

    // ---- creating ----

    private Map<String, Object> newOrder(Map<String, Object> user, Map<String, Object> merchant, String type) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", s.newId());
        o.put("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s(o, "id"));
        o.put("user", s(user, "id"));
        o.put("merchant", s(merchant, "id"));
        o.put("merchant_type", type);
        o.put("status", "0");
        o.put("pay_type", -1);
        o.put("pay_date", "");
        o.put("created_at", StubServer.now());
        o.put("tn", "");
        o.put("tickets", new ArrayList<>());
        return o;
    }

    /** Sets the prices, with the voucher if one is asked for (used up once the order is paid); an error message when it can't be used. */
    private String price(Req r, Map<String, Object> user, Map<String, Object> o, double unit, int size) {
        double total = unit * size, discount = 0;
        Map<String, Object> c = null;
        if (r.get("use_coupon").equals("1")) {
            c = s.byKey("user_coupons", "id", r.get("user_coupon_id"));
            if (c == null || !s(c, "user").equals(s(user, "id")) || !couponStatus(c).equals("0") || !fits(c, s(o, "merchant_type"))) {
                return "该代金券不可用";
            }
            discount = Math.min(total, num(c.get("amount")));
        }
        o.put("size", String.valueOf(size));
        o.put("item_price", money(unit));
        o.put("total_price", money(total));
        o.put("discount_price", money(discount));
        o.put("actual_price", money(total - discount));
        o.put("use_coupon", c == null ? "0" : "1");
        o.put("user_coupon_id", c == null ? "" : s(c, "id"));
        s.list("orders").add(o);
        return null;
    }

    private Map<String, Object> createCourseOrder(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        Map<String, Object> t = s.catalog.teeTime(r.get("teetime_id"));
        if (t == null || !r.get("teetime_id").startsWith(r.get("merchant_id") + "-")) return fail("该球位已不可预订");
        Map<String, Object> course = s.byKey("merchants", "id", r.get("merchant_id"));
        Map<String, Object> f = null;
        for (Map<String, Object> x : s.catalog.facilitators(course, t)) {
            if (s(x, "id").equals(r.get("price_id")) || s(x, "id").equals(r.get("agent_id"))) f = x;
        }
        if (f == null) return fail("该报价已失效");
        List<Map<String, Object>> players = new ArrayList<>();
        for (String name : r.get("players").split(",")) {
            if (name.trim().isEmpty()) continue;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", s.newId());
            p.put("name", name.trim());
            players.add(p);
        }
        if (players.isEmpty()) return fail("请选择打球人");
        if (players.size() > num(t.get("maxNum")) - num(t.get("useNum"))) return fail("该球位剩余人数不足");
        Map<String, Object> o = newOrder(u, course, "4");
        o.put("kind", "course");
        o.put("course_name", t.get("courseNAME"));
        o.put("title", r.get("course_name").isEmpty() ? s(course, "name") + " " + s(t, "courseNAME") : r.get("course_name"));
        o.put("item_name", o.get("title"));
        o.put("teetime_id", t.get("ttId"));
        o.put("teetime", t.get("dateTime"));
        o.put("end_date", s(t, "dateTime").substring(0, 10) + " 23:59:59");
        o.put("agent", f.get("agent"));
        o.put("service", f.get("service"));
        o.put("remark", f.get("remark"));
        o.put("contact", r.get("contact"));
        o.put("players", players);
        String error = price(r, u, o, num(f.get("price")), players.size());
        return error != null ? fail(error) : ok("order", orderView(o), "tn", "");
    }

    private Map<String, Object> createItemOrder(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        Map<String, Object> i = s.catalog.item(r.get("item_id"));
        if (i == null) return fail("该产品不存在");
        int size = (int) num(r.get("size"));
        if (size < 1 || size != num(r.get("size"))) return fail("购买数量不正确");
        if (size > num(i.get("remain"))) return fail("库存不足");
        if (s(i, "end_date").compareTo(StubServer.now()) < 0) return fail("该产品已过期");
        int limit = limit(i);
        if (limit > 0 && bought(u, i) + size > limit) return fail("该产品每人限购" + limit + "份");
        List<Map<String, Object>> sellers = s.catalog.sellers(i);
        Map<String, Object> m = sellers.get(0);
        for (Map<String, Object> x : sellers) if (s(x, "id").equals(r.get("merchant_id"))) m = x;
        boolean isClass = s(i, "kind").equals("class");
        if (isClass) m = s.byKey("merchants", "id", s(i, "merchant"));
        Map<String, Object> o = newOrder(u, m, isClass ? "3" : s(m, "type"));
        o.put("kind", i.get("kind"));
        o.put("item", s(i, "id"));
        o.put("seller", s(sellers.get(0), "id"));
        o.put("item_name", i.get("name"));
        o.put("title", s(m, "name") + " " + s(i, "name"));
        o.put("end_date", i.get("end_date"));
        String error = price(r, u, o, num(i.get("price")), size);
        return error != null ? fail(error) : ok("order", orderView(o), "tn", "");
    }

    // ---- paying ----

    static boolean paid(Map<String, Object> o) {
        return !s(o, "status").equals("0");
    }

    /**
     * The payment ticket of an order: issued on the first call. A later call is the confirmation,
     * which asks the payment provider whether the ticket was paid; with no provider it was not.
     */
    private Map<String, Object> payTicket(Req r) {
        Map<String, Object> o = s.byKey("orders", "id", r.get("oid"));
        if (o == null) return fail("订单不存在");
        refresh(o);
        if (!paid(o) && s(o, "tn").isEmpty()) {
            o.put("tn", String.format("%013d%08d", System.currentTimeMillis(), random.nextInt(100000000)));
            StubServer.LOG.info("payment ticket " + o.get("tn") + " for order " + o.get("order_no") + ", ￥" + o.get("actual_price"));
        } else if (!paid(o) && provider != null && provider.test(s(o, "tn"))) {
            pay(o, 0);
        } else if (!paid(o)) {
            Map<String, Object> reply = fail("订单尚未支付");
            reply.put("order", orderView(o));
            reply.put("tn", o.get("tn"));
            return reply;
        }
        return ok("order", orderView(o), "tn", o.get("tn"));
    }

    private void pay(Map<String, Object> o, int payType) {
        Map<String, Object> c = s.byKey("user_coupons", "id", s(o, "user_coupon_id"));
        if (c != null) {
            c.put("status", "1");
            c.put("order", o.get("order_no"));
        }
        o.put("status", "1");
        o.put("pay_type", payType);
        o.put("pay_date", StubServer.now());
        List<Map<String, Object>> tickets = new ArrayList<>();
        for (int k = 0; k < num(o.get("size")); k++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("no", String.format("%012d", (long) (random.nextDouble() * 1e12)));
            t.put("status", "0");
            tickets.add(t);
        }
        o.put("tickets", tickets);
        Map<String, Object> i = s.catalog.item(s(o, "item"));
        if (i != null) i.put("remain", String.valueOf((int) (num(i.get("remain")) - num(o.get("size")))));
        s.accounts.notify(s(o, "user"), "订单支付成功", "您的订单" + o.get("order_no") + "（" + o.get("title") + "）已支付成功。");
    }

    private Map<String, Object> freePay(Req r) {
        Map<String, Object> o = mine(r);
        if (o == null) return fail("订单不存在");
        if (paid(o)) return fail("该订单已支付");
        if (num(o.get("actual_price")) > 0) return fail("该订单需在线支付￥" + o.get("actual_price"));
        pay(o, 9);
        return ok();
    }

    // ---- the user's orders ----

    /** The caller's order named by order_no, or null. */
    private Map<String, Object> mine(Req r) {
        Map<String, Object> u = s.accounts.user(r), o = s.byKey("orders", "order_no", r.get("order_no"));
        if (u == null || o == null || !s(o, "user").equals(s(u, "id"))) return null;
        refresh(o);
        return o;
    }

    /** An unused order past its date expires, with its unused tickets. */
    private static void refresh(Map<String, Object> o) {
        if (!s(o, "status").equals("1") || s(o, "end_date").compareTo(StubServer.now()) >= 0) return;
        o.put("status", "8");
        for (Object t : (List<?>) o.get("tickets")) {
            @SuppressWarnings("unchecked") Map<String, Object> ticket = (Map<String, Object>) t;
            if (s(ticket, "status").equals("0")) ticket.put("status", "9");
        }
    }

    private Map<String, Object> myOrders(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : s.list("orders")) {
            refresh(o);
            if (!s(o, "user").equals(s(u, "id")) || !paid(o)) continue;
            if (!r.get("status").isEmpty() && !r.get("status").equals("0") && !s(o, "status").equals(r.get("status"))) continue;
            if (!r.get("type").isEmpty() && !s(o, "merchant_type").equals(r.get("type"))) continue;
            list.add(0, orderView(o));
        }
        return ok("orders", list);
    }

    private static int unused(Map<String, Object> o) {
        int n = 0;
        for (Object t : (List<?>) o.get("tickets")) if (s((Map<?, ?>) t, "status").equals("0")) n++;
        return n;
    }

    private static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = pick(o, "id", "order_no", "title", "merchant_type", "status", "size", "total_price", "created_at");
        v.put("un_used", String.valueOf(unused(o)));
        return v;
    }

    private List<Map<String, Object>> players(Map<String, Object> o) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object p : (List<?>) o.get("players")) {
            @SuppressWarnings("unchecked") Map<String, Object> player = (Map<String, Object>) p;
            if (!Boolean.TRUE.equals(player.get("refunded"))) list.add(pick(player, "id", "name"));
        }
        return list;
    }

    private static final String[] PRICES = {"order_no", "size", "actual_price", "use_coupon", "discount_price", "item_price",
            "total_price", "pay_date", "pay_type", "status"};

    private Map<String, Object> courseView(Map<String, Object> o) {
        Map<String, Object> v = pick(o, PRICES);
        v.putAll(pick(o, "course_name", "service", "remark", "teetime", "contact", "agent"));
        v.put("merchant", s.catalog.merchantView(s.byKey("merchants", "id", s(o, "merchant")), null));
        v.put("players", players(o));
        return v;
    }

    private Map<String, Object> detailView(Map<String, Object> o) {
        Map<String, Object> v = pick(o, PRICES);
        v.put("item_name", o.get("item_name"));
        v.put("tickets", o.get("tickets"));
        v.put("merchant", s.catalog.merchantView(s.byKey("merchants", "id", s(o, "merchant")), null));
        Map<String, Object> i = s.catalog.item(s(o, "item"));
        Map<String, Object> p = pick(i, "id", "end_date", "tips", "origin_price", "desc", "remain", "stock", "item_type", "images");
        p.put("sm", s.catalog.merchantView(s.byKey("merchants", "id", s(o, "seller")), null));
        p.put("is_order", (int) num(i.get("is_order")));
        p.put("is_refund", (int) num(i.get("is_refund")));
        if (s(i, "kind").equals("class")) {
            p.put("start_date", s(i, "start_date") + " " + s(i, "start_time") + " "
                    + StubServer.weekDay(s(i, "start_date")));
        } else {
            p.put("start_date", s(i, "start_date"));
        }
        v.put("product", p);
        return v;
    }

    // ---- refunds ----

    private Map<String, Object> refund(Req r) {
        Map<String, Object> o = mine(r);
        if (o == null) return fail("订单不存在");
        if (!o.get("kind").equals("course") || !s(o, "status").equals("1")) return fail("该订单不能退订");
        if (s(o, "use_coupon").equals("1")) return fail("使用代金券的订单不能退订");
        List<String> ids = Arrays.asList(r.get("players_id").split(","));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> p : players(o)) if (ids.contains(s(p, "id"))) names.add(s(p, "name"));
        if (names.isEmpty() || names.size() != ids.size()) return fail("请选择要退订的打球人");
        for (Object p : (List<?>) o.get("players")) {
            @SuppressWarnings("unchecked") Map<String, Object> player = (Map<String, Object>) p;
            if (ids.contains(s(player, "id"))) player.put("refunded", true);
        }
        Iterator<?> tickets = ((List<?>) o.get("tickets")).iterator();
        for (int left = names.size(); left > 0 && tickets.hasNext(); ) {
            if (s((Map<?, ?>) tickets.next(), "status").equals("0")) {
                tickets.remove();
                left--;
            }
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", s.newId());
        f.put("order_no", o.get("order_no"));
        f.put("user", o.get("user"));
        f.put("player_name", String.join(",", names));
        f.put("size", String.valueOf(names.size()));
        f.put("total_price", money(num(o.get("item_price")) * names.size()));
        f.put("status", "0");
        f.put("created_at", StubServer.now());
        f.put("oper_at", "");
        s.list("refunds").add(f);
        return ok("order", refundView(f));
    }

    private Map<String, Object> refundView(Map<String, Object> f) {
        Map<String, Object> v = pick(f, "total_price", "player_name", "created_at", "oper_at", "status", "size");
        v.put("course_order", courseView(s.byKey("orders", "order_no", s(f, "order_no"))));
        return v;
    }

    private Map<String, Object> refunds(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : s.list("refunds")) if (s(f, "user").equals(s(u, "id"))) list.add(0, refundView(f));
        return ok("order_cancles", list);
    }

    /** The handling of the order's pending refunds ("0" → "1"); how many were handled. */
    int handleRefunds(String orderNo) {
        int n = 0;
        for (Map<String, Object> f : s.list("refunds")) {
            if (!s(f, "order_no").equals(orderNo) || !s(f, "status").equals("0")) continue;
            f.put("status", "1");
            f.put("oper_at", StubServer.now());
            s.accounts.notify(s(f, "user"), "退款成功", "订单" + orderNo + "的退款￥" + f.get("total_price") + "已处理。");
            n++;
        }
        return n;
    }

    /** The venue's scan of a ticket number (or of a whole order by its number). */
    boolean scan(String code) {
        for (Map<String, Object> o : s.list("orders")) {
            refresh(o);
            if (!s(o, "status").equals("1")) continue;
            boolean whole = s(o, "order_no").equals(code), used = false;
            for (Object t : (List<?>) o.get("tickets")) {
                @SuppressWarnings("unchecked") Map<String, Object> ticket = (Map<String, Object>) t;
                if (s(ticket, "status").equals("0") && (whole || s(ticket, "no").equals(code))) {
                    ticket.put("status", "1");
                    used = true;
                }
            }
            if (used && unused(o) == 0) o.put("status", "2");
            if (used) return true;
        }
        return false;
    }

    /** Players on paid course orders for a tee time, refunded ones left out. */
    int playersBooked(String ttId) {
        int n = 0;
        for (Map<String, Object> o : s.list("orders")) {
            if (s(o, "teetime_id").equals(ttId) && paid(o)) n += players(o).size();
        }
        return n;
    }

    // ---- comments ----

    private Map<String, Object> comment(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        Map<String, Object> o = s.byKey("orders", "id", r.get("order_id"));
        if (o == null || !s(o, "user").equals(s(u, "id"))) return fail("订单不存在");
        refresh(o);
        if (!s(o, "status").equals("2")) return fail("该订单暂不能评价");
        double star = num(r.get("star_level"));
        if (star <= 0 || star > 5) return fail("请给出评分");
        if (r.get("content").isEmpty()) return fail("请填写评价内容");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("merchant", o.get("merchant"));
        c.put("item", s(o, "item"));
        c.put("order", o.get("id"));
        c.put("name", u.get("username"));
        c.put("leval", r.get("star_level"));
        c.put("content", r.get("content"));
        c.put("created_at", StubServer.now());
        c.put("up", r.get("up"));
        c.put("down", r.get("down"));
        c.put("merchant_operator_id", r.get("merchant_operator_id"));
        s.list("comments").add(c);
        o.put("status", "3");
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("avg_level", s.catalog.star("merchant", s(o, "merchant")));
        e.put("sum_num", String.valueOf(s.catalog.comments("merchant", s(o, "merchant")).size()));
        return ok("evalaution", e);
    }

    // ---- coupons and limits ----

    static String couponStatus(Map<String, Object> c) {
        if (s(c, "status").equals("1")) return "1";
        return s(c, "end_date").compareTo(StubServer.day(0)) < 0 ? "9" : "0";
    }

    private static boolean fits(Map<String, Object> c, String merchantType) {
        List<String> types = VOUCHER_TYPES.get(s(c, "type"));
        return types == null || types.contains(merchantType);
    }

    private static Map<String, Object> voucher(Map<String, Object> c) {
        Map<String, Object> v = pick(c, "id", "name", "amount", "start_date", "end_date", "type");
        v.put("status", couponStatus(c));
        return v;
    }

    private Map<String, Object> coupons(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.list("user_coupons")) {
            if (s(c, "user").equals(s(u, "id")) && couponStatus(c).equals("0") == r.get("status").equals("0")) list.add(voucher(c));
        }
        return ok("list", list);
    }

    private Map<String, Object> orderCoupons(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        Map<String, Object> m = s.byKey("merchants", "id", r.get("merchant_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> best = null;
        for (Map<String, Object> c : s.list("user_coupons")) {
            if (!s(c, "user").equals(s(u, "id")) || !couponStatus(c).equals("0") || (m != null && !fits(c, s(m, "type")))) continue;
            list.add(voucher(c));
            if (best == null || num(c.get("amount")) > num(best.get("amount"))) best = voucher(c);
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("best_user_coupon", best);
        v.put("list", list);
        return ok("order_voucher", v);
    }

    private Map<String, Object> redeem(Req r) {
        Map<String, Object> u = s.accounts.user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        Map<String, Object> code = null;
        for (Map<String, Object> c : s.list("coupon_codes")) if (s(c, "code").equalsIgnoreCase(r.get("code"))) code = c;
        if (code == null) return fail("兑换码不存在");
        if (code.containsKey("redeemed_by")) return fail("该兑换码已被使用");
        String end = code.containsKey("end_date") ? s(code, "end_date") : StubServer.day((int) num(code.get("days")));
        if (end.compareTo(StubServer.day(0)) < 0) return fail("该兑换码已过期");
        code.put("redeemed_by", u.get("id"));
        Map<String, Object> c = pick(code, "name", "amount", "type");
        c.put("id", s.newId());
        c.put("user", u.get("id"));
        c.put("start_date", StubServer.day(0));
        c.put("end_date", end);
        c.put("status", "0");
        s.list("user_coupons").add(c);
        return ok();
    }

    /** How many of an item one user may buy, 0 for no limit. */
    private static int limit(Map<String, Object> i) {
        boolean limited = s(i, "item_type").equals("1") || s(i, "is_limit").equals("1");
        return limited ? Math.max(1, (int) num(i.get("limit_count"))) : 0;
    }

    /** How many of an item the user has on paid orders. */
    private int bought(Map<String, Object> u, Map<String, Object> i) {
        int n = 0;
        for (Map<String, Object> o : s.list("orders")) {
            if (s(o, "user").equals(s(u, "id")) && s(o, "item").equals(s(i, "id")) && paid(o)) n += (int) num(o.get("size"));
        }
        return n;
    }
}
