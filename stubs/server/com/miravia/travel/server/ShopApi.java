// Stands in for the app's backend: home page, cities, scenic spots, merchants, products, the points
// mall lists, product comments, search and the shopping cart.
package com.miravia.travel.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.miravia.travel.server.BackendStandIn.fail;
import static com.miravia.travel.server.BackendStandIn.ok;
import static com.miravia.travel.server.Store.d;
import static com.miravia.travel.server.Store.find;
import static com.miravia.travel.server.Store.s;
import static com.miravia.travel.server.Store.where;

final class ShopApi {

    private ShopApi() {
    }

    static void routes(BackendStandIn server, Store st) {
        server.on("GET", "app/system/getAllHead", c -> {
            Map<String, Object> head = new LinkedHashMap<>();
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> a : where(st.adverts, "place", "home")) {
                // HomeFragment opens the merchant whose id it reads from advertId.
                Map<String, Object> v = new LinkedHashMap<>(a);
                v.put("advertId", s(a.get("userId")));
                ads.add(v);
            }
            head.put("adverts", ads);
            Map<String, Object> factory = st.factory();
            head.put("products", Store.slice(factory == null ? new ArrayList<>()
                    : where(st.products, "userId", factory.get("userId")), 0, c.i("limit", 10)));
            List<Map<String, Object>> scenics = new ArrayList<>();
            for (Map<String, Object> sc : inCity(st.scenics, c.p("city"))) {
                // The home grid (ViewPointGridViewAdapter) has cells for at most five shops, then 更多.
                Map<String, Object> v = st.scenicView(sc);
                v.put("shops", Store.slice((List<?>) v.get("shops"), 0, 5));
                scenics.add(v);
            }
            head.put("scenics", scenics);
            head.put("users", c.page(shopViews(st, byStar(inCity(st.shops(), c.p("city")))), "current", "limit"));
            return ok("success", head);
        });
        server.on("GET", "app/city/list", c -> ok("success", c.page(st.cities, "current", "limit")));

