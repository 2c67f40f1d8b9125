package com.base.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.IdNameEntity;
import com.base.baselib.convert.GsonResultResponseConverter;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.WNumberEntityDao;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.http.exceptions.ResultException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The rules the base library's jobs rest on: the API envelope, the server URLs, the stored user. */
@RunWith(RobolectricTestRunner.class)
public class BaselibTest {

    private static String convert(String body) throws Exception {
        return new GsonResultResponseConverter<String>(new Gson(), String.class)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void envelopeCodesZeroAndOneCarryDataOthersFailWithTheServersText() throws Exception {
        assertEquals("ok", convert("{\"code\":0,\"data\":\"ok\"}"));
        assertEquals("one", convert("{\"code\":1,\"data\":\"one\"}"));
        assertNull(convert("{\"code\":0}"));
        try {
            convert("{\"code\":5,\"info\":\"密码错误\"}");
            fail("code 5 must fail");
        } catch (ResultException e) {
            ApiException[] seen = new ApiException[1];
            Observable.<String>error(e).subscribe(new ErrorObserver<String>() {
                @Override
                protected void onSuccess(String s) {
                    fail("no data on an error");
                }

                @Override
                protected void onApiError(ApiException apiException) {
                    seen[0] = apiException;
                }
            });
            assertEquals(5, seen[0].getCode());
            assertEquals("密码错误", seen[0].getDisplayMessage());
        }
    }

    @Test
    public void urlsFollowTheHostSettingAndTheStoredPorts() {
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "portArr", "1111,2222,3333");
        ServerConfig config = ServerConfig.getInstance();
        config.setHost("localhost");
        assertEquals("localhost", SpUtils.get(app, "sip", ""));
        assertEquals("http://api.localhost:1111/app/", config.getApiUrl());
        assertEquals("ws://ws.localhost:2222/im?token=", config.getImUrl());
        assertEquals("ws://webrtc.localhost:3333/ws", config.getWebrtcWsUrl());
        config.setPorts(new String[]{"4444"});
        assertEquals("http://api.localhost:4444/app/", config.getApiUrl());
        assertEquals("ws://ws.localhost:2222/im?token=", config.getImUrl());
    }

    @Test
    public void loggedInUserAndBlockedNumbersAreStoredAndReadBack() {
        ImFriendEntivity me = new ImFriendEntivity();
        me.setId(42L);
        me.setNickName("Alice");
        ChatUtils.saveLoginUser(me, "86", "13800000001", "pw");
        UserEntivity current = ChatUtils.getCurrentUser();
        assertEquals(Long.valueOf(42), current.getUserId());
        assertEquals("13800000001", current.getMobile());
        assertEquals("Alice", current.getNickName());

        WNumberEntityDao white = BaseApp.getDaoSession().getWNumberEntityDao();
        white.insert(new IdNameEntity(null, "13900000000"));
        assertEquals(1, white.queryBuilder().where(WNumberEntityDao.Properties.Number.eq("13900000000")).list().size());
        assertEquals(0, white.queryBuilder().where(WNumberEntityDao.Properties.Number.eq("13900000001")).list().size());
    }
}
