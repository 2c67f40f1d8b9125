/*
 * Checks rules the base library rests on, under Robolectric. It covers how
 * GsonResultResponseConverter unpacks the code, data and info envelope and how ErrorObserver
 * reports its failures. It also covers how ServerConfig builds its three URLs from the host
 * setting and the stored port list, and how UdpReceiveThread hands a received datagram to the
 * EventBus.
 */
package com.base.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.convert.GsonResultResponseConverter;
import com.base.baselib.entry.UDPMessageEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.http.exceptions.ResultException;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.udp.UdpReceiveThread;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The rules the base library's jobs rest on: the API envelope, the server URLs. */
@RunWith(RobolectricTestRunner.class)
public class BaselibTest {

    /**
     * Wraps a raw body in a JSON ResponseBody and converts it, asking for a String.
     */
    private static String convert(String body) throws Exception {
        return new GsonResultResponseConverter<String>(new Gson(), String.class)
                .convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void envelopeCodesZeroAndOneCarryDataOthersFailWithTheServersText() throws Exception {
        assertEquals("ok", convert("{\"code\":0,\"data\":\"ok\"}"));
        assertEquals("one", convert("{\"code\":1,\"data\":\"one\"}"));
        // Code 0 without a data field yields null rather than an error.
        assertNull(convert("{\"code\":0}"));
        try {
            convert("{\"code\":5,\"info\":\"密码错误\"}");
            fail("code 5 must fail");
        } catch (ResultException e) {
            ApiException[] seen = new ApiException[1];
            // Observable.error delivers the ResultException when subscribe is called.
            // ErrorObserver turns it into an ApiException that keeps code 5 and carries the info
            // text as its display message, and onSuccess must not run.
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

    /** Code 1 whose data is not of the asked type fails as code 4 with the data, not with a raw parse error. */
    @Test
    public void codeOneWithDataOfAnotherShapeFailsWithCodeFour() throws Exception {
        try {
            convert("{\"code\":1,\"data\":{\"name\":\"x\"}}");
            fail("data of another shape must fail");
        } catch (ResultException e) {
            assertEquals(4, e.getErrCode());
            // The message carries the data part written back out as JSON.
            assertEquals("{\"name\":\"x\"}", e.getMessage());
        }
    }

    @Test
    public void urlsFollowTheHostSettingAndTheStoredPorts() {
        Context app = RuntimeEnvironment.getApplication();
        // portArr holds comma-separated ports by position: first for the API, second for IM and
        // third for WebRTC, as the assertions below show.
        SpUtils.put(app, "portArr", "1111,2222,3333");
        ServerConfig config = ServerConfig.getInstance();
        config.setHost("localhost");
        // setHost also stores the host under "sip".
        assertEquals("localhost", SpUtils.get(app, "sip", ""));
        assertEquals("http://api.localhost:1111/app/", config.getApiUrl());
        assertEquals("ws://ws.localhost:2222/im?token=", config.getImUrl());
        assertEquals("ws://webrtc.localhost:3333/ws", config.getWebrtcWsUrl());
        // setPorts with a single entry replaces only the API port; the IM port stays 2222, from
        // the stored list.
        config.setPorts(new String[]{"4444"});
        assertEquals("http://api.localhost:4444/app/", config.getApiUrl());
        assertEquals("ws://ws.localhost:2222/im?token=", config.getImUrl());
    }

    public static class UdpSubscriber {
        /**
         * A CopyOnWriteArrayList, because the receive thread adds to it while the test thread
         * polls it.
         */
        final List<UDPMessageEntity> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onUdpMessage(UDPMessageEntity entity) {
            got.add(entity);
        }
    }

    /** A datagram read by the receive thread comes out on the event bus as a UDPMessageEntity. */
    @Test
    public void receiveThreadPostsADatagramOnTheEventBus() throws Exception {
        // Port 0 lets the system pick a free port on the loopback, and the sender targets this
        // socket's actual address.
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        UdpSubscriber subscriber = new UdpSubscriber();
        EventBus.getDefault().register(subscriber);
        UdpReceiveThread thread = new UdpReceiveThread(socket, 1024);
        thread.start();
        byte[] data = "{\"clientId\":\"7\",\"messageType\":3}".getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket sender = new DatagramSocket()) {
            sender.send(new DatagramPacket(data, data.length, socket.getLocalSocketAddress()));
        }
        // Polls for up to 5 s. The thread is stopped and the subscriber unregistered before the
        // assertions, so this cleanup runs even when nothing arrived; in that case get(0) then
        // fails.
        long end = System.currentTimeMillis() + 5000;
        while (subscriber.got.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        thread.stopReceiving();
        EventBus.getDefault().unregister(subscriber);
        // The JSON's clientId string and messageType number come through as "7" and 3.
        assertEquals("7", subscriber.got.get(0).getClientId());
        assertEquals(3, subscriber.got.get(0).getMessageType());
    }
}
