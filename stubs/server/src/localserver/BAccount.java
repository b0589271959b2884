// Stand-in for the app's backend server (not available here), version B's paths /b/<NAME>: the account
// endpoints (codes, register, login, user info, sign-in, steps for luck value, tasks, the task video,
// invitations, body data, account lines, feedback, name change, update check) over version A's users.
// B reads a user with its own field types (ints where A keeps money as decimals), so users are answered as copies.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

final class BAccount {
    private BAccount() {}

    /** The task rows, in the order the task screen acts on them (0 invite code, 1 video, 2 walking, 3 none, 4 share). */
    static final Object[][] TASKS = {
            {"填写邀请码", "填写好友的邀请码", 20, 0.0},
            {"看视频", "看完一段视频", 10, 0.0},
            {"去走路", "每100步兑换1走运值", 1, 0.0},
            {"邀请好友", "好友购物后得现金奖励", 0, 5.0},
            {"分享", "分享给微信好友", 5, 0.0}};

    static void routes(LocalServer s) {
        Map<String, LocalServer.Api> m = s.bApis, a = s.apis;
        m.put("GET_PHONE_CODE", a.get("sendPhoneCode"));
        m.put("GET_PHONE_CODE_SIGN", a.get("sendRegisterCode"));
        m.put("GET_PAY_CODE", a.get("getWithDrawPhoneCode"));
        m.put("LOGIN", q -> {
            LocalServer.User u = s.users.get(LocalServer.phone(q));
            if (u == null) throw new LocalServer.Refused("该手机号未注册,请先注册");
            s.checkCode(q.getString("userPhone"), q.getString("loginCode"));
            JSONObject d = user(s, u);
            d.put("token", s.login(u));
            return d;
        });
        m.put("REGIST", q -> {
            String code = q.getString("userMyInvitationCode");
            LocalServer.User inviter = code == null || code.trim().isEmpty() ? null : s.byCode(code.trim().toUpperCase());
            if (inviter == null && code != null && !code.trim().isEmpty()) throw new LocalServer.Refused("邀请码不存在");
            a.get("register").call(q);
            if (inviter != null) {
                LocalServer.User u = s.users.get(q.getString("userPhone"));
                u.invite = LocalServer.stamp(new JSONObject());
                u.invite.put("by", inviter.info.getString("userPhone"));
            }
            return null;
        });
        m.put("GET_USER", q -> user(s, s.caller(q)));
        m.put("MODIFY_USER_NAME", a.get("changeUserName"));
        m.put("SEND_QUESTION", a.get("submitFeedBack"));
        m.put("CHECK_UPDATE", a.get("checkUpdate"));
        m.put("GET_USER_ACCOUNT_INFO", a.get("getAllIncome"));
        m.put("WITHDRAWAL", a.get("commitWithDraw"));
        m.put("SIGN", q -> {
            LocalServer.User u = s.caller(q);
            if (!u.signs.add(LocalServer.today())) throw new LocalServer.Refused("今天已经签到过了");
            return user(s, u);
        });
        // The day's step count; only the steps not yet exchanged today earn luck value.
        m.put("STEP", q -> {
            LocalServer.User u = s.caller(q);
            String day = LocalServer.today();
            int step = Math.max(0, q.getIntValue("step")), done = u.steps.getOrDefault("exchanged " + day, 0);
            u.steps.put(day, Math.max(step, u.steps.getOrDefault(day, 0)));
            int luck = (step - done) / Activities.STEPS_PER_LUCK;
            if (luck < 1) throw new LocalServer.Refused("满" + Activities.STEPS_PER_LUCK + "步才能兑换走运值");
            u.steps.put("exchanged " + day, done + luck * Activities.STEPS_PER_LUCK);
            s.luck(u, "步数兑换", luck);
            return user(s, u);
        });
        m.put("GET_TASK", q -> {
            JSONArray list = new JSONArray();
            for (int i = 0; i < TASKS.length; i++) {
                JSONObject t = new JSONObject();
                t.put("id", i + 1);
                t.put("taskName", TASKS[i][0]);
                t.put("taskDetails", TASKS[i][1]);
                t.put("taskLuckValue", TASKS[i][2]);
                t.put("taskMoney", TASKS[i][3]);
                list.add(t);
            }
            return list(list);
        });
        m.put("VIDEO_VIEW", q -> {
            LocalServer.User u = s.caller(q);
            if (q.getIntValue("videoStatus") != 1) throw new LocalServer.Refused("视频未看完");
            u.info.put("videoStatus", 1);
            s.luck(u, "看视频", (Integer) TASKS[1][2]);
            return user(s, u);
        });
        m.put("FILL_INVITE_CODE", q -> {
            a.get("addInvite").call(q);
            s.luck(s.caller(q), "填写邀请码", (Integer) TASKS[0][2]);
            return null;
        });
        m.put("MY_INVITE", q -> {
            String me = s.caller(q).info.getString("userPhone");
            JSONArray list = new JSONArray();
            for (LocalServer.User u : s.users.values())
                if (u.invite != null && me.equals(u.invite.getString("by"))) {
                    JSONObject o = user(s, u);
                    o.put("makeDate", u.invite.getLongValue("makeDate"));
                    o.put("makeTime", u.invite.getString("makeTime"));
                    int bought = 0;
                    for (JSONObject order : s.orders(u.info.getString("userPhone"))) if (!"unpaid".equals(order.getString("state"))) bought++;
                    o.put("standby2", bought);
                    list.add(o);
                }
            return list(list);
        });
        m.put("GET_USER_BODY_DATA", q -> s.caller(q).body);
        m.put("ADD_USER_BODY_DATA", q -> {
            LocalServer.User u = s.caller(q);
            if (q.getIntValue("age") < 1) throw new LocalServer.Refused("请选择年龄");
            JSONObject b = new JSONObject();
            b.put("age", q.getIntValue("age"));
            b.put("sex", LocalServer.need(q, "sex", "请选择性别"));
            b.put("hight", LocalServer.need(q, "hight", "请选择身高"));
            b.put("weight", LocalServer.need(q, "weight", "请选择体重"));
            b.put("bmi", q.getFloatValue("bmi"));
            u.body = b;
            return null;
        });
    }

    static JSONObject list(Object items) {
        JSONObject d = new JSONObject();
        d.put("dataList", items);
        return d;
    }

    /** A copy of a user's record in B's field types: whole numbers where B reads ints, its uid and sign state. */
    static JSONObject user(LocalServer s, LocalServer.User u) {
        JSONObject d = new JSONObject();
        d.putAll(u.info);
        for (String k : new String[]{"standby2", "standby4", "userLevel", "userLuckValue", "videoStatus"}) d.put(k, (int) u.info.getDoubleValue(k));
        d.put("uid", new ArrayList<>(s.users.values()).indexOf(u) + 1);
        d.put("step", u.steps.getOrDefault(LocalServer.today(), 0));
        d.put("isSign", u.signs.contains(LocalServer.today()));
        d.put("signTime", u.signs.isEmpty() ? 0 : LocalServer.ms(((TreeSet<String>) u.signs).last()));
        return d;
    }
}
