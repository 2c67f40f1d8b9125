/*
 * Local stand-in for the app's server, moments and wallet part: the moments posts with their
 * comments and likes (feed/*, v2/feed/*), told to the friends concerned over the IM socket (36 a post,
 * 37 a comment, 38 a like), the short videos with their likes, comments, music and
 * follows (video/*, v2/video/*), and the wallet's pay password, bound payout accounts, recharge and
 * withdrawal (v2/pay/*, recharge, tixian, v2/wallet/*), red packets and transfers between users
 * (v2/chat/*RedPacket*, v2/transfer/*), which move money between the users' balances in Store and
 * reach the peer over the IM socket (17 a red packet, 18 a transfer, 20 a transfer received). The
 * state is kept in memory, one Moments per Store. Nothing is ever paid in here: a recharge and an
 * Alipay red packet (chat/*Alipay*, once the user's Alipay account is bound) hand out an order string
 * for the Alipay SDK and the balance stays as it is; a withdrawal takes the amount out of the balance.
 * The transfer paid by Alipay (alipay/*): the user's authorisation (an invite signed when the Alipay
 * app returns its order number) and the kept transfers, each answered with an alipays:// pay link, unpaid.
 */
package com.yx.talk.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

final class MomentsApi {
    static final int PAGE = 10;
    /** Post visibility as SendCircleActivity sends it: friends, only me, only uids, all but uids. */
    static final String PUBLIC = "0", PRIVATE = "1", ONLY = "2", EXCEPT = "3";
    /** Socket notices of the moments: a friend posted, commented (or replied), liked. */
    static final int POSTED = 36, COMMENTED = 37, LIKED = 38;
    /** Chat frames of the wallet: a red packet, a transfer, a transfer received. */
    static final int RED_PACKET = 17, TRANSFER = 18, TRANSFER_RECEIVED = 20;
    /** Wallet history kinds (moneyType) as WalletDetailsAdatper labels them. */
    static final String WITHDRAW = "2", PACKET_SENT = "3", PACKET_GOT = "4", TRANSFER_OUT = "5", TRANSFER_IN = "6",
            AD_PAYMENT = "15", EARNINGS = "18";

    static final class Comment {
        long id, userId, replyUserId;
        String text;
        long time = System.currentTimeMillis();
    }

    static final class Feed {
        long id, userId;
        String text = "", images = "", video = "", address = "", lat = "", lng = "", priv = PUBLIC;
        long time = System.currentTimeMillis();
        final List<Long> at = new ArrayList<>();
        final Set<Long> uids = new HashSet<>();
        final List<Comment> comments = new ArrayList<>();
        /** user -> time of the like, in the order given. */
        final Map<Long, Long> praises = new LinkedHashMap<>();
    }

    static final class VideoComment {
        long id, videoId, userId, replyUserId, fatherId;
        String text = "";
        final Set<Long> praises = new LinkedHashSet<>();
    }

    static final class Video {
        long id, userId, musicId;
        String text = "", images = "", url = "", address = "";
        final Set<Long> praises = new LinkedHashSet<>();
        final List<VideoComment> comments = new ArrayList<>();
    }

    static final class Music {
        long id, ownerId;
        String url = "", text = "", source = "", author = "", open = "1", time = "", images = "", type = "";
    }

    static final class RedPacket {
        long id, userId, destId;
        String type = "", content = "", destType = "";
        long total, left; // cents
        int count;
        long time = System.currentTimeMillis();
        final Set<Long> allowed = new HashSet<>();
        /** opener -> cents taken, in order. */
        final Map<Long, Long> taken = new LinkedHashMap<>();
        final Map<Long, Long> takenAt = new HashMap<>();
    }

    static final class Transfer {
        long id, userId, destId, groupId, amount; // cents
        String msg = "", status = "1"; // as AffirmReceiveTransferActivity reads it: "1" waiting for the payee, "2" received
        long sendTime = System.currentTimeMillis(), confirmTime;
    }

    static final class Moments {
        final Map<Long, Feed> feeds = new LinkedHashMap<>();
        /** viewer -> posts they hid. */
        final Map<Long, Set<Long>> hidden = new HashMap<>();
        /** owner -> friends the owner's posts are kept from ("don't let them see me"). */
        final Map<Long, Set<Long>> keptFrom = new HashMap<>();
        /** viewer -> friends whose posts the viewer doesn't look at. */
        final Map<Long, Set<Long>> notLooking = new HashMap<>();
        final Map<Long, String> backImages = new HashMap<>();
        final Map<Long, Video> videos = new LinkedHashMap<>();
        final Map<Long, Music> musics = new LinkedHashMap<>();
        /** user -> users they follow in the video pages. */
        final Map<Long, Set<Long>> follows = new HashMap<>();
        final Map<Long, String> payPwds = new HashMap<>();
        /** user -> bound payout accounts, account -> real name. */
        final Map<Long, Map<String, String>> accounts = new HashMap<>();
        /** user -> the auth code of their Alipay binding (chat/bindAlipayAccount). */
        final Map<Long, String> alipay = new HashMap<>();
        /** user -> the account last bound with accountType "alipay" (v2/pay/bindPayAccount). */
        final Map<Long, String> alipayAccounts = new HashMap<>();
        /** alipay/invitecreate's order numbers -> their user; the users whose invite is signed. */
        final Map<String, Long> invites = new HashMap<>();
        final Set<Long> signed = new HashSet<>();
        /** user -> their Alipay transfers (AliTransferListBean rows), newest first. */
        final Map<Long, List<JsonObject>> aliTransfers = new HashMap<>();
        final Map<Long, List<JsonObject>> history = new HashMap<>();
        final Map<Long, RedPacket> packets = new HashMap<>();
        final Map<Long, Transfer> transfers = new HashMap<>();
        /** Images uploaded for posts, by the name they are served under. */
        final Map<String, byte[]> images = new HashMap<>();

        Set<Long> of(Map<Long, Set<Long>> map, long id) {
            return map.computeIfAbsent(id, k -> new LinkedHashSet<>());
        }
    }

    private static final Map<Store, Moments> STATE = new WeakHashMap<>();

    private MomentsApi() {
    }

