// Stand-in for the app's backend server (not available here), version B's paths /b/<NAME>: the shop
// endpoints (goods lists, goods info, collected goods, addresses, one-goods orders and their payment,
// order lists and counts) over version A's goods, orders and addresses. B orders are kept in A's
// order records (with the address id and goods of B's order added); WeChat pay is only prepared
// (the order stays unpaid), the balance (userMoney) is settled here.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.function.Predicate;

final class BShop {
    private BShop() {}

    static void routes(LocalServer s) {
        Map<String, LocalServer.Api> m = s.bApis, a = s.apis;
        m.put("GET_PRODUCT_INFO", a.get("getGoodsDetail"));
        m.put("ADD_GOODS_COLLECTED", a.get("collect"));
        m.put("GET_COLLECTED", a.get("getAllCollect"));
        m.put("GET_USER_ADDRESS", a.get("getAddressList"));
        m.put("ADD_USER_ADDRESS", a.get("addNewAddress"));
        m.put("MODIFY_USER_ADDRESS", a.get("editAddress"));
        m.put("DELETE_USER_ADDRESS", q -> {
            LocalServer.User u = s.caller(q);
            if (!u.addresses.removeIf(x -> x.getIntValue("aid") == q.getIntValue("aid"))) throw new LocalServer.Refused("地址不存在");
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(x -> x.getIntValue("isDefault") == 1)) u.addresses.get(0).put("isDefault", 1);
            return null;
        });
        // Logged out (token "null") the goods come as {"dataList": [...]}, logged in as a plain list.
        m.put("GET_PRODUCT_ALL", q -> {
            JSONArray all = goods(s, g -> true);
            return q.getString("token") == null || "null".equals(q.getString("token")) ? BAccount.list(all) : all;
        });
        m.put("GET_PRODUCT_EXCHANGE", q -> BAccount.list(goods(s, Shop::free)));
        m.put("GET_PRODUCT_NEWPEOPLE", q -> BAccount.list(goods(s, g -> !Shop.free(g))));
        m.put("CREATE_PRE_ORDER", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject g = s.find("goods", q.getIntValue("goodsId"), "商品不存在");
            int n = q.getIntValue("goodsNum");
            if (n < 1 || Shop.free(g) && n > 1) throw new LocalServer.Refused("商品数量不正确");
            JSONObject addr = null;
            for (JSONObject x : u.addresses) if (x.getIntValue("aid") == q.getIntValue("aid")) addr = x;
            if (addr == null) throw new LocalServer.Refused("请选择收货地址");
            int luck = Shop.free(g) ? g.getIntValue("goodsLuckValue") * n : 0;
            if (u.info.getIntValue("userLuckValue") < luck) throw new LocalServer.Refused("走运值不足");
            double money = g.getDoubleValue("goodsMoney") * n;
            JSONObject o = LocalServer.stamp(new JSONObject()), d = new JSONObject();
            for (String k : new String[]{"goodsId", "goodsName", "goodsMoney", "goodsPictureUrl1"}) d.put(k, g.get(k));
            d.put("goodsfounderMoney", n);
            JSONArray dtos = new JSONArray();
            dtos.add(d);
            o.put("isSelfOrMail", "邮寄");
            o.put("aid", addr.getIntValue("aid"));
            o.put("addressUser", addr.getString("userName"));
            o.put("userPhone", addr.getString("userPhone"));
            o.put("address", addr.getString("provinceAddress") + addr.getString("cityAddress") + addr.getString("areaAddress") + addr.getString("detailedAddress"));
            o.put("tradeNo", "T" + System.currentTimeMillis() + (s.nextId++));
            o.put("owner", u.info.getString("userPhone"));
            o.put("state", "unpaid");
            o.put("marke", LocalServer.round(money == 0 ? Double.parseDouble(g.getString("standby2")) : money));
            o.put("luck", luck);
            o.put("goodsRemarks", q.getString("goodsRemarks"));
            o.put("dtos", dtos);
            s.orders.add(o);
            return order(s, o);
        });
        m.put("CREATE_ORDER", q -> {
            LocalServer.User u = s.caller(q);
            JSONObject o = null;
            for (JSONObject x : s.orders(u.info.getString("userPhone"))) if (x.getString("tradeNo").equals(q.getString("otrandNo"))) o = x;
            if (o == null) throw new LocalServer.Refused("订单不存在");
            if (!"unpaid".equals(o.getString("state"))) throw new LocalServer.Refused("订单已支付");
            // Anything but buyGoodsMoney 1 only returns WeChat app-pay fields: prepayid is the
            // order's own trade number, partnerid is a fixed word, and noncestr and sign are
            // random hex. Real WeChat Pay differs: the prepay id comes from its unified-order
            // call, partnerid is the merchant id, and sign is computed over these fields with the
            // merchant key. The order stays unpaid here; only the balance path below marks it
            // paid.
            if (q.getIntValue("buyGoodsMoney") != 1) {
                JSONObject r = new JSONObject();
                r.put("appid", s.settings.getString("wxAppId"));
                r.put("partnerid", "local");
                r.put("prepayid", o.getString("tradeNo"));
                r.put("packageValue", "Sign=WXPay");
                r.put("noncestr", Long.toHexString(s.random.nextLong()));
                r.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                r.put("sign", Long.toHexString(s.random.nextLong()));
                return r;
            }
            double cost = o.getDoubleValue("marke");
            if (u.info.getDoubleValue("userMoney") < cost) throw new LocalServer.Refused("余额不足");
            int luck = o.getIntValue("luck");
            if (u.info.getIntValue("userLuckValue") < luck) throw new LocalServer.Refused("走运值不足");
            s.money(u, "userMoney", "购买商品", -cost);
            if (luck > 0) s.luck(u, "兑换商品", -luck);
            o.put("state", "paid");
            o.put("payWay", "余额");
            o.put("payDate", System.currentTimeMillis());
            o.put("payTime", LocalServer.clock());
            return null;
        });
        m.put("GET_ALL_ORDER", q -> orders(s, q, st -> true));
        m.put("GET_ALL_ORDER_WEIZHIFU", q -> orders(s, q, "unpaid"::equals));
        m.put("GET_ALL_ORDER_DAIFAHUO", q -> orders(s, q, "paid"::equals));
        m.put("GET_ALL_ORDER_YIFAHUO", q -> orders(s, q, st -> "sent".equals(st) || "received".equals(st)));
        m.put("GET_USER_ORDER_NUM", q -> {
            JSONObject d = new JSONObject();
            int all = 0, notPay = 0, notDeliver = 0, deliver = 0;
            for (JSONObject o : s.orders(s.caller(q).info.getString("userPhone"))) {
                String st = o.getString("state");
                all++;
                if ("unpaid".equals(st)) notPay++;
                else if ("paid".equals(st)) notDeliver++;
                else deliver++;
            }
            d.put("allMyOrderCount", all);
            d.put("allNotPayOrderCount", notPay);
            d.put("notDeliverCount", notDeliver);
            d.put("deliverOrderCount", deliver);
            return d;
        });
    }

    private static JSONArray goods(LocalServer s, Predicate<JSONObject> which) {
        JSONArray list = new JSONArray();
        for (Object g : s.data.getJSONArray("goods")) if (which.test((JSONObject) g)) list.add(g);
        return list;
    }

    /** The caller's orders whose state passes, with their goods and addresses at the same index. */
    private static JSONObject orders(LocalServer s, JSONObject q, Predicate<String> state) {
        LocalServer.User u = s.caller(q);
        JSONArray list = new JSONArray(), goods = new JSONArray(), addresses = new JSONArray();
        for (JSONObject o : s.orders(u.info.getString("userPhone"))) {
            if (!state.test(o.getString("state"))) continue;
            JSONObject b = order(s, o), addr = null;
            list.add(b);
            goods.add(s.find("goods", b.getIntValue("gid"), "商品不存在"));
            for (JSONObject x : u.addresses) if (x.getIntValue("aid") == o.getIntValue("aid")) addr = x;
            if (addr == null) { // an order made by version A names its address only as text
                addr = new JSONObject();
                addr.put("userName", o.getString("addressUser"));
                addr.put("userPhone", o.getString("userPhone"));
                for (String k : new String[]{"provinceAddress", "cityAddress", "areaAddress"}) addr.put(k, "");
                addr.put("detailedAddress", o.getString("address"));
            }
            addresses.add(addr);
        }
        JSONObject d = BAccount.list(list);
        d.put("goodsDaos", goods);
        d.put("addressDaos", addresses);
        return d;
    }

    /** An order record in B's fields (its first goods, payStatus 1 unpaid / 2 paid, sellerStatus 1 once sent). */
    private static JSONObject order(LocalServer s, JSONObject o) {
        JSONObject b = new JSONObject(), first = o.getJSONArray("dtos").getJSONObject(0);
        String st = o.getString("state");
        b.put("oid", s.orders.indexOf(o) + 1);
        b.put("otrandNo", o.getString("tradeNo"));
        b.put("aid", o.getIntValue("aid"));
        b.put("gid", first.getIntValue("goodsId"));
        b.put("gnumber", first.getIntValue("goodsfounderMoney"));
        b.put("orderMoney", o.getDoubleValue("marke"));
        b.put("payStatus", "unpaid".equals(st) ? 1 : 2);
        b.put("sellerStatus", "unpaid".equals(st) || "paid".equals(st) ? 0 : 1);
        b.put("makeDate", o.getLongValue("makeDate"));
        b.put("makeTime", o.getString("makeTime"));
        b.put("modifyDate", o.containsKey("payDate") ? o.getLongValue("payDate") : o.getLongValue("makeDate"));
        b.put("modifyTime", o.containsKey("payTime") ? o.getString("payTime") : o.getString("makeTime"));
        return b;
    }
}
