/*
 * Wraps a FragmentActivity to look up views, show toasts and start activities with a slide
 * transition. The toast and its bookkeeping are static, so every presenter shares one Toast built
 * from the application context. New messages update that toast's text instead of stacking new
 * toasts.
 */
package com.yx.talk.base.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.yx.talk.R;

public class ChatPresenter {

    private FragmentActivity activity;
    private static long  lastToastTime = 0;
    private static long  currentTime   = 0;
    private static String lastMessage;
    protected static Toast toast = null;
    private View view;
    public ChatPresenter(FragmentActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        if (view != null) {
            try {
                return (T) view.findViewById(id);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }

        try {
            return (T) activity.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
    /**
     * The first call creates the shared toast. After that, a message different from lastMessage
     * replaces the text and is shown, while a repeat of lastMessage is shown again only if the
     * current time is past lastToastTime. Once the toast exists, message must not be null because
     * equals is called on it.
     */
    public   void showToast(String message) {
        if(toast == null && activity != null){
            try {
                toast = Toast.makeText(activity.getApplicationContext(),
                        message, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            lastToastTime = System.currentTimeMillis();
        }else{
            currentTime = System.currentTimeMillis();
            if(message.equals(lastMessage)){
                if(currentTime - lastToastTime > 0){
                    toast.show();
                }
            }else{
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        lastToastTime = currentTime;
    }
    /**
     * Extras are added only for a non-null bundle. With isFinish true, the current activity
     * finishes after the new one has been started.
     */
    public void startActivity(Class clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity,clazz);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
        // 转场动画
        activity.overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
        if(isFinish){
            activity.finish();
        }
    }

    /**
     * Never finishes the caller, which stays open to receive the result under requestCode.
     */
    public void startActivityForResult(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity,clazz);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent,requestCode);
        // 转场动画
        activity.overridePendingTransition(R.anim.slide_right_in,
                R.anim.slide_left_out);
    }
}
