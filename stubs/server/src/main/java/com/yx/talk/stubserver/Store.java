/*
 * Local stand-in for the app's server: the in-memory state behind the HTTP API and the IM socket
 * (users with passwords and tokens, friends and requests, blacklists, labels, groups with members,
 * admins and notices, tops, favorites, reports and stored messages). Nothing is persisted.
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    /** Roles in a group, as the app's GroupFriendEntivity.role reads them. */
    static final String OWNER = "1", ADMIN = "2", MEMBER = "3";

    static final class User {
        long id;
        String mobile, pwd, name, headUrl = "", sex = "", sign = "", yxId;
        String city = "", province = "", co = "", coAddress = "", coWeb = "", industry = "", occupation = "", maritalStatus = "";
        String needAuth = "1", newNotification = "1", searchMobile = "1", hideHomeAds = "0";
        String pushAlias = "", pushType = "", ip = "", uniqueId = "";
        long createTime = System.currentTimeMillis();
        long balance; // in cents
        double[] place; // {longitude, latitude} the user last showed to nearby people, null when cleared
        long shookAt, bumpedAt; // when the user last shook (chat/shake) or bumped (chat/bump) the phone
        final Set<String> devices = new LinkedHashSet<>(); // installation ids the user logged in from or approved
    }

    static final class Group {
        long id, ownerId, createTime = System.currentTimeMillis();
        String name, headUrl = "", descriptions = "";
        String speakStatus = "1"; // "1" everyone may speak, "0" all muted
        final Map<Long, String> roles = new LinkedHashMap<>();
        final Map<Long, String> marks = new HashMap<>();
        final List<JsonObject> notes = new ArrayList<>();
        final Set<Long> applicants = new LinkedHashSet<>();
        /** member -> receiveTip, 0 when the member set do-not-disturb (chat/setIgonre); 1, tips on, when not set. */
        final Map<Long, Integer> receiveTips = new HashMap<>();
    }

    static final class Label {
        long id;
        String name;
        final Set<Long> friendIds = new LinkedHashSet<>();
    }

    final AtomicLong ids = new AtomicLong(10000);
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Installation id of a device waiting for approval -> the user it asked to log in as. */
    final Map<String, Long> deviceRequests = new HashMap<>();
    /** owner -> friend -> remark (markName). */
    final Map<Long, Map<Long, String>> friends = new HashMap<>();
    /** owner -> the friends the owner starred. */
    final Map<Long, Set<Long>> stars = new HashMap<>();
    /** target -> users who asked to be friends. */
    final Map<Long, Set<Long>> requests = new HashMap<>();
    final Map<Long, Set<Long>> blacks = new HashMap<>();
    final Map<Long, List<Label>> labels = new HashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    /** user -> "destType:destId" of chats set on top. */
    final Map<Long, Set<String>> tops = new HashMap<>();
    final Map<Long, List<JsonObject>> favorites = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    /** Every chat frame relayed, in order. */
    final List<JsonObject> messages = new ArrayList<>();
    /** Frames waiting for a user who is not connected. */
    final Map<Long, List<String>> offline = new HashMap<>();

    long nextId() {
        return ids.incrementAndGet();
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User addUser(String mobile, String pwd, String name) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.pwd = pwd;
        u.name = name == null || name.isEmpty() ? mobile : name;
        u.yxId = "yx" + u.id;
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    Map<Long, String> friendsOf(long id) {
        return friends.computeIfAbsent(id, k -> new LinkedHashMap<>());
    }

    boolean areFriends(long a, long b) {
        return friendsOf(a).containsKey(b);
    }

    void befriend(long a, long b) {
        friendsOf(a).putIfAbsent(b, "");
        friendsOf(b).putIfAbsent(a, "");
        requestsTo(a).remove(b);
        requestsTo(b).remove(a);
    }

    Set<Long> requestsTo(long id) {
        return requests.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    Set<Long> blacksOf(long id) {
        return blacks.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    Set<Long> starsOf(long id) {
        return stars.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    List<Label> labelsOf(long id) {
        return labels.computeIfAbsent(id, k -> new ArrayList<>());
    }

    List<Group> groupsOf(long id) {
        List<Group> list = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.roles.containsKey(id)) list.add(g);
        }
        return list;
    }
}
