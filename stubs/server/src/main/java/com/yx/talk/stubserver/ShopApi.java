/*
 * Local stand-in for the app's mall API (v2/mall/*, on the same /app/ base): stores opened by
 * users, their goods with specs (SKUs) and stock, carts, mail addresses, orders, after-sale
 * (refund) requests, collections and evaluations. Every answer is computed from the state kept in Mall, one per
 * Store. Nothing is ever paid here: "pay" hands out an order string for the Alipay SDK and the
 * order stays unpaid (status 1); stock is taken when an order is placed and an order for more than
 * the stock is refused.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ShopApi {

    /** Order states as the app's order list reads them. */
    public static final int CANCELLED = 0, UNPAID = 1, PAID = 2, SHIPPED = 3, RECEIVED = 4, REFUNDING = 5, EVALUATED = 6;
    /** After-sale states: requested, cancelled by the buyer, refunded. */
    public static final int SERV_REQUESTED = 1, SERV_CANCELLED = 2, SERV_REFUNDED = 3;

    static final class Shop {
        long id, ownerId;
        String name = "", logo = "", storeAddr = "", saleArea = "", industry = "", contact = "", mobile = "";
        int storeClass, identity;
    }

    static final class Sku {
        long id, spuId, storeId;
        String title = "", params = "", images = "", sku = "";
        double price, marketPrice;
        int inventory;
    }

    static final class Spu {
        long id, storeId;
        int categoryId;
        String name = "", title = "", images = "", productDetails = "";
        final List<Sku> skus = new ArrayList<>();
    }

    public static final class CartItem {
        long id, userId, skuId;
        int count;
    }

    static final class Address {
        long id, userId;
        String name = "", mobile = "", addr = "", region = "", label = "";
        int isDefault;
    }

    static final class OrderLine {
        long skuId;
        int count;
        double price;
    }

    public static final class Order {
        String orderNo, tradeNo, remark = "";
        public long userId, storeId, addrId;
        public int status = UNPAID, servStatus;
        int statusBeforeRefund;
        long addDate = System.currentTimeMillis(), payDate, sendDate, receiptDate;
        final List<OrderLine> lines = new ArrayList<>();

        double amount() {
            double sum = 0;
            for (OrderLine l : lines) sum += l.price * l.count;
            return sum;
        }
    }

    public static final class Refund {
        String reqNo, orderNo, reason = "", comment = "", images = "", videos = "";
        public int servType, servStatus = SERV_REQUESTED;
        long reqDate = System.currentTimeMillis(), opDate = reqDate;
    }

    /** A store's coupon for one good, put in by the store's web side (or a test); users claim it once. */
    public static final class Coupon {
        public long id, storeId, spuId;
        public int amount;
        public String startDate = "", endDate = "";
        public final List<Long> claimedBy = new ArrayList<>();
    }

    /** The mall's state beside one Store. */
    public static final class Mall {
        long nextId = 1;
        final Map<Long, Shop> shops = new LinkedHashMap<>();
        final Map<Long, Spu> spus = new LinkedHashMap<>();
        final Map<Long, Sku> skus = new LinkedHashMap<>();
        public final Map<Long, CartItem> cart = new LinkedHashMap<>();
        final Map<Long, Address> addresses = new LinkedHashMap<>();
        public final Map<String, Order> orders = new LinkedHashMap<>();
        public final Map<String, Refund> refunds = new LinkedHashMap<>();
        final Map<Long, List<Long>> collections = new LinkedHashMap<>();
        final List<JsonObject> comments = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        final String[] categories = {"服装", "食品", "数码", "家居", "其他"};

        long id() {
            return nextId++;
        }

        Shop shopOf(long userId) {
            for (Shop s : shops.values()) if (s.ownerId == userId) return s;
            return null;
        }
    }

    private static final Map<Store, Mall> MALLS = new WeakHashMap<>();

    public static synchronized Mall mall(Store store) {
        Mall m = MALLS.get(store);
        if (m == null) {
            m = new Mall();
            MALLS.put(store, m);
        }
        return m;
    }

    private ShopApi() {
    }

    /** Serves a v2/mall/* path for the logged-in user me; any other path is not served. */
    static JsonElement route(Api.Req r, Store.User me, Store store) {
        Mall m = mall(store);
        switch (r.path) {
            // catalogue
            case "v2/mall/getCategoryList":
            case "v2/mall/getHotCategory":
                return categories(m);
            case "v2/mall/getNextCategoryList":
            case "v2/mall/getCarousel":
            case "v2/mall/getBrandList":
            case "v2/mall/getBrandListByCategory":
            case "v2/mall/findRecommendCommodity":
            case "v2/mall/getSpecGrpList":
            case "v2/mall/searchCommodityWhenRecommend":
                return new JsonArray();
            case "v2/mall/getStoreCategories": {
                // the categories of the store's goods, in the order first met (ShopDetailClassifyBean)
                long storeId = r.id("storeId");
                JsonArray a = new JsonArray();
                java.util.Set<Integer> seen = new java.util.LinkedHashSet<>();
                for (Spu s : m.spus.values()) {
                    if (s.storeId != storeId || !seen.add(s.categoryId)) continue;
                    JsonObject c = new JsonObject();
                    c.addProperty("categoryId", s.categoryId);
                    c.addProperty("categoryName", s.categoryId >= 1 && s.categoryId <= m.categories.length ? m.categories[s.categoryId - 1] : "");
                    c.addProperty("storeId", storeId);
                    a.add(c);
                }
                return a;
            }
            case "v2/mall/getCommodityListByCategory": {
                String cat = r.get("categoryId");
                List<Spu> hits = new ArrayList<>();
                for (Spu s : m.spus.values()) {
                    if (cat.isEmpty() || "0".equals(cat) || cat.equals(String.valueOf(s.categoryId))) hits.add(s);
                }
                return page(m, hits, r);
            }
            case "v2/mall/getCommodityListBySysRecommend":
                return page(m, new ArrayList<>(m.spus.values()), r);
            case "v2/mall/searchCommodity": {
                String key = r.get("keyword");
                List<Spu> hits = new ArrayList<>();
                for (Spu s : m.spus.values()) if (s.title.contains(key) || s.name.contains(key)) hits.add(s);
                return page(m, hits, r);
            }
            case "v2/mall/getCommodityListInChat": {
                long storeId = r.id("storeId");
                List<Spu> hits = new ArrayList<>();
                for (Spu s : m.spus.values()) if (s.storeId == storeId) hits.add(s);
                return page(m, hits, r);
            }
            case "v2/mall/getCommodityDetailBySpuId":
            case "v2/mall/getGoodDetailInfoBySpuId":
                return goodDetail(m, spu(m, r.id("spuId")), me, "v2/mall/getGoodDetailInfoBySpuId".equals(r.path));
            case "v2/mall/getCouponListBySpuId": {
                Spu spu = spu(m, r.id("spuId"));
                JsonObject o = new JsonObject();
                o.add("goodCoupons", coupons(m, spu, me, false));
                o.add("userCoupons", coupons(m, spu, me, true));
                return o;
            }
            case "v2/mall/addCoupon": {
                Spu spu = spu(m, r.id("spuId"));
                for (Coupon c : m.coupons) {
                    if (c.id != r.id("couponId") || c.spuId != spu.id) continue;
                    if (c.claimedBy.contains(me.id)) throw new Api.Fail(Api.REFUSED, "已领取过该优惠券");
                    c.claimedBy.add(me.id);
                    return info("领取成功");
                }
                throw new Api.Fail(Api.REFUSED, "优惠券不存在");
            }
            case "v2/mall/getMyCoupon": {
                JsonArray stores = new JsonArray(); // one entry per store, holding the coupons claimed there
                for (Shop s : m.shops.values()) {
                    JsonArray mine = new JsonArray();
                    for (Coupon c : m.coupons) if (c.storeId == s.id && c.claimedBy.contains(me.id)) mine.add(coupon(c));
                    if (mine.size() == 0) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("storeId", s.id);
                    o.addProperty("storeLogo", s.logo);
                    o.addProperty("storeName", s.name);
                    o.add("coupons", mine);
                    stores.add(o);
                }
                return list(stores, 1);
            }
            case "v2/mall/getCommentReplyList":
                return list(new JsonArray(), 1);
            case "v2/mall/getCommentList":
                return list(comments(m, spu(m, r.id("spuId"))), 1);
            case "v2/mall/comment": {
                Order o = order(m, r.need("orderNo"), me);
                if (o.userId != me.id || o.status != RECEIVED) throw new Api.Fail(Api.REFUSED, "该订单不能评价");
                JsonObject c = new JsonObject();
                c.addProperty("id", m.id());
                c.addProperty("orderNo", o.orderNo);
                c.addProperty("spuId", spu(m, r.id("spuId")).id);
                c.addProperty("skuId", r.get("skuId"));
                c.addProperty("userId", me.id);
                boolean anonymous = "1".equals(r.get("isAnonymous"));
                c.addProperty("isAnonymous", anonymous ? 1 : 0);
                c.addProperty("userName", anonymous ? "匿名用户" : me.name);
                c.addProperty("headUrl", anonymous ? "" : me.headUrl);
                c.addProperty("content", r.need("content"));
                c.addProperty("rating", (int) parse(r.get("rating")));
                c.addProperty("images", r.get("images"));
                c.addProperty("videos", r.get("videos"));
                c.addProperty("commentDate", date(System.currentTimeMillis()));
                m.comments.add(c);
                o.status = EVALUATED;
                return info("评价成功");
            }
            case "v2/mall/collectGood": {
                List<Long> mine = m.collections.computeIfAbsent(me.id, k -> new ArrayList<>());
                Long spuId = spu(m, r.id("spuId")).id;
                mine.remove(spuId);
                if ("1".equals(r.get("flag"))) mine.add(spuId); // 1 collects, 2 takes it back
                return info("ok");
            }
            case "v2/mall/getGoodCollectList": {
                List<Spu> hits = new ArrayList<>();
                for (Long id : m.collections.getOrDefault(me.id, new ArrayList<>())) {
                    if (m.spus.containsKey(id)) hits.add(m.spus.get(id));
                }
                return page(m, hits, r);
            }
            // stores
            case "v2/mall/openStore":
            case "v2/mall/holdStore":
                return openStore(m, r, me);
            case "v2/mall/myStore": {
                Shop s = m.shopOf(me.id);
                if (s == null) throw new Api.Fail(Api.REFUSED, "尚未开通店铺");
                return myStore(s);
            }
            case "v2/mall/getStoreInfo": {
                Shop s = shop(m, r.id("storeId"));
                JsonObject o = new JsonObject();
                o.addProperty("logo", s.logo);
                o.addProperty("name", s.name);
                o.addProperty("storeAddr", s.storeAddr);
                return o;
            }
            case "v2/mall/getKefuUserByStoreId": {
                Shop s = shop(m, r.id("storeId"));
                Store.User owner = store.users.get(s.ownerId);
                JsonObject o = new JsonObject();
                o.addProperty("storeId", s.id);
                o.addProperty("storeName", s.name);
                o.addProperty("storeLogo", s.logo);
                o.addProperty("userId", s.ownerId);
                o.addProperty("nickName", owner == null ? "" : owner.name);
                o.addProperty("avatar", owner == null ? "" : owner.headUrl);
                return o;
            }
            case "v2/mall/uploadCommodity":
                return upload(m, r, me);
            // cart
            case "v2/mall/addShopCart": {
                Sku sku = sku(m, r.id("skuId"));
                int cnt = count(r, "cnt");
                for (CartItem c : m.cart.values()) {
                    if (c.userId == me.id && c.skuId == sku.id) {
                        c.count += cnt;
                        return info("已加入购物车");
                    }
                }
                CartItem c = new CartItem();
                c.id = m.id();
                c.userId = me.id;
                c.skuId = sku.id;
                c.count = cnt;
                m.cart.put(c.id, c);
                return info("已加入购物车");
            }
            case "v2/mall/uptShopCartInfo": {
                CartItem c = m.cart.get(r.id("id"));
                if (c == null || c.userId != me.id) throw new Api.Fail(Api.REFUSED, "购物车中没有该商品");
                if (!r.get("skuId").isEmpty()) c.skuId = sku(m, r.id("skuId")).id;
                c.count = count(r, "cnt");
                return info("ok");
            }
            case "v2/mall/delShopCart":
                for (String id : r.need("ids").split(",")) {
                    CartItem c = m.cart.get(parse(id.trim()));
                    if (c != null && c.userId == me.id) m.cart.remove(c.id);
                }
                return info("ok");
            case "v2/mall/getShopCartList":
                return cartList(m, me);
            // addresses
            case "v2/mall/getMailAddrList": {
                JsonArray a = new JsonArray();
                for (Address ad : m.addresses.values()) if (ad.userId == me.id) a.add(address(ad));
                return a;
            }
            case "v2/mall/addMailAddr": {
                Address ad = new Address();
                ad.id = m.id();
                ad.userId = me.id;
                fill(m, ad, r);
                m.addresses.put(ad.id, ad);
                return info(String.valueOf(ad.id));
            }
            case "v2/mall/uptMailAddr": {
                Address ad = m.addresses.get(r.id("id"));
                if (ad == null || ad.userId != me.id) throw new Api.Fail(Api.REFUSED, "地址不存在");
                fill(m, ad, r);
                return info("ok");
            }
            // orders
            case "v2/mall/settleGoods":
                return settle(m, r, me);
            case "v2/mall/order":
                return placeOrder(m, r, me);
            case "v2/mall/getOrderList": {
                int label = (int) parse(r.get("label"));
                List<Order> hits = new ArrayList<>();
                for (Order o : m.orders.values()) {
                    if (o.userId == me.id && (label <= 0 || o.status == label)) hits.add(o); // -1: all orders
                }
                return orderPage(m, hits, r);
            }
            case "v2/mall/getOrderListInChat": {
                long storeId = r.id("storeId");
                List<Order> hits = new ArrayList<>();
                for (Order o : m.orders.values()) if (o.userId == me.id && o.storeId == storeId) hits.add(o);
                return orderPage(m, hits, r);
            }
            case "v2/mall/getOrderDetail":
                return orderDetail(m, order(m, r.need("orderNo"), me));
            case "v2/mall/pay":
            case "v2/mall/repay": {
                double amount = 0;
                for (Order o : m.orders.values()) {
                    if (o.tradeNo.equals(r.need("tradeNo")) && o.userId == me.id) {
                        if (o.status != UNPAID) throw new Api.Fail(Api.REFUSED, "订单状态不可支付");
                        amount += o.amount();
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("payUrl", "out_trade_no=" + r.get("tradeNo") + "&total_amount=" + String.format("%.2f", amount));
                return o;
            }
            case "v2/mall/cancelOrder": {
                Order o = order(m, r.need("orderNo"), me);
                if (o.status != UNPAID) throw new Api.Fail(Api.REFUSED, "订单已支付，不能取消");
                o.status = CANCELLED;
                for (OrderLine l : o.lines) {
                    Sku sku = m.skus.get(l.skuId);
                    if (sku != null) sku.inventory += l.count;
                }
                return info("订单已取消");
            }
            case "v2/mall/delOrder": {
                Order o = order(m, r.need("orderNo"), me);
                if (o.status != CANCELLED && o.status < RECEIVED) throw new Api.Fail(Api.REFUSED, "订单未完成，不能删除");
                m.orders.remove(o.orderNo);
                return info("订单已删除");
            }
            case "v2/mall/receiptGood": {
                Order o = order(m, r.need("orderNo"), me);
                if (o.status != SHIPPED) throw new Api.Fail(Api.REFUSED, "订单尚未发货");
                o.status = RECEIVED;
                o.receiptDate = System.currentTimeMillis();
                return info("已确认收货");
            }
            case "v2/mall/urgeGood": {
                Order o = order(m, r.need("orderNo"), me);
                if (o.status != PAID) throw new Api.Fail(Api.REFUSED, "订单不在待发货状态");
                return info("已提醒卖家发货");
            }
            // after-sale
            case "v2/mall/refundReq": {
                Order o = order(m, r.need("orderNo"), me);
                if (o.status < PAID || o.status > RECEIVED) throw new Api.Fail(Api.REFUSED, "该订单不能申请售后");
                Refund f = new Refund();
                f.reqNo = "R" + m.id() + System.currentTimeMillis();
                f.orderNo = o.orderNo;
                f.servType = (int) parse(r.get("servType"));
                f.reason = r.get("refundReason");
                f.comment = r.get("refundComment");
                f.images = r.get("images");
                f.videos = r.get("videos");
                m.refunds.put(f.reqNo, f);
                o.statusBeforeRefund = o.status;
                o.status = REFUNDING;
                o.servStatus = SERV_REQUESTED;
                return info(f.reqNo);
            }
            case "v2/mall/uptRefundReq":
            case "v2/mall/refundLogisticsInfo": {
                Refund f = refund(m, r.need("reqNo"), me);
                if (r.p.containsKey("refundReason")) f.reason = r.get("refundReason");
                if (r.p.containsKey("refundComment")) f.comment = r.get("refundComment");
                if (r.p.containsKey("images")) f.images = r.get("images");
                f.opDate = System.currentTimeMillis();
                return info("ok");
            }
            case "v2/mall/cancelRefundReq": {
                Refund f = refund(m, r.need("reqNo"), me);
                if (f.servStatus != SERV_REQUESTED) throw new Api.Fail(Api.REFUSED, "售后已处理，不能撤销");
                f.servStatus = SERV_CANCELLED;
                f.opDate = System.currentTimeMillis();
                Order o = m.orders.get(f.orderNo);
                o.status = o.statusBeforeRefund;
                o.servStatus = SERV_CANCELLED;
                return info("已撤销申请");
            }
            case "v2/mall/getOrderServList": {
                JsonArray a = new JsonArray();
                for (Refund f : m.refunds.values()) {
                    Order o = m.orders.get(f.orderNo);
                    if (o == null || o.userId != me.id) continue;
                    JsonObject j = orderHead(m, o);
                    j.addProperty("reqNo", f.reqNo);
                    j.addProperty("servStatus", f.servStatus);
                    j.addProperty("servType", f.servType);
                    a.add(j);
                }
                return list(a, 1);
            }
            case "v2/mall/getOrderServDetail":
                return refundDetail(m, refund(m, r.need("reqNo"), me), store);
            default:
                throw new Api.Fail(Api.NOT_SERVED, "本地服务未实现该接口: " + r.path);
        }
    }

    // --- stores and goods

    private static JsonElement openStore(Mall m, Api.Req r, Store.User me) {
        Shop s = m.shopOf(me.id);
        if (s == null) {
            s = new Shop();
            s.id = m.id();
            s.ownerId = me.id;
            m.shops.put(s.id, s);
        }
        s.name = r.need("name");
        s.storeAddr = r.get("storeAddr").isEmpty() ? r.get("address") : r.get("storeAddr");
        s.saleArea = r.get("saleArea");
        s.industry = r.get("industry");
        s.contact = r.get("contact");
        s.mobile = r.get("mobile");
        s.logo = r.get("logo");
        s.storeClass = (int) parse(r.get("storeClass"));
        s.identity = (int) parse(r.get("identity"));
        return info(String.valueOf(s.id));
    }

    private static JsonObject myStore(Shop s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("userId", s.ownerId);
        o.addProperty("name", s.name);
        o.addProperty("logo", s.logo);
        o.addProperty("storeAddr", s.storeAddr);
        o.addProperty("saleArea", s.saleArea);
        o.addProperty("industry", s.industry);
        o.addProperty("contact", s.contact);
        o.addProperty("mobile", s.mobile);
        o.addProperty("storeClass", s.storeClass);
        o.addProperty("identity", s.identity);
        o.addProperty("status", 1);
        o.addProperty("isAuth", 1);
        return o;
    }

    private static JsonElement upload(Mall m, Api.Req r, Store.User me) {
        Shop shop = m.shopOf(me.id);
        if (shop == null) throw new Api.Fail(Api.REFUSED, "请先开通店铺");
        JsonObject c = JsonParser.parseString(r.need("commodity")).getAsJsonObject();
        JsonObject spuJson = c.has("spu") ? c.getAsJsonObject("spu") : new JsonObject();
        Spu spu = new Spu();
        spu.id = m.id();
        spu.storeId = shop.id;
        spu.name = str(spuJson, "name");
        spu.title = str(spuJson, "title").isEmpty() ? spu.name : str(spuJson, "title");
        spu.images = str(spuJson, "images");
        spu.productDetails = str(spuJson, "productDetails");
        spu.categoryId = spuJson.has("categoryId") ? spuJson.get("categoryId").getAsInt() : 0;
        JsonArray skus = c.has("sku") && c.get("sku").isJsonArray() ? c.getAsJsonArray("sku") : new JsonArray();
        if (skus.size() == 0) throw new Api.Fail(Api.REFUSED, "请添加商品规格");
        for (JsonElement e : skus) {
            JsonObject j = e.getAsJsonObject();
            Sku sku = new Sku();
            sku.id = m.id();
            sku.spuId = spu.id;
            sku.storeId = shop.id;
            sku.title = str(j, "title").isEmpty() ? spu.title : str(j, "title");
            sku.params = str(j, "params").isEmpty() ? str(j, "name") : str(j, "params");
            sku.images = str(j, "images").isEmpty() ? first(spu.images) : str(j, "images");
            sku.sku = str(j, "sku");
            sku.price = j.has("singlePrice") ? j.get("singlePrice").getAsDouble() : 0;
            sku.marketPrice = j.has("marketPrice") ? j.get("marketPrice").getAsDouble() : sku.price;
            sku.inventory = j.has("inventory") ? j.get("inventory").getAsInt() : 0;
            spu.skus.add(sku);
            m.skus.put(sku.id, sku);
        }
        m.spus.put(spu.id, spu);
        return info(String.valueOf(spu.id));
    }

    private static JsonObject goodDetail(Mall m, Spu spu, Store.User me, boolean flat) {
        Shop shop = m.shops.get(spu.storeId);
        JsonObject o = new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("spuId", spu.id);
        s.addProperty("title", spu.title);
        s.addProperty("introduce", spu.name);
        if (flat) {
            s.addProperty("images", spu.images);
            s.addProperty("productDetails", spu.productDetails);
        } else {
            s.add("images", split(spu.images));
            JsonArray details = new JsonArray(); // one entry: the detail rows as the JSON text the seller uploaded
            details.add(spu.productDetails.isEmpty() ? "[]" : spu.productDetails);
            s.add("productDetails", details);
            s.add("productNames", new JsonArray());
        }
        o.add("spu", s);
        JsonObject st = new JsonObject();
        st.addProperty("id", shop.id);
        st.addProperty("customerId", shop.ownerId);
        st.addProperty("logo", shop.logo);
        st.addProperty("name", shop.name);
        st.addProperty("storeNo", String.valueOf(shop.id));
        o.add("store", st);
        JsonArray skus = new JsonArray();
        for (Sku sku : spu.skus) skus.add(skuItem(sku));
        o.add("sku", skus);
        JsonArray coupons = coupons(m, spu, me, false);
        coupons.addAll(coupons(m, spu, me, true));
        o.add("coupon", coupons);
        o.add("comment", comments(m, spu));
        o.addProperty("isCollect", m.collections.getOrDefault(me.id, new ArrayList<>()).contains(spu.id));
        return o;
    }

    /** The good's coupons the user has claimed (mine) or has not. */
    private static JsonArray coupons(Mall m, Spu spu, Store.User me, boolean mine) {
        JsonArray a = new JsonArray();
        for (Coupon c : m.coupons) if (c.spuId == spu.id && c.claimedBy.contains(me.id) == mine) a.add(coupon(c));
        return a;
    }

    private static JsonObject coupon(Coupon c) {
        JsonObject j = new JsonObject();
        j.addProperty("couponId", c.id);
        j.addProperty("couponTypeId", 1);
        j.addProperty("amount", c.amount);
        j.addProperty("count", 1);
        j.addProperty("status", 1);
        j.addProperty("startDate", c.startDate);
        j.addProperty("endDate", c.endDate);
        return j;
    }

    private static JsonArray comments(Mall m, Spu spu) {
        JsonArray a = new JsonArray();
        for (JsonObject c : m.comments) if (c.get("spuId").getAsLong() == spu.id) a.add(c);
        return a;
    }

    private static JsonObject skuItem(Sku sku) {
        JsonObject j = new JsonObject();
        j.addProperty("id", sku.id);
        j.addProperty("storeId", sku.storeId);
        j.addProperty("title", sku.title);
        j.addProperty("params", sku.params);
        j.addProperty("images", sku.images);
        j.addProperty("sku", sku.sku);
        j.addProperty("singlePrice", sku.price);
        j.addProperty("groupPrice", sku.price);
        j.addProperty("joinPrice", sku.price);
        j.addProperty("marketPrice", sku.marketPrice);
        j.addProperty("inventory", sku.inventory);
        return j;
    }

    /** A good as the lists show it (ShopGoodBean): the first SKU's price and the SPU's stock. */
    private static JsonObject good(Mall m, Spu spu) {
        Sku first = spu.skus.get(0);
        int stock = 0;
        for (Sku s : spu.skus) stock += s.inventory;
        JsonObject j = new JsonObject();
        j.addProperty("id", spu.id);
        j.addProperty("spuId", spu.id);
        j.addProperty("skuId", first.id);
        j.addProperty("storeId", spu.storeId);
        j.addProperty("name", spu.name);
        j.addProperty("title", spu.title);
        j.addProperty("images", first(spu.images));
        j.addProperty("price", first.price);
        j.addProperty("singlePrice", first.price);
        j.addProperty("marketPrice", first.marketPrice);
        j.addProperty("inventory", stock);
        return j;
    }

    /** A SKU line with its count (cart, order and after-sale goods). */
    private static JsonObject line(Sku sku, long id, int count, double price) {
        JsonObject j = new JsonObject();
        j.addProperty("id", id);
        j.addProperty("skuId", sku.id);
        j.addProperty("spuId", sku.spuId);
        j.addProperty("storeId", sku.storeId);
        j.addProperty("title", sku.title);
        j.addProperty("name", sku.title);
        j.addProperty("params", sku.params);
        j.addProperty("images", sku.images);
        j.addProperty("sku", sku.sku);
        j.addProperty("count", count);
        j.addProperty("price", price);
        j.addProperty("singlePrice", price);
        j.addProperty("marketPrice", price);
        j.addProperty("inventory", sku.inventory);
        return j;
    }

    private static JsonObject page(Mall m, List<Spu> spus, Api.Req r) {
        int page = Math.max(1, (int) parse(r.get("page")));
        int size = (int) parse(r.get("pageSize"));
        if (size <= 0) size = 10;
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(spus.size(), page * size); i++) a.add(good(m, spus.get(i)));
        JsonObject o = list(a, page);
        o.addProperty("total", Math.max(1, (spus.size() + size - 1) / size));
        return o;
    }

    private static JsonObject list(JsonArray a, int page) {
        JsonObject o = new JsonObject();
        o.add("list", a);
        o.addProperty("pageNo", page);
        o.addProperty("total", 1);
        return o;
    }

    private static JsonArray categories(Mall m) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < m.categories.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", i + 1);
            c.addProperty("name", m.categories[i]);
            c.addProperty("level", 1);
            c.addProperty("isHot", 1);
            c.addProperty("sortNum", i);
            a.add(c);
        }
        return a;
    }

    // --- cart and addresses

    private static JsonArray cartList(Mall m, Store.User me) {
        Map<Long, JsonObject> byStore = new LinkedHashMap<>();
        for (CartItem c : m.cart.values()) {
            if (c.userId != me.id) continue;
            Sku sku = m.skus.get(c.skuId);
            if (sku == null) continue;
            JsonObject shop = byStore.get(sku.storeId);
            if (shop == null) {
                shop = storeHead(m.shops.get(sku.storeId));
                shop.add("goods", new JsonArray());
                byStore.put(sku.storeId, shop);
            }
            shop.getAsJsonArray("goods").add(line(sku, c.id, c.count, sku.price));
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : byStore.values()) a.add(o);
        return a;
    }

    private static JsonObject storeHead(Shop s) {
        JsonObject o = new JsonObject();
        o.addProperty("storeId", s.id);
        o.addProperty("storeName", s.name);
        o.addProperty("storeLogo", s.logo);
        o.addProperty("fareFee", 0);
        return o;
    }

    private static void fill(Mall m, Address ad, Api.Req r) {
        ad.name = r.need("name");
        ad.mobile = r.need("mobile");
        ad.addr = r.need("addr");
        ad.region = r.get("region");
        ad.label = r.get("label");
        ad.isDefault = "1".equals(r.get("isDefault")) ? 1 : 0;
        if (ad.isDefault == 1) {
            for (Address other : m.addresses.values()) if (other.userId == ad.userId && other != ad) other.isDefault = 0;
        }
    }

    private static JsonObject address(Address ad) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(ad.id));
        o.addProperty("name", ad.name);
        o.addProperty("mobile", ad.mobile);
        o.addProperty("addr", ad.addr);
        o.addProperty("region", ad.region);
        o.addProperty("label", ad.label);
        o.addProperty("isDefault", ad.isDefault);
        return o;
    }

    // --- orders

    /** The goods asked for, per store: [{storeId, remark, goods: [{skuId, spuId, count}]}]. */
    private static JsonArray commodity(Api.Req r) {
        JsonElement e = JsonParser.parseString(r.need("commodity"));
        if (!e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new Api.Fail(Api.REFUSED, "请选择商品");
        return e.getAsJsonArray();
    }

    private static Address addressFor(Mall m, Api.Req r, Store.User me) {
        String id = r.get("addrId");
        if (!id.isEmpty()) {
            Address ad = m.addresses.get(parse(id));
            if (ad == null || ad.userId != me.id) throw new Api.Fail(Api.REFUSED, "收货地址不存在");
            return ad;
        }
        Address pick = null;
        for (Address ad : m.addresses.values()) {
            if (ad.userId == me.id && (pick == null || ad.isDefault == 1)) pick = ad;
        }
        return pick;
    }

    private static JsonObject settle(Mall m, Api.Req r, Store.User me) {
        Address ad = addressFor(m, r, me);
        JsonArray stores = new JsonArray();
        for (JsonElement e : commodity(r)) {
            JsonObject req = e.getAsJsonObject();
            JsonObject shop = storeHead(shop(m, req.get("storeId").getAsLong()));
            JsonArray goods = new JsonArray();
            for (JsonElement g : req.getAsJsonArray("goods")) {
                JsonObject gj = g.getAsJsonObject();
                Sku sku = sku(m, gj.get("skuId").getAsLong());
                goods.add(line(sku, sku.id, gj.get("count").getAsInt(), sku.price));
            }
            shop.add("goods", goods);
            stores.add(shop);
        }
        JsonObject o = new JsonObject();
        if (ad != null) o.add("addr", address(ad));
        o.add("storeInfo", stores);
        return o;
    }

    private static JsonObject placeOrder(Mall m, Api.Req r, Store.User me) {
        Address ad = addressFor(m, r, me);
        if (ad == null) throw new Api.Fail(Api.REFUSED, "请选择收货地址");
        JsonArray req = commodity(r);
        // Stock is checked for the whole request before any is taken, so a refused order changes nothing.
        Map<Long, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : req) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject gj = g.getAsJsonObject();
                int count = gj.get("count").getAsInt();
                if (count <= 0) throw new Api.Fail(Api.REFUSED, "商品数量不正确");
                wanted.merge(sku(m, gj.get("skuId").getAsLong()).id, count, Integer::sum);
            }
        }
        for (Map.Entry<Long, Integer> w : wanted.entrySet()) {
            Sku sku = m.skus.get(w.getKey());
            if (sku.inventory < w.getValue()) throw new Api.Fail(Api.REFUSED, "库存不足: " + sku.title);
        }
        String tradeNo = "T" + m.id() + System.currentTimeMillis();
        double amount = 0;
        for (JsonElement e : req) {
            JsonObject sj = e.getAsJsonObject();
            Order o = new Order();
            o.orderNo = "O" + m.id() + System.currentTimeMillis();
            o.tradeNo = tradeNo;
            o.userId = me.id;
            o.storeId = shop(m, sj.get("storeId").getAsLong()).id;
            o.addrId = ad.id;
            o.remark = sj.has("remark") && !sj.get("remark").isJsonNull() ? sj.get("remark").getAsString() : "";
            for (JsonElement g : sj.getAsJsonArray("goods")) {
                JsonObject gj = g.getAsJsonObject();
                Sku sku = m.skus.get(gj.get("skuId").getAsLong());
                OrderLine l = new OrderLine();
                l.skuId = sku.id;
                l.count = gj.get("count").getAsInt();
                l.price = sku.price;
                sku.inventory -= l.count;
                o.lines.add(l);
                m.cart.values().removeIf(c -> c.userId == me.id && c.skuId == l.skuId);
            }
            m.orders.put(o.orderNo, o);
            amount += o.amount();
        }
        JsonObject o = new JsonObject();
        o.addProperty("tradeNo", tradeNo);
        o.addProperty("amount", amount);
        return o;
    }

    private static JsonObject orderHead(Mall m, Order o) {
        JsonObject j = storeHead(m.shops.get(o.storeId));
        j.addProperty("orderNo", o.orderNo);
        j.addProperty("tradeNo", o.tradeNo);
        j.addProperty("orderAmount", o.amount());
        j.addProperty("orderStatus", o.status);
        j.addProperty("servStatus", o.servStatus);
        JsonArray goods = new JsonArray();
        for (OrderLine l : o.lines) {
            Sku sku = m.skus.get(l.skuId);
            if (sku != null) goods.add(line(sku, sku.id, l.count, l.price));
        }
        j.add("goods", goods);
        return j;
    }

    private static JsonObject orderPage(Mall m, List<Order> orders, Api.Req r) {
        int page = Math.max(1, (int) parse(r.get("page")));
        int size = (int) parse(r.get("pageSize"));
        if (size <= 0) size = 10;
        JsonArray a = new JsonArray();
        for (int i = orders.size() - 1 - (page - 1) * size; i >= 0 && i > orders.size() - 1 - page * size; i--) {
            a.add(orderHead(m, orders.get(i)));
        }
        JsonObject o = list(a, page);
        o.addProperty("total", Math.max(1, (orders.size() + size - 1) / size));
        return o;
    }

    private static JsonObject orderDetail(Mall m, Order o) {
        JsonObject j = orderHead(m, o);
        j.addProperty("goodFee", o.amount());
        j.addProperty("orderRemark", o.remark);
        j.addProperty("addDate", date(o.addDate));
        j.addProperty("payDate", date(o.payDate));
        j.addProperty("sendDate", date(o.sendDate));
        j.addProperty("receiptDate", date(o.receiptDate));
        Address ad = m.addresses.get(o.addrId);
        if (ad != null) {
            JsonObject a = address(ad);
            a.addProperty("id", ad.id);
            j.add("addr", a);
            j.addProperty("receiptAddr", ad.region + ad.addr);
        }
        return j;
    }

    private static JsonObject refundDetail(Mall m, Refund f, Store store) {
        Order o = m.orders.get(f.orderNo);
        Shop shop = m.shops.get(o.storeId);
        JsonObject j = new JsonObject();
        j.addProperty("reqNo", f.reqNo);
        j.addProperty("customerId", o.userId);
        j.addProperty("servStatus", f.servStatus);
        j.addProperty("servType", f.servType);
        j.addProperty("refundReason", f.reason);
        j.addProperty("refundComment", f.comment);
        j.addProperty("refundAmount", o.amount());
        j.addProperty("orderAmount", (int) o.amount());
        j.addProperty("reqDate", date(f.reqDate));
        j.addProperty("opDate", date(f.opDate));
        j.addProperty("storeMailName", shop.contact);
        j.addProperty("storeMailMobile", shop.mobile);
        j.addProperty("storeMailAddr", shop.storeAddr);
        j.addProperty("storeMailRegion", shop.saleArea);
        JsonArray history = new JsonArray();
        Store.User buyer = store.users.get(o.userId);
        JsonObject h = new JsonObject();
        h.addProperty("reqNo", f.reqNo);
        h.addProperty("userId", o.userId);
        h.addProperty("userName", buyer == null ? "" : buyer.name);
        h.addProperty("headUrl", buyer == null ? "" : buyer.headUrl);
        h.addProperty("role", 1);
        JsonObject content = new JsonObject(); // the entry's content: JSON text of the reason and the buyer's note
        content.addProperty("refundReason", f.reason);
        content.addProperty("step", f.comment);
        h.addProperty("content", content.toString());
        h.addProperty("images", f.images);
        h.addProperty("videos", f.videos);
        h.addProperty("servStatus", f.servStatus);
        h.addProperty("servType", f.servType);
        h.addProperty("opDate", date(f.reqDate));
        history.add(h);
        j.add("negoHistoryList", history);
        j.add("goods", orderHead(m, o).getAsJsonArray("goods"));
        return j;
    }

    // --- look-ups

    private static Shop shop(Mall m, long id) {
        Shop s = m.shops.get(id);
        if (s == null) throw new Api.Fail(Api.REFUSED, "店铺不存在");
        return s;
    }

    private static Spu spu(Mall m, long id) {
        Spu s = m.spus.get(id);
        if (s == null) throw new Api.Fail(Api.REFUSED, "商品不存在");
        return s;
    }

    private static Sku sku(Mall m, long id) {
        Sku s = m.skus.get(id);
        if (s == null) throw new Api.Fail(Api.REFUSED, "商品规格不存在");
        return s;
    }

    private static Order order(Mall m, String orderNo, Store.User me) {
        Order o = m.orders.get(orderNo);
        if (o == null || (o.userId != me.id && (m.shopOf(me.id) == null || m.shopOf(me.id).id != o.storeId))) {
            throw new Api.Fail(Api.REFUSED, "订单不存在");
        }
        return o;
    }

    private static Refund refund(Mall m, String reqNo, Store.User me) {
        Refund f = m.refunds.get(reqNo);
        if (f == null) throw new Api.Fail(Api.REFUSED, "售后申请不存在");
        order(m, f.orderNo, me);
        return f;
    }

    private static int count(Api.Req r, String key) {
        int n = (int) parse(r.need(key));
        if (n <= 0) throw new Api.Fail(Api.REFUSED, "商品数量不正确");
        return n;
    }

    private static long parse(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new Api.Fail(Api.REFUSED, "参数不是数字: " + s);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String first(String csv) {
        return csv.split(",")[0];
    }

    private static JsonArray split(String csv) {
        JsonArray a = new JsonArray();
        for (String s : csv.split(",")) if (!s.isEmpty()) a.add(s);
        return a;
    }

    private static String date(long ms) {
        return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }
}
