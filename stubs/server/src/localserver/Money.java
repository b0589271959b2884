// Stand-in for the app's backend server (not available here): the wallet endpoints (withdrawals of
// points or management bonus, income lines, club and team income).
package localserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class Money {
    private Money() {}

    static final double MIN_WITHDRAW = 365;

    static void routes(LocalServer s) {
        Map<String, LocalServer.Api> m = s.apis;
        // Sent without a body, so it answers for everyone: whether management-bonus withdrawals are open.
        m.put("checkGLJ", q -> {
            if (!s.settings.getBooleanValue("gljOpen")) throw new LocalServer.Refused("管理奖提现暂未开放");
            return null;
        });
        m.put("commitWithDraw", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject w = LocalServer.stamp(new JSONObject());
            w.put("userName", LocalServer.need(q, "userName", "请输入开户人姓名"));
            w.put("wbankName", LocalServer.need(q, "wbankName", "请输入银行名称"));
            w.put("standby2", LocalServer.need(q, "standby2", "请输入开户支行"));
            w.put("wbankCardNumber", LocalServer.need(q, "wbankCardNumber", "请输入银行卡号"));
            double amount = q.getDoubleValue("wmoney");
            boolean management = q.getIntValue("isManagement") == 1;
            String field = management ? "userConsumption" : "userMoney";
            if (amount < MIN_WITHDRAW) throw new LocalServer.Refused("提现金额不能少于365元");
            if (amount > u.info.getDoubleValue(field)) throw new LocalServer.Refused("提现金额超过余额");
            s.checkCode(u.info.getString("userPhone"), q.getString("loginCode"));
            w.put("wmoney", amount);
            u.withdrawals.add(w);
            s.money(u, field, management ? "管理奖" : "积分提现", -amount);
            return null;
        });
        m.put("getAllIncome", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject d = new JSONObject();
            d.put("moneyList", u.moneyLines);
            d.put("luckValueList", u.luckLines);
            return d;
        });
        m.put("getClubAndTeamIncome", q -> {
            JSONObject info = s.caller(q).info, d = new JSONObject();
            d.put("groupMoney", info.getDoubleValue("groupMoney"));
            d.put("clubMoney", info.getDoubleValue("clubMoney"));
            return d;
        });
    }
}