        // Scenic spots
        server.on("GET", "app/system/getScenic", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sc : "star".equals(c.p("order")) ? byStar(st.scenics) : st.scenics) {
                list.add(st.scenicView(sc));
            }
            return ok("success", c.pageFrom0(list, "offset", "limit"));
        });
        server.on("GET", "app/system/getScenicDetail", c -> {
            Map<String, Object> sc = find(st.scenics, "scenicId", c.p("scenicId"));
            return sc == null ? fail("景点不存在") : ok("success", st.scenicView(sc));
        });
        server.on("GET", "app/system/getScenicShopList", c -> {
            List<Map<String, Object>> list = where(st.shops(), "scenicId", c.p("scenicId"));
            return ok("success", c.page(shopViews(st, ofType(list, c.p("organizationId"))), "current", "limit"));
        });

        // Merchants
        server.on("GET", "app/system/getShopsListHead", c -> {
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("adverts", where(st.adverts, "place", "shops"));
            return ok("success", head);
        });
        server.on("GET", "app/system/getShopList", c -> ok("success",
                c.page(shopViews(st, nearestFirst(c, ofType(inCity(st.shops(), c.p("city")), c.p("organizationId")))), "current", "limit")));
        server.on("GET", "app/system/getShopDetail", c -> {
            Map<String, Object> shop = st.shop(c.p("userId"));
            if (shop == null) {
                return fail("商家不存在");
            }
            Map<String, Object> v = st.shopView(shop);
            v.put("categorys", where(st.categories, "userId", shop.get("userId")));
            return ok("success", v);
        });
        // BusinessInfo lists of FoodActivity, one merchant type each.
        String[][] lists = {{"getFoodlist", "1"}, {"getShoplist", "2"}, {"getEntlist", "3"}, {"getHotellist", "4"}};
        for (String[] list : lists) {
            server.on("GET", "app/system/" + list[0], c ->
                    ok("success", c.pageFrom0(shopViews(st, byStar(ofType(st.shops(), list[1]))), "offset", "limit")));
        }

        // Products
        server.on("GET", "app/system/getShopProductList", c -> {
            List<Map<String, Object>> list = where(st.products, "userId", c.p("userId"));
            if (!c.p("categoryId").isEmpty()) {
                list = where(list, "categoryId", c.p("categoryId"));
            }
            return ok("success", c.page(list, "current", "limit"));
        });
        server.on("GET", "app/system/getProductlist", c ->
                ok("success", c.pageFrom0(where(st.products, "userId", c.p("userId")), "offset", "limit")));
        server.on("GET", "app/system/getProductCategorylist", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cat : where(st.categories, "userId", c.p("userId"))) {
                Map<String, Object> v = new LinkedHashMap<>(cat);
                v.put("productList", where(st.products, "categoryId", cat.get("categoryId")));
                list.add(v);
            }
            return ok("success", list);
        });
        server.on("GET", "app/system/getProductDetail", c -> {
            Map<String, Object> p = find(st.products, "productId", c.p("productId"));
            return p == null ? fail("商品不存在") : ok("success", p);
        });
        server.on("GET", "app/system/getFactoryHead", c -> {
            Map<String, Object> factory = st.factory();
            if (factory == null) {
                return fail("暂无商城");
            }
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("user", st.shopView(factory));
            head.put("adverts", where(st.adverts, "place", "factory"));
            head.put("categoryList", where(st.categories, "userId", factory.get("userId")));
            return ok("success", head);
        });
        // The mall's header for a user: points, what they are worth (100 points to the yuan) and exchanges made.
        server.on("GET", "app/system/getScoreHead", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("请先登录");
            }
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("score", u.get("score"));
            head.put("num_score", String.format("%.2f", d(u.get("score")) / 100));
            head.put("num", where(where(st.orders, "userId", u.get("userId")), "type", "2").size());
            return ok("success", head);
        });
        String[][] kinds = {{"getVituallist", "virtual"}, {"getGrouplist", "group"}, {"getCustomizelist", "custom"}};
        for (String[] kind : kinds) {
            server.on("GET", "app/system/" + kind[0], c -> {
                List<Map<String, Object>> list = where(st.products, "kind", kind[1]);
                if ("score".equals(c.p("sort"))) {
                    list.sort(Comparator.comparingDouble(p -> d(p.get("showScore"))));
                }
                return ok("success", c.pageFrom0(list, "offset", "limit"));
            });
        }
        // BusinessCommentFragment passes the merchant id as userId.
        server.on("GET", "app/system/getCommentOfProduct", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cm : Store.newestFirst(st.comments, "createTime")) {
                if (s(cm.get("shopId")).equals(c.p("userId")) || s(cm.get("productId")).equals(c.p("userId"))) {
                    Map<String, Object> v = new LinkedHashMap<>(cm);
                    Map<String, Object> buyer = st.user(s(cm.get("userId")));
                    v.put("buyerName", buyer == null ? "" : buyer.get("userName"));
                    v.put("buyerPicImg", buyer == null ? "" : buyer.get("picImg"));
                    list.add(v);
                }
            }
            return ok("success", c.pageFrom0(list, "offset", "limit"));
        });
        // type 0: merchant (SearchResultAdapter opens ShopDetailActivity), 1: scenic spot.
        server.on("POST", "app/system/getSearchForUser", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String name = c.p("name").trim();
            if (name.isEmpty()) {
                return fail("请输入搜索内容");
            }
            for (Map<String, Object> shop : st.shops()) {
                if (s(shop.get("userName")).contains(name)) {
                    list.add(hit(shop.get("userId"), shop.get("userName"), 0));
                }
            }
            for (Map<String, Object> sc : st.scenics) {
                if (s(sc.get("scenic_name")).contains(name)) {
                    list.add(hit(sc.get("scenicId"), sc.get("scenic_name"), 1));
                }
            }
            return ok("success", list);
        });

        // Shopping cart
        server.on("GET", "app/cart/add/{userId}/{productId}", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            Map<String, Object> p = find(st.products, "productId", c.p("productId"));
            if (u == null) {
                return fail("请先登录");
            }
            if (p == null) {
                return fail("商品不存在");
            }
            Map<String, Object> row = null;
            for (Map<String, Object> r : where(st.carts, "userId", u.get("userId"))) {
                if (s(r.get("productId")).equals(c.p("productId"))) {
                    row = r;
                }
            }
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("id", st.id());
                row.put("userId", u.get("userId"));
                row.put("productId", p.get("productId"));
                row.put("count", 0);
                row.put("createTime", System.currentTimeMillis());
                st.carts.add(row);
            }
            row.put("count", Store.i(row.get("count")) + 1);
            return ok("加入购物车成功", st.userView(u));
        });
        server.on("GET", "app/cart/list/{userId}", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : Store.newestFirst(where(st.carts, "userId", c.p("userId")), "createTime")) {
                Map<String, Object> p = find(st.products, "productId", r.get("productId"));
                if (p != null) {
                    Map<String, Object> v = new LinkedHashMap<>(r);
                    v.put("productName", p.get("name"));
                    v.put("picImg", p.get("picImg"));
                    v.put("price", p.get("showPrice"));
                    v.put("starBean", p.get("starBean"));
                    list.add(v);
                }
            }
            return ok("success", list);
        });
        server.on("DELETE", "app/cart/delete/{userId}/{cartIds}", c -> {
            List<String> ids = java.util.Arrays.asList(c.p("cartIds").split(","));
            boolean removed = st.carts.removeIf(r -> s(r.get("userId")).equals(c.p("userId")) && ids.contains(s(r.get("id"))));
            return removed ? ok("删除成功", "删除成功") : fail("购物车中没有该商品");
        });
    }

    private static Map<String, Object> hit(Object id, Object name, int type) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", s(id));
        v.put("name", name);
        v.put("type", type);
        return v;
    }

    private static List<Map<String, Object>> inCity(List<Map<String, Object>> list, String city) {
        return city.isEmpty() ? list : where(list, "city", city);
    }

    private static List<Map<String, Object>> ofType(List<Map<String, Object>> shops, String type) {
        return type.isEmpty() ? shops : where(shops, "type", type);
    }

    /** With order=distance, the shops nearest to (lat, lng) come first. */
    private static List<Map<String, Object>> nearestFirst(BackendStandIn.Call c, List<Map<String, Object>> shops) {
        return "distance".equals(c.p("order")) ? Store.nearestFirst(shops, d(c.p("lat")), d(c.p("lng"))) : shops;
    }

    private static List<Map<String, Object>> byStar(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort((a, b) -> Double.compare(d(b.get("star")), d(a.get("star"))));
        return out;
    }

    private static List<Map<String, Object>> shopViews(Store st, List<Map<String, Object>> shops) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> shop : shops) {
            out.add(st.shopView(shop));
        }
        return out;
    }
}
