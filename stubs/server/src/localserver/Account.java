// Stand-in for the app's backend server (not available here): the account endpoints (codes,
// register, login, WeChat binding, user info, name, pay password, invitations, feedback, settings).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class Account {
    private Account() {}

    static void routes(LocalServer s) {
        Map<String, LocalServer.Api> m = s.apis;
        m.put("sendPhoneCode", q -> code(s, registered(s, q)));
        m.put("getWithDrawPhoneCode", q -> code(s, registered(s, q)));
        m.put("sendRegisterCode", q -> {
            String p = LocalServer.phone(q);
            if (s.users.containsKey(p)) throw new LocalServer.Refused("该手机号已注册,请直接登录");
            return code(s, p);
        });
        m.put("sendBindPhoneCode", q -> code(s, LocalServer.phone(q)));
        m.put("sendFirstCode", q -> {
            LocalServer.User u = s.caller(q);
            if (hasPwd(u)) throw new LocalServer.Refused("支付密码已设置");
            return code(s, u.info.getString("userPhone"));
        });
        m.put("sendSecondCode", q -> {
            LocalServer.User u = s.caller(q);
            if (!hasPwd(u)) throw new LocalServer.Refused("还未设置支付密码");
            return code(s, u.info.getString("userPhone"));
        });
        m.put("register", q -> {
            String p = LocalServer.phone(q);
            if (s.users.containsKey(p)) throw new LocalServer.Refused("该手机号已注册,请直接登录");
            String invited = q.getString("userMyInvitationCode");
            LocalServer.User inviter = invited == null || invited.isEmpty() ? null : s.byCode(invited.toUpperCase());
            if (inviter == null && invited != null && !invited.isEmpty()) throw new LocalServer.Refused("邀请码不存在");
            s.checkCode(p, q.getString("loginCode"));
            LocalServer.User u = s.newUser(p);
            if (inviter != null) {
                u.invite = LocalServer.stamp(new JSONObject());
                u.invite.put("by", inviter.info.getString("userPhone"));
            }
            return null;
        });
        m.put("login", q -> {
            String p = registered(s, q);
            s.checkCode(p, q.getString("loginCode"));
            return session(s, s.users.get(p));
        });
        m.put("bindWXPhone", q -> {
            String p = LocalServer.phone(q), openId = LocalServer.need(q, "openId", "微信授权失败");
            s.checkCode(p, q.getString("loginCode"));
            LocalServer.User u = s.users.containsKey(p) ? s.users.get(p) : s.newUser(p);
            u.openId = openId;
            return session(s, u);
        });
        m.put("checkIsBind", q -> {
            for (LocalServer.User u : s.users.values())
                if (u.openId != null && u.openId.equals(q.getString("openId"))) return session(s, u);
            return null;
        });
        m.put("getUserInfo", q -> s.caller(q).info);
        m.put("isPass", q -> s.settings.getIntValue("isPass"));
        m.put("checkUpdate", q -> s.data.getJSONObject("version"));
        m.put("changeUserName", q -> {
            s.caller(q).info.put("userName", LocalServer.need(q, "userName", "昵称不能为空"));
            return null;
        });
        m.put("setFirstPwd", q -> {
            if (hasPwd(s.caller(q))) throw new LocalServer.Refused("支付密码已设置");
            return setPwd(s, q);
        });
        m.put("setSecondPwd", q -> setPwd(s, q));
        m.put("addInvite", q -> {
            LocalServer.User u = s.caller(q), inviter = s.byCode(LocalServer.need(q, "userMyInvitationCode", "请输入邀请码").toUpperCase());
            if (inviter == null) throw new LocalServer.Refused("邀请码不存在");
            if (inviter == u) throw new LocalServer.Refused("不能填写自己的邀请码");
            if (u.invite != null) throw new LocalServer.Refused("已经绑定过邀请人");
            u.invite = LocalServer.stamp(new JSONObject());
            u.invite.put("by", inviter.info.getString("userPhone"));
            return null;
        });
        m.put("getMyInvite", q -> {
            String me = s.caller(q).info.getString("userPhone");
            JSONArray list = new JSONArray();
            for (LocalServer.User u : s.users.values())
                if (u.invite != null && me.equals(u.invite.getString("by"))) {
                    JSONObject o = new JSONObject();
                    o.putAll(u.invite);
                    o.remove("by");
                    o.put("userName", u.info.getString("userName"));
                    o.put("userPhone", u.info.getString("userPhone"));
                    list.add(o);
                }
            JSONObject d = new JSONObject();
            d.put("dataList", list);
            return d;
        });
        m.put("submitFeedBack", q -> {
            JSONObject f = LocalServer.stamp(new JSONObject());
            f.put("userPhone", s.caller(q).info.getString("userPhone"));
            f.put("qmessage", LocalServer.need(q, "qmessage", "请输入反馈内容"));
            s.feedback.add(f);
            return null;
        });
    }

    private static Object code(LocalServer s, String phone) {
        s.sendCode(phone);
        return null;
    }

    private static String registered(LocalServer s, JSONObject q) {
        String p = LocalServer.phone(q);
        if (!s.users.containsKey(p)) throw new LocalServer.Refused("该手机号未注册,请先注册");
        return p;
    }

    private static boolean hasPwd(LocalServer.User u) {
        return !u.info.getString("userMoneyPwd").isEmpty();
    }

    /** The pay password as the app sends it (its salted MD5), behind a code sent to the user's phone. */
    private static Object setPwd(LocalServer s, JSONObject q) {
        LocalServer.User u = s.caller(q);
        s.checkCode(u.info.getString("userPhone"), q.getString("loginCode"));
        u.info.put("userMoneyPwd", LocalServer.need(q, "userMoneyPwd", "请输入支付密码"));
        return null;
    }

    /** A new token with the user's fields, as login, bindWXPhone and checkIsBind answer. */
    private static JSONObject session(LocalServer s, LocalServer.User u) {
        JSONObject d = new JSONObject();
        d.putAll(u.info);
        d.put("token", s.login(u));
        return d;
    }
}