    /**
     * Serves chat/uploadImages (multipart, parts "files"; answers {code 1, data [url...]}, the
     * upload's own envelope, code 1000 to an unknown token) and GET chat/images/<name>; false for
     * any other path.
     */
    static boolean serveImages(HttpExchange ex, String path, Store store) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        if (path.equals("chat/uploadImages")) {
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            JsonObject env = new JsonObject();
            JsonArray urls = new JsonArray();
            synchronized (store) {
                boolean known = store.byToken(ex.getRequestHeaders().getFirst("token")) != null;
                env.addProperty("code", known ? 1 : 1000);
                Moments m = STATE.computeIfAbsent(store, k -> new Moments());
                String boundary = "--" + ct.substring(ct.indexOf("boundary=") + "boundary=".length());
                for (String part : known ? body.split(Pattern.quote(boundary)) : new String[0]) {
                    int head = part.indexOf("\r\n\r\n");
                    if (head < 0 || !part.substring(0, head).contains("name=\"files\"")) continue;
                    String name = store.nextId() + "-" + part.substring(0, head).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    m.images.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                    urls.add("http://" + ex.getRequestHeaders().getFirst("Host") + "/app/chat/images/" + name);
                }
            }
            env.add("data", urls);
            out = env.toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("chat/images/")) {
            synchronized (store) {
                out = STATE.computeIfAbsent(store, k -> new Moments()).images.get(path.substring("chat/images/".length()));
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return true;
            }
            type = "application/octet-stream";
        } else {
            return false;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
        return true;
    }

