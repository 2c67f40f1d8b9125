/*
 * Local stand-in for the app's server: the `family/*` endpoints of the local-service marketplace
 * (service categories, technicians and their charge items, bookings, payment orders, refunds,
 * evaluations, complaints, suggestions, service addresses and the star members). State lives in
 * memory beside the Store it serves. Answers use the field names of the app's Reliable* beans.
 * No reviewer works here, so an application to join is approved when it is submitted. Nothing is
 * paid: `family/fpay` only hands out the payment order, and no endpoint marks a booking paid.
 */
package com.yx.talk.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Dispatches each request in route by its path to a handler, which reads parameters through
 * Api.Req, checks the caller against the in-memory maps and answers with a Gson tree or throws
 * Api.Fail to refuse. The static of method hands out one instance per Store, held in a weak map.
 * Each instance builds its category tree once from CATEGORIES and takes each level from the parent
 * row, so a parent must come before its children. Bookings are keyed by bookNo and change
 * bookStatus only through step, which also stamps updateTime, while the refund handlers move
 * refundStatus and append entries to the booking's history. Several list endpoints wrap their
 * arrays with page, whose total counts pages rather than entries.
 */
public final class ReliableApi {
    /** Booking states as the order screens read bookStatus. */
    public static final int CANCELLED = 0, TO_CONFIRM = 1, CONFIRMED = 2, CHECKED = 3, TO_PAY = 4, PAID = 5,
            DONE = 6, REFUNDING = 7, REFUNDED = 8, REFUSED = 10, EVALUATED = 11;
    /** Refund states as the after-sales screens read refundStatus. */
    static final int REFUND_ASKED = 1, REFUND_AGREED = 2, REFUND_REFUSED = 3, REFUND_PLATFORM = 4;
    /** Application states: 1 approved, 2 waiting, 3 rejected, 4 banned; 0 none. */
    static final int APPROVED = 1;

    /**
     * The service categories, four levels deep ("id|parentId|name"); the leaves are the services a
     * technician offers. The same tree ships as the app's assets/reliable_category.json.
     */
    private static final String[] CATEGORIES = {
            "1|0|家电维修", "11|1|大家电", "111|11|空调", "1111|111|空调维修", "1112|111|空调清洗",
            "112|11|冰箱", "1121|112|冰箱维修", "12|1|小家电", "121|12|厨房电器", "1211|121|油烟机清洗",
            "1212|121|热水器维修",
            "2|0|家政服务", "21|2|保洁", "211|21|家庭保洁", "2111|211|日常保洁", "2112|211|深度保洁",
            "22|2|搬家", "221|22|搬家服务", "2211|221|居民搬家",
            "3|0|水电维修", "31|3|水电", "311|31|水电维修", "3111|311|水管维修", "3112|311|电路维修",
    };

    static final class Category {
        int id, parentId, level;
        String name;
    }

    static final class Item {
        long id;
        int serviceId;
        String name, unit = "";
        double price;
    }

    static final class Engineer {
        long userId;
        String jid;
        int status, bizStatus = 1;
        String name = "", phone = "", address = "", idcard = "", idValidDate = "", photos = "", idcardFront = "",
                idcardBack = "", credential = "", introduce = "", serviceTime = "", reqDate = "", auditPassDate = "";
        double lat, lon;
        final Map<Integer, String> services = new LinkedHashMap<>();
        final List<Item> items = new ArrayList<>();
    }

    static final class Star {
        long userId;
        int status;
        String name = "", address = "", photos = "", credential = "", profession = "", introduce = "", reqDate = "",
                auditPassDate = "";
        double lat, lon;
    }

    static final class Address {
        long id, userId;
        String name, phone, addr;
    }

    static final class Line {
        long id;
        String name;
        double amount;
    }

    public static final class Booking {
        long id, userId, createTime = System.currentTimeMillis(), updateTime = createTime;
        String bookNo, jid, addr, name, phone, bookDate, bookTime, reason;
        int serviceId, enginStatus;
        public int bookStatus = TO_CONFIRM;
        final List<Line> items = new ArrayList<>();
        int refundStatus;
        String refundReason = "";
        final List<JsonObject> history = new ArrayList<>();
    }

    static final class Comment {
        long id, userId, targetId, createTime = System.currentTimeMillis();
        int targetType, starRating, isAnonymous;
        String bookNo, content, images, videos, append = "";
    }

    static final class Feedback {
        long id, userId, createTime = System.currentTimeMillis();
        String targetId = "", title, content, images, category, videos = "";
    }

    private static final Map<Store, ReliableApi> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final Gson gson = new Gson();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Long, Engineer> engineers = new LinkedHashMap<>();
    final Map<Long, Star> stars = new LinkedHashMap<>();
    final List<Address> addresses = new ArrayList<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Feedback> complaints = new ArrayList<>();
    final List<Feedback> suggestions = new ArrayList<>();

    private ReliableApi(Store store) {
        this.store = store;
        for (String row : CATEGORIES) {
            String[] f = row.split("\\|");
            Category c = new Category();
            c.id = Integer.parseInt(f[0]);
            c.parentId = Integer.parseInt(f[1]);
            c.name = f[2];
            c.level = c.parentId == 0 ? 1 : categories.get(c.parentId).level + 1;
            categories.put(c.id, c);
        }
    }

    /** The marketplace state kept beside this store. */
    public static synchronized ReliableApi of(Store store) {
        return BY_STORE.computeIfAbsent(store, ReliableApi::new);
    }

