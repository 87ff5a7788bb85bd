// Stands in for the app's backend: travel notes (游记) and travel-companion posts (结伴) with their
// comments and favourites.
package com.miravia.travel.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.miravia.travel.server.BackendStandIn.fail;
import static com.miravia.travel.server.BackendStandIn.ok;
import static com.miravia.travel.server.Store.d;
import static com.miravia.travel.server.Store.find;
import static com.miravia.travel.server.Store.s;
import static com.miravia.travel.server.Store.where;

final class TravelApi {

    private static final Pattern IMG = Pattern.compile("<img src=\"([^\"]*)\"");

    private TravelApi() {
    }

    static void routes(BackendStandIn server, Store st) {
        server.on("GET", "app/system/getTravelLimit", c ->
                ok("success", c.pageFrom0(notes(st, st.travelNotes), "offset", "limit")));
        server.on("GET", "app/system/getTravelOfUserId", c ->
                ok("success", c.pageFrom0(notes(st, where(st.travelNotes, "userId", c.p("userId"))), "offset", "limit")));
        server.on("POST", "app/system/setTravel", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("请先登录");
            }
            if (c.p("travelNoteTitle").trim().isEmpty()) {
                return fail("请输入标题");
            }
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("travelNoteId", String.valueOf(st.id()));
            note.put("userId", u.get("userId"));
            note.put("scenicId", c.p("scenicId"));
            note.put("travelNoteTitle", c.p("travelNoteTitle"));
            note.put("travelNoteContent", c.p("travelNoteContent"));
            note.put("createTime", System.currentTimeMillis());
            st.travelNotes.add(note);
            return ok("发表成功", note.get("travelNoteId"));
        });
        // A note's comments, oldest first, as CommentInfo reads them (the same bean as the posts' comments).
        server.on("GET", "app/system/getTravelCommentOfTravelNoteId", c -> {
            if (find(st.travelNotes, "travelNoteId", c.p("travelNoteId")) == null) {
                return fail("游记不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> comments = new ArrayList<>(where(st.travelComments, "travelNoteId", c.p("travelNoteId")));
            comments.sort(Comparator.comparingDouble(m -> d(m.get("createTime"))));
            for (Map<String, Object> cm : comments) {
                Map<String, Object> v = new LinkedHashMap<>(cm);
                Map<String, Object> u = st.user(s(cm.get("userId")));
                v.put("accompanyNoteCommentContent", cm.get("travelNoteCommentContent"));
                v.put("userName", u == null ? "" : u.get("userName"));
                v.put("picImg", u == null ? "" : u.get("picImg"));
                list.add(v);
            }
            return ok("success", list);
        });

        // orderType "1": newest first, "2": nearest to (Lat, lng) first.
        server.on("GET", "app/system/getAccompanyLimit", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> note : Store.newestFirst(st.accompanyNotes, "updateTime")) {
                list.add(accompanyView(st, note, c.p("userId")));
            }
            if ("2".equals(c.p("orderType")) && d(c.p("Lat")) != 0) {
                list = Store.nearestFirst(list, d(c.p("Lat")), d(c.p("lng")));
            }
            return ok("success", c.pageFrom0(list, "offset", "limit"));
        });
        server.on("POST", "app/system/setAccompany", c -> {
            Map<String, Object> u = st.user(c.p("createBy"));
            if (u == null) {
                return fail("请先登录");
            }
            if (c.p("accompanyNoteTitle").trim().isEmpty()) {
                return fail("请输入标题");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("accompanyNoteId", String.valueOf(st.id()));
            note.put("createBy", u.get("userId"));
            note.put("accompanyNoteTitle", c.p("accompanyNoteTitle"));
            note.put("accompanyNoteContent", c.p("accompanyNoteContent"));
            note.put("createTime", c.p("createTime").matches("\\d+") ? Long.parseLong(c.p("createTime")) : now);
            note.put("updateTime", c.p("updateTime").matches("\\d+") ? Long.parseLong(c.p("updateTime")) : now);
            note.put("updateBy", c.p("updateBy"));
            // The post carries no position: it takes the author's, or the home city's.
            note.put("lat", u.containsKey("lat") ? s(u.get("lat")) : "26.0745");
            note.put("lng", u.containsKey("lng") ? s(u.get("lng")) : "119.2965");
            st.accompanyNotes.add(note);
            return ok("发表成功", note.get("accompanyNoteId"));
        });
        server.on("GET", "app/system/getAccompanyCommentOfAccompanyId", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> comments = new ArrayList<>(where(st.accompanyComments, "accompanyId", c.p("accompanyId")));
            comments.sort(Comparator.comparingDouble(m -> d(m.get("createTime"))));
            for (Map<String, Object> cm : comments) {
                Map<String, Object> v = new LinkedHashMap<>(cm);
                Map<String, Object> u = st.user(s(cm.get("userId")));
                v.put("userName", u == null ? "" : u.get("userName"));
                v.put("picImg", u == null ? "" : u.get("picImg"));
                list.add(v);
            }
            return ok("success", list);
        });
        server.on("POST", "app/system/setAccompanyComment", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("请先登录");
            }
            if (find(st.accompanyNotes, "accompanyNoteId", c.p("accompanyId")) == null) {
                return fail("结伴信息不存在");
            }
            if (c.p("content").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            Map<String, Object> cm = new LinkedHashMap<>();
            cm.put("accompanyNoteCommentId", String.valueOf(st.id()));
            cm.put("accompanyId", c.p("accompanyId"));
            cm.put("userId", u.get("userId"));
            cm.put("accompanyNoteCommentContent", c.p("content"));
            cm.put("createTime", String.valueOf(System.currentTimeMillis()));
            st.accompanyComments.add(cm);
            return ok("评论成功", cm.get("accompanyNoteCommentId"));
        });
        server.on("POST", "app/system/setAccompanyFavorite", c -> {
            Map<String, Object> u = st.user(c.p("userId"));
            if (u == null) {
                return fail("请先登录");
            }
            if (find(st.accompanyNotes, "accompanyNoteId", c.p("accompanyNoteId")) == null) {
                return fail("结伴信息不存在");
            }
            Map<String, Object> f = favorite(st, c.p("accompanyNoteId"), c.p("userId"));
            if (f == null) {
                f = new LinkedHashMap<>();
                f.put("accompanyNoteFavoriteId", String.valueOf(st.id()));
                f.put("accompanyNoteId", c.p("accompanyNoteId"));
                f.put("userId", u.get("userId"));
                st.accompanyFavorites.add(f);
            }
            return ok("收藏成功", f.get("accompanyNoteFavoriteId"));
        });
        // FriendsTravelDetailActivity sends the post id here (and no user id).
        server.on("POST", "app/system/delAccompanyFavorite", c -> {
            String id = c.p("accompanyNoteFavoriteId");
            boolean removed = st.accompanyFavorites.removeIf(f -> s(f.get("accompanyNoteFavoriteId")).equals(id)
                    || s(f.get("accompanyNoteId")).equals(id));
            return removed ? ok("取消收藏成功", "取消收藏成功") : fail("收藏不存在");
        });
        // Declared String: the user's favourites as JSON text.
        server.on("POST", "app/system/getAccompanyFavorite", c ->
                ok("success", BackendStandIn.GSON.toJson(where(st.accompanyFavorites, "userId", c.p("userId")))));
    }

    private static Map<String, Object> favorite(Store st, String noteId, String userId) {
        for (Map<String, Object> f : where(st.accompanyFavorites, "accompanyNoteId", noteId)) {
            if (s(f.get("userId")).equals(userId)) {
                return f;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> notes(Store st, List<Map<String, Object>> notes) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> note : Store.newestFirst(notes, "createTime")) {
            Map<String, Object> v = new LinkedHashMap<>(note);
            Map<String, Object> u = st.user(s(note.get("userId")));
            v.put("userName", u == null ? "" : u.get("userName"));
            v.put("userPic", u == null ? "" : u.get("picImg"));
            v.put("favoriteCount", note.containsKey("favoriteCount") ? note.get("favoriteCount") : 0);
            list.add(v);
        }
        return list;
    }

    /** A post as FriendsTravelInfo reads it: author, counts, the viewer's favourite flag and the pictures in its text. */
    private static Map<String, Object> accompanyView(Store st, Map<String, Object> note, String viewerId) {
        Map<String, Object> v = new LinkedHashMap<>(note);
        Map<String, Object> u = st.user(s(note.get("createBy")));
        v.put("accompanynoteContent", note.get("accompanyNoteContent"));
        v.put("userName", u == null ? "" : u.get("userName"));
        v.put("userPic", u == null ? "" : u.get("picImg"));
        v.put("authorTelephone", u == null ? "" : u.get("telephone"));
        v.put("favoriteCount", where(st.accompanyFavorites, "accompanyNoteId", note.get("accompanyNoteId")).size());
        v.put("isfavorite", favorite(st, s(note.get("accompanyNoteId")), viewerId) != null);
        List<String> pics = new ArrayList<>();
        Matcher m = IMG.matcher(s(note.get("accompanyNoteContent")));
        while (m.find()) {
            pics.add(m.group(1));
        }
        v.put("picurlList", pics);
        return v;
    }
}
