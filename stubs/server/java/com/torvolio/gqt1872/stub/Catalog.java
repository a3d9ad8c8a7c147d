/*
 * Stands in for the app's REST backend, which can't be had: what can be browsed. Provinces and
 * cities and locating them, courses and their tee times and facilitators, driving ranges, indoor
 * bars, colleges and their products, coaches and classes, one-yuan and promotion items, pictures
 * and comments, with distances from the caller's lat/lng, sorts, name searches and paging.
 */
package com.torvolio.gqt1872.stub;

import static com.torvolio.gqt1872.stub.StubServer.fail;
import static com.torvolio.gqt1872.stub.StubServer.num;
import static com.torvolio.gqt1872.stub.StubServer.ok;
import static com.torvolio.gqt1872.stub.StubServer.pick;
import static com.torvolio.gqt1872.stub.StubServer.s;

import com.torvolio.gqt1872.stub.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Catalog {
    static final int TEE_PAGE = 10;
    private final StubServer s;

    Catalog(StubServer server) {
        s = server;
        for (Map<String, Object> i : s.list("items")) {
            if (!s(i, "kind").equals("class")) continue;
            String date = StubServer.day((int) num(i.get("day")));
            i.put("start_date", date);
            i.put("end_date", date + " 23:59:59");
        }
        s.on("GET", "/get_pics", r -> {
            Object pics = ((Map<?, ?>) s.data.get("pics")).get(r.get("type"));
            return ok("pics", pics == null ? List.of() : pics);
        });
        s.on("GET", "/provinces", r -> ok("provinces", regions("provinces", "pro_id")));
        s.on("GET", "/cities", r -> ok("cities", regions("cities", "id")));
        s.on("GET", "/find_province", this::findProvince);
        s.on("GET", "/find_city", this::findCity);
        s.on("GET", "/courses", r -> ok("courses", merchants(r, "4", m -> r.get("province").isEmpty()
                || province(m).equals(r.get("province")))));
        s.on("GET", "/search_course", r -> ok("courses", merchants(r, "4", named(r))));
        s.on("GET", "/course_teetime/{page}", this::teeTimes);
        s.on("GET", "/teetime", this::facilitators);
        // the college list sends its city id as province: ids of provinces and cities differ, so both are matched
        s.on("GET", "/merchant", r -> ok("merchants", merchants(r, r.get("type_id"), m ->
                (r.get("province").isEmpty() || province(m).equals(r.get("province")) || s(m, "city").equals(r.get("province")))
                        && (r.get("city").isEmpty() || s(m, "city").equals(r.get("city"))))));
        s.on("GET", "/search_merchant", r -> ok("merchants", merchants(r, r.get("type_id"), named(r))));
        for (String path : new String[] {"/merchant_product/{tid}", "/golfbar_product/{tid}", "/train_product/{tid}"}) {
            s.on("GET", path, r -> ok("products", items(r, i -> s(i, "kind").equals("product") && s(i, "merchant").equals(r.get("tid")))));
        }
        s.on("GET", "/get_item/{id}", r -> item(r.get("id")) == null ? fail("该产品不存在")
                : ok("product", view(item(r.get("id")), r)));
        s.on("GET", "/coache_sale_items", this::classes);
        s.on("GET", "/search_coache", r -> ok("teacher_classes", items(r, i -> isClass(i) && upcoming(i)
                && (contains(i, "name", r.get("name")) || contains(s.byKey("merchants", "id", s(i, "merchant")), "name", r.get("name"))))));
        s.on("GET", "/coache_item/{id}", r -> item(r.get("id")) == null || !isClass(item(r.get("id"))) ? fail("该课程不存在")
                : ok("teacher_classes", List.of(view(item(r.get("id")), r))));
        s.on("GET", "/coache_info", this::coach);
        s.on("GET", "/coache_items_with_cid", r -> ok("teacher_classes", items(r, i -> isClass(i)
                && s(i, "merchant").equals(r.get("cid")) && upcoming(i) == r.get("ing").equals("0"))));
        s.on("GET", "/promotion_sports_items", r -> ok("products", byDistance(items(r, i -> s(i, "kind").equals("oneyuan")
                && (r.get("province").isEmpty() || s(i, "province").equals(r.get("province")))))));
        s.on("GET", "/search_promotion_sports_items", r -> ok("products", byDistance(items(r, i -> s(i, "kind").equals("oneyuan")
                && contains(i, "name", r.get("name"))))));
        s.on("GET", "/promotion_home_items", r -> ok("products", byDistance(items(r, i -> s(i, "kind").equals("oneyuan")
                && Boolean.TRUE.equals(i.get("home"))))));
        s.on("GET", "/get_promotion_item_detail", r -> item(r.get("item_id")) == null ? fail("该特惠产品不存在")
                : ok("item", view(item(r.get("item_id")), r)));
        s.on("GET", "/query_comments", r -> ok("evalautions", comments("merchant", r.get("merchant_id"))));
        s.on("GET", "/query_comments_by_item", r -> ok("evalautions", comments("item", r.get("item_id"))));
        s.on("GET", "/query_comments_num_star_by_merchant", r -> {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("avg_level", star("merchant", r.get("merchant_id")));
            e.put("sum_num", String.valueOf(comments("merchant", r.get("merchant_id")).size()));
            return ok("evalaution", e);
        });
    }

    // ---- places ----

    private Map<String, Object> regions(String list, String id) {
        List<Map<String, Object>> hot = new ArrayList<>(), all = new ArrayList<>();
        for (Map<String, Object> m : s.list(list)) {
            Map<String, Object> v = pick(m, id, "name", "spell", "py_index");
            if (Boolean.TRUE.equals(m.get("hot"))) hot.add(v);
            all.add(v);
        }
        all.sort(Comparator.comparing(v -> s(v, "spell")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("hot", hot);
        r.put("nomorl", all);
        return r;
    }

    /** The city nearest to the caller, if it lies within the given km. */
    private Map<String, Object> nearestCity(Req r, double withinKm) {
        Map<String, Object> best = null;
        double bestKm = withinKm;
        for (Map<String, Object> c : s.list("cities")) {
            String d = StubServer.distance(r, c);
            if (!d.isEmpty() && num(d) <= bestKm) {
                bestKm = num(d);
                best = c;
            }
        }
        return best;
    }

    private Map<String, Object> findProvince(Req r) {
        Map<String, Object> city = nearestCity(r, 300);
        Map<String, Object> p = city == null ? null : s.byKey("provinces", "pro_id", s(city, "province"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("province_id", p == null ? "0" : s(p, "pro_id"));
        info.put("province_name", p == null ? "" : s(p, "name"));
        return ok("province_info", info);
    }

    private Map<String, Object> findCity(Req r) {
        Map<String, Object> city = nearestCity(r, 100);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("city_id", city == null ? "0" : s(city, "id"));
        return ok("city_info", info);
    }

    String province(Map<String, Object> merchant) {
        return s(s.byKey("cities", "id", s(merchant, "city")), "province");
    }

    // ---- merchants ----

    private Predicate<Map<String, Object>> named(Req r) {
        return m -> contains(m, "name", r.get("name")) || contains(m, "short_name", r.get("name"));
    }

    private static boolean contains(Map<String, Object> m, String key, String part) {
        return !part.isEmpty() && s(m, key).toLowerCase().contains(part.toLowerCase());
    }

    /** Merchants of a type that pass the filter, as the app reads them, in the requested order. */
    private List<Map<String, Object>> merchants(Req r, String type, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : s.list("merchants")) {
            if ((type.isEmpty() || s(m, "type").equals(type)) && filter.test(m)) list.add(course(m, r));
        }
        String sort = r.get("sort");
        if (sort.equals("2")) list.sort(Comparator.comparingDouble(v -> num(v.get("price")) > 0 ? num(v.get("price")) : Double.MAX_VALUE));
        else if (sort.equals("3")) list.sort(Comparator.comparingDouble(v -> -num(v.get("star"))));
        else byDistance(list);
        return list;
    }

    static List<Map<String, Object>> byDistance(List<Map<String, Object>> list) {
        list.sort(Comparator.comparingDouble(v -> s(v, "distance").isEmpty() ? Double.MAX_VALUE : num(s(v, "distance").replace("km", ""))));
        return list;
    }

    Map<String, Object> merchantView(Map<String, Object> m, Req r) {
        Map<String, Object> v = pick(m, "id", "name", "short_name", "address", "tel", "lat", "lng", "logo", "images");
        v.put("star", star("merchant", s(m, "id")));
        v.put("distance", r == null ? "" : StubServer.distance(r, m));
        double low = 0;
        if (s(m, "type").equals("4")) {
            for (Object a : (List<?>) m.get("agents")) {
                double p = num(((Map<?, ?>) m.get("tee")).get("price")) + num(s.byKey("agents", "id", String.valueOf(a)).get("markup"));
                if (low == 0 || p < low) low = p;
            }
        } else {
            for (Map<String, Object> i : s.list("items")) {
                String owner = s(i, "merchant");
                if (owner.equals(s(m, "id")) && (low == 0 || num(i.get("price")) < low)) low = num(i.get("price"));
            }
        }
        v.put("price", low == 0 ? "" : StubServer.money(low));
        return v;
    }

    /** A merchant as the app reads it, and for a course its style and holes too. */
    private Map<String, Object> course(Map<String, Object> m, Req r) {
        Map<String, Object> v = merchantView(m, r);
        if (s(m, "type").equals("4")) v.putAll(pick(m, "style", "hole"));
        return v;
    }

    // ---- tee times ----

    /** The tee times of a course on a day (today up to two weeks on), all of them, in time order. */
    List<Map<String, Object>> teeTimes(Map<String, Object> course, String date) {
        List<Map<String, Object>> list = new ArrayList<>();
        boolean bookable = false;
        for (int d = 0; d < 14; d++) bookable |= StubServer.day(d).equals(date);
        if (!bookable) return list;
        Map<?, ?> tee = (Map<?, ?>) course.get("tee");
        List<?> subs = (List<?>) tee.get("subs");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        for (int min = 7 * 60; min <= 16 * 60; min += 30) {
            String time = String.format("%02d:%02d", min / 60, min % 60);
            if ((date + " " + time).compareTo(now) <= 0) continue;
            for (int k = 0; k < subs.size(); k++) {
                String ttId = s(course, "id") + "-" + date.replace("-", "") + "-" + time.replace(":", "") + "-" + (k + 1);
                int used = s.orders.playersBooked(ttId);
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("ttId", ttId);
                t.put("courseId", s(course, "id") + "-" + (k + 1));
                t.put("courseNAME", subs.get(k));
                t.put("dateTime", date + " " + time);
                t.put("maxNum", String.valueOf(tee.get("max")));
                t.put("useNum", String.valueOf(used));
                t.put("price", String.valueOf(tee.get("price")));
                t.put("status", used < num(tee.get("max")) ? "1" : "0");
                list.add(t);
            }
        }
        return list;
    }

    /** A tee time by its id (course-yyyyMMdd-HHmm-sub), or null. */
    Map<String, Object> teeTime(String ttId) {
        String[] p = ttId.split("-");
        Map<String, Object> course = p.length == 4 ? s.byKey("merchants", "id", p[0]) : null;
        if (course == null || !s(course, "type").equals("4")) return null;
        String date = p[1].replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3");
        for (Map<String, Object> t : teeTimes(course, date)) if (s(t, "ttId").equals(ttId)) return t;
        return null;
    }

    private Map<String, Object> teeTimes(Req r) {
        Map<String, Object> course = s.byKey("merchants", "id", r.get("mid"));
        if (course == null || !s(course, "type").equals("4")) return fail("该球场不存在");
        int page = Math.max(1, (int) num(r.get("page")));
        List<Map<String, Object>> all = teeTimes(course, r.get("date"));
        Map<String, Object> v = course(course, null);
        v.put("teetimes", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * TEE_PAGE), Math.min(all.size(), page * TEE_PAGE))));
        return ok("course", v);
    }

    /** The facilitators that sell a tee time: each agent of the course, at the tee price plus its markup. */
    List<Map<String, Object>> facilitators(Map<String, Object> course, Map<String, Object> teeTime) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object agentId : (List<?>) course.get("agents")) {
            Map<String, Object> a = s.byKey("agents", "id", String.valueOf(agentId));
            Map<String, Object> agent = pick(a, "id", "real_name");
            agent.put("logo", s.url(s(a, "logo")));
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", s(a, "id"));
            f.put("agent", agent);
            f.put("price", StubServer.money(num(teeTime.get("price")) + num(a.get("markup"))));
            f.put("service", a.get("service"));
            f.put("remark", a.get("remark"));
            list.add(f);
        }
        return list;
    }

    private Map<String, Object> facilitators(Req r) {
        Map<String, Object> t = teeTime(r.get("ttid"));
        if (t == null || !r.get("ttid").startsWith(r.get("mid") + "-")) return fail("该球位已不可预订");
        return ok("facilitators", facilitators(s.byKey("merchants", "id", r.get("mid")), t));
    }

    // ---- items: products, classes, one-yuan and promotion items ----

    Map<String, Object> item(String id) {
        return s.byKey("items", "id", id);
    }

    /** The merchants an item is sold at: its own merchant, the venue of a class, or its list. */
    List<Map<String, Object>> sellers(Map<String, Object> i) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (i.get("merchants") != null) {
            for (Object id : (List<?>) i.get("merchants")) list.add(s.byKey("merchants", "id", String.valueOf(id)));
        } else {
            list.add(s.byKey("merchants", "id", s(i, isClass(i) ? "sale_merchant" : "merchant")));
        }
        return list;
    }

    private static boolean isClass(Map<String, Object> i) {
        return s(i, "kind").equals("class");
    }

    private static boolean upcoming(Map<String, Object> i) {
        return (s(i, "start_date") + " " + s(i, "start_time")).compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())) > 0;
    }

    private List<Map<String, Object>> items(Req r, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> i : s.list("items")) if (filter.test(i)) list.add(view(i, r));
        return list;
    }

    private Map<String, Object> classes(Req r) {
        List<Map<String, Object>> list = items(r, i -> isClass(i) && upcoming(i)
                && (r.get("city").isEmpty() || s(sellers(i).get(0), "city").equals(r.get("city"))));
        String sort = r.get("sort");
        if (sort.equals("2")) list.sort(Comparator.comparingDouble(v -> num(v.get("price"))));
        else if (sort.equals("3")) list.sort(Comparator.comparingDouble(v -> -num(v.get("star"))));
        else list.sort(Comparator.comparing(v -> s(v, "start_date") + s(v, "start_time")));
        return ok("teacher_classes", list);
    }

    /** An item as the app reads it: a Product, a TeacherClass or a PromotionProductModel. */
    Map<String, Object> view(Map<String, Object> i, Req r) {
        Map<String, Object> v = pick(i, "id", "name", "price", "origin_price", "is_order", "is_refund", "start_date", "end_date",
                "tips", "desc", "stock", "remain", "item_type", "limit_count", "images", "sm", "favor_able", "is_limit",
                "promotion_time", "puton_date", "putoff_date", "sale_status");
        v.put("item_id", s(i, "id"));
        v.put("saled", String.valueOf((int) (num(i.get("stock")) - num(i.get("remain")))));
        List<Map<String, Object>> sellers = new ArrayList<>();
        double nearest = -1;
        for (Map<String, Object> m : sellers(i)) {
            Map<String, Object> mv = merchantView(m, r);
            sellers.add(mv);
            if (!s(mv, "distance").isEmpty() && (nearest < 0 || num(mv.get("distance")) < nearest)) nearest = num(mv.get("distance"));
        }
        if (isClass(i)) {
            Map<String, Object> coach = s.byKey("merchants", "id", s(i, "merchant"));
            Map<String, Object> venue = sellers(i).get(0);
            v.put("distance", nearest < 0 ? "" : String.format("%.2f", nearest));
            v.put("merchant_id", s(coach, "id"));
            v.put("merchant_name", s(coach, "name"));
            v.put("sale_merchant_name", s(venue, "name"));
            v.put("sale_merchant_address", s(venue, "address"));
            v.put("sale_merchant_lat", s(venue, "lat"));
            v.put("sale_merchant_lng", s(venue, "lng"));
            v.put("start_week", StubServer.weekDay(s(i, "start_date")));
            v.put("start_time", s(i, "start_time"));
            v.put("logo", s(coach, "logo"));
            v.put("image", s(i, "image"));
            String star = star("item", s(i, "id"));
            v.put("star", star.isEmpty() ? star("merchant", s(coach, "id")) : star);
        } else {
            v.put("distance", nearest < 0 ? "" : String.format("%.2fkm", nearest));
            v.put("merchants", sellers);
            if (s(i, "kind").equals("promotion")) {
                v.keySet().removeAll(List.of("item_id", "saled"));
                v.put("limit_num", (int) num(i.get("limit_count")));
            }
        }
        return v;
    }

    private Map<String, Object> coach(Req r) {
        Map<String, Object> m = s.byKey("merchants", "id", r.get("mid"));
        if (m == null || !s(m, "type").equals("3")) return fail("该教练不存在");
        Map<String, Object> c = pick(m, "level", "score", "sex", "age", "school", "school_age");
        c.put("merchant", merchantView(m, r));
        return ok("coache", c);
    }

    // ---- comments ----

    List<Map<String, Object>> comments(String key, String id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : s.list("comments")) {
            if (!id.isEmpty() && s(c, key).equals(id)) list.add(0, pick(c, "content", "name", "created_at", "leval"));
        }
        return list;
    }

    /** The average rating, one decimal, or "" with no comments. */
    String star(String key, String id) {
        List<Map<String, Object>> list = comments(key, id);
        double sum = 0;
        for (Map<String, Object> c : list) sum += num(c.get("leval"));
        return list.isEmpty() ? "" : String.format("%.1f", sum / list.size());
    }
}
