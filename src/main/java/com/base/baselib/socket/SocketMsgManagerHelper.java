/*
 * Dispatches socket message strings to processing managers on separate background threads. The
 * default thread passes msg.what and the string to SocketMsgManager.toDeal. The single, group and
 * system threads pass only the string to the received method of ChatMsgManManager,
 * ChatMsgGroupManager or SystemMsgManager. The constructor starts every thread, and each getter
 * re-runs the same null-checked setup before returning its Handler. Callers post Messages whose
 * obj is a String; messages on one thread run in posting order, while different threads run
 * concurrently.
 */
package com.base.baselib.socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.base.baselib.socket.messageProcessing.ChatMsgGroupManager;
import com.base.baselib.socket.messageProcessing.ChatMsgManManager;
import com.base.baselib.socket.messageProcessing.SocketMsgManager;
import com.base.baselib.socket.messageProcessing.SystemMsgManager;

/**
 * socket消息处理类
 * 视不同的场景加入不同的线程处理
 */
public class SocketMsgManagerHelper {
    /**
     * Each category pairs a HandlerThread with a Handler bound to that thread's Looper; the thread
     * must be started before getLooper is called.
     */
    private HandlerThread defaultThread;
    private Handler defaultHandler;
    private HandlerThread singleThread;
    private Handler singleHandler;
    private HandlerThread groupThread;
    private Handler groupHandler;
    private HandlerThread systemThread;
    private Handler systemHandler;

    public SocketMsgManagerHelper(){
        defaultThread = new HandlerThread("defaultHandler");
        defaultThread.start();
        // The single, group and system threads are created here, so later getter calls only return
        // the existing handlers.
        setHandler();
        setGroupHandler();
        setSystemHandler();
        defaultHandler = new Handler(defaultThread.getLooper())  {
            @Override
            public void handleMessage(Message msg) {
                // Non-String payloads are dropped without a log; msg.what is passed unchanged as
                // toDeal's first argument.
                if(msg.obj instanceof String ){
                    SocketMsgManager.getInstance().toDeal(msg.what, (String) msg.obj);
                }
            }
        };
    }

    public Handler getSingleHandler(){
        // After the constructor both fields are already set, so this creates nothing and returns
        // the existing handler.
        setHandler();
        return singleHandler;
    }

    private void setHandler() {

        // The thread and handler checks are separate, so a handler is only built after its thread
        // has been started; the log prints the field while it is still null.
        if (singleThread == null) {
            Log.e("socket消息流程","SocketMsgManagerHelper singleThread 创建 "+singleThread);
            singleThread = new HandlerThread("singleThread");
            singleThread.start();
        }
        if (singleHandler == null) {


            Log.e("socket消息流程","SocketMsgManagerHelper singleHandler 创建 "+singleHandler);
            // Bound to singleThread's Looper, so received runs on that thread, one message at a
            // time.
            singleHandler = new Handler(singleThread.getLooper())  {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof String) {
                        Log.e("socket消息流程","SocketMsgManagerHelper singlehandleMessage "+Thread.currentThread());
                        ChatMsgManManager.getInstance().received((String) msg.obj);
                        Log.e("socket消息流程","SocketMsgManagerHelper singlehandleMessage2 "+Thread.currentThread());
                    }
                }
            };
        }
    }

    public Handler getGroupHandler() {
        setGroupHandler();
        return groupHandler;
    }

    /**
     * Same two-step lazy setup as setHandler, applied to the group thread and handler.
     */
    private void setGroupHandler() {
        if (groupThread == null) {
            groupThread = new HandlerThread("groupThread");
            groupThread.start();
        }
        if (groupHandler == null) {
            groupHandler = new Handler(groupThread.getLooper())  {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof String) {
                        Log.e("socket消息流程","SocketMsgManagerHelper grouphandleMessage1 "+Thread.currentThread());
                        ChatMsgGroupManager.getInstance().received((String) msg.obj);
                        Log.e("socket消息流程","SocketMsgManagerHelper grouphandleMessage2 "+Thread.currentThread());
                    }
                }
            };
        }

    }

    public Handler getSystemHandler() {
        setSystemHandler();
        return systemHandler;
    }

    private void setSystemHandler() {
        if (systemThread == null) {
            systemThread = new HandlerThread("systemThread");
            systemThread.start();
        }
        if (systemHandler == null) {
            systemHandler = new Handler(systemThread.getLooper())  {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof String) {
                        Log.e("socket消息流程","SocketMsgManagerHelper syshandleMessage1 "+Thread.currentThread());
                        // System strings are handled on their own thread, so a slow chat message
                        // on the single or group thread does not delay them.
                        SystemMsgManager.getInstance().received((String) msg.obj);
                        Log.e("socket消息流程","SocketMsgManagerHelper syshandleMessage2 "+Thread.currentThread());
                    }
                }
            };
        }
    }
}
