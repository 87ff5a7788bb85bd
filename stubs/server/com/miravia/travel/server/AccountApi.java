// Stands in for the app's backend: sign-in, registration, SMS codes, user profile, addresses,
// messages, favourite merchants and uploads.
package com.miravia.travel.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.miravia.travel.server.BackendStandIn.fail;
import static com.miravia.travel.server.BackendStandIn.ok;
import static com.miravia.travel.server.Store.find;
import static com.miravia.travel.server.Store.i;
import static com.miravia.travel.server.Store.s;
import static com.miravia.travel.server.Store.where;

final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountApi() {
    }

    static void routes(BackendStandIn server, Store st) {
        // Passwords travel as typed (LoginForPassActivity, RegisterActivity), so they are kept and compared as typed.
        server.on("POST", "app/system/login", c -> {
            Map<String, Object> u = find(where(st.users, "role", "user"), "loginName", c.p("loginName"));
            if (u == null) {
                u = find(where(st.users, "role", "user"), "telephone", c.p("loginName"));
            }
            if (u == null) {
                return fail("账号不存在");
            }
            if (!s(u.get("loginPassword")).equals(c.p("loginPassword"))) {
                return fail("密码错误");
            }
            u.put("lastLoginTime", System.currentTimeMillis());
            return ok("登录成功", st.userView(u));
        });
        server.on("GET", "app/system/sendValidateCode/{mobile}", c -> {
            if (!c.p("mobile").matches("1\\d{10}")) {
                return fail("手机号码格式不正确");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            st.codes.put(c.p("mobile"), code);
            st.sentCodes.put(c.p("mobile"), code);
            BackendStandIn.log("SMS code for " + c.p("mobile") + ": " + code);
            return ok("验证码已发送", "验证码已发送");
        });
        server.on("GET", "app/system/checkValidateCode/{mobile}/{validateCode}", c -> {
            if (!useCode(st, c.p("mobile"), c.p("validateCode"))) {
                return fail("验证码错误");
            }
            return ok("验证成功", c.p("mobile"));
        });
        server.on("GET", "app/system/phoneLogin/{mobile}/{validateCode}", c -> {
            Map<String, Object> u = find(where(st.users, "role", "user"), "telephone", c.p("mobile"));
            if (!c.p("validateCode").equals(st.codes.get(c.p("mobile")))) {
                return fail("验证码错误");
            }
            if (u == null) {
                return fail("该手机号未注册");
            }
            useCode(st, c.p("mobile"), c.p("validateCode"));
            u.put("lastLoginTime", System.currentTimeMillis());
            return ok("登录成功", s(u.get("userId")));
        });
        server.on("POST", "app/administrator/list/regist", c -> {
            String account = c.p("account").isEmpty() ? c.p("phone") : c.p("account");
            if (account.isEmpty()) {
                return fail("请输入账号");
            }
            if (c.p("cpass").isEmpty()) {
                return fail("请输入密码");
            }
            for (Map<String, Object> u : st.users) {
                if (account.equals(s(u.get("loginName"))) || (!c.p("phone").isEmpty() && c.p("phone").equals(s(u.get("telephone"))))) {
                    return fail("该账号已注册");
                }
            }
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userId", st.id());
            u.put("role", "user");
            u.put("loginName", account);
            u.put("loginPassword", c.p("cpass"));
            u.put("userName", c.p("accountname").isEmpty() ? account : c.p("accountname"));
            u.put("realName", "");
            u.put("telephone", c.p("phone"));
            u.put("email", c.p("email"));
            u.put("weixinId", c.p("weixinId"));
            u.put("qqId", c.p("qqId"));
            u.put("picImg", c.p("pic_img"));
            u.put("sex", 0);
            u.put("score", 0);
            u.put("money", 0);
            u.put("createTime", System.currentTimeMillis());
            u.put("lastLoginTime", System.currentTimeMillis());
            st.users.add(u);
            st.addMessage(u.get("userId"), "欢迎加入", "注册成功，欢迎使用米拉维亚旅行！");
            return ok("注册成功", st.userView(u));
        });
        server.on("POST", "app/administrator/list/login_qq", c -> openIdLogin(st, "qqId", c.p("openid"), "该QQ未绑定账号"));
        server.on("POST", "app/administrator/list/login_weixin", c -> openIdLogin(st, "weixinId", c.p("openid"), "该微信未绑定账号"));
        server.on("GET", "app/administrator/list/{user_id}", c -> {
            if (c.p("user_id").isEmpty()) {
                return fail("请先登录");
            }
            Map<String, Object> u = st.user(c.p("user_id"));
            return u == null ? fail("用户不存在") : ok("success", st.userView(u));
        });
        server.on("POST", "app/system/editInfo", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            String[][] fields = {{"picImg", "picImg"}, {"sfznum", "sfznum"}, {"UserName", "userName"}, {"telephone", "telephone"}};
            for (String[] f : fields) {
                if (c.has(f[0])) {
                    u.put(f[1], c.p(f[0]));
                }
            }
            if (c.has("sex")) {
                u.put("sex", c.i("sex", 0));
            }
            return ok("修改成功", st.userView(u));
        });
        server.on("POST", "app/system/editPsw", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("用户不存在");
            }
            if (!s(u.get("loginPassword")).equals(c.p("nowPassword"))) {
                return fail("原密码错误");
            }
            if (c.p("newPassword").isEmpty() || !c.p("newPassword").equals(c.p("confirmPwd"))) {
                return fail("两次输入的新密码不一致");
            }
            u.put("loginPassword", c.p("newPassword"));
            return ok("修改成功", "修改成功");
        });

        // Addresses
        server.on("GET", "app/system/address/list/{user_id}", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : where(st.addresses, "userId", c.p("user_id"))) {
                list.add(i(a.get("isDefault")) == 1 ? 0 : list.size(), a);
            }
            return ok("success", list);
        });
        server.on("POST", "app/system/address/list", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("请先登录");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("addressId", st.id());
            a.put("id", a.get("addressId"));
            a.put("userId", u.get("userId"));
            return saveAddress(st, c, a, true);
        });
        server.on("POST", "app/system/address/list/edit", c -> {
            Map<String, Object> a = find(st.addresses, "addressId", c.p("addressId"));
            if (a == null || !s(a.get("userId")).equals(c.p("userId"))) {
                return fail("地址不存在");
            }
            return saveAddress(st, c, a, false);
        });
        server.on("DELETE", "app/system/address/list/{address_id}", c -> {
            Map<String, Object> a = find(st.addresses, "addressId", c.p("address_id"));
            if (a == null || !s(a.get("userId")).equals(c.p("userId"))) {
                return fail("地址不存在");
            }
            st.addresses.remove(a);
            return ok("删除成功", "删除成功");
        });

        // Messages
        server.on("GET", "app/system/getMessage", c ->
                ok("success", c.pageFrom0(Store.newestFirst(where(st.messages, "userId", c.p("userId")), "createTime"), "offset", "limit")));
        server.on("DELETE", "app/system/message/list/{message_id}", c -> {
            Map<String, Object> m = find(st.messages, "messageId", c.p("message_id"));
            if (m == null || !s(m.get("userId")).equals(c.p("userId"))) {
                return fail("消息不存在");
            }
            st.messages.remove(m);
            return ok("删除成功", "删除成功");
        });

        // Favourite merchants
        server.on("POST", "app/system/setFavorite", c -> {
            Map<String, Object> shop = st.shop(c.p("sjId"));
            if (st.user(c.p("userId")) == null) {
                return fail("请先登录");
            }
            if (shop == null) {
                return fail("商家不存在");
            }
            for (Map<String, Object> f : where(st.favorites, "userId", c.p("userId"))) {
                if (s(f.get("sjId")).equals(c.p("sjId"))) {
                    return ok("已收藏", s(f.get("favoriteId")));
                }
            }
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("favoriteId", st.id());
            f.put("userId", st.user(c.p("userId")).get("userId"));
            f.put("sjId", shop.get("userId"));
            f.put("createTime", System.currentTimeMillis());
            st.favorites.add(f);
            return ok("收藏成功", s(f.get("favoriteId")));
        });
        // The app sends the merchant id (CollectAdapter, BusinessDetailActivity) and no user id.
        server.on("GET", "app/system/delFavorite", c -> {
            boolean removed = st.favorites.removeIf(f -> s(f.get("favoriteId")).equals(c.p("favoriteId"))
                    || s(f.get("sjId")).equals(c.p("favoriteId")));
            return removed ? ok("取消收藏成功", "取消收藏成功") : fail("收藏不存在");
        });
        // offset is the 1-based first row (CollectActivity sends page * 10 + 1).
        server.on("GET", "app/system/getFavoriteList", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : Store.newestFirst(where(st.favorites, "userId", c.p("userId")), "createTime")) {
                Map<String, Object> shop = st.shop(s(f.get("sjId")));
                if (shop != null) {
                    Map<String, Object> v = new LinkedHashMap<>(f);
                    v.put("sjName", shop.get("userName"));
                    v.put("sjPicImg", shop.get("picImg"));
                    v.put("sjStar", shop.get("star"));
                    list.add(v);
                }
            }
            if ("star".equals(c.p("sort"))) {
                list.sort((a, b) -> Double.compare(Store.d(b.get("sjStar")), Store.d(a.get("sjStar"))));
            }
            return ok("success", Store.slice(list, c.i("offset", 1) - 1, c.i("limit", 10)));
        });

        server.on("POST", "uploads/productAPP", c -> {
            if (c.file == null) {
                return fail("未收到文件");
            }
            String name = c.fileName == null ? "" : c.fileName;
            String path = "/uploads/" + st.id() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            st.files.put(path, c.file);
            return ok("上传成功", path);
        });
    }

    private static boolean useCode(Store st, String mobile, String code) {
        if (code.isEmpty() || !code.equals(st.codes.get(mobile))) {
            return false;
        }
        st.codes.remove(mobile);
        return true;
    }

    private static BackendStandIn.Reply openIdLogin(Store st, String key, String openId, String unbound) {
        Map<String, Object> u = openId.isEmpty() ? null : find(st.users, key, openId);
        if (u == null) {
            return fail(unbound);
        }
        u.put("lastLoginTime", System.currentTimeMillis());
        return ok("登录成功", st.userView(u));
    }

    private static BackendStandIn.Reply saveAddress(Store st, BackendStandIn.Call c, Map<String, Object> a, boolean isNew) {
        if (c.p("receiverName").isEmpty() || c.p("telephone").isEmpty() || c.p("addressName").isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        for (String key : new String[]{"receiverName", "provinceName", "cityName", "districtName", "addressName", "telephone"}) {
            a.put(key, c.p(key));
        }
        int isDefault = c.i("isDefault", 0);
        if (isDefault == 1) {
            for (Map<String, Object> other : where(st.addresses, "userId", a.get("userId"))) {
                other.put("isDefault", 0);
            }
        }
        a.put("isDefault", isDefault);
        if (isNew) {
            st.addresses.add(a);
        }
        return ok("保存成功", s(a.get("addressId")));
    }
}