    JsonElement route(Api.Req r, Store.User me) {
        switch (r.path) {
            // categories and search
            case "family/mainCategoryList":
                return categoryList(c -> c.level == 1);
            case "family/getCategoryListByCategory": {
                int parent = (int) r.id("categoryId");
                return categoryList(c -> c.parentId == parent);
            }
            case "family/getSerivceListByCategoryId": {
                int under = (int) r.id("categoryId");
                return categoryList(c -> isService(c) && within(c.id, under));
            }
            case "family/hotCategoryList":
                return categoryList(c -> isService(c) && bookings.values().stream().anyMatch(b -> b.serviceId == c.id));
            case "family/fsearch": {
                String q = r.need("info");
                JsonArray a = new JsonArray();
                for (Category c : categories.values()) {
                    if (isService(c) && c.name.contains(q)) a.add(searchHit(String.valueOf(c.id), c.name, 1));
                }
                for (Engineer e : listed()) {
                    if (e.name.contains(q) || String.join(",", e.services.values()).contains(q)) a.add(searchHit(e.jid, e.name, 2));
                }
                return a;
            }
            // technicians
            case "family/homeEngineerList":
                return page(near(listed(), dbl(r, "lat"), dbl(r, "lon")), 1, Integer.MAX_VALUE);
            case "family/hotEngineerList": {
                List<Engineer> list = listed();
                list.sort(Comparator.comparingLong(this::orderNum).reversed());
                JsonArray a = new JsonArray();
                for (Engineer e : list) a.add(engineer(e, -1));
                return a;
            }
            case "family/getNearEngineerList":
            case "family/getEngineerListByCategoryId": {
                int under = r.get("categoryId").isEmpty() ? 0 : (int) r.id("categoryId");
                List<Engineer> list = new ArrayList<>();
                for (Engineer e : listed()) {
                    if (under == 0 || e.services.keySet().stream().anyMatch(s -> within(s, under))) list.add(e);
                }
                return near(list, dbl(r, "lat"), dbl(r, "lon"));
            }
            case "family/getEngineerDetail":
                return engineer(byJid(r.need("jid")), -1);
            case "family/getUserStatus": {
                long uid = r.get("userId").isEmpty() ? me.id : r.id("userId");
                JsonObject o = new JsonObject();
                o.addProperty("engineer", engineers.containsKey(uid) ? engineers.get(uid).status : 0);
                o.addProperty("celebrity", stars.containsKey(uid) ? stars.get(uid).status : 0);
                return o;
            }
            case "family/getUserRole": {
                long uid = r.id("userId");
                int role = (approved(engineers.get(uid)) ? 1 : 0) + (stars.containsKey(uid) && stars.get(uid).status == APPROVED ? 2 : 0);
                return info(String.valueOf(role));
            }
            case "family/reqEngineer":
                return join(r, me);
            case "family/engineerReqInfo":
                return engineers.containsKey(me.id) ? application(engineers.get(me.id)) : status(0);
            case "family/getEngineerSettings": {
                Engineer e = mine(me);
                JsonObject o = new JsonObject();
                o.addProperty("bizStatus", e.bizStatus);
                o.addProperty("hasMF", e.items.isEmpty() ? 0 : 1);
                o.addProperty("jid", e.jid);
                o.addProperty("serviceTime", e.serviceTime);
                o.addProperty("status", e.status);
                return o;
            }
            case "family/setBizStatus":
                mine(me).bizStatus = (int) r.id("bizStatus");
                return info("设置成功");
            case "family/setServiceTime":
                mine(me).serviceTime = r.need("serviceTime");
                return info("设置成功");
            case "family/getEngineerReqCategory": {
                JsonArray a = new JsonArray();
                for (Map.Entry<Integer, String> s : mine(me).services.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(s.getKey()));
                    o.addProperty("name", s.getValue());
                    o.addProperty("isAdd", false);
                    a.add(o);
                }
                return a;
            }
            case "family/addEngineerReqCategory":
                for (int id : serviceIds(r.need("categoryId"))) mine(me).services.put(id, categories.get(id).name);
                return info("添加成功");
            case "family/uptEngineerService": {
                Engineer e = mine(me);
                List<Integer> ids = serviceIds(r.need("categoryId"));
                e.services.clear();
                for (int id : ids) e.services.put(id, categories.get(id).name);
                e.items.removeIf(i -> !e.services.containsKey(i.serviceId));
                return info("修改成功");
            }
            case "family/delEngineerReqCategory": {
                Engineer e = mine(me);
                for (int id : serviceIds(r.need("categoryId"))) {
                    e.services.remove(id);
                    e.items.removeIf(i -> i.serviceId == id);
                }
                return info("已删除");
            }
            // charge items
            case "family/getEngineerService":
                return services(mine(me));
            case "family/getSerivceListByEngineerId":
                return services(byJid(r.need("jid")));
            case "family/getServicePrice": {
                Engineer e = engineers.get(me.id);
                List<Integer> ids = r.get("categoryId").isEmpty() && e != null ? new ArrayList<>(e.services.keySet()) : serviceIds(r.need("categoryId"));
                JsonArray a = new JsonArray();
                for (int id : ids) a.add(priceGroup(e, id));
                return a;
            }
            case "family/getEngineerPrice": {
                Engineer e = mine(me);
                JsonArray a = new JsonArray();
                for (int id : e.services.keySet()) a.add(priceGroup(e, id));
                return a;
            }
            case "family/getServicePriceByServiceId": {
                Engineer e = byJid(r.need("jid"));
                int service = (int) r.id("serviceId");
                JsonArray a = new JsonArray();
                for (Item i : e.items) {
                    if (i.serviceId == service) a.add(serviceItem(i));
                }
                return a;
            }
            case "family/initEngineerPrice":
                setItems(mine(me), r.need("items"));
                return info("设置成功");
            case "family/addChargeItem": {
                Engineer e = mine(me);
                int service = (int) r.id("serviceId");
                if (!e.services.containsKey(service)) throw new Api.Fail(Api.REFUSED, "未开通该服务");
                Item i = new Item();
                i.id = store.nextId();
                i.serviceId = service;
                i.name = r.need("name");
                i.unit = r.get("unit");
                i.price = price(r.need("price"));
                e.items.add(i);
                return info("添加成功");
            }
            case "family/uptEngineerPrice":
                item(mine(me), r.id("id")).price = price(r.need("price"));
                return info("修改成功");
            // addresses
            case "family/addHomeAddr": {
                Address a = new Address();
                a.id = store.nextId();
                a.userId = me.id;
                a.name = r.need("name");
                a.phone = r.need("phone");
                a.addr = r.need("addr");
                addresses.add(a);
                return info("添加成功");
            }
            case "family/uptHomeAddr": {
                Address a = address(me, r.id("id"));
                a.name = r.need("name");
                a.phone = r.need("phone");
                a.addr = r.need("addr");
                return info("修改成功");
            }
            case "family/getHomeAddrList": {
                JsonArray list = new JsonArray();
                for (Address a : addresses) {
                    if (a.userId == me.id) list.add(address(a));
                }
                return list;
            }
            // bookings
            case "family/prebook":
                return prebook(r, me);
            case "family/uptMyPrebook": {
                Booking b = myBooking(me, r.need("bookNo"));
                if (b.bookStatus != TO_CONFIRM) throw new Api.Fail(Api.REFUSED, "订单已确认，不能修改");
                if (!r.get("addrId").isEmpty()) setAddress(b, address(me, r.id("addrId")));
                if (!r.get("bookDate").isEmpty()) b.bookDate = r.get("bookDate");
                if (!r.get("bookTime").isEmpty()) b.bookTime = r.get("bookTime");
                if (r.p.containsKey("reason")) b.reason = r.get("reason");
                if (!r.get("jid").isEmpty()) {
                    Engineer e = byJid(r.get("jid"));
                    if (!e.services.containsKey(b.serviceId)) throw new Api.Fail(Api.REFUSED, "该师傅未开通此服务");
                    b.jid = e.jid;
                }
                b.updateTime = System.currentTimeMillis();
                return info("修改成功");
            }
            case "family/cancelPrebook": {
                Booking b = myBooking(me, r.need("bookNo"));
                if (b.bookStatus < TO_CONFIRM || b.bookStatus > TO_PAY) throw new Api.Fail(Api.REFUSED, "当前订单不能取消");
                step(b, CANCELLED);
                return info("已取消");
            }
            case "family/ackPrebook": {
                Booking b = engineerBooking(me, r.need("bookNo"));
                if (b.bookStatus != TO_CONFIRM) throw new Api.Fail(Api.REFUSED, "订单不是待确认状态");
                if ("1".equals(r.need("opType"))) {
                    b.enginStatus = 1;
                    step(b, CONFIRMED);
                    return info("已接单");
                }
                if (r.p.containsKey("reason")) b.reason = r.get("reason");
                step(b, REFUSED);
                return info("已拒绝");
            }
            case "family/uptEnginStatus":
                return engineerStep(engineerBooking(me, r.need("bookNo")), (int) r.id("status"));
            case "family/uptUserPrebook": {
                Booking b = engineerBooking(me, r.need("bookNo"));
                if (b.bookStatus != CHECKED && b.bookStatus != TO_PAY) throw new Api.Fail(Api.REFUSED, "订单检测后才能确认金额");
                Line[] lines = gson.fromJson(r.need("items"), Line[].class);
                if (lines.length == 0) throw new Api.Fail(Api.REFUSED, "请添加收费项");
                b.items.clear();
                for (Line l : lines) {
                    if (l.amount <= 0) throw new Api.Fail(Api.REFUSED, "请设置全部价格");
                    if (l.id == 0) l.id = store.nextId();
                    b.items.add(l);
                }
                step(b, TO_PAY);
                return info("已提交订单金额");
            }
            case "family/getMyPrebookList":
                return bookingPage(r, me, b -> b.userId == me.id && inTab(b, (int) r.id("label"), false));
            case "family/getUserPrebookList": {
                Engineer e = engineers.get(me.id);
                return bookingPage(r, me, b -> e != null && b.jid.equals(e.jid) && inTab(b, (int) r.id("label"), true));
            }
            case "family/getMyPrebookDetail":
                return booking(myBooking(me, r.need("bookNo")));
            case "family/getUserPrebookDetail":
                return booking(engineerBooking(me, r.need("bookNo")));
            case "family/fpay": {
                Booking b = myBooking(me, r.need("bookNo"));
                if (b.bookStatus != TO_PAY) throw new Api.Fail(Api.REFUSED, "订单不是待付款状态");
                return info("out_trade_no=" + b.bookNo + "&subject=" + categories.get(b.serviceId).name
                        + "&total_amount=" + String.format("%.2f", amount(b)));
            }
            // refunds
            case "family/reqRefund": {
                Booking b = myBooking(me, r.need("bookNo"));
                if (b.bookStatus != PAID && b.bookStatus != DONE && b.bookStatus != EVALUATED) throw new Api.Fail(Api.REFUSED, "订单未付款，不能申请售后");
                b.refundStatus = REFUND_ASKED;
                b.refundReason = r.need("reason");
                b.history.add(history(me, 1, REFUND_ASKED, b.refundReason, r.get("images"), r.get("videos")));
                step(b, REFUNDING);
                return info("已提交退款申请");
            }
            case "family/ackRefund": {
                Booking b = engineerBooking(me, r.need("bookNo"));
                if (b.refundStatus != REFUND_ASKED) throw new Api.Fail(Api.REFUSED, "没有待处理的退款申请");
                boolean agree = "1".equals(r.get("opType"));
                b.refundStatus = agree ? REFUND_AGREED : REFUND_REFUSED;
                b.history.add(history(me, 2, agree ? 5 : 6, r.get("reason"), r.get("images"), r.get("videos")));
                if (agree) step(b, REFUNDED);
                return info(agree ? "已同意退款" : "已拒绝退款");
            }
            case "family/reqPlat": {
                Booking b = myBooking(me, r.need("bookNo"));
                if (b.refundStatus != REFUND_REFUSED) throw new Api.Fail(Api.REFUSED, "师傅技师拒绝退款后才能申请平台介入");
                b.refundStatus = REFUND_PLATFORM;
                b.history.add(history(me, 1, REFUND_PLATFORM, "", "", ""));
                return info("已申请平台介入");
            }
            case "family/refundListByUser":
                return page(refunds(b -> b.userId == me.id, true), page(r), size(r));
            case "family/refundListByEngineer": {
                Engineer e = engineers.get(me.id);
                return page(refunds(b -> e != null && b.jid.equals(e.jid), false), page(r), size(r));
            }
            case "family/refundDetailByUser":
                return refund(myBooking(me, r.need("bookNo")), true);
            case "family/refundDetailByEngineer":
                return refund(engineerBooking(me, r.need("bookNo")), false);
            // evaluations
            case "family/addComment":
                return comment(r, me);
            case "family/appendComment":
                myComment(me, r.id("id")).append = r.need("content");
                return info("追评成功");
            case "family/delComment":
                comments.remove(myComment(me, r.id("id")));
                return info("已删除");
            case "family/getCommentList": {
                JsonArray a = new JsonArray();
                for (Comment c : newestFirst(comments)) {
                    if (c.userId == me.id) a.add(myEvaluation(c));
                }
                return page(a, page(r), size(r));
            }
            case "family/getCommentByEngineer":
                return page(scores(r.id("userId"), 1), page(r), size(r));
            case "family/getCommentByCelebrity":
                return page(scores(r.id("userId"), 2), page(r), size(r));
            case "family/hasCelebrityComment": {
                long target = r.id("userId");
                return info(comments.stream().anyMatch(c -> c.userId == me.id && c.targetType == 2 && c.targetId == target) ? "1" : "0");
            }
            // complaints and suggestions
            case "family/addComplaint":
                return feedback(complaints, r, me);
            case "family/getComplaintList":
                return feedbackPage(complaints, r, me);
            case "family/delComplaint":
                return deleteFeedback(complaints, r, me);
            case "family/addSuggestion":
                return feedback(suggestions, r, me);
            case "family/getSuggestionList":
                return feedbackPage(suggestions, r, me);
            case "family/delSuggestion":
                return deleteFeedback(suggestions, r, me);
            // star members
            case "family/reqCelebrity": {
                Star s = stars.computeIfAbsent(me.id, k -> new Star());
                s.userId = me.id;
                s.name = r.need("name");
                s.address = r.get("address");
                s.photos = r.get("photos");
                s.credential = r.get("credential");
                s.profession = r.get("profession");
                s.introduce = r.get("introduce");
                s.lat = dbl(r, "lat");
                s.lon = dbl(r, "lon");
                s.reqDate = time(System.currentTimeMillis());
                s.status = APPROVED;
                s.auditPassDate = s.reqDate;
                return info("申请已提交");
            }
            case "family/celebrityReqInfo": {
                Star s = stars.get(me.id);
                if (s == null) return status(0);
                JsonObject o = status(s.status);
                for (String k : new String[]{"address", "credential", "reqDate", "introduce", "name", "photos", "auditPassDate", "profession"}) {
                    o.addProperty(k, field(s, k));
                }
                o.addProperty("auditReason", "");
                o.addProperty("lat", s.lat);
                o.addProperty("lon", s.lon);
                o.addProperty("userId", String.valueOf(s.userId));
                return o;
            }
            case "family/getNearCelebrityList": {
                double lat = dbl(r, "lat"), lon = dbl(r, "lon");
                List<Star> list = new ArrayList<>();
                for (Star s : stars.values()) {
                    if (s.status == APPROVED) list.add(s);
                }
                list.sort(Comparator.comparingDouble(s -> distance(lat, lon, s.lat, s.lon)));
                JsonArray a = new JsonArray();
                for (Star s : list) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"address", "credential", "introduce", "name", "photos", "profession"}) o.addProperty(k, field(s, k));
                    o.addProperty("city", s.address);
                    o.addProperty("score", score(s.userId, 2));
                    o.addProperty("userId", s.userId);
                    a.add(o);
                }
                return a;
            }
            default:
                throw new Api.Fail(Api.NOT_SERVED, "本地服务未实现该接口: " + r.path);
        }
    }

    // ---- technicians

    private JsonObject join(Api.Req r, Store.User me) {
        Engineer e = engineers.get(me.id);
        if (e != null && e.status == 4) throw new Api.Fail(Api.REFUSED, "您的师傅技师身份已被封禁");
        List<Integer> ids = serviceIds(r.need("categoryId"));
        if (ids.isEmpty()) throw new Api.Fail(Api.REFUSED, "请选择服务类别");
        if (e == null) {
            e = new Engineer();
            e.userId = me.id;
            e.jid = "J" + store.nextId();
            engineers.put(me.id, e);
        }
        e.name = r.need("name");
        e.phone = r.need("phone");
        e.address = r.get("address");
        e.idcard = r.get("idcard");
        e.idValidDate = r.get("idValidDate");
        e.photos = r.get("photos");
        e.idcardFront = r.get("idcardFront");
        e.idcardBack = r.get("idcardBack");
        e.credential = r.get("credential");
        e.introduce = r.get("introduce");
        e.lat = dbl(r, "lat");
        e.lon = dbl(r, "lon");
        if (r.p.containsKey("serviceTime")) e.serviceTime = r.get("serviceTime");
        e.services.clear();
        for (int id : ids) e.services.put(id, categories.get(id).name);
        Engineer joined = e;
        e.items.removeIf(i -> !joined.services.containsKey(i.serviceId));
        if (!r.get("items").isEmpty()) setItems(e, r.get("items"));
        e.reqDate = time(System.currentTimeMillis());
        e.status = APPROVED;
        e.auditPassDate = e.reqDate;
        return info("申请已提交");
    }

    /** Prices from a list of price groups (serviceName, list of {id, name, price}): known ids are updated, others added. */
    private void setItems(Engineer e, String json) {
        JsonArray groups = gson.fromJson(json, JsonArray.class);
        for (JsonElement g : groups) {
            JsonObject group = g.getAsJsonObject();
            Integer service = serviceByName(str(group, "serviceName"));
            if (service == null || !e.services.containsKey(service)) throw new Api.Fail(Api.REFUSED, "未开通服务 " + str(group, "serviceName"));
            if (!group.has("list") || group.get("list").isJsonNull()) continue;
            for (JsonElement each : group.getAsJsonArray("list")) {
                JsonObject dto = each.getAsJsonObject();
                double price = dto.has("price") ? dto.get("price").getAsDouble() : 0;
                if (price <= 0) throw new Api.Fail(Api.REFUSED, "请设置全部价格");
                Item i = null;
                try {
                    i = item(e, Long.parseLong(str(dto, "id")));
                } catch (NumberFormatException | Api.Fail unknown) {
                    // an item not held yet: added below
                }
                if (i == null) {
                    i = new Item();
                    i.id = store.nextId();
                    i.serviceId = service;
                    e.items.add(i);
                }
                i.name = str(dto, "name").isEmpty() ? e.services.get(service) : str(dto, "name");
                i.price = price;
            }
        }
    }

    /** One service's charge items: the technician's own, else one item named after the service to be priced. */
    private JsonObject priceGroup(Engineer e, int service) {
        Category c = categories.get(service);
        if (c == null || !isService(c)) throw new Api.Fail(Api.REFUSED, "服务不存在");
        JsonArray list = new JsonArray();
        if (e != null) {
            for (Item i : e.items) {
                if (i.serviceId == service) list.add(serviceItem(i));
            }
        }
        if (list.size() == 0) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "");
            o.addProperty("name", c.name);
            o.addProperty("price", 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("serviceName", c.name);
        o.addProperty("jid", e == null ? "" : e.jid);
        return o;
    }

    private JsonObject serviceItem(Item i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(i.id));
        o.addProperty("name", i.unit.isEmpty() ? i.name : i.name + "/" + i.unit);
        o.addProperty("price", i.price);
        return o;
    }

    private Item item(Engineer e, long id) {
        for (Item i : e.items) {
            if (i.id == id) return i;
        }
        throw new Api.Fail(Api.REFUSED, "收费项不存在");
    }

    private JsonArray services(Engineer e) {
        return categoryList(c -> e.services.containsKey(c.id));
    }

    /** Approved technicians who take orders. */
    private List<Engineer> listed() {
        List<Engineer> list = new ArrayList<>();
        for (Engineer e : engineers.values()) {
            if (approved(e) && e.bizStatus == 1) list.add(e);
        }
        return list;
    }

    private static boolean approved(Engineer e) {
        return e != null && e.status == APPROVED;
    }

    private JsonArray near(List<Engineer> list, double lat, double lon) {
        list.sort(Comparator.comparingDouble(e -> distance(lat, lon, e.lat, e.lon)));
        JsonArray a = new JsonArray();
        for (Engineer e : list) a.add(engineer(e, distance(lat, lon, e.lat, e.lon)));
        return a;
    }

    /** A technician in the field names of ReliableUserBean; distance in metres (0 when not asked). */
    private JsonObject engineer(Engineer e, double distance) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryName", String.join(",", e.services.values()));
        o.addProperty("credential", e.credential);
        o.addProperty("distance", Math.max(distance, 0));
        o.addProperty("introduce", e.introduce);
        o.addProperty("jid", e.jid);
        o.addProperty("name", e.name);
        o.addProperty("orderNum", String.valueOf(orderNum(e)));
        o.addProperty("photos", e.photos);
        o.addProperty("score", score(e.userId, 1));
        o.addProperty("userId", String.valueOf(e.userId));
        return o;
    }

    private JsonObject application(Engineer e) {
        JsonObject o = status(e.status);
        for (String k : new String[]{"phone", "address", "credential", "reqDate", "introduce", "name", "auditPassDate", "photos",
                "idcard", "jid", "idcardFront", "idcardBack", "idValidDate"}) {
            o.addProperty(k, field(e, k));
        }
        o.addProperty("auditReason", "");
        o.addProperty("items", gson.toJson(getPriceGroups(e)));
        String[] time = e.serviceTime.split("-", 2);
        o.addProperty("startTime", time[0]);
        o.addProperty("endTime", time.length > 1 ? time[1] : "");
        o.addProperty("lon", e.lon);
        o.addProperty("lat", e.lat);
        o.addProperty("userId", String.valueOf(e.userId));
        o.addProperty("categoryId", String.join(",", e.services.keySet().stream().map(String::valueOf).toArray(String[]::new)));
        o.addProperty("categoryName", String.join(",", e.services.values()));
        return o;
    }

    private JsonArray getPriceGroups(Engineer e) {
        JsonArray a = new JsonArray();
        for (int id : e.services.keySet()) a.add(priceGroup(e, id));
        return a;
    }

    private Engineer mine(Store.User me) {
        Engineer e = engineers.get(me.id);
        if (e == null) throw new Api.Fail(Api.REFUSED, "您还未申请成为师傅技师");
        if (e.status == 4) throw new Api.Fail(Api.REFUSED, "您的师傅技师身份已被封禁");
        return e;
    }

    private Engineer byJid(String jid) {
        for (Engineer e : engineers.values()) {
            if (e.jid.equals(jid)) return e;
        }
        throw new Api.Fail(Api.NO_USER, "师傅技师不存在");
    }

    private long orderNum(Engineer e) {
        return bookings.values().stream().filter(b -> b.jid.equals(e.jid) && b.bookStatus >= DONE && b.bookStatus != REFUSED).count();
    }

    /** The mean star rating of the comments on a user, one decimal; "0" without comments. */
    private String score(long userId, int targetType) {
        double sum = 0;
        int n = 0;
        for (Comment c : comments) {
            if (c.targetId == userId && c.targetType == targetType) {
                sum += c.starRating;
                n++;
            }
        }
        return n == 0 ? "0" : String.format("%.1f", sum / n);
    }

    // ---- categories

    private JsonArray categoryList(java.util.function.Predicate<Category> which) {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Category c : categories.values()) {
            if (!which.test(c)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("code", String.valueOf(c.id));
            o.addProperty("createTime", "");
            o.addProperty("hasChild", isService(c) ? 0 : 1);
            o.addProperty("id", c.id);
            o.addProperty("image", "");
            o.addProperty("isDel", 0);
            o.addProperty("isHot", bookings.values().stream().anyMatch(b -> b.serviceId == c.id) ? 1 : 0);
            o.addProperty("isStop", 0);
            o.addProperty("level", c.level);
            o.addProperty("name", c.name);
            o.addProperty("parentId", c.parentId);
            o.addProperty("sortNum", ++sort);
            a.add(o);
        }
        return a;
    }

    private boolean isService(Category c) {
        return categories.values().stream().noneMatch(child -> child.parentId == c.id);
    }

    /** Whether category id is under (or is) category ancestor. */
    private boolean within(int id, int ancestor) {
        for (Category c = categories.get(id); c != null; c = categories.get(c.parentId)) {
            if (c.id == ancestor) return true;
        }
        return false;
    }

    private List<Integer> serviceIds(String csv) {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split("[,\\s]+")) {
            if (s.isEmpty()) continue;
            Category c;
            try {
                c = categories.get(Integer.parseInt(s));
            } catch (NumberFormatException e) {
                c = null;
            }
            if (c == null || !isService(c)) throw new Api.Fail(Api.REFUSED, "服务类别不存在: " + s);
            ids.add(c.id);
        }
        return ids;
    }

    private Integer serviceByName(String name) {
        for (Category c : categories.values()) {
            if (isService(c) && c.name.equals(name)) return c.id;
        }
        return null;
    }

    private static JsonObject searchHit(String id, String name, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        return o;
    }

    // ---- addresses

    private Address address(Store.User me, long id) {
        for (Address a : addresses) {
            if (a.id == id && a.userId == me.id) return a;
        }
        throw new Api.Fail(Api.REFUSED, "地址不存在");
    }

    private static JsonObject address(Address a) {
        JsonObject o = new JsonObject();
        o.addProperty("address", a.addr);
        o.addProperty("id", String.valueOf(a.id));
        o.addProperty("name", a.name);
        o.addProperty("phone", a.phone);
        return o;
    }

    private static void setAddress(Booking b, Address a) {
        b.addr = a.addr;
        b.name = a.name;
        b.phone = a.phone;
    }

    // ---- bookings

    private JsonObject prebook(Api.Req r, Store.User me) {
        if (r.get("addrId").isEmpty()) throw new Api.Fail(Api.REFUSED, "请选择服务地址");
        Address a = address(me, r.id("addrId"));
        Engineer e = byJid(r.need("jid"));
        if (!approved(e) || e.bizStatus != 1) throw new Api.Fail(Api.REFUSED, "该师傅技师暂不接单");
        if (e.userId == me.id) throw new Api.Fail(Api.REFUSED, "不能预约自己的服务");
        if (r.get("serviceId").isEmpty()) throw new Api.Fail(Api.REFUSED, "请选择服务类别");
        int service = (int) r.id("serviceId");
        if (!e.services.containsKey(service)) throw new Api.Fail(Api.REFUSED, "该师傅未开通此服务");
        if (r.get("bookDate").isEmpty() || r.get("bookTime").isEmpty()) throw new Api.Fail(Api.REFUSED, "请选择上门时间");
        Booking b = new Booking();
        b.id = store.nextId();
        b.bookNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + b.id;
        b.userId = me.id;
        b.jid = e.jid;
        b.serviceId = service;
        b.bookDate = r.get("bookDate");
        b.bookTime = r.get("bookTime");
        b.reason = r.get("reason");
        setAddress(b, a);
        for (String id : r.get("items").split("[,\\s]+")) {
            if (id.isEmpty()) continue;
            Item i;
            try {
                i = item(e, Long.parseLong(id));
            } catch (NumberFormatException bad) {
                throw new Api.Fail(Api.REFUSED, "收费项不存在");
            }
            Line l = new Line();
            l.id = i.id;
            l.name = i.name;
            l.amount = i.price;
            b.items.add(l);
        }
        bookings.put(b.bookNo, b);
        return info("预约成功");
    }

    private JsonObject engineerStep(Booking b, int status) {
        if (status == 2 && b.bookStatus == CONFIRMED && b.enginStatus == 1) {
            b.enginStatus = 2;
            step(b, CONFIRMED);
            return info("已出发");
        }
        if (status == 3 && b.bookStatus == CONFIRMED && b.enginStatus == 2) {
            b.enginStatus = 3;
            step(b, CHECKED);
            return info("已检测");
        }
        if (status == 4 && b.bookStatus == PAID) {
            b.enginStatus = 4;
            step(b, DONE);
            return info("订单已完成");
        }
        throw new Api.Fail(Api.REFUSED, status == 4 ? "订单未付款，不能完成" : "当前订单状态不能进行此操作");
    }

    private static void step(Booking b, int status) {
        b.bookStatus = status;
        b.updateTime = System.currentTimeMillis();
    }

    private Booking myBooking(Store.User me, String bookNo) {
        Booking b = bookings.get(bookNo);
        if (b == null || b.userId != me.id) throw new Api.Fail(Api.REFUSED, "订单不存在");
        return b;
    }

    private Booking engineerBooking(Store.User me, String bookNo) {
        Booking b = bookings.get(bookNo);
        Engineer e = engineers.get(me.id);
        if (b == null || e == null || !b.jid.equals(e.jid)) throw new Api.Fail(Api.REFUSED, "订单不存在");
        return b;
    }

    /**
     * The order-list tabs. The customer's: all, to serve, in service, to pay, done. The
     * technician's: all, to confirm, to visit, to pay, paid, done.
     */
    private static boolean inTab(Booking b, int label, boolean engineer) {
        int s = b.bookStatus;
        if (label <= 0) return true;
        if (engineer) {
            switch (label) {
                case 1: return s == TO_CONFIRM;
                case 2: return s == CONFIRMED;
                case 3: return s == CHECKED || s == TO_PAY;
                case 4: return s == PAID;
                case 5: return s == DONE || s == 9 || s == EVALUATED;
                default: return false;
            }
        }
        switch (label) {
            case 1: return s == TO_CONFIRM || (s == CONFIRMED && b.enginStatus <= 1);
            case 2: return (s == CONFIRMED && b.enginStatus >= 2) || s == CHECKED || s == PAID;
            case 3: return s == TO_PAY;
            case 4: return s == DONE || s == 9 || s == EVALUATED;
            default: return false;
        }
    }

    private JsonObject bookingPage(Api.Req r, Store.User me, java.util.function.Predicate<Booking> which) {
        List<Booking> list = new ArrayList<>(bookings.values());
        list.sort(Comparator.comparingLong((Booking b) -> b.createTime).thenComparingLong(b -> b.id).reversed());
        JsonArray a = new JsonArray();
        for (Booking b : list) {
            if (which.test(b)) a.add(booking(b));
        }
        return page(a, page(r), size(r));
    }

    /** A booking in the field names of ReliableOrderBean and ReliableUserOrderBean. */
    private JsonObject booking(Booking b) {
        Engineer e = byJid(b.jid);
        Store.User u = store.users.get(b.userId);
        JsonObject o = new JsonObject();
        o.addProperty("addr", b.addr);
        o.addProperty("amount", amount(b));
        o.addProperty("bookDate", b.bookDate);
        o.addProperty("bookNo", b.bookNo);
        o.addProperty("bookStatus", b.bookStatus);
        o.addProperty("bookTime", b.bookTime);
        o.addProperty("categoryId", String.valueOf(categories.get(b.serviceId).parentId));
        o.addProperty("createTime", time(b.createTime));
        o.addProperty("engineerName", e.name);
        o.addProperty("engineerPhotos", e.photos);
        o.addProperty("engineerUserId", e.userId);
        o.addProperty("enginStatus", b.enginStatus);
        o.addProperty("id", b.id);
        o.addProperty("jid", b.jid);
        o.addProperty("name", b.name);
        o.addProperty("phone", b.phone);
        o.addProperty("reason", b.reason);
        o.addProperty("serviceId", b.serviceId);
        o.addProperty("serviceName", categories.get(b.serviceId).name);
        o.addProperty("updateTime", time(b.updateTime));
        o.addProperty("userHeadUrl", u.headUrl);
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.name);
        o.add("items", gson.toJsonTree(b.items));
        return o;
    }

    private static double amount(Booking b) {
        double sum = 0;
        for (Line l : b.items) sum += l.amount;
        return sum;
    }

    // ---- refunds

    private JsonArray refunds(java.util.function.Predicate<Booking> which, boolean forUser) {
        List<Booking> list = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.refundStatus != 0 && which.test(b)) list.add(b);
        }
        list.sort(Comparator.comparingLong((Booking b) -> b.updateTime).reversed());
        JsonArray a = new JsonArray();
        for (Booking b : list) a.add(refund(b, forUser));
        return a;
    }

    /** After-sales of a booking as ReliableOrderAfterListBean (the customer's) or ReliableUserOrderAfterListBean. */
    private JsonObject refund(Booking b, boolean forUser) {
        if (b.refundStatus == 0) throw new Api.Fail(Api.REFUSED, "该订单没有售后申请");
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount(b));
        o.addProperty("bookNo", b.bookNo);
        o.addProperty("faultReason", b.refundReason);
        o.addProperty("refundStatus", b.refundStatus);
        o.addProperty("serviceName", categories.get(b.serviceId).name);
        if (forUser) {
            Engineer e = byJid(b.jid);
            o.addProperty("engineerName", e.name);
            o.addProperty("engineerPhotos", e.photos);
            o.addProperty("jid", e.jid);
        } else {
            Store.User u = store.users.get(b.userId);
            o.addProperty("userHeadUrl", u.headUrl);
            o.addProperty("userId", u.id);
            o.addProperty("userName", u.name);
        }
        JsonArray h = new JsonArray();
        b.history.forEach(h::add);
        o.add("history", h);
        return o;
    }

    private JsonObject history(Store.User who, int role, int status, String reason, String images, String videos) {
        Engineer e = role == 2 ? engineers.get(who.id) : null;
        JsonObject o = new JsonObject();
        o.addProperty("createTime", time(System.currentTimeMillis()));
        o.addProperty("headUrl", e != null ? e.photos : who.headUrl);
        o.addProperty("images", images);
        o.addProperty("name", e != null ? e.name : who.name);
        o.addProperty("reason", reason);
        o.addProperty("role", role);
        o.addProperty("status", status);
        o.addProperty("userId", String.valueOf(who.id));
        o.addProperty("videos", videos);
        return o;
    }

    // ---- evaluations

    private JsonObject comment(Api.Req r, Store.User me) {
        Comment c = new Comment();
        c.targetType = (int) r.id("targetType");
        c.targetId = r.id("targetId");
        c.bookNo = r.get("bookNo");
        c.starRating = (int) r.id("starRating");
        if (c.starRating < 1 || c.starRating > 5) throw new Api.Fail(Api.REFUSED, "请选择评分");
        if (c.targetId == me.id) throw new Api.Fail(Api.REFUSED, "不能评价自己");
        if (c.targetType == 1) {
            Booking b = myBooking(me, r.need("bookNo"));
            if (b.bookStatus != DONE) throw new Api.Fail(Api.REFUSED, "订单完成后才能评价");
            if (byJid(b.jid).userId != c.targetId) throw new Api.Fail(Api.REFUSED, "评价对象与订单不符");
            step(b, EVALUATED);
        } else if (!stars.containsKey(c.targetId)) {
            throw new Api.Fail(Api.NO_USER, "用户不存在");
        }
        c.id = store.nextId();
        c.userId = me.id;
        c.content = r.get("content");
        c.images = r.get("images");
        c.videos = r.get("videos");
        c.isAnonymous = r.get("isAnonymous").isEmpty() ? 0 : (int) r.id("isAnonymous");
        comments.add(c);
        return info("评价成功");
    }

    private Comment myComment(Store.User me, long id) {
        for (Comment c : comments) {
            if (c.id == id && c.userId == me.id) return c;
        }
        throw new Api.Fail(Api.REFUSED, "评价不存在");
    }

    private static List<Comment> newestFirst(List<Comment> list) {
        List<Comment> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    /** The caller's own comment as ReliableEvaluateBean: name and photos are the evaluated one's. */
    private JsonObject myEvaluation(Comment c) {
        Engineer e = c.targetType == 1 ? engineers.get(c.targetId) : null;
        Star s = c.targetType == 2 ? stars.get(c.targetId) : null;
        JsonObject o = new JsonObject();
        o.addProperty("append", c.append);
        o.addProperty("bookNo", c.bookNo);
        o.addProperty("content", c.content);
        o.addProperty("createTime", time(c.createTime));
        o.addProperty("images", c.images);
        o.addProperty("name", e != null ? e.name : s != null ? s.name : "");
        o.addProperty("photos", e != null ? e.photos : s != null ? s.photos : "");
        o.addProperty("starRating", String.valueOf(c.starRating));
        o.addProperty("id", String.valueOf(c.id));
        return o;
    }

    /** The comments on a user as ReliableUserScoreBean; an anonymous author shows no name. */
    private JsonArray scores(long targetId, int targetType) {
        JsonArray a = new JsonArray();
        for (Comment c : newestFirst(comments)) {
            if (c.targetId != targetId || c.targetType != targetType) continue;
            Store.User u = store.users.get(c.userId);
            JsonObject o = new JsonObject();
            o.addProperty("append", c.append);
            o.addProperty("bookNo", c.bookNo);
            o.addProperty("content", c.content);
            o.addProperty("createTime", time(c.createTime));
            o.addProperty("headUrl", c.isAnonymous == 1 ? "" : u.headUrl);
            o.addProperty("id", c.id);
            o.addProperty("images", c.images);
            o.addProperty("isAnonymous", c.isAnonymous);
            o.addProperty("nickName", c.isAnonymous == 1 ? "匿名用户" : u.name);
            o.addProperty("starRating", c.starRating);
            o.addProperty("userId", c.userId);
            o.addProperty("videos", c.videos);
            a.add(o);
        }
        return a;
    }

    // ---- complaints and suggestions

    private JsonObject feedback(List<Feedback> into, Api.Req r, Store.User me) {
        Feedback f = new Feedback();
        f.id = store.nextId();
        f.userId = me.id;
        f.targetId = r.get("targetId");
        f.title = r.need("title");
        f.content = r.need("content");
        f.images = r.get("images");
        f.category = r.get("category");
        f.videos = r.get("videos");
        into.add(f);
        return info("提交成功");
    }

    private JsonObject feedbackPage(List<Feedback> from, Api.Req r, Store.User me) {
        JsonArray a = new JsonArray();
        for (int i = from.size() - 1; i >= 0; i--) {
            Feedback f = from.get(i);
            if (f.userId != me.id) continue;
            JsonObject o = new JsonObject();
            o.addProperty("category", f.category);
            o.addProperty("content", f.content);
            o.addProperty("createTime", time(f.createTime));
            o.addProperty("images", f.images);
            o.addProperty("title", f.title);
            o.addProperty("id", String.valueOf(f.id));
            a.add(o);
        }
        return page(a, page(r), size(r));
    }

    private JsonObject deleteFeedback(List<Feedback> from, Api.Req r, Store.User me) {
        long id = r.id("id");
        if (!from.removeIf(f -> f.id == id && f.userId == me.id)) throw new Api.Fail(Api.REFUSED, "记录不存在");
        return info("已删除");
    }

    // ---- helpers

    /** One page of a list in CommonListBean's fields; total is the number of pages. */
    private static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * size;
        for (int i = 0; i < all.size(); i++) {
            if (i >= from && i < from + size) list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("pageNo", page);
        o.addProperty("total", size == Integer.MAX_VALUE ? 1 : (all.size() + size - 1) / size);
        o.addProperty("info", "");
        return o;
    }

    private static int page(Api.Req r) {
        return r.get("page").isEmpty() ? 1 : Math.max(1, (int) r.id("page"));
    }

    private static int size(Api.Req r) {
        return r.get("pageSize").isEmpty() ? 10 : Math.max(1, (int) r.id("pageSize"));
    }

    private static double dbl(Api.Req r, String key) {
        try {
            return r.get(key).isEmpty() ? 0 : Double.parseDouble(r.get(key));
        } catch (NumberFormatException e) {
            throw new Api.Fail(Api.REFUSED, "参数 " + key + " 不是数字");
        }
    }

    private static double price(String text) {
        double p;
        try {
            p = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Api.Fail(Api.REFUSED, "价格不是数字");
        }
        if (p <= 0) throw new Api.Fail(Api.REFUSED, "价格须大于0");
        return p;
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String field(Object bean, String name) {
        try {
            java.lang.reflect.Field f = bean.getClass().getDeclaredField(name);
            return String.valueOf(f.get(bean));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }
}