    /** The answer for r, or null when the path is not one of these endpoints. */
    static JsonElement route(Api.Req r, Store.User me, Store store, LocalServer server) {
        Moments m = STATE.computeIfAbsent(store, k -> new Moments());
        switch (r.path) {
            // moments
            case "v2/feed/getFeed":
                return page(store, m, me, r, null);
            case "feed/getMyFeed":
                return page(store, m, me, r, r.get("userId").isEmpty() ? me.id : r.id("userId"));
            case "feed/getFriendFeed":
                return page(store, m, me, r, r.id("friendId"));
            case "feed/getOneFeed": {
                Feed f = visibleFeed(store, m, me, r.id("feedId"));
                return feed(store, f);
            }
            case "feed/getFeedAlbum": {
                long dest = r.id("destId");
                JsonArray album = new JsonArray();
                for (Feed f : newestFirst(m)) {
                    if (f.userId != dest || !visible(store, m, me.id, f)) continue;
                    for (String img : f.images.split(",")) {
                        if (!img.isEmpty() && album.size() < 4) album.add(img);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("album", album);
                return o;
            }
            case "v2/feed/addFeed": {
                JsonElement added = addFeed(store, m, me, r);
                Feed f = m.feeds.get(Long.parseLong(added.getAsJsonObject().get("id").getAsString()));
                for (Store.User u : store.users.values()) {
                    if (u.id != me.id && visible(store, m, u.id, f)) notice(server, u.id, me, POSTED, f, f.text);
                }
                return added;
            }
            case "v2/feed/deleteFeed": {
                Feed f = feedOf(m, r.id("feedId"));
                if (f.userId != me.id) throw new Api.Fail(Api.REFUSED, "只能删除自己的动态");
                m.feeds.remove(f.id);
                return info("已删除");
            }
            case "v2/feed/addFeedComment": {
                Feed f = visibleFeed(store, m, me, r.id("feedId"));
                String text = r.get("text").trim();
                if (text.isEmpty()) throw new Api.Fail(Api.REFUSED, "评论内容不能为空");
                Comment c = new Comment();
                c.id = store.nextId();
                c.userId = me.id;
                c.text = text;
                String reply = r.get("replyId");
                if (!reply.isEmpty()) {
                    c.replyUserId = r.id("replyId");
                    if (!store.users.containsKey(c.replyUserId)) throw new Api.Fail(Api.NO_USER, "用户不存在");
                }
                f.comments.add(c);
                if (f.userId != me.id) notice(server, f.userId, me, COMMENTED, f, text);
                if (c.replyUserId != 0 && c.replyUserId != me.id && c.replyUserId != f.userId) {
                    notice(server, c.replyUserId, me, COMMENTED, f, text);
                }
                JsonObject o = info("评论成功");
                o.addProperty("commentId", String.valueOf(c.id));
                return o;
            }
            case "v2/feed/delFeedComment": {
                long id = r.id("commentId");
                for (Feed f : m.feeds.values()) {
                    for (Comment c : f.comments) {
                        if (c.id != id) continue;
                        if (c.userId != me.id && f.userId != me.id) throw new Api.Fail(Api.REFUSED, "不能删除他人的评论");
                        f.comments.remove(c);
                        return info("已删除");
                    }
                }
                throw new Api.Fail(Api.REFUSED, "评论不存在");
            }
            case "v2/feed/addFeedPraise": {
                Feed f = visibleFeed(store, m, me, r.id("feedId"));
                if (f.praises.putIfAbsent(me.id, System.currentTimeMillis()) == null && f.userId != me.id) {
                    notice(server, f.userId, me, LIKED, f, "");
                }
                return info("点赞成功");
            }
            case "v2/feed/canclePraise":
                feedOf(m, r.id("feedId")).praises.remove(me.id);
                return info("已取消");
            case "v2/feed/hideFriendFeed":
                m.of(m.hidden, me.id).add(feedOf(m, r.id("feedId")).id);
                return info("已屏蔽");
            case "feed/getBackImage":
                return new JsonPrimitive(m.backImages.getOrDefault(r.get("userId").isEmpty() ? me.id : r.id("userId"), ""));
            case "feed/changeBackImage":
                m.backImages.put(me.id, r.need("imgUrl"));
                return info("设置成功");
            case "feed/setFeedAuth": {
                // priv "0" turns the restriction on, "1" off; direct "0" keeps my posts from the
                // friend, "1" stops me seeing the friend's posts.
                long friend = r.id("friendId");
                Set<Long> set = "1".equals(r.get("direct")) ? m.of(m.notLooking, me.id) : m.of(m.keptFrom, me.id);
                if ("0".equals(r.get("priv"))) set.add(friend);
                else set.remove(friend);
                return info("设置成功");
            }
            // short videos
            case "v2/video/lists":
                return videos(store, m, me, r, null);
            case "video/myVideo": {
                long user = r.id("userId");
                return videos(store, m, me, r, v -> v.userId == user);
            }
            case "video/praiseVideos": {
                long user = r.id("userId");
                return videos(store, m, me, r, v -> v.praises.contains(user));
            }
            case "v2/video/release": {
                if (r.get("videoUrl").isEmpty()) throw new Api.Fail(Api.REFUSED, "请选择视频");
                Video v = new Video();
                v.id = store.nextId();
                v.userId = me.id;
                v.text = r.get("videoText");
                v.images = r.get("videoImgs");
                v.url = r.get("videoUrl");
                v.address = r.get("address");
                String music = r.get("musicId");
                if (!music.isEmpty()) v.musicId = r.id("musicId");
                m.videos.put(v.id, v);
                return info("发布成功");
            }
            case "video/removeVideo": {
                Video v = videoOf(m, r.id("videoId"));
                if (v.userId != me.id) throw new Api.Fail(Api.REFUSED, "只能删除自己的视频");
                m.videos.remove(v.id);
                return info("已删除");
            }
            case "video/dcPraise": {
                // Likes or unlikes the comment when one is named, else the video.
                Video v = videoOf(m, r.id("videoId"));
                Set<Long> praises = v.praises;
                if (!r.get("commentId").isEmpty()) praises = videoComment(v, r.id("commentId")).praises;
                boolean liked = praises.add(me.id);
                if (!liked) praises.remove(me.id);
                return info(liked ? "点赞成功" : "已取消");
            }
            case "video/follow": {
                long f = r.id("fId");
                if (f == me.id) throw new Api.Fail(Api.REFUSED, "不能关注自己");
                if (!store.users.containsKey(f)) throw new Api.Fail(Api.NO_USER, "用户不存在");
                Set<Long> mine = m.of(m.follows, me.id);
                boolean now = mine.add(f);
                if (!now) mine.remove(f);
                return info(now ? "关注成功" : "已取消关注");
            }
            case "video/follows":
                return followList(store, r, m.of(m.follows, r.id("userId")));
            case "video/fens":
                return followList(store, r, fans(m, r.id("userId")));
            case "video/userInfo": {
                Store.User u = user(store, r.id("userId"));
                JsonObject info = new JsonObject();
                info.addProperty("id", String.valueOf(u.id));
                info.addProperty("name", u.name);
                info.addProperty("headUrl", u.headUrl);
                info.addProperty("yxId", u.yxId);
                JsonArray following = new JsonArray();
                for (long id : m.of(m.follows, u.id)) following.add(String.valueOf(id));
                JsonObject o = new JsonObject();
                o.addProperty("user_id", String.valueOf(u.id));
                o.add("user_info", info);
                o.add("follower_list", following);
                o.addProperty("follower_number", String.valueOf(following.size()));
                o.addProperty("fans_number", String.valueOf(fans(m, u.id).size()));
                return o;
            }
            case "video/addcommon": {
                Video v = videoOf(m, r.id("videoId"));
                String text = r.get("common").trim();
                if (text.isEmpty()) throw new Api.Fail(Api.REFUSED, "评论内容不能为空");
                VideoComment c = new VideoComment();
                c.id = store.nextId();
                c.videoId = v.id;
                c.userId = me.id;
                c.text = text;
                if (!r.get("replyUserId").isEmpty()) c.replyUserId = r.id("replyUserId");
                // A reply hangs under the top comment it answers (father_id, else replyCommonId).
                String father = !r.get("father_id").isEmpty() ? "father_id" : !r.get("replyCommonId").isEmpty() ? "replyCommonId" : null;
                if (father != null) c.fatherId = videoComment(v, r.id(father)).id;
                v.comments.add(c);
                return info("评论成功");
            }
            case "video/removeOneCommon": {
                Video v = videoOf(m, r.id("videoId"));
                String key = !r.get("commonId").isEmpty() ? "commonId" : "replyCommonId";
                VideoComment c = videoComment(v, r.id(key));
                if (c.userId != me.id && v.userId != me.id) throw new Api.Fail(Api.REFUSED, "不能删除他人的评论");
                v.comments.removeIf(x -> x == c || x.fatherId == c.id);
                return info("已删除");
            }
            case "video/commons": {
                Video v = videoOf(m, r.id("videoId"));
                List<VideoComment> top = new ArrayList<>();
                for (VideoComment c : v.comments) if (c.fatherId == 0) top.add(c);
                return comments(store, v, top, r, me);
            }
            case "video/commentRe": {
                long id = r.id("commentId");
                for (Video v : m.videos.values()) {
                    List<VideoComment> replies = new ArrayList<>();
                    boolean found = false;
                    for (VideoComment c : v.comments) {
                        if (c.id == id) found = true;
                        if (c.fatherId == id) replies.add(c);
                    }
                    if (found) return comments(store, v, replies, r, me);
                }
                throw new Api.Fail(Api.REFUSED, "评论不存在");
            }
            case "video/addMusic": {
                Music mu = new Music();
                mu.id = store.nextId();
                mu.ownerId = me.id;
                mu.url = r.need("music_url");
                mu.text = r.get("music_text");
                mu.source = r.get("music_source");
                mu.author = r.get("music_author");
                mu.open = r.get("open_status").isEmpty() ? "1" : r.get("open_status");
                mu.time = r.get("music_time");
                mu.images = r.get("music_images");
                mu.type = r.get("music_type");
                m.musics.put(mu.id, mu);
                return info("添加成功");
            }
            case "video/queryMusic":
            case "video/queryMusic/v1": {
                List<Music> list = new ArrayList<>();
                for (Music mu : m.musics.values()) if (mu.ownerId == me.id || !"0".equals(mu.open)) list.add(mu);
                JsonObject o = new JsonObject();
                o.add("list", musics(slice(list, r.get("page"))));
                return o;
            }
            case "video/searchMusic": {
                String text = r.get("text");
                List<Music> list = new ArrayList<>();
                for (Music mu : m.musics.values()) {
                    if ((mu.ownerId == me.id || !"0".equals(mu.open)) && (mu.text.contains(text) || mu.author.contains(text))) list.add(mu);
                }
                return musics(list);
            }
            case "video/delMusic": {
                Music mu = m.musics.get(r.id("musicId"));
                if (mu == null) throw new Api.Fail(Api.REFUSED, "音乐不存在");
                if (mu.ownerId != me.id) throw new Api.Fail(Api.REFUSED, "只能删除自己的音乐");
                m.musics.remove(mu.id);
                return info("已删除");
            }
            case "video/musics": {
                long music = r.id("musicId");
                List<Video> list = new ArrayList<>();
                for (Video v : m.videos.values()) if (v.musicId == music) list.add(0, v);
                JsonArray out = new JsonArray();
                for (Video v : slice(list, r.get("page"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("praiseNumber", String.valueOf(v.praises.size()));
                    o.addProperty("videoImgs", v.images);
                    out.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("list", out);
                return o;
            }
            // wallet
            case "v2/pay/setPayPwd":
                if (!me.pwd.equals(r.get("loginPwd"))) throw new Api.Fail(Api.REFUSED, "登录密码错误");
                m.payPwds.put(me.id, r.need("pwd"));
                return info("支付密码设置成功");
            case "v2/pay/validatePayPwd": {
                String pwd = m.payPwds.get(me.id);
                if (pwd == null) throw new Api.Fail(Api.REFUSED, "请先设置支付密码");
                if (!pwd.equals(r.need("pwd"))) throw new Api.Fail(Api.REFUSED, "支付密码错误");
                JsonObject ok = new JsonObject(); // the app reads this answer as CheckCodeOnly {code, data}
                ok.addProperty("code", 0);
                ok.addProperty("data", "支付密码正确");
                return ok;
            }
            case "v2/pay/queryAccount": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> e : m.accounts.getOrDefault(me.id, new LinkedHashMap<>()).entrySet()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("account", e.getKey());
                    a.addProperty("realName", e.getValue());
                    list.add(a);
                }
                return info(new Gson().toJson(list));
            }
            case "v2/pay/bindPayAccount":
                checkPayPwd(m, me, r.get("pwd"));
                m.accounts.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).put(r.need("account"), r.get("realName"));
                if ("alipay".equals(r.get("accountType"))) m.alipayAccounts.put(me.id, r.get("account"));
                return info("绑定成功");
            case "v2/pay/deleteAccount": {
                checkPayPwd(m, me, r.get("pwd"));
                Map<String, String> mine = m.accounts.get(me.id);
                if (mine == null || mine.remove(r.need("account")) == null) throw new Api.Fail(Api.REFUSED, "账号未绑定");
                return info("已解绑");
            }
            case "recharge": {
                String amount = r.need("amount");
                try {
                    if (Double.parseDouble(amount) <= 0) throw new NumberFormatException();
                } catch (NumberFormatException e) {
                    throw new Api.Fail(Api.REFUSED, "充值金额无效");
                }
                // An order for the pay SDK only; the balance changes when a payment is confirmed,
                // which never happens here.
                return info("out_trade_no=R" + store.nextId() + "&total_amount=" + amount + "&subject=recharge");
            }
            // The Alipay red packet: unbound, code 2 hands the app the string its Alipay SDK authorises
            // with; the order, like a recharge's, is only handed out and no balance moves.
            case "chat/queryAlipayAccount":
                checkAlipayBound(m, me);
                return info("已绑定");
            case "chat/bindAlipayAccount":
                m.alipay.put(me.id, r.need("authCode"));
                return info("绑定成功");
            case "chat/alipaySendRedPacket": {
                checkAlipayBound(m, me);
                long cents = cents(r.need("amount"));
                if (cents <= 0) throw new Api.Fail(Api.REFUSED, "红包金额无效");
                if (!r.get("groupId").isEmpty() && store.groups.get(r.id("groupId")) == null) throw new Api.Fail(Api.REFUSED, "群不存在");
                String to = r.get("groupId").isEmpty() ? "toUserId=" + user(store, r.id("toUserId")).id : "groupId=" + r.id("groupId");
                // This order string carries only out_trade_no, total_amount, subject and the
                // payee; it has no app_id, method, biz_content, sign_type or sign. Alipay's app
                // payment expects the server to hand the SDK a signed order string with those
                // fields. So nothing here can be paid, and no balance moves.
                return info("out_trade_no=P" + store.nextId() + "&total_amount=" + yuan(cents) + "&subject=" + r.get("title") + "&" + to);
            }
            // The transfer paid by Alipay: code 6 without a bound Alipay account, 2 until the invite is signed.
            case "alipay/invitequery":
                alipayAccount(m, me.id, 6);
                checkInviteSigned(m, me);
                return info("已签约");
            case "alipay/invitecreate": {
                String orderNo = "I" + store.nextId();
                m.invites.put(orderNo, me.id);
                return info("alipays://platformapi/startapp?isvBizId=U" + me.id + "&orderNo=" + orderNo);
            }
            case "alipay/invitecallback": {
                Long of = m.invites.get(r.need("order_no"));
                if (of == null || of != me.id) throw new Api.Fail(Api.REFUSED, "签约单不存在");
                m.signed.add(me.id);
                return info("签约成功");
            }
            case "alipay/queryAccount": {
                String[] a = alipayAccount(m, r.id("userId"), Api.REFUSED);
                JsonObject o = new JsonObject();
                o.addProperty("alipay_account", a[0]);
                o.addProperty("real_name", a[1]);
                return o;
            }
            case "alipay/batchcreate": {
                checkInviteSigned(m, me);
                long cents = cents(r.need("total_trans_amount"));
                if (cents <= 0) throw new Api.Fail(Api.REFUSED, "金额无效");
                JsonObject to = JsonParser.parseString(r.need("trans_order_list")).getAsJsonArray().get(0).getAsJsonObject();
                JsonObject t = new JsonObject();
                t.addProperty("user_id", String.valueOf(me.id));
                t.addProperty("name", user(store, to.get("user_id").getAsLong()).name);
                t.addProperty("total_trans_amount", yuan(cents));
                for (String k : new String[]{"total_count", "order_title", "remark", "fromAliAccount", "toAliAccount", "yxRemark"}) t.addProperty(k, r.get(k));
                t.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                String batchNo = "B" + store.nextId();
                t.addProperty("out_batch_no", batchNo);
                t.addProperty("batch_status", "WAIT_PAY");
                m.aliTransfers.computeIfAbsent(me.id, k -> new ArrayList<>()).add(0, t);
                return info("alipays://platformapi/startapp?outBatchNo=" + batchNo + "&amount=" + yuan(cents));
            }
            case "alipay/batchdetailquery": {
                JsonArray list = new JsonArray();
                m.aliTransfers.getOrDefault(me.id, new ArrayList<>()).forEach(list::add);
                return list;
            }
            case "v2/pay/modifyPwd": {
                String pwd = m.payPwds.get(me.id);
                if (pwd == null) throw new Api.Fail(Api.REFUSED, "请先设置支付密码");
                if (!pwd.equals(r.get("oldPwd"))) throw new Api.Fail(Api.REFUSED, "原支付密码错误");
                m.payPwds.put(me.id, r.need("newPwd"));
                return info("支付密码修改成功");
            }
            case "v2/chat/sendRedPacket":
                return sendRedPacket(store, m, me, r, server);
            case "v2/chat/openRedPacket":
                return openRedPacket(store, m, me, r);
            case "v2/chat/getRedPacketHistory":
                return packetHistory(store, packetOf(m, r.id("redPacketId")), me);
            case "v2/transfer/createTransfer": {
                String pwd = m.payPwds.get(me.id);
                if (pwd == null) throw new Api.Fail(Api.REFUSED, "请先设置支付密码");
                if (!pwd.equals(r.get("payPwd"))) throw new Api.Fail(Api.REFUSED, "支付密码错误");
                Store.User to = user(store, r.id("destId"));
                if (to.id == me.id) throw new Api.Fail(Api.REFUSED, "不能转账给自己");
                Transfer t = new Transfer();
                t.amount = cents(r.need("amount"));
                Store.Group g = r.get("groupId").isEmpty() ? null : store.groups.get(r.id("groupId"));
                if (!r.get("groupId").isEmpty() && g == null) throw new Api.Fail(Api.REFUSED, "群不存在");
                take(m, me, t.amount, TRANSFER_OUT, to.name);
                t.id = store.nextId();
                t.userId = me.id;
                t.destId = to.id;
                t.groupId = g == null ? 0 : g.id;
                t.msg = r.get("msg");
                m.transfers.put(t.id, t);
                chat(store, server, me, t.groupId, to.id, TRANSFER, transferContent(me, t));
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(t.id));
                o.addProperty("amount", yuan(t.amount));
                o.addProperty("msg", t.msg);
                return o;
            }
            case "v2/transfer/viewTransfer":
                return transfer(transferOf(m, me, r.id("transId")));
            case "v2/transfer/confimTransfer": {
                Transfer t = transferOf(m, me, r.id("transId"));
                if (t.destId != me.id) throw new Api.Fail(Api.REFUSED, "只有收款人可以确认收款");
                if (!"1".equals(t.status)) throw new Api.Fail(Api.REFUSED, "该转账已收取");
                t.status = "2";
                t.confirmTime = System.currentTimeMillis();
                give(m, me, t.amount, TRANSFER_IN, user(store, t.userId).name);
                chat(store, server, me, t.groupId, t.userId, TRANSFER_RECEIVED, transferContent(me, t));
                return transfer(t);
            }
            case "tixian": {
                take(m, me, cents(r.need("amount")), WITHDRAW, r.get("aliUser"));
                return info("提现申请已提交");
            }
            case "v2/wallet/getWalletHistory": {
                JsonArray list = new JsonArray();
                for (JsonObject h : m.history.getOrDefault(me.id, new ArrayList<>())) list.add(h);
                return list;
            }
            default:
                return null;
        }
    }

    // ---- red packets and transfers: money moves between balances (in cents) only

    private static JsonElement sendRedPacket(Store store, Moments m, Store.User me, Api.Req r, LocalServer server) {
        RedPacket p = new RedPacket();
        p.type = r.get("redPacketType");
        p.total = cents(r.need("redPacketAmount"));
        try {
            p.count = Integer.parseInt(r.get("redPacketCount").isEmpty() ? "1" : r.get("redPacketCount"));
        } catch (NumberFormatException e) {
            throw new Api.Fail(Api.REFUSED, "红包个数无效");
        }
        if (p.count < 1) throw new Api.Fail(Api.REFUSED, "红包个数无效");
        if ("2".equals(p.type)) p.total *= p.count; // a normal packet's amount is each share's
        if (p.total < p.count) throw new Api.Fail(Api.REFUSED, "单个红包金额不能少于0.01元");
        p.content = r.get("redPacketContent");
        p.destType = r.get("destType");
        p.destId = r.id("destId");
        Store.Group g = "2".equals(p.destType) ? store.groups.get(p.destId) : null;
        if ("2".equals(p.destType) && g == null) throw new Api.Fail(Api.REFUSED, "群不存在");
        String limit = r.get("limit").replaceAll("[\\[\\]\"]", "");
        p.allowed.addAll(idList(limit));
        take(m, me, p.total, PACKET_SENT, "");
        p.id = store.nextId();
        p.userId = me.id;
        p.left = p.total;
        m.packets.put(p.id, p);
        JsonObject c = new JsonObject(); // the content the sender's chat keeps for its own copy
        c.addProperty("redPacketId", String.valueOf(p.id));
        c.addProperty("orderId", String.valueOf(p.id));
        c.addProperty("msg", "3".equals(p.type) ? r.get("command") : p.content);
        if ("3".equals(p.type)) {
            c.addProperty("command", r.get("command"));
            c.addProperty("redPacketType", "3");
        }
        c.addProperty("imageIconUrl", me.headUrl);
        c.addProperty("fromName", me.name);
        chat(store, server, me, g == null ? 0 : g.id, p.destId, RED_PACKET, c);
        return new JsonPrimitive(String.valueOf(p.id));
    }

    /** Type "1" splits at random (each at least a cent), any other type in equal parts. */
    private static JsonElement openRedPacket(Store store, Moments m, Store.User me, Api.Req r) {
        RedPacket p = packetOf(m, r.id("redPacketId"));
        if (p.taken.containsKey(me.id)) throw new Api.Fail(Api.REFUSED, "您已领取过该红包");
        if (!"2".equals(p.destType) && p.userId == me.id) throw new Api.Fail(Api.REFUSED, "不能领取自己发出的红包");
        if (!p.allowed.isEmpty() && !p.allowed.contains(me.id)) throw new Api.Fail(Api.REFUSED, "该红包不是发给您的");
        int rest = p.count - p.taken.size();
        if (rest <= 0) throw new Api.Fail(Api.REFUSED, "红包已被领完");
        long got;
        if (rest == 1) {
            got = p.left;
        } else if ("1".equals(p.type)) {
            long max = p.left - (rest - 1); // leave a cent for each of the others
            long mean2 = 2 * p.left / rest;
            got = 1 + (long) (Math.random() * Math.max(1, Math.min(max, mean2) - 1));
        } else {
            got = p.left / rest;
        }
        p.left -= got;
        p.taken.put(me.id, got);
        p.takenAt.put(me.id, System.currentTimeMillis());
        give(m, me, got, PACKET_GOT, user(store, p.userId).name);
        return new JsonPrimitive(yuan(got));
    }

    /** status as the viewer reads it: "1" a share waits for them, "2" they took one or none is left. */
    private static JsonElement packetHistory(Store store, RedPacket p, Store.User viewer) {
        Store.User from = store.users.get(p.userId);
        JsonObject info = new JsonObject();
        info.addProperty("userId", String.valueOf(p.userId));
        info.addProperty("name", from == null ? "" : from.name);
        info.addProperty("headUrl", from == null ? "" : from.headUrl);
        info.addProperty("redPacketAmount", yuan("2".equals(p.type) ? p.total / p.count : p.total)); // a normal packet's: each share's
        info.addProperty("redPacketContent", p.content);
        info.addProperty("redPacketCount", String.valueOf(p.count));
        info.addProperty("redPacketType", p.type);
        info.addProperty("status", p.taken.containsKey(viewer.id) || p.taken.size() >= p.count ? "2" : "1");
        long best = -1;
        if (p.taken.size() >= p.count) for (long v : p.taken.values()) best = Math.max(best, v);
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Long> e : p.taken.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(e.getKey()));
            o.addProperty("name", u == null ? "" : u.name);
            o.addProperty("headUrl", u == null ? "" : u.headUrl);
            o.addProperty("amount", yuan(e.getValue()));
            o.addProperty("createTime", String.valueOf(p.takenAt.get(e.getKey())));
            o.addProperty("isZui", "1".equals(p.type) && e.getValue() == best ? "1" : "0");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("redPacket", info);
        o.add("redPacketHistory", list);
        long last = p.time; // time: the seconds from sending to the last share taken
        for (long at : p.takenAt.values()) last = Math.max(last, at);
        o.addProperty("time", String.valueOf((last - p.time) / 1000));
        return o;
    }

