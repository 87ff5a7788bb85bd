// Stands in for the app's backend: orders, payment parameters, after-sales, product comments,
// points exchange and points records.
package com.miravia.travel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.miravia.travel.server.BackendStandIn.fail;
import static com.miravia.travel.server.BackendStandIn.ok;
import static com.miravia.travel.server.Store.d;
import static com.miravia.travel.server.Store.find;
import static com.miravia.travel.server.Store.i;
import static com.miravia.travel.server.Store.money;
import static com.miravia.travel.server.Store.s;
import static com.miravia.travel.server.Store.where;

final class OrderApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private OrderApi() {
    }

    static void routes(BackendStandIn server, Store st) {
        // Places an unpaid order; the answer carries the parameters the payment SDK needs.
        server.on("POST", "app/system/payProduct", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("请先登录");
            }
            Map<String, Object> address = find(where(st.addresses, "userId", u.get("userId")), "addressId", c.p("addressid"));
            if (address == null) {
                return fail("请选择收货地址");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            List<String> productIds = new ArrayList<>();
            JsonArray products;
            try {
                products = JsonParser.parseString(c.p("products")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("商品信息有误");
            }
            for (JsonElement e : products) {
                JsonObject o = e.getAsJsonObject();
                String productId = o.has("id") ? o.get("id").getAsString() : o.has("productId") ? o.get("productId").getAsString() : "";
                Map<String, Object> p = find(st.products, "productId", productId);
                int count = o.has("count") ? o.get("count").getAsInt() : 1;
                if (p == null || count < 1) {
                    return fail("商品不存在");
                }
                items.add(item(st, p, count));
                productIds.add(s(p.get("productId")));
            }
            if (items.isEmpty()) {
                return fail("请选择商品");
            }
            Map<String, Object> seller = st.shop(s(find(st.products, "productId", productIds.get(0)).get("userId")));
            Map<String, Object> order = order(st, u, seller, "1", items);
            order.put("payType", c.p("payType"));
            order.put("buyerMessage", c.p("buyerMessage"));
            order.put("contactName", address.get("receiverName"));
            order.put("contactPhone", address.get("telephone"));
            order.put("userAdress", s(address.get("provinceName")) + s(address.get("cityName"))
                    + s(address.get("districtName")) + s(address.get("addressName")));
            st.carts.removeIf(r -> s(r.get("userId")).equals(s(u.get("userId"))) && productIds.contains(s(r.get("productId"))));
            return ok("下单成功", payParams(order, c.p("payType")));
        });
        // payForOrder (OrderPageAdapter) sends payType and gets payment parameters, the order stays
        // unpaid; payOrder (userId and orderId only) answers whether the payment has come in (only
        // the payment notice, Store.pay, pays an order).
        server.on("POST", "app/system/payOrder", c -> {
            Map<String, Object> order = own(st, c.p("userId"), c.p("orderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!c.has("payType")) {
                int status = i(order.get("orderStatus"));
                return status >= 1 && status <= 6 ? ok("支付成功", s(order.get("orderId"))) : fail("订单未支付");
            }
            if (!"0".equals(s(order.get("orderStatus")))) {
                return fail("订单已支付或已取消");
            }
            order.put("payType", c.p("payType"));
            return ok("success", payParams(order, c.p("payType")));
        });
        server.on("POST", "app/system/sign_zfb", c -> {
            Map<String, Object> order = own(st, c.p("userId"), c.p("orderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!"0".equals(s(order.get("orderStatus")))) {
                return fail("订单已支付或已取消");
            }
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("sign", payParams(order, "1").get("sign"));
            return ok("success", sign);
        });
        // A payment at the merchant's counter (InputAmountActivity, after the QR scan): an unpaid order
        // and the payment parameters; the payment notice (Store.pay) marks it paid and done.
        server.on("POST", "app/system/payOffLineOrder", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            Map<String, Object> shop = st.shop(c.p("shopId"));
            double amount = d(c.p("amount"));
            if (u == null) {
                return fail("请先登录");
            }
            if (shop == null) {
                return fail("商家不存在");
            }
            if (amount <= 0) {
                return fail("请输入正确的金额");
            }
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("orderProductId", st.id());
            line.put("productId", "");
            line.put("productName", "线下消费 - " + shop.get("userName"));
            line.put("picImg", shop.get("picImg"));
            line.put("productPrice", amount);
            line.put("productScore", 0);
            line.put("productCount", 1);
            line.put("status", 0);
            line.put("commentStatus", 0);
            line.put("afterSalesStatus", 0);
            line.put("couponCode", null);
            line.put("productType", "2");
            line.put("score", (long) (amount * i(shop.get("starBean")) / 100));
            Map<String, Object> order = order(st, u, shop, "1", new ArrayList<>(Arrays.asList(line)));
            order.put("offline", true);
            order.put("payType", c.p("payType"));
            return ok("success", payParams(order, c.p("payType")));
        });
        server.on("POST", "app/system/cancelOrder/{userId}/{orderId}", c -> {
            Map<String, Object> order = own(st, c.p("userId"), c.p("orderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            if (!"0".equals(s(order.get("orderStatus")))) {
                return fail("订单已支付，无法取消");
            }
            for (Map<String, Object> p : lines(order)) {
                p.put("status", 7);
            }
            order.put("orderStatus", "7");
            return ok("success", "success");
        });
        // status "" all, "4" finished (4, 5, 6), otherwise that product status.
        server.on("GET", "app/system/getOrderList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : Store.newestFirst(where(st.orders, "userId", c.p("userId")), "createTime")) {
                if (!c.p("type").isEmpty() && !c.p("type").equals(s(o.get("type")))) {
                    continue;
                }
                int status = i(lines(o).get(0).get("status"));
                String want = c.p("status");
                if (want.isEmpty() || want.equals(String.valueOf(status)) || ("4".equals(want) && status >= 4 && status <= 6)) {
                    list.add(o);
                }
            }
            return ok("success", c.page(list, "current", "limit"));
        });
        server.on("GET", "app/system/getOrderDetails/{userId}/{orderId}", c -> {
            Map<String, Object> order = own(st, c.p("userId"), c.p("orderId"));
            return order == null ? fail("订单不存在") : ok("success", order);
        });
        server.on("GET", "app/system/getOrderExpressInfo/{userId}/{orderProductId}", c -> {
            Map<String, Object> order = orderOfLine(st, c.p("userId"), c.p("orderProductId"));
            if (order == null) {
                return fail("订单不存在");
            }
            return order.get("express") == null ? fail("暂无物流信息") : ok("success", order.get("express"));
        });
        server.on("POST", "app/system/confirmReceive", c -> {
            Map<String, Object> order = orderOfLine(st, c.p("userId"), c.p("orderProductId"));
            Map<String, Object> line = order == null ? null : line(order, c.p("orderProductId"));
            if (line == null) {
                return fail("订单不存在");
            }
            if (i(line.get("status")) != 2) {
                return fail("当前订单状态不能确认收货");
            }
            line.put("status", 3);
            line.put("receiveTime", System.currentTimeMillis());
            syncStatus(order);
            return ok("确认收货成功", "确认收货成功");
        });
        server.on("POST", "app/system/applyAfterSales", c -> {
            Map<String, Object> order = orderOfLine(st, c.p("userId"), c.p("orderProductId"));
            Map<String, Object> line = order == null ? null : line(order, c.p("orderProductId"));
            if (line == null) {
                return fail("订单不存在");
            }
            int status = i(line.get("status"));
            if (status == 0 || status >= 5) {
                return fail("该订单不能申请售后");
            }
            if (i(line.get("afterSalesStatus")) == 1 || i(line.get("afterSalesStatus")) == 2) {
                return fail("售后申请处理中");
            }
            afterSale(st, order, line, c.p("afterSalesReason"), c.p("userMessage"), c.p("type"), c.p("received"));
            return ok("售后申请已提交", "售后申请已提交");
        });
        // Refund request of ExchangeOrderDetailActivity: every product of the order goes to after-sales.
        server.on("POST", "app/system/payOrder_reback", c -> {
            Map<String, Object> order = own(st, c.p("userId"), c.p("orderId"));
            if (order == null) {
                return fail("订单不存在");
            }
            int status = i(lines(order).get(0).get("status"));
            if (status == 0 || status >= 3) {
                return fail("该订单不能退款");
            }
            for (Map<String, Object> line : lines(order)) {
                if (i(line.get("afterSalesStatus")) != 1 && i(line.get("afterSalesStatus")) != 2) {
                    afterSale(st, order, line, c.p("msg"), c.p("msg"), "0", "0");
                }
            }
            return ok("退款申请已提交", s(order.get("orderId")));
        });
        server.on("GET", "app/system/getAfterSalesList/{userId}/{current}/{limit}", c ->
                ok("success", c.page(Store.newestFirst(where(st.afterSales, "userId", c.p("userId")), "createTime"), "current", "limit")));
        server.on("POST", "app/system/cancelAfterSales/{userId}/{afterSalesId}", c -> {
            Map<String, Object> a = find(where(st.afterSales, "userId", c.p("userId")), "id", c.p("afterSalesId"));
            if (a == null) {
                return fail("售后申请不存在");
            }
            if (!"0".equals(s(a.get("status")))) {
                return fail("售后申请已在处理，无法撤销");
            }
            a.put("status", "4");
            Map<String, Object> order = orderOfLine(st, c.p("userId"), s(a.get("orderProductId")));
            if (order != null) {
                line(order, s(a.get("orderProductId"))).put("afterSalesStatus", 4);
            }
            return ok("已撤销售后申请", "已撤销售后申请");
        });
        // A review moves the buyer's "to review" lines of that product to done.
        server.on("POST", "app/system/setComment", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            Map<String, Object> p = find(st.products, "productId", c.p("productId"));
            if (u == null) {
                return fail("请先登录");
            }
            if (p == null) {
                return fail("商品不存在");
            }
            if (c.p("content").trim().isEmpty()) {
                return fail("请输入评价内容");
            }
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("commentId", st.id());
            cm.put("userId", u.get("userId"));
            cm.put("productId", p.get("productId"));
            cm.put("shopId", p.get("userId"));
            cm.put("content", c.p("content"));
            cm.put("star", String.valueOf(Math.max(0, Math.min(5, c.i("star", 5)))));
            cm.put("createTime", String.valueOf(System.currentTimeMillis()));
            st.comments.add(cm);
            for (Map<String, Object> order : where(st.orders, "userId", u.get("userId"))) {
                for (Map<String, Object> line : lines(order)) {
                    if (s(line.get("productId")).equals(s(p.get("productId"))) && i(line.get("status")) == 3) {
                        line.put("status", 4);
                        line.put("commentStatus", 1);
                    }
                }
                syncStatus(order);
            }
            return ok("评论成功", s(cm.get("commentId")));
        });

        // Points
        server.on("POST", "app/system/exchangeProduct", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            Map<String, Object> p = find(st.products, "productId", c.p("productId"));
            if (u == null) {
                return fail("请先登录");
            }
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Object> address = find(where(st.addresses, "userId", u.get("userId")), "addressId", c.p("addressId"));
            if (address == null && "1".equals(s(p.get("productType")))) {
                return fail("请选择收货地址");
            }
            long cost = i(p.get("showScore"));
            if (i(u.get("score")) < cost) {
                return fail("星星豆不足");
            }
            st.addScore(s(u.get("userId")), 1, cost, "兑换" + p.get("name"));
            Map<String, Object> line = item(st, p, 1);
            line.put("productScore", cost);
            line.put("score", 0);
            Map<String, Object> order = order(st, u, st.shop(s(p.get("userId"))), "2", new ArrayList<>(Arrays.asList(line)));
            order.put("orderAmount", money(0));
            order.put("orderScore", String.valueOf(cost));
            if (address != null) {
                order.put("contactName", address.get("receiverName"));
                order.put("contactPhone", address.get("telephone"));
                order.put("userAdress", s(address.get("provinceName")) + s(address.get("cityName"))
                        + s(address.get("districtName")) + s(address.get("addressName")));
            }
            st.paid(order);
            if ("group".equals(p.get("kind"))) {
                p.put("tg_has_num", i(p.get("tg_has_num")) + 1);
            }
            st.addMessage(u.get("userId"), "兑换成功", "您已用" + cost + "星星豆兑换" + p.get("name") + "。");
            return ok("兑换成功", s(order.get("orderId")));
        });
        server.on("GET", "app/system/getScoreDetail", c ->
                ok("success", c.pageFrom0(Store.newestFirst(where(st.scores, "userId", c.p("userId")), "createTime"), "offset", "limit")));
        server.on("GET", "app/system/getUserScoerList/{userId}/{current}/{limit}", c ->
                ok("success", c.page(Store.newestFirst(where(st.scores, "userId", c.p("userId")), "createTime"), "current", "limit")));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("productList");
    }

    private static Map<String, Object> line(Map<String, Object> order, String orderProductId) {
        return find(lines(order), "orderProductId", orderProductId);
    }

    private static Map<String, Object> own(Store st, String userId, String orderId) {
        Map<String, Object> order = find(st.orders, "orderId", orderId);
        return order != null && s(order.get("userId")).equals(userId) ? order : null;
    }

    private static Map<String, Object> orderOfLine(Store st, String userId, String orderProductId) {
        for (Map<String, Object> order : where(st.orders, "userId", userId)) {
            if (line(order, orderProductId) != null) {
                return order;
            }
        }
        return null;
    }

    private static void syncStatus(Map<String, Object> order) {
        order.put("orderStatus", s(lines(order).get(0).get("status")));
    }

    /** One order line, unpaid; score is the points the purchase earns (price × starBean %). */
    private static Map<String, Object> item(Store st, Map<String, Object> p, int count) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("orderProductId", st.id());
        line.put("productId", p.get("productId"));
        line.put("productName", p.get("name"));
        line.put("picImg", p.get("picImg"));
        line.put("productPrice", p.get("showPrice"));
        line.put("productScore", p.get("showScore"));
        line.put("productCount", count);
        line.put("status", 0);
        line.put("commentStatus", 0);
        line.put("afterSalesStatus", 0);
        line.put("couponCode", null);
        line.put("productType", s(p.get("productType")).isEmpty() ? "1" : s(p.get("productType")));
        line.put("score", (long) (d(p.get("showPrice")) * count * d(p.get("starBean")) / 100));
        return line;
    }

    private static Map<String, Object> order(Store st, Map<String, Object> u, Map<String, Object> seller, String type,
                                             List<Map<String, Object>> items) {
        long id = st.id();
        double amount = 0;
        long score = 0;
        for (Map<String, Object> line : items) {
            amount += d(line.get("productPrice")) * i(line.get("productCount"));
            score += i(line.get("score"));
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", String.valueOf(id));
        order.put("orderNumber", "MT" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id);
        order.put("type", type);
        order.put("userId", u.get("userId"));
        order.put("sellerId", seller == null ? "" : seller.get("userId"));
        order.put("sellerName", seller == null ? "" : seller.get("userName"));
        order.put("sellerPhone", seller == null ? "" : seller.get("telephone"));
        order.put("contactName", u.get("userName"));
        order.put("contactPhone", u.get("telephone"));
        order.put("userAdress", "");
        order.put("orderAmount", money(amount));
        order.put("orderScore", String.valueOf(score));
        order.put("orderStatus", "0");
        order.put("createTime", System.currentTimeMillis());
        order.put("productList", items);
        order.put("express", null);
        st.orders.add(order);
        return order;
    }

    private static void afterSale(Store st, Map<String, Object> order, Map<String, Object> line, String reason,
                                  String message, String type, String received) {
        Map<String, Object> seller = st.shop(s(order.get("sellerId")));
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", st.id());
        a.put("userId", order.get("userId"));
        a.put("orderId", order.get("orderId"));
        a.put("orderProductId", line.get("orderProductId"));
        a.put("shopName", order.get("sellerName"));
        a.put("shopTelePhone", seller == null ? "" : seller.get("telephone"));
        a.put("productName", line.get("productName"));
        a.put("productImg", line.get("picImg"));
        a.put("afterSalesReason", reason);
        a.put("userMessage", message);
        a.put("type", type);
        a.put("received", received);
        a.put("payAmount", money(d(line.get("productPrice")) * i(line.get("productCount"))));
        a.put("status", "0");
        a.put("createTime", System.currentTimeMillis());
        st.afterSales.add(a);
        line.put("afterSalesStatus", 1);
    }

    /** WeChat PayReq fields, signed; for Alipay ("1") sign holds the order string PayTask takes. */
    private static Map<String, Object> payParams(Map<String, Object> order, String payType) {
        Map<String, Object> p = new LinkedHashMap<>();
        // The appid, partnerid and prepayid here are fixed or made up, and the sign is a bare MD5
        // of the fields with no merchant key. WeChat Pay signs these fields with the merchant's
        // API key, and Alipay order strings are signed with the merchant's private key. So the
        // payment SDKs would reject what this stub returns, and a payment only completes through
        // the stub's own payment notice.
        p.put("appid", "wx-stand-in");
        p.put("partnerid", "stand-in");
        p.put("prepayid", "prepay" + order.get("orderId"));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", new BigInteger(64, RANDOM).toString(16));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        String text = "appid=" + p.get("appid") + "&noncestr=" + p.get("noncestr") + "&package=Sign=WXPay&partnerid="
                + p.get("partnerid") + "&prepayid=" + p.get("prepayid") + "&timestamp=" + p.get("timestamp");
        if ("1".equals(payType)) {
            text = "out_trade_no=" + order.get("orderNumber") + "&subject=" + order.get("sellerName")
                    + "&total_amount=" + order.get("orderAmount");
            p.put("sign", text + "&sign=" + md5(text));
        } else {
            p.put("sign", md5(text));
        }
        p.put("orderId", order.get("orderId"));
        return p;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
