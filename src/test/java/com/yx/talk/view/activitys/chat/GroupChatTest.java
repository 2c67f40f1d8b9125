package com.yx.talk.view.activitys.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.talk.R;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.activitys.friend.SelecteGroupFriendActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import app.emoji.panel.BqmmConfig;

/** Group chat from a logged-in user against the local server stand-in: create a group, send to it. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private LocalServer server;
    private Intent home;

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start(0);
        long me = server.addUser("13800000001", Md5Utils.md5("pwd123"), "Me");
        server.befriend(me, server.addUser("13800000002", Md5Utils.md5("pwd123"), "Ann"));
        server.befriend(me, server.addUser("13800000003", Md5Utils.md5("pwd123"), "Bob"));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SpUtils.put(RuntimeEnvironment.getApplication(), "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        BqmmConfig.setBaseUrl(server.baseUrl() + "emoji-sdk");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password)).setText("pwd123");
        login.findViewById(R.id.login).performClick();
        await(() -> {
            home = shadowOf(login).peekNextStartedActivity();
            return home != null && MainActivity.class.getName().equals(home.getComponent().getClassName());
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void groupMadeWithTwoFriendsCarriesAMessageToItsMembers() throws Exception {
        Robolectric.buildActivity(MainActivity.class, home).setup(); // the home screen syncs the friends
        await(() -> ImFriendDao.getInstance().getFriendAllList().size() == 2);
        // the 1:1 chat menu's "create group" (goGroup 1): pick both friends, OK, name the group
        SelecteGroupFriendActivity select = Robolectric.buildActivity(SelecteGroupFriendActivity.class,
                new Intent().putExtra("goGroup", 1)).setup().get();
        select.onAgreeNewFriendClick(null, 1);
        select.onAgreeNewFriendClick(null, 2);
        select.findViewById(R.id.ok).performClick();
        View name = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) name.findViewById(R.id.input_name)).setText("Trio");
        name.findViewById(R.id.tv_confirm).performClick();
        final Intent[] open = new Intent[1];
        await(() -> { // the screen may first ask to be kept out of battery optimisation
            open[0] = shadowOf(select).getNextStartedActivity();
            return open[0] != null && open[0].getComponent() != null;
        });
        assertEquals(ChatGroupActivity.class.getName(), open[0].getComponent().getClassName());
        long groupId = open[0].getLongExtra("groupid", 0);

        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, open[0]).setup().get();
        chat.mEditTextContent.setText("hello group");
        chat.sendBtn.performClick();
        await(() -> server.messages().stream().anyMatch(m -> m.contains("hello group")));
        JsonObject sent = JsonParser.parseString(server.messages().stream()
                .filter(m -> m.contains("hello group")).findFirst().get()).getAsJsonObject();
        assertEquals(2, sent.get("fromType").getAsInt());
        assertEquals(groupId, sent.get("destId").getAsLong());
        await(() -> chat.tblist.stream().anyMatch(m -> "hello group".equals(m.getContent().getMsgString()) && m.getSendState() == 1));
    }
}