    private static RedPacket packetOf(Moments m, long id) {
        RedPacket p = m.packets.get(id);
        if (p == null) throw new Api.Fail(Api.REFUSED, "红包不存在");
        return p;
    }

    private static Transfer transferOf(Moments m, Store.User me, long id) {
        Transfer t = m.transfers.get(id);
        if (t == null || (t.userId != me.id && t.destId != me.id)) throw new Api.Fail(Api.REFUSED, "转账不存在");
        return t;
    }

    private static JsonObject transferContent(Store.User from, Transfer t) {
        JsonObject c = new JsonObject();
        c.addProperty("transId", String.valueOf(t.id));
        c.addProperty("msg", t.msg);
        c.addProperty("amount", yuan(t.amount));
        c.addProperty("destId", String.valueOf(t.destId));
        c.addProperty("imageIconUrl", from.headUrl);
        c.addProperty("fromName", from.name);
        return c;
    }

    /**
     * A chat frame from the sender, as their chat shows its own copy: to the user destId, or to each
     * other member of the group groupId (when not 0).
     */
    private static void chat(Store store, LocalServer server, Store.User from, long groupId, long destId, int type, JsonObject c) {
        JsonObject f = ImServer.frame(groupId == 0 ? ImServer.SINGLE : ImServer.GROUP, from.id, groupId == 0 ? destId : groupId, type, c);
        f.addProperty("fromYxId", from.yxId);
        List<Long> to = new ArrayList<>();
        if (groupId == 0) to.add(destId);
        else for (Long uid : store.groups.get(groupId).roles.keySet()) if (uid != from.id) to.add(uid);
        server.im().send(f, to);
    }

