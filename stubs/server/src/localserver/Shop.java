// Stand-in for the app's backend server (not available here): the shop endpoints (goods, cart,
// collected goods, addresses, clubs and teams, orders and their payment, coupons, the team join).
// WeChat and Alipay payments are only prepared (the order stays unpaid); the self-use money and the balance are settled here.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Shop {
    private Shop() {}

    static void routes(LocalServer s) {
        Map<String, LocalServer.Api> m = s.apis;
        m.put("getShopBanner", q -> s.data.getJSONArray("shopBanners"));
        m.put("getShopGoods", q -> goods(s, false));
        m.put("getGoodsDetail", q -> {
            JSONObject g = new JSONObject();
            g.putAll(s.find("goods", q.getIntValue("goodsId"), "商品不存在"));
            LocalServer.User u = s.callerOrNull(q);
            if (u != null) g.put("isColl", u.collected.contains(g.getInteger("goodsId")) ? 1 : 0);
            return g;
        });
        m.put("collect", q -> {
            LocalServer.User u = s.caller(q);
            int id = s.find("goods", q.getIntValue("gid"), "商品不存在").getIntValue("goodsId");
            if (!u.collected.remove(id)) u.collected.add(id);
            return null;
        });
        m.put("getAllCollect", q -> {
            JSONArray list = new JSONArray();
            for (int id : s.caller(q).collected) list.add(s.find("goods", id, ""));
            JSONObject d = new JSONObject();
            d.put("dataList", list);
            return d;
        });
        m.put("addCat", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject g = s.find("goods", q.getIntValue("gid"), "商品不存在");
            if (free(g)) throw new LocalServer.Refused("免费兑换商品不能添加购物车");
            int n = Math.max(1, q.getIntValue("gnumber"));
            for (JSONObject row : u.cart)
                if (row.getIntValue("goodsId") == g.getIntValue("goodsId")) {
                    row.put("goodsNumber", row.getIntValue("goodsNumber") + n);
                    return null;
                }
            JSONObject row = new JSONObject();
            for (String k : new String[]{"goodsId", "goodsName", "goodsMoney", "goodsPictureUrl1"}) row.put(k, g.get(k));
            row.put("goodsNumber", n);
            row.put("shopId", s.nextId++);
            u.cart.add(row);
            return null;
        });
        m.put("getCat", q -> s.caller(q).cart);
        m.put("editCat", q -> {
            if (q.getIntValue("gnumber") < 1) throw new LocalServer.Refused("数量不能少于1");
            for (JSONObject row : s.caller(q).cart)
                if (row.getIntValue("shopId") == q.getIntValue("id")) {
                    row.put("goodsNumber", q.getIntValue("gnumber"));
                    return null;
                }
            throw new LocalServer.Refused("购物车里没有这件商品");
        });
        m.put("deleteCat", q -> {
            List<Integer> ids = q.getJSONArray("idS").toJavaList(Integer.class);
            s.caller(q).cart.removeIf(row -> ids.contains(row.getInteger("shopId")));
            return null;
        });
        m.put("getAddressList", q -> {
            List<JSONObject> list = new ArrayList<>(s.caller(q).addresses);
            list.sort(Comparator.comparing(a -> -a.getIntValue("isDefault")));
            return list;
        });
        m.put("addNewAddress", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject a = new JSONObject();
            a.put("aid", s.nextId++);
            u.addresses.add(address(u, a, q));
            return null;
        });
        m.put("editAddress", q -> {
            LocalServer.User u = s.caller(q);
            address(u, ownAddress(u, q.getIntValue("aid")), q);
            return null;
        });
        m.put("getAllClub", q -> s.data.getJSONArray("clubs"));
        m.put("getClubTeam", q -> {
            JSONArray list = new JSONArray();
            for (Object t : s.data.getJSONArray("teams"))
                if (((JSONObject) t).getIntValue("clubId") == q.getIntValue("clubId")) list.add(t);
            return list;
        });
        m.put("createOrder", q -> createOrder(s, q));
        m.put("wxPay", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject o = unpaid(s, u, q);
            if (q.getIntValue("myMoney") != 1) return byBalance(s, u, o, q) ? null : wxRequest(s, o.getString("tradeNo"));
            // Self-use money buys at the original price: twice the order money, as the pay screen shows.
            double cost = LocalServer.round(o.getDoubleValue("marke") * 2);
            if (u.info.getDoubleValue("standby4") < cost) throw new LocalServer.Refused("自用金余额不足");
            int luck = o.getIntValue("luck");
            if (u.info.getIntValue("userLuckValue") < luck) throw new LocalServer.Refused("走运值不足");
            s.money(u, "standby4", "自用金", -cost);
            if (luck > 0) s.luck(u, "兑换商品", -luck);
            o.put("state", "paid");
            o.put("payWay", "自用金");
            return null;
        });
        m.put("aliPay", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject o = unpaid(s, u, q);
            if (byBalance(s, u, o, q)) return "";
            // The order string here holds only the trade number, amount and subject, with no app
            // id or signature, unlike a real Alipay app-pay order string, which the Alipay SDK
            // accepts only when signed.
            return "out_trade_no=" + o.getString("tradeNo") + "&total_amount=" + o.getDoubleValue("marke") + "&subject=order";
        });
        m.put("getToSend", q -> s.orders(s.caller(q).info.getString("userPhone")).stream().filter(o -> "paid".equals(o.get("state"))).toArray());
        m.put("getHaveSend", q -> s.orders(s.caller(q).info.getString("userPhone")).stream().filter(o -> "sent".equals(o.get("state"))).toArray());
        m.put("getHaveDoneOrder", q -> s.orders(s.caller(q).info.getString("userPhone")).stream().filter(o -> "received".equals(o.get("state"))).toArray());
        m.put("confirmReceive", q -> {
            for (JSONObject o : s.orders(s.caller(q).info.getString("userPhone")))
                if (o.getString("tradeNo").equals(q.getString("otrandNo"))) {
                    if (!"sent".equals(o.getString("state"))) throw new LocalServer.Refused("订单还未发货");
                    o.put("state", "received");
                    return null;
                }
            throw new LocalServer.Refused("订单不存在");
        });
        m.put("getMineNum", q -> {
            JSONObject d = new JSONObject();
            d.put("notDeliverCount", 0);
            d.put("deliverOrderCount", 0);
            for (JSONObject o : s.orders(s.caller(q).info.getString("userPhone"))) {
                String k = "paid".equals(o.getString("state")) ? "notDeliverCount" : "sent".equals(o.getString("state")) ? "deliverOrderCount" : null;
                if (k != null) d.put(k, d.getIntValue(k) + 1);
            }
            return d;
        });
        m.put("getAllDiscount", q -> {
            s.caller(q);
            JSONArray list = new JSONArray();
            for (Object c : s.data.getJSONArray("coupons")) {
                JSONObject o = new JSONObject();
                o.putAll((JSONObject) c);
                o.put("makeDate", LocalServer.ms(o.getString("makeDate")));
                o.put("overdueDate", LocalServer.ms(o.getString("overdueDate")));
                list.add(o);
            }
            return list;
        });
        m.put("saveJoinInfo", q -> {
            LocalServer.User u = s.users.get(q.getString("telNumber"));
            if (u == null) throw new LocalServer.Refused("请先登录");
            JSONObject j = new JSONObject();
            j.put("name", LocalServer.need(q, "name", "请输入姓名"));
            if (!LocalServer.need(q, "numberCard", "请输入身份证号").matches("\\d{17}[\\dXx]")) throw new LocalServer.Refused("身份证号格式不正确");
            j.put("numberCard", q.getString("numberCard"));
            JSONObject team = s.find("teams", q.getIntValue("groupId"), "请选择跑团");
            if (team.getIntValue("clubId") != s.find("clubs", q.getIntValue("clubId"), "请选择俱乐部").getIntValue("id")) throw new LocalServer.Refused("跑团不属于该俱乐部");
            j.put("clubId", q.getIntValue("clubId"));
            j.put("groupId", q.getIntValue("groupId"));
            j.put("recommenderPhone", q.getString("recommenderPhone"));
            u.join = j;
            return null;
        });
        m.put("wxJoinPay", q -> wxRequest(s, joinNo(s, q)));
        // The join order string is built the same way, unsigned and without an app id, so it
        // differs from what a real Alipay app payment needs in the same way.
        m.put("aliJoinPay", q -> "out_trade_no=" + joinNo(s, q) + "&total_amount=" + s.settings.getDoubleValue("joinFee") + "&subject=join");
    }

    private static JSONArray goods(LocalServer s, boolean free) {
        JSONArray list = new JSONArray();
        for (Object g : s.data.getJSONArray("goods")) if (free((JSONObject) g) == free) list.add(g);
        return list;
    }

    /** A free-exchange good: its freight (standby2) is "12"; it costs luck value plus the freight. */
    static boolean free(JSONObject g) {
        return "12".equals(g.getString("standby2"));
    }

    static JSONArray freeGoods(LocalServer s) {
        return goods(s, true);
    }

    private static JSONObject ownAddress(LocalServer.User u, int aid) {
        for (JSONObject a : u.addresses) if (a.getIntValue("aid") == aid) return a;
        throw new LocalServer.Refused("地址不存在");
    }

    private static JSONObject address(LocalServer.User u, JSONObject a, JSONObject q) {
        a.put("userName", LocalServer.need(q, "userName", "请输入收货人"));
        if (!LocalServer.need(q, "userPhone", "请输入手机号").matches("1\\d{10}")) throw new LocalServer.Refused("请输入正确的手机号");
        a.put("userPhone", q.getString("userPhone"));
        for (String k : new String[]{"provinceAddress", "cityAddress", "areaAddress"}) a.put(k, LocalServer.need(q, k, "请选择所在地区"));
        a.put("detailedAddress", LocalServer.need(q, "detailedAddress", "请输入详细地址"));
        boolean first = u.addresses.isEmpty() || u.addresses.size() == 1 && u.addresses.contains(a);
        a.put("isDefault", first || q.getIntValue("isDefault") == 1 ? 1 : 0);
        if (a.getIntValue("isDefault") == 1) for (JSONObject other : u.addresses) if (other != a) other.put("isDefault", 0);
        return a;
    }

    private static Object createOrder(LocalServer s, JSONObject q) {
        LocalServer.User u = s.caller(q);
        String pwd = u.info.getString("userMoneyPwd");
        if (pwd.isEmpty()) throw new LocalServer.Refused("请先设置支付密码");
        if (!pwd.equals(q.getString("userMoneyPwd"))) throw new LocalServer.Refused("支付密码错误");
        String[] ids = q.containsKey("hhgoodId") ? q.getString("hhgoodId").split(",") : new String[]{q.getString("goodsId")};
        String[] nums = q.containsKey("hhgoodId") ? q.getString("hhgoodNumber").split(",") : new String[]{q.getString("goodsNum")};
        JSONObject o = LocalServer.stamp(new JSONObject());
        JSONArray dtos = new JSONArray();
        double money = 0, freight = 0;
        int luck = 0;
        List<Integer> goodsIds = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JSONObject g = s.find("goods", Integer.parseInt(ids[i].trim()), "商品不存在");
            int n = Integer.parseInt(nums[i].trim());
            if (n < 1 || free(g) && n > 1) throw new LocalServer.Refused("商品数量不正确");
            JSONObject d = new JSONObject();
            for (String k : new String[]{"goodsId", "goodsName", "goodsMoney", "goodsPictureUrl1"}) d.put(k, g.get(k));
            d.put("goodsfounderMoney", n);
            dtos.add(d);
            goodsIds.add(g.getInteger("goodsId"));
            money += g.getDoubleValue("goodsMoney") * n;
            freight = Math.max(freight, Double.parseDouble(g.getString("standby2")));
            if (free(g)) luck += g.getIntValue("goodsLuckValue") * n;
        }
        if (u.info.getIntValue("userLuckValue") < luck) throw new LocalServer.Refused("走运值不足");
        if (q.getIntValue("aid") > 0) {
            JSONObject a = ownAddress(u, q.getIntValue("aid"));
            o.put("isSelfOrMail", "邮寄");
            o.put("addressUser", a.getString("userName"));
            o.put("userPhone", a.getString("userPhone"));
            o.put("address", a.getString("provinceAddress") + a.getString("cityAddress") + a.getString("areaAddress") + a.getString("detailedAddress"));
        } else {
            JSONObject club = s.find("clubs", q.getIntValue("clubId"), "请选择收货地址或自提俱乐部");
            o.put("isSelfOrMail", "自提");
            o.put("addressUser", u.info.getString("userName"));
            o.put("userPhone", u.info.getString("userPhone"));
            o.put("address", club.getString("clubName"));
        }
        o.put("tradeNo", "T" + System.currentTimeMillis() + (s.nextId++));
        o.put("owner", u.info.getString("userPhone"));
        o.put("state", "unpaid");
        o.put("marke", LocalServer.round(money == 0 ? freight : money));
        o.put("luck", luck);
        o.put("goodsRemarks", q.getString("goodsRemarks"));
        o.put("dtos", dtos);
        s.orders.add(o);
        u.cart.removeIf(row -> goodsIds.contains(row.getInteger("goodsId")));
        JSONObject d = new JSONObject();
        d.put("otrandNo", o.getString("tradeNo"));
        d.put("orderMoney", o.getDoubleValue("marke"));
        d.put("makeDate", o.getLongValue("makeDate"));
        d.put("makeTime", o.getString("makeTime"));
        return d;
    }

    private static JSONObject unpaid(LocalServer s, LocalServer.User u, JSONObject q) {
        for (JSONObject o : s.orders(u.info.getString("userPhone")))
            if (o.getString("tradeNo").equals(q.getString("otrandNo"))) {
                if (!"unpaid".equals(o.getString("state"))) throw new LocalServer.Refused("订单已支付");
                return o;
            }
        throw new LocalServer.Refused("订单不存在");
    }

    /** "微信+余额" / "支付宝+余额" (buyGoodsMoney 1): the balance goes first; when it covers the order, it is paid here. */
    private static boolean byBalance(LocalServer s, LocalServer.User u, JSONObject o, JSONObject q) {
        double cost = o.getDoubleValue("marke");
        if (q.getIntValue("buyGoodsMoney") != 1 || u.info.getDoubleValue("userMoney") < cost) return false;
        int luck = o.getIntValue("luck");
        if (u.info.getIntValue("userLuckValue") < luck) throw new LocalServer.Refused("走运值不足");
        s.money(u, "userMoney", "购买商品", -cost);
        if (luck > 0) s.luck(u, "兑换商品", -luck);
        o.put("state", "paid");
        o.put("payWay", "余额");
        return true;
    }

    private static String joinNo(LocalServer s, JSONObject q) {
        LocalServer.User u = s.users.get(q.getString("userPhone"));
        if (u == null || u.join == null) throw new LocalServer.Refused("请先填写入团信息");
        return "J" + System.currentTimeMillis() + (s.nextId++);
    }

    /** The fields of a WeChat pay request; the WeChat SDK here finds no app, so nothing gets paid. */
    private static JSONObject wxRequest(LocalServer s, String tradeNo) {
        JSONObject r = new JSONObject();
        r.put("appid", s.settings.getString("wxAppId"));
        r.put("partnerid", "local");
        // The prepayid is the order's own trade number and the sign at the end is a random hex
        // number; a real WeChat Pay app request carries the prepay id that WeChat's unified-order
        // call issues and a signature computed over these fields.
        r.put("prepayid", tradeNo);
        r.put("package", "Sign=WXPay");
        r.put("noncestr", Long.toHexString(s.random.nextLong()));
        r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.put("sign", Long.toHexString(s.random.nextLong()));
        return r;
    }
}
