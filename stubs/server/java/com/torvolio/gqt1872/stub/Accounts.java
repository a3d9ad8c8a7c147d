/*
 * Stands in for the app's REST backend, which can't be had: users and tokens, SMS verify codes (the
 * "sent" code goes only to the log, the SMS stand-in; register, set_new_psd and update_mobile check the
 * code the app sends), profile changes, players, feedback, messages, device registration and push
 * binding (the paths of UserService).
 */
package com.torvolio.gqt1872.stub;

import static com.torvolio.gqt1872.stub.StubServer.fail;
import static com.torvolio.gqt1872.stub.StubServer.ok;
import static com.torvolio.gqt1872.stub.StubServer.s;

import com.torvolio.gqt1872.stub.StubServer.Req;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Accounts {
    private static final long CODE_LIFE = 30 * 60 * 1000L;
    private final StubServer s;
    private final SecureRandom random = new SecureRandom();
    /** mobile → {code, time sent} */
    final Map<String, Object[]> codes = new HashMap<>();
    /** mobile → the last code sent to it */
    final Map<String, String> sent = new HashMap<>();
    /** uuid → the device as recorded */
    final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();

    Accounts(StubServer server) {
        s = server;
        s.on("POST", "/create_verify_code", this::createVerifyCode);
        s.on("GET", "/check_user_name", r -> byMobile(r.get("mobile")) == null ? ok() : fail("该手机号码已经存在！"));
        s.on("POST", "/register", this::register);
        s.on("POST", "/login", this::login);
        s.on("POST", "/set_new_psd", this::setNewPsd);
        s.on("POST", "/update_psd", this::updatePsd);
        s.on("POST", "/update_mobile", this::updateMobile);
        s.on("POST", "/update_user_photo", this::updatePhoto);
        s.on("POST", "/update_sex", r -> update(r, "sex", "0|1"));
        s.on("POST", "/update_user_name", r -> update(r, "real_name", ".{1,20}"));
        s.on("POST", "/update_birthday", r -> update(r, "birthday", "\\d{4}-\\d{1,2}-\\d{1,2}"));
        s.on("POST", "/add_feedbacks", this::addFeedback);
        s.on("GET", "/players", r -> players(r, null));
        s.on("POST", "/add_players", r -> players(r, "add"));
        s.on("POST", "/update_players", r -> players(r, "update"));
        s.on("POST", "/delete_players", r -> players(r, "delete"));
        s.on("GET", "/messages", this::messages);
        s.on("POST", "/post_uuid", this::postUuid);
        s.on("POST", "/setpush_inf", this::setPush);
    }

    Map<String, Object> user(Req r) {
        return r.get("token").isEmpty() ? null : s.byKey("users", "token", r.get("token"));
    }

    private Map<String, Object> byMobile(String mobile) {
        return s.byKey("users", "username", mobile);
    }

    static Map<String, Object> view(Map<String, Object> u) {
        return StubServer.pick(u, "token", "username", "avatar", "birthday", "real_name", "sex");
    }

    void notify(String userId, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", userId);
        m.put("type", "0");
        m.put("title", title);
        m.put("content", content);
        m.put("created_at", StubServer.now());
        s.list("messages").add(m);
    }

    /** True once per code: the code sent to this mobile in the last half hour; a wrong code leaves it for a retry. */
    private boolean useCode(String mobile, String code) {
        Object[] c = codes.get(mobile);
        if (c == null || !c[0].equals(code)) return false;
        codes.remove(mobile);
        return System.currentTimeMillis() - (Long) c[1] < CODE_LIFE;
    }

    private Map<String, Object> createVerifyCode(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Object[] {code, System.currentTimeMillis()});
        sent.put(mobile, code);
        StubServer.LOG.info("SMS to " + mobile + ": 您的验证码是" + code + "，30分钟内有效。");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("mobile", mobile);
        return ok("verify_code", v);
    }

    private Map<String, Object> register(Req r) {
        String mobile = r.get("mobile");
        if (byMobile(mobile) != null) return fail("该手机号码已经存在！");
        if (r.get("password").length() < 6) return fail("密码长度为6-16位");
        if (!useCode(mobile, r.get("code"))) return fail("验证码不正确，请确认！");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", s.newId());
        u.put("username", mobile);
        u.put("password", r.get("password"));
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        u.put("real_name", r.get("name"));
        u.put("sex", "0");
        u.put("birthday", "");
        u.put("avatar", "");
        s.list("users").add(u);
        if (!r.get("uuid").isEmpty()) device(r, s(u, "id"));
        notify(s(u, "id"), "欢迎加入", "注册成功，祝您打球愉快。");
        Map<String, Object> reply = ok("user", view(u));
        reply.put("message", "注册成功！");
        return reply;
    }

    private Map<String, Object> login(Req r) {
        Map<String, Object> u = byMobile(r.get("username"));
        if (u == null || !s(u, "password").equals(r.get("password"))) return fail("用户名或密码错误");
        return ok("user", view(u));
    }

    private Map<String, Object> setNewPsd(Req r) {
        Map<String, Object> u = byMobile(r.get("mobile"));
        if (u == null) return fail("该手机号码尚未注册");
        if (r.get("password").length() < 6) return fail("密码长度为6-16位");
        if (!useCode(r.get("mobile"), r.get("code"))) return fail("验证码不正确，请确认！");
        u.put("password", r.get("password"));
        return ok();
    }

    private Map<String, Object> updatePsd(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        if (!s(u, "password").equals(r.get("old_password"))) return fail("原密码错误");
        if (r.get("password").length() < 6) return fail("密码长度为6-16位");
        u.put("password", r.get("password"));
        return ok("user", view(u));
    }

    private Map<String, Object> updateMobile(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        String mobile = r.get("mobile");
        if (byMobile(mobile) != null) return fail("该手机号码已经存在！");
        if (!useCode(mobile, r.get("code"))) return fail("验证码不正确，请确认！");
        u.put("username", mobile);
        return ok("user", view(u));
    }

    private Map<String, Object> updatePhoto(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        if (r.file == null || r.file.length == 0) return fail("请选择头像图片");
        String name = "avatar_" + s(u, "id") + "_" + s.newId() + ".jpeg";
        s.files.put(name, r.file);
        u.put("avatar", name);
        return ok("user", view(u));
    }

    private Map<String, Object> update(Req r, String key, String valid) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        if (!r.get(key).matches(valid)) return fail("填写的内容不正确");
        u.put(key, r.get(key));
        return ok("user", view(u));
    }

    private Map<String, Object> addFeedback(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        if (r.get("content").isEmpty()) return fail("请填写反馈内容");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("user", s(u, "id"));
        f.put("content", r.get("content"));
        f.put("created_at", StubServer.now());
        s.list("feedbacks").add(f);
        return ok();
    }

    private Map<String, Object> players(Req r, String change) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        String uid = s(u, "id");
        List<Map<String, Object>> all = s.list("players");
        if ("add".equals(change) || "update".equals(change)) {
            if (r.get("name").isEmpty()) return fail("请填写球友姓名");
        }
        if ("add".equals(change)) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", s.newId());
            p.put("user", uid);
            p.put("name", r.get("name"));
            all.add(p);
        } else if (change != null) {
            Map<String, Object> p = s.byKey("players", "id", r.get("player_id"));
            if (p == null || !s(p, "user").equals(uid)) return fail("该球友不存在");
            if (change.equals("update")) p.put("name", r.get("name"));
            else all.remove(p);
        }
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> p : all) if (s(p, "user").equals(uid)) mine.add(StubServer.pick(p, "id", "name"));
        return ok("players", mine);
    }

    private Map<String, Object> messages(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        String type = r.get("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : s.list("messages")) {
            if (!s(m, "type").equals(type)) continue;
            if (type.equals("0") && !s(m, "user").equals(s(u, "id"))) continue;
            Map<String, Object> v = StubServer.pick(m, "created_at", "title", "content");
            v.put("read", "0");
            list.add(0, v);
        }
        return ok("messages", list);
    }

    private void device(Req r, String userId) {
        Map<String, Object> d = devices.computeIfAbsent(r.get("uuid"), k -> new LinkedHashMap<>());
        d.put("uuid", r.get("uuid"));
        d.put("user_type", r.get("user_type"));
        d.put("mark_type_id", r.get("mark_type_id"));
        if (userId != null) d.put("user", userId);
        d.put("count", ((Integer) d.getOrDefault("count", 0)) + 1);
        d.put("last_at", StubServer.now());
    }

    private Map<String, Object> postUuid(Req r) {
        if (r.get("uuid").isEmpty()) return fail("设备标识为空");
        device(r, null);
        return ok();
    }

    private Map<String, Object> setPush(Req r) {
        Map<String, Object> u = user(r);
        if (u == null) return fail("登录已失效，请重新登录");
        u.put("push_user_id", r.get("push_user_id"));
        u.put("channel_id", r.get("channel_id"));
        u.put("push_user_type", r.get("user_type"));
        return ok("user", view(u));
    }
}
