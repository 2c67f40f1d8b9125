/*
 * Local stand-in for the server's start-up sync endpoints that Api does not serve: the home screen's
 * PrepareDataSync fetches the friend and group lists changed since a time (this stand-in keeps no
 * history, so it hands back the whole lists and no deletions) and the keyword lists (none are set here).
 */
package com.yx.talk.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class StartApi {
    private StartApi() {
    }

    static JsonElement route(Api.Req r, Store.User me, Api api) {
        JsonObject o = new JsonObject();
        switch (r.path) {
            case "chat/getPrepareFriendInfoByTimestamp":
                o.add("friendsInfo", api.friendList(me));
                o.add("deledFriendsInfo", new JsonArray());
                return o;
            case "chat/getPrepareGroupInfoByTimestamp":
                o.add("groupsInfo", api.groupList(me));
                o.add("deledGroupsInfo", new JsonArray());
                return o;
            case "v2/chat/keywords":
                o.add("info", new JsonArray());
                o.add("sensitive", new JsonArray());
                return o;
            default:
                return null;
        }
    }
}
