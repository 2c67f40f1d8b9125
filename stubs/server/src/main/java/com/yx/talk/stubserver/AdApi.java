/*
 * Local stand-in for the app's server, ad part: the ad reports of the ad spaces (adShow, adClick,
 * adUnlike, adVideo, adReward), recorded and answered with no reward, and the ad earnings account
 * (getAdAccount, getAdUserProfits, getAdAmountQuota, adWithdrawal). A withdrawal moves the earnings
 * into the user's wallet balance and is refused above the earnings. No ad is ever shown here, so
 * nothing earns: LocalServer.creditAd credits earnings, for tests.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class AdApi {
    private static final Map<Store, AdApi> STATES = new WeakHashMap<>();

    /** user -> earnings in cents. */
    private final Map<Long, Long> earnings = new HashMap<>();
    /** user -> earnings history, newest first. */
    private final Map<Long, List<JsonObject>> profits = new HashMap<>();
    /** The ad reports received, as their form fields plus "kind". */
    final List<JsonObject> reports = new ArrayList<>();

    static AdApi of(Store store) {
        return STATES.computeIfAbsent(store, s -> new AdApi());
    }

    /** Answers the ad paths, or null for any other path. */
    static JsonElement route(Api.Req r, Store.User me, Store store) {
        AdApi a = of(store);
        switch (r.path) {
            case "adShow":
            case "adClick":
            case "adUnlike":
            case "adVideo":
            case "adReward": {
                JsonObject rep = new JsonObject();
                rep.addProperty("kind", r.path);
                r.p.forEach(rep::addProperty);
                a.reports.add(rep);
                return info("0"); // no reward: the stand-in ad SDKs show no ad
            }
            case "getAdAccount": {
                JsonObject o = new JsonObject();
                o.addProperty("amount", yuan(a.earnings.getOrDefault(me.id, 0L)));
                return o;
            }
            case "getAdUserProfits": {
                List<JsonObject> list = a.profits.getOrDefault(me.id, new ArrayList<>());
                int page = Math.max(1, num(r.get("page"), 1)), limit = Math.max(1, num(r.get("limit"), 10));
                JsonArray data = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(list.size(), page * limit); i++) data.add(list.get(i));
                JsonObject o = new JsonObject();
                o.addProperty("count", list.size());
                o.add("data", data);
                return o;
            }
            case "getAdAmountQuota":
                a.check(me, cents(r.get("amount")));
                return info("可以提现");
            case "adWithdrawal": {
                long cents = cents(r.get("amount"));
                a.check(me, cents);
                a.add(me.id, -cents, "收益提现");
                MomentsApi.income(store, me, cents, MomentsApi.EARNINGS, "收益提现");
                return info("提现成功");
            }
            default:
                return null;
        }
    }

    private void check(Store.User me, long cents) {
        if (cents <= 0) throw new Api.Fail(Api.REFUSED, "金额无效");
        if (cents > earnings.getOrDefault(me.id, 0L)) throw new Api.Fail(Api.REFUSED, "广告收益余额不足");
    }

    void add(long userId, long cents, String title) {
        earnings.merge(userId, cents, Long::sum);
        JsonObject h = new JsonObject();
        h.addProperty("direction", cents >= 0 ? 1 : 2);
        h.addProperty("profits", yuan(Math.abs(cents)));
        h.addProperty("profitsDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        h.addProperty("title", title);
        profits.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, h);
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Api.Fail(Api.REFUSED, "金额无效");
        }
    }

    private static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }
}
