/*
 * Handles phone-state and outgoing-call broadcasts. Each broadcast reads the user's stored number
 * from preferences and passes it to the shared CallStateHandler. Outgoing calls go to
 * onOutgoingCall. Phone-state broadcasts read the state and the incoming number. If that number is
 * in the stored "caller" list, the call is hung up and a CallerBean is posted on EventBus. Every
 * phone-state event then reaches onPhoneStateChanged, which maps the state to a callRecorder call.
 */
package com.yx.talk.callerinfo.receive;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.SpUtils2;
import com.yx.talk.calllog.contract.CallLogActions;
import com.yx.talk.helper.FloatWindowManager;
import com.yx.talk.call.CallInterceptor;
import com.yx.talk.entivity.bean.CallerBean;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

public class TelReceive extends BroadcastReceiver {
    private static final String TAG = TelReceive.class.getSimpleName();
    private CallStateHandler callHandler;
    /**
     * Set again on every onReceive from the "myPhone" preferences file under key "tel". It is only
     * handed on to onNumberChanged.
     */
    private String phoneNumber;

    // Ends the current call through the hidden ITelephony interface via reflection.
    private void hangUpCall(Context context) {
        // endCallByPlatform catches its own exceptions, so the reflective lookup below runs
        // whatever its outcome. Any failure here is only printed, so callers never see an
        // exception.
        try {
            endCallByPlatform(context);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Resolves the runtime class of the manager instance rather than TelephonyManager
            // itself, so getDeclaredMethod searches only that class's own declared methods.
            Class telephonyManagerClass = Class.forName(telephonyManager.getClass().getName());
            Method getITelephonyMethod = telephonyManagerClass.getDeclaredMethod("getITelephony", new Class[0]);
            getITelephonyMethod.setAccessible(true);
            Object iTelephony = getITelephonyMethod.invoke(telephonyManager, new Object[0]);
            Class iTelephonyClass = Class.forName(iTelephony.getClass().getName());
            // endCall is looked up among methods declared directly on the runtime class of the
            // returned ITelephony object.
            Method telephonyManagerMethod = iTelephonyClass.getDeclaredMethod("endCall", new Class[0]);
            telephonyManagerMethod.invoke(iTelephony, new Object[0]);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Ends the active call by the path suited to the SDK level. All exceptions are printed and
     * swallowed.
     */
    private void endCallByPlatform(Context context) {
        // API 28 and up go through the telecom service. Older releases reach endCall through
        // reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                // getSystemService can return null, and then no call is ended on this path.
                if (telecomManager != null) {
                    telecomManager.endCall();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method getITelephonyMethod = TelephonyManager.class.getDeclaredMethod("getITelephony");
                getITelephonyMethod.setAccessible(true);
                Object iTelephony = getITelephonyMethod.invoke(telephonyManager);
                // getMethod, unlike the declared lookup above, finds only public methods,
                // including inherited ones.
                Method telephonyManagerMethod = iTelephony.getClass().getMethod("endCall");
                telephonyManagerMethod.setAccessible(true);
                telephonyManagerMethod.invoke(iTelephony);
            } catch (IllegalArgumentException illegalArgumentException) {
                illegalArgumentException.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public void onReceive(Context context, Intent intent) {
        // Every receiver instance uses the same handler, so its callRecorder is built only once
        // per process, once the Application has started.
        callHandler = CallStateHandler.getInstance();
        callHandler.attachContext(context);
        // Re-reading on every broadcast means a changed stored number takes effect on the next
        // event.
        phoneNumber = SpUtils2.getString3(context, "myPhone", "tel");
        CallStateHandler handler = callHandler;
        handler.onNumberChanged(phoneNumber);
        // A null action is ignored, and any action other than the two handled here passes through
        // with no effect.
        String action = intent.getAction();
        if (action != null) {
            if (!action.equals("android.intent.action.PHONE_STATE")) {
                if (action.equals("android.intent.action.NEW_OUTGOING_CALL")) {
                    // The number is read again from the extras Bundle, and onOutgoingCall runs
                    // only when extras exist.
                    String stringExtra = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
                    String outLog = "call OUT:" + stringExtra;
                    if (intent.getExtras() != null) {
                        stringExtra = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
                        handler.onOutgoingCall(stringExtra);
                    }
                }
            } else if (intent.getExtras() != null) {
                // The values of TelephonyManager's EXTRA_STATE are the strings "IDLE", "RINGING"
                // and "OFFHOOK", which onPhoneStateChanged switches on.
                String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
                String tel = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // Numbers saved under the "caller" key are hung up automatically
                if (SpUtils2.getStringList(context, "caller", "caller").contains(tel)) {
                    hangUpCall(context);
                    // Subscribers receive the hung-up number together with the fixed message text.
                    CallerBean bean = new CallerBean();
                    bean.setMsg("校验");
                    bean.setNumber(tel);
                    EventBus.getDefault().post(bean);
                }
                // Runs for every phone-state broadcast with extras, including numbers just hung up
                // above.
                handler.onPhoneStateChanged(state, tel);
            }
        }
    }

    /**
     * Process-wide singleton that turns call events into callRecorder calls. The holder class
     * builds it lazily on the first getInstance.
     */
    public final static class CallStateHandler {
        CallLogActions callRecorder;

        private CallStateHandler() {
            // init must come before getInstance here. The interceptor gets the BaseApp
            // application, not the broadcast's context.
            CallInterceptor.init(BaseApp.getInstance(), new FloatWindowManager());
            this.callRecorder = CallInterceptor.getInstance();
        }

        public static CallStateHandler getInstance() {
            return SingletonHolder.instance;
        }

        @RequiresApi(api = Build.VERSION_CODES.P)
        private void onOutgoingCall(String number) {
            // An outgoing number first gets unmarkSpam, then is treated as OFFHOOK, which leads to
            // unblock unless isBlocked is true.
            this.callRecorder.unmarkSpam(number);
            onPhoneStateChanged(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
        }

        @RequiresApi(api = Build.VERSION_CODES.P)
        public void onPhoneStateChanged(String state, String number) {
            // When isBlocked reports true the event is dropped, so none of the transitions below
            // apply to that number.
            if (this.callRecorder.isBlocked(number))
                return;
            // state must not be null, since a String switch on null throws NullPointerException.
            // Example: RINGING calls block, OFFHOOK calls unblock, IDLE calls markSpam, and any
            // other value does nothing.
            switch (state) {
                case "OFFHOOK":
                    this.callRecorder.unblock(number);
                    break;
                case "IDLE":
                    this.callRecorder.markSpam(number);
                    break;
                case "RINGING":
                    this.callRecorder.block(number);
                    break;
                default:
                    break;
            }
        }

        public void attachContext(Context context) {
            context.getApplicationContext();
        }

        public void onNumberChanged(String number) {
        }

        /**
         * Holder idiom: the JVM initialises this class, and so the instance, only on first access,
         * and class-initialisation locking makes creation happen once.
         */
        private static final class SingletonHolder {
            @SuppressLint({"StaticFieldLeak"})
            private static final CallStateHandler instance = new CallStateHandler();
        }
    }
}
