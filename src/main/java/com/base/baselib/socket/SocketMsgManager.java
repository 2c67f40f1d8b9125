/*
 * Processes incoming socket text payloads on dedicated background looper threads, one each for
 * group, single-chat and system messages, so each kind is handled in posting order off the
 * caller's thread. Each handler takes a String from Message.obj and passes it to its manager
 * singleton; a Message whose obj is not a String is ignored. The constructor starts every thread
 * eagerly. The getters call the ensure methods again, so a thread or handler that is still null is
 * created before it is returned.
 */
package com.base.baselib.socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.socket.message.ImMessageHandler;
import com.base.baselib.socket.message.SocketMessageDispatcher;
import com.base.baselib.socket.message.MessageDispatcher;

public class SocketMsgManager {
  private HandlerThread defaultThread;
  private Handler groupHandler;
  private Handler singleHandler;
  private Handler systemHandler;
  private HandlerThread groupThread;
  private HandlerThread singleThread;
  private HandlerThread systemThread;

  public SocketMsgManager(){
    defaultThread = new HandlerThread("defaultHandler");
    defaultThread.start();
    ensureSingleThread();
    ensureGroupThread();
    ensureSystemThread();
    // Runs on defaultThread and routes by msg.what together with the String payload through
    // SocketMessageDispatcher.
    new Handler(defaultThread.getLooper()) {
      @Override
      public void handleMessage(Message msg) {
        if ((msg.obj instanceof String))
          SocketMessageDispatcher.getInstance().routeMessage(msg.what, (String)msg.obj);
      }
    };
  }

  private void ensureGroupThread() {
    if (groupThread == null) {
      groupThread = new HandlerThread("groupThread");
      groupThread.start();
    }
    // The handler check is separate from the thread check, so a null handler is built on the
    // existing thread. getLooper blocks until the started thread has prepared its looper.
    if (groupHandler == null)
      groupHandler = new Handler(groupThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if ((msg.obj instanceof String)) {
            String str0 = "SocketMsgManagerHelper grouphandleMessage1 " + Thread.currentThread();
            GroupMessageManager.getInstance().onReceiveMessage((String)msg.obj);
            String str1 = "SocketMsgManagerHelper grouphandleMessage2 " + Thread.currentThread();
          }
        }
      };
  }

  private void ensureSingleThread() {
    if (this.singleThread == null) {
      String str0 = "SocketMsgManagerHelper singleThread 创建 " + this.singleThread;
      this.singleThread = new HandlerThread("singleThread");
      this.singleThread.start();
    }
    if (this.singleHandler == null) {
      String str1 = "SocketMsgManagerHelper singleHandler 创建 " + this.singleHandler;
      // Because a single looper thread drains this queue, ImMessageHandler receives single-chat
      // payloads one at a time, in the order they were posted.
      this.singleHandler = new Handler(this.singleThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if ((msg.obj instanceof String)) {
            String str0 = "SocketMsgManagerHelper singlehandleMessage " + Thread.currentThread();
            ImMessageHandler.getInstance().onMessageReceived((String)msg.obj);
            String str1 = "SocketMsgManagerHelper singlehandleMessage2 " + Thread.currentThread();
          }
        }
      };
    }
  }

  private void ensureSystemThread() {
    if (systemThread == null) {
      systemThread = new HandlerThread("systemThread");
      systemThread.start();
    }
    if (systemHandler == null)
      systemHandler = new Handler(systemThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          if ((msg.obj instanceof String)) {
            String str0 = "SocketMsgManagerHelper syshandleMessage1 " + Thread.currentThread();
            // System payloads go to MessageDispatcher rather than to the routing dispatcher used
            // by the default thread.
            MessageDispatcher.getInstance().handleMessage((String)msg.obj);
            String str1 = "SocketMsgManagerHelper syshandleMessage2 " + Thread.currentThread();
          }
        }
      };
  }

  /**
   * Callers post group payloads to the returned handler. The ensure call makes sure it is non-null
   * even if the field was cleared.
   */
  public Handler getGroupHandler() {
    ensureGroupThread();
    return groupHandler;
  }

  public Handler getSingleHandler() {
    ensureSingleThread();
    return singleHandler;
  }

  public Handler getSystemHandler() {
    ensureSystemThread();
    return systemHandler;
  }
}
