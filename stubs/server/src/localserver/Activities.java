// Stand-in for the app's backend server (not available here): the activity endpoints (home page,
// steps and their exchange for luck value, articles, sign-in days, lottery draws, location).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Activities {
    private Activities() {}

    static final int STEPS_PER_LUCK = 100;

    static void routes(LocalServer s) {
        Map<String, LocalServer.Api> m = s.apis;
        m.put("getHome", q -> {
            JSONObject d = new JSONObject();
            d.put("exchangeList", Shop.freeGoods(s));
            d.put("articleList", articles(s));
            d.put("imageList", s.data.getJSONArray("homeBanners"));
            return d;
        });
        m.put("getSportsContent", q -> {
            JSONObject d = new JSONObject();
            d.put("dataList", LocalServer.page(articles(s), q));
            return d;
        });
        m.put("upLoadSteps", q -> {
            s.caller(q).steps.put(LocalServer.today(), Math.max(0, q.getIntValue("step")));
            return null;
        });
        m.put("exchangeLuckyValue", q -> {
            LocalServer.User u = s.caller(q);
            int step = q.getIntValue("step");
            if (step < STEPS_PER_LUCK) throw new LocalServer.Refused("满" + STEPS_PER_LUCK + "步才能兑换走运值");
            s.luck(u, "步数兑换", step / STEPS_PER_LUCK);
            JSONObject d = new JSONObject();
            d.put("userLuckValue", u.info.getIntValue("userLuckValue"));
            return d;
        });
        m.put("getMineSteps", q -> {
            LocalServer.User u = s.caller(q);
            JSONArray list = new JSONArray();
            for (int i = 6; i >= 0; i--) {
                String day = LocalDate.now().minusDays(i).toString();
                JSONObject o = new JSONObject();
                o.put("stepTime", day);
                o.put("step", u.steps.getOrDefault(day, 0));
                list.add(o);
            }
            return list;
        });
        m.put("getStepList", q -> {
            List<JSONObject> rank = new ArrayList<>();
            for (LocalServer.User u : s.users.values()) {
                Integer step = u.steps.get(LocalServer.today());
                if (step == null || step == 0) continue;
                JSONObject o = new JSONObject();
                o.put("userName", u.info.getString("userName"));
                o.put("step", step);
                rank.add(o);
            }
            rank.sort(Comparator.comparing(o -> -o.getIntValue("step")));
            return LocalServer.page(rank, q);
        });
        m.put("getSignDays", q -> {
            JSONArray list = new JSONArray();
            String month = LocalServer.today().substring(0, 8);
            for (String day : s.caller(q).signs)
                if (day.startsWith(month)) {
                    JSONObject o = new JSONObject();
                    o.put("signTime", day);
                    list.add(o);
                }
            return list;
        });
        m.put("signNow", q -> {
            LocalServer.User u = s.caller(q);
            if (!LocalServer.today().equals(q.getString("signTime"))) throw new LocalServer.Refused("只能签到今天");
            if (!u.signs.add(LocalServer.today())) throw new LocalServer.Refused("今天已经签到过了");
            return null;
        });
        m.put("retroactive", q -> {
            LocalServer.User u = s.caller(q);
            String day = LocalServer.need(q, "signTime", "请选择补签日期");
            if (day.compareTo(LocalServer.today()) >= 0 || !day.startsWith(LocalServer.today().substring(0, 8)))
                throw new LocalServer.Refused("只能补签本月今天以前的日期");
            if (!u.signs.add(day)) throw new LocalServer.Refused("这一天已经签到过了");
            return null;
        });
        m.put("initLotteryCount", q -> {
            JSONObject d = new JSONObject();
            d.put("maxCount", left(s, s.caller(q)));
            return d;
        });
        m.put("isGetRedPag", q -> draws(s.caller(q))[2]);
        m.put("minusLotteryCount", q -> {
            LocalServer.User u = s.caller(q);
            if (left(s, u) <= 0) throw new LocalServer.Refused("今日抽奖次数已用完");
            draws(u)[0]++;
            return null;
        });
        m.put("addLotteryCount", q -> {
            draws(s.caller(q))[1]++;
            return null;
        });
        m.put("upLoadLottery", q -> {
            LocalServer.User u = s.caller(q);
            int[] d = draws(u);
            if (d[3] >= d[0]) throw new LocalServer.Refused("没有可领取的奖品");
            d[3]++;
            if (q.getIntValue("lcount") > 0) s.luck(u, "抽奖", q.getIntValue("lcount"));
            if (q.getIntValue("zcount") > 0) s.money(u, "standby4", "自用金", 10 * q.getIntValue("zcount"));
            if (q.getIntValue("mcount") > 0) {
                s.money(u, "standby4", "自用金", s.settings.getDoubleValue("redPacket") * q.getIntValue("mcount"));
                d[2]++;
            }
            return null;
        });
        // A bare object body (not wrapped), nothing read from the answer.
        m.put("upLoadLocation", q -> {
            s.locations.add(q);
            return null;
        });
    }

    private static JSONArray articles(LocalServer s) {
        JSONArray list = new JSONArray();
        for (Object a : s.data.getJSONArray("articles")) {
            JSONObject o = new JSONObject();
            o.putAll((JSONObject) a);
            o.put("makeDate", LocalServer.ms(o.getString("makeDate")));
            list.add(o);
        }
        return list;
    }

    /** Today's draws of a user: {used, added by videos, red packets got, prizes taken}. */
    private static int[] draws(LocalServer.User u) {
        return u.lottery.computeIfAbsent(LocalServer.today(), k -> new int[4]);
    }

    private static int left(LocalServer s, LocalServer.User u) {
        int[] d = draws(u);
        return s.settings.getIntValue("lotteryPerDay") + d[1] - d[0];
    }
}
