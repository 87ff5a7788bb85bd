// Stands in for the app's backend: the in-memory state behind BackendStandIn, loaded from /seed.json.
package com.miravia.travel.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every record is a plain map whose keys are the JSON keys the app reads. Users hold travellers
 * ("role":"user"), merchants ("role":"shop", "type" 1 food, 2 shopping, 3 fun, 4 hotel) and the
 * points-mall factory ("role":"factory"). Order product "status": 0 unpaid, 1 to ship, 2 to
 * receive/use, 3 to review, 4 done, 5 refunded, 6 expired, 7 cancelled. Order "type": "1" normal
 * (offline payments too, with "offline":true), "2" points exchange.
 */
public class Store {

    public List<Map<String, Object>> cities = new ArrayList<>();
    public List<Map<String, Object>> scenics = new ArrayList<>();
    public List<Map<String, Object>> users = new ArrayList<>();
    public List<Map<String, Object>> categories = new ArrayList<>();
    public List<Map<String, Object>> products = new ArrayList<>();
    public List<Map<String, Object>> adverts = new ArrayList<>();
    public List<Map<String, Object>> addresses = new ArrayList<>();
    public List<Map<String, Object>> scores = new ArrayList<>();
    public List<Map<String, Object>> messages = new ArrayList<>();
    public List<Map<String, Object>> favorites = new ArrayList<>();
    public List<Map<String, Object>> carts = new ArrayList<>();
    public List<Map<String, Object>> orders = new ArrayList<>();
    public List<Map<String, Object>> afterSales = new ArrayList<>();
    public List<Map<String, Object>> comments = new ArrayList<>();
    public List<Map<String, Object>> travelNotes = new ArrayList<>();
    public List<Map<String, Object>> accompanyNotes = new ArrayList<>();
    public List<Map<String, Object>> accompanyComments = new ArrayList<>();
    public List<Map<String, Object>> accompanyFavorites = new ArrayList<>();
    public List<Map<String, Object>> travelComments = new ArrayList<>();
    /** mobile -> the SMS code waiting to be used (removed once used). */
    public final Map<String, String> codes = new HashMap<>();
    /** mobile -> the SMS code last made for it (kept after use). */
    public final Map<String, String> sentCodes = new HashMap<>();
    /** uploaded path -> file bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    private static final java.util.Random RANDOM = new java.security.SecureRandom();

    private long nextId = 100000;

    static Store load() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> seed = new GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(in, new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
            for (Field f : Store.class.getFields()) {
                if (seed.containsKey(f.getName())) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (Map<String, Object> m : seed.get(f.getName())) {
                        list.add(deepCopy(m));
                    }
                    f.set(store, list);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
        return store;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> deepCopy(Map<String, Object> m) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                v = deepCopy((Map<String, Object>) v);
            } else if (v instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object o : (List<Object>) v) {
                    l.add(o instanceof Map ? deepCopy((Map<String, Object>) o) : o);
                }
                v = l;
            }
            copy.put(e.getKey(), v);
        }
        return copy;
    }

    /** A new id, above every seeded one. */
    long id() {
        return nextId++;
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static double d(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(Object o) {
        return (int) d(o);
    }

    static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** First record whose key equals value (compared as text), or null. */
    static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) {
            if (s(m.get(key)).equals(s(value))) {
                return m;
            }
        }
        return null;
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> list, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            if (s(m.get(key)).equals(s(value))) {
                out.add(m);
            }
        }
        return out;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list, String timeKey) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble((Map<String, Object> m) -> d(m.get(timeKey))).reversed());
        return out;
    }

    /** A copy of list, the entries nearest to (lat, lng) first. */
    static List<Map<String, Object>> nearestFirst(List<Map<String, Object>> list, double lat, double lng) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble(v -> Math.hypot(d(v.get("lat")) - lat, d(v.get("lng")) - lng)));
        return out;
    }

    static <T> List<T> slice(List<T> list, int from, int limit) {
        from = Math.max(0, from);
        if (limit <= 0) {
            limit = 10;
        }
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size())));
    }

    /** A copy of the record without the given keys. */
    static Map<String, Object> copy(Map<String, Object> m, String... drop) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        for (String k : drop) {
            out.remove(k);
        }
        return out;
    }

    Map<String, Object> user(String userId) {
        return userId.isEmpty() ? null : find(users, "userId", userId);
    }

    Map<String, Object> shop(String userId) {
        Map<String, Object> u = user(userId);
        return u != null && !"user".equals(u.get("role")) ? u : null;
    }

    List<Map<String, Object>> shops() {
        return where(users, "role", "shop");
    }

    Map<String, Object> factory() {
        return find(users, "role", "factory");
    }

    /** A user as UserInfo / FragmentMineUserInfo read it: no password, plus default address and order statistics. */
    Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = copy(u, "loginPassword");
        Map<String, Object> address = null;
        for (Map<String, Object> a : where(addresses, "userId", u.get("userId"))) {
            if (address == null || i(a.get("isDefault")) == 1) {
                address = a;
            }
        }
        v.put("address", address);
        List<Map<String, Object>> own = where(orders, "userId", u.get("userId"));
        long earned = 0;
        for (Map<String, Object> sc : where(scores, "userId", u.get("userId"))) {
            if (i(sc.get("type")) == 0) {
                earned += i(sc.get("cosScore"));
            }
        }
        Map<String, Object> stats = new LinkedHashMap<>();
        stats.put("orderNum", own.size());
        stats.put("scores", earned);
        v.put("orderStatistics", stats);
        return v;
    }

    /** A merchant as the shop beans read it (GetShopListBean, ScenicDetailListBean, BusinessInfo, ShopDetailBean). */
    Map<String, Object> shopView(Map<String, Object> shop) {
        Map<String, Object> v = copy(shop, "loginPassword");
        Map<String, Object> scenic = find(scenics, "scenicId", shop.get("scenicId"));
        v.put("sceneName", scenic == null ? "" : scenic.get("scenic_name"));
        return v;
    }

    /** A scenic spot as ScenicInfo / ViewPointBean read it, with its merchants. */
    Map<String, Object> scenicView(Map<String, Object> scenic) {
        Map<String, Object> v = copy(scenic);
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> shop : where(shops(), "scenicId", scenic.get("scenicId"))) {
            shops.add(shopView(shop));
        }
        v.put("shops", shops);
        return v;
    }

    /** Marks an unpaid order paid (what the payment notice would do) and credits its points. */
    public synchronized boolean pay(String orderId) {
        Map<String, Object> order = find(orders, "orderId", orderId);
        if (order == null || !"0".equals(s(order.get("orderStatus")))) {
            return false;
        }
        paid(order);
        return true;
    }

    @SuppressWarnings("unchecked")
    void paid(Map<String, Object> order) {
        long points = 0;
        boolean offline = Boolean.TRUE.equals(order.get("offline"));
        for (Map<String, Object> p : (List<Map<String, Object>>) order.get("productList")) {
            boolean goods = "1".equals(s(p.get("productType")));
            p.put("status", offline ? 4 : goods ? 1 : 2);
            if (!goods && !offline) {
                p.put("couponCode", String.valueOf(10000000 + RANDOM.nextInt(90000000)));
            }
            points += i(p.get("score"));
        }
        order.put("orderStatus", s(((List<Map<String, Object>>) order.get("productList")).get(0).get("status")));
        order.put("payTime", System.currentTimeMillis());
        if (points > 0) {
            addScore(s(order.get("userId")), 0, points, "订单" + order.get("orderNumber") + "获得星星豆");
        }
    }

    void addScore(String userId, int type, long points, String remark) {
        Map<String, Object> u = user(userId);
        u.put("score", i(u.get("score")) + (type == 0 ? points : -points));
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", id());
        record.put("userId", u.get("userId"));
        record.put("type", type);
        record.put("cosScore", String.valueOf(points));
        record.put("remark", remark);
        record.put("createTime", System.currentTimeMillis());
        scores.add(record);
    }

    void addMessage(Object userId, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", id());
        m.put("userId", userId);
        m.put("messageTitle", title);
        m.put("messageContent", content);
        m.put("createTime", System.currentTimeMillis());
        messages.add(m);
    }
}