    private static JsonObject transfer(Transfer t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(t.id));
        o.addProperty("amount", yuan(t.amount));
        o.addProperty("destId", String.valueOf(t.destId));
        o.addProperty("msg", t.msg);
        o.addProperty("status", t.status);
        o.addProperty("sendTime", String.valueOf(t.sendTime));
        o.addProperty("confirmTime", t.confirmTime == 0 ? "" : String.valueOf(t.confirmTime));
        return o;
    }

    /** Takes cents from the user's balance, refusing when it is short, and records it. */
    /** A payment from the wallet with the pay password (an ad's price): refused without or with a wrong password. */
    static void pay(Store store, Store.User me, String pwd, long cents, String what) {
        Moments m = STATE.computeIfAbsent(store, k -> new Moments());
        if (m.payPwds.get(me.id) == null) throw new Api.Fail(Api.REFUSED, "请先设置支付密码");
        checkPayPwd(m, me, pwd);
        take(m, me, cents, AD_PAYMENT, what);
    }

    static String payInfo(Store store, long userId) {
        return STATE.computeIfAbsent(store, k -> new Moments()).payPwds.getOrDefault(userId, "");
    }

    /** Money paid into the wallet from elsewhere (ad earnings), recorded under its kind. */
    static void income(Store store, Store.User u, long cents, String type, String what) {
        give(STATE.computeIfAbsent(store, k -> new Moments()), u, cents, type, what);
    }

    private static void take(Moments m, Store.User u, long cents, String type, String what) {
        if (cents <= 0) throw new Api.Fail(Api.REFUSED, "金额无效");
        if (cents > u.balance) throw new Api.Fail(Api.REFUSED, "余额不足");
        u.balance -= cents;
        record(m, u, -cents, type, what);
    }

    private static void give(Moments m, Store.User u, long cents, String type, String what) {
        u.balance += cents;
        record(m, u, cents, type, what);
    }

    /** A wallet history entry; content is the other party's name where the kind's label names one. */
    private static void record(Moments m, Store.User u, long cents, String type, String what) {
        JsonObject h = new JsonObject();
        h.addProperty("amount", yuan(Math.abs(cents)));
        h.addProperty("content", what);
        h.addProperty("moneyDirect", cents >= 0 ? "1" : "2");
        h.addProperty("moneyType", type);
        h.addProperty("occurTime", String.valueOf(System.currentTimeMillis()));
        m.history.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, h);
    }

    /** "12.34" yuan as 1234 cents; anything else is refused. */
    private static long cents(String yuan) {
        try {
            return new java.math.BigDecimal(yuan.trim()).movePointRight(2).setScale(0, java.math.RoundingMode.DOWN).longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Api.Fail(Api.REFUSED, "金额无效");
        }
    }

    private static String yuan(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    /** Refuses, while the user's Alipay account is not bound, with code 2 and the authorisation string for the Alipay SDK that binds it. */
    private static void checkAlipayBound(Moments m, Store.User me) {
        // Alipay's account-authorisation info string also carries app_id, pid, sign_type and a
        // sign, all of which this one lacks. Here it has only the api name, method, auth type and
        // a target_id built from the user id. The app only hands this string on to the Alipay SDK,
        // and nothing here checks it.
        if (!m.alipay.containsKey(me.id))
            throw new Api.Fail(2, "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&auth_type=AUTHACCOUNT&target_id=A" + me.id);
    }

    /** Refuses with code 2 until the user's Alipay invite is signed (alipay/invitecallback). */
    private static void checkInviteSigned(Moments m, Store.User me) {
        if (!m.signed.contains(me.id)) throw new Api.Fail(2, "请先完成支付宝授权");
    }

    /** The user's Alipay account bound through v2/pay/bindPayAccount, {account, real name}; refused with code while none. */
    private static String[] alipayAccount(Moments m, long userId, int code) {
        String account = m.alipayAccounts.get(userId);
        String name = account == null ? null : m.accounts.getOrDefault(userId, new HashMap<>()).get(account);
        if (name == null) throw new Api.Fail(code, "未绑定支付宝账号");
        return new String[]{account, name};
    }

    private static void checkPayPwd(Moments m, Store.User me, String pwd) {
        String set = m.payPwds.get(me.id);
        if (set == null && !me.pwd.equals(pwd)) throw new Api.Fail(Api.REFUSED, "登录密码错误"); // none set: the login password stands in
        if (set != null && !set.equals(pwd)) throw new Api.Fail(Api.REFUSED, "支付密码错误");
    }

    // ---- moments

    private static JsonElement addFeed(Store store, Moments m, Store.User me, Api.Req r) {
        Feed f = new Feed();
        f.text = r.get("text");
        f.images = r.get("images");
        f.video = r.get("video");
        if (f.text.trim().isEmpty() && f.images.isEmpty() && f.video.isEmpty()) {
            throw new Api.Fail(Api.REFUSED, "内容不能为空");
        }
        f.id = store.nextId();
        f.userId = me.id;
        f.address = r.get("address");
        f.lat = r.get("lat");
        f.lng = r.get("lng");
        f.priv = r.get("priv").isEmpty() ? PUBLIC : r.get("priv");
        f.at.addAll(idList(r.get("at")));
        f.uids.addAll(idList(r.get("uids")));
        m.feeds.put(f.id, f);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(f.id));
        o.addProperty("createTime", String.valueOf(f.time));
        o.addProperty("feedImgs", f.images);
        o.addProperty("feedText", f.text);
        o.addProperty("status", "1");
        o.addProperty("userId", String.valueOf(me.id));
        o.addProperty("userName", me.name);
        o.addProperty("userHeadUrl", me.headUrl);
        o.add("imFeedComments", new JsonArray());
        o.add("imFeedPraises", new JsonArray());
        return o;
    }

    /** A page of the posts viewer may see: everyone's (owner null) or one owner's. */
    private static JsonElement page(Store store, Moments m, Store.User viewer, Api.Req r, Long owner) {
        List<Feed> list = new ArrayList<>();
        for (Feed f : newestFirst(m)) {
            if (owner != null && f.userId != owner) continue;
            if (!visible(store, m, viewer.id, f)) continue;
            if (owner == null && m.of(m.hidden, viewer.id).contains(f.id)) continue;
            list.add(f);
        }
        JsonArray out = new JsonArray();
        for (Feed f : slice(list, r.get("pageNo"))) out.add(feed(store, f));
        JsonObject o = new JsonObject();
        o.add("list", out);
        o.addProperty("page", String.valueOf((list.size() + PAGE - 1) / PAGE));
        return o;
    }

    /** Sends a moments notice about post f from the user from to dest over the IM socket. */
    private static void notice(LocalServer server, long dest, Store.User from, int type, Feed f, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("feedId", String.valueOf(f.id));
        c.addProperty("msg", msg);
        c.addProperty("imgs", f.images.split(",")[0]);
        c.addProperty("fromName", from.name);
        c.addProperty("imageIconUrl", from.headUrl);
        c.addProperty("userId", from.id);
        server.im().push(dest, ImServer.SYSTEM, from.id, type, c);
    }

    private static List<Feed> newestFirst(Moments m) {
        List<Feed> list = new ArrayList<>(m.feeds.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private static boolean visible(Store store, Moments m, long viewer, Feed f) {
        if (f.userId == viewer) return true;
        if (!store.areFriends(viewer, f.userId) || !store.areFriends(f.userId, viewer)) return false;
        if (m.of(m.keptFrom, f.userId).contains(viewer) || m.of(m.notLooking, viewer).contains(f.userId)) return false;
        switch (f.priv) {
            case PRIVATE:
                return false;
            case ONLY:
                return f.uids.contains(viewer);
            case EXCEPT:
                return !f.uids.contains(viewer);
            default:
                return true;
        }
    }

    private static Feed feedOf(Moments m, long id) {
        Feed f = m.feeds.get(id);
        if (f == null) throw new Api.Fail(Api.REFUSED, "动态已删除");
        return f;
    }

    private static Feed visibleFeed(Store store, Moments m, Store.User me, long id) {
        Feed f = feedOf(m, id);
        if (!visible(store, m, me.id, f)) throw new Api.Fail(Api.REFUSED, "无权查看该动态");
        return f;
    }

    private static JsonObject feed(Store store, Feed f) {
        Store.User owner = store.users.get(f.userId);
        JsonObject o = new JsonObject();
        o.addProperty("feedId", String.valueOf(f.id));
        o.addProperty("userId", String.valueOf(f.userId));
        o.addProperty("belongUserId", String.valueOf(f.userId));
        o.addProperty("userName", owner == null ? "" : owner.name);
        o.addProperty("userHeadUrl", owner == null ? "" : owner.headUrl);
        o.addProperty("createTime", String.valueOf(f.time));
        o.addProperty("feedText", f.text);
        o.addProperty("feedImgs", f.images);
        o.addProperty("feedVideo", f.video);
        o.addProperty("address", f.address);
        o.addProperty("status", "1");
        JsonArray at = new JsonArray();
        for (long id : f.at) {
            Store.User u = store.users.get(id);
            if (u == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("userId", String.valueOf(u.id));
            a.addProperty("userName", u.name);
            at.add(a);
        }
        o.add("atUsers", at);
        JsonArray comments = new JsonArray();
        for (Comment c : f.comments) {
            Store.User u = store.users.get(c.userId);
            Store.User to = store.users.get(c.replyUserId);
            JsonObject j = new JsonObject();
            j.addProperty("fcid", String.valueOf(c.id));
            j.addProperty("commentText", c.text);
            j.addProperty("createTime", String.valueOf(c.time));
            j.addProperty("userId", String.valueOf(c.userId));
            j.addProperty("userName", u == null ? "" : u.name);
            j.addProperty("userHeadUrl", u == null ? "" : u.headUrl);
            j.addProperty("replyUserId", to == null ? "0" : String.valueOf(to.id)); // "0": no reply, as the app reads it
            j.addProperty("replyUserName", to == null ? "" : to.name);
            j.addProperty("replyUserHeadUrl", to == null ? "" : to.headUrl);
            comments.add(j);
        }
        o.add("imFeedComments", comments);
        JsonArray praises = new JsonArray();
        for (Map.Entry<Long, Long> e : f.praises.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            JsonObject j = new JsonObject();
            j.addProperty("fpid", f.id + "_" + e.getKey());
            j.addProperty("userId", String.valueOf(e.getKey()));
            j.addProperty("userName", u == null ? "" : u.name);
            j.addProperty("userHeadUrl", u == null ? "" : u.headUrl);
            j.addProperty("createTime", String.valueOf(e.getValue()));
            praises.add(j);
        }
        o.add("imFeedPraises", praises);
        return o;
    }

    // ---- short videos

    private static JsonElement videos(Store store, Moments m, Store.User me, Api.Req r, java.util.function.Predicate<Video> which) {
        List<Video> list = new ArrayList<>();
        for (Video v : m.videos.values()) if (which == null || which.test(v)) list.add(0, v);
        JsonArray out = new JsonArray();
        for (Video v : slice(list, r.get("page"))) {
            Store.User u = store.users.get(v.userId);
            JsonObject o = new JsonObject();
            o.addProperty("videoId", String.valueOf(v.id));
            o.addProperty("videoText", v.text);
            o.addProperty("videoImgs", v.images);
            o.addProperty("videoUrl", v.url);
            o.addProperty("address", v.address);
            o.addProperty("userId", String.valueOf(v.userId));
            o.addProperty("userName", u == null ? "" : u.name);
            o.addProperty("userHeadUrl", u == null ? "" : u.headUrl);
            o.addProperty("praiseNumber", v.praises.size());
            o.addProperty("commentNumber", v.comments.size());
            JsonArray praises = new JsonArray();
            for (long id : v.praises) praises.add(String.valueOf(id));
            o.add("videoPraises", praises);
            o.addProperty("like", v.praises.contains(me.id));
            o.addProperty("follower", m.of(m.follows, me.id).contains(v.userId));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    private static Video videoOf(Moments m, long id) {
        Video v = m.videos.get(id);
        if (v == null) throw new Api.Fail(Api.REFUSED, "视频已删除");
        return v;
    }

    private static VideoComment videoComment(Video v, long id) {
        for (VideoComment c : v.comments) if (c.id == id) return c;
        throw new Api.Fail(Api.REFUSED, "评论不存在");
    }

    private static JsonElement comments(Store store, Video v, List<VideoComment> list, Api.Req r, Store.User me) {
        JsonArray out = new JsonArray();
        for (VideoComment c : slice(list, r.get("page"))) {
            Store.User u = store.users.get(c.userId);
            Store.User to = store.users.get(c.replyUserId);
            int replies = 0;
            for (VideoComment x : v.comments) if (x.fatherId == c.id) replies++;
            JsonObject o = new JsonObject();
            o.addProperty("commonId", String.valueOf(c.id));
            o.addProperty("videoId", String.valueOf(v.id));
            o.addProperty("commentText", c.text);
            o.addProperty("userId", String.valueOf(c.userId));
            o.addProperty("userName", u == null ? "" : u.name);
            o.addProperty("userHeaderUrl", u == null ? "" : u.headUrl);
            o.addProperty("replyId", to == null ? "" : String.valueOf(to.id));
            o.addProperty("replyName", to == null ? "" : to.name);
            o.addProperty("level", c.fatherId == 0 ? 1 : 2);
            o.addProperty("commentNumber", replies);
            o.addProperty("praisesNumber", c.praises.size());
            JsonArray praises = new JsonArray();
            for (long id : c.praises) praises.add(String.valueOf(id));
            o.add("commentPraises", praises);
            o.addProperty("statue", c.praises.contains(me.id));
            o.addProperty("commonFlag", c.userId == v.userId ? "1" : "0");
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    private static Set<Long> fans(Moments m, long id) {
        Set<Long> fans = new LinkedHashSet<>();
        for (Map.Entry<Long, Set<Long>> e : m.follows.entrySet()) if (e.getValue().contains(id)) fans.add(e.getKey());
        return fans;
    }

    private static JsonElement followList(Store store, Api.Req r, Set<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : slice(new ArrayList<>(ids), r.get("page"))) {
            Store.User u = store.users.get(id);
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("FId", String.valueOf(u.id));
            o.addProperty("FName", u.name);
            o.addProperty("FHeadUrl", u.headUrl);
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", out);
        return o;
    }

    private static JsonArray musics(List<Music> list) {
        JsonArray out = new JsonArray();
        for (Music mu : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(mu.id));
            o.addProperty("music_url", mu.url);
            o.addProperty("music_text", mu.text);
            o.addProperty("music_author", mu.author);
            o.addProperty("music_source", mu.source);
            o.addProperty("music_time", mu.time);
            o.addProperty("music_images", mu.images);
            o.addProperty("music_type", mu.type);
            out.add(o);
        }
        return out;
    }

    // ---- helpers

    private static Store.User user(Store store, long id) {
        Store.User u = store.users.get(id);
        if (u == null) throw new Api.Fail(Api.NO_USER, "用户不存在");
        return u;
    }

    /** Page n (from 1; empty or unreadable means 1) of PAGE items. */
    private static <T> List<T> slice(List<T> list, String page) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException ignored) {
            // no page asked: the first
        }
        int from = Math.min(list.size(), (n - 1) * PAGE);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    private static List<Long> idList(String csv) {
        List<Long> list = new ArrayList<>();
        for (String s : csv.split("[,\\s]+")) {
            try {
                if (!s.isEmpty()) list.add(Long.parseLong(s));
            } catch (NumberFormatException ignored) {
                // a name in the list that is no user id is skipped
            }
        }
        return list;
    }

    private static JsonObject info(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("info", text);
        return o;
    }
}
