/*
 * Gives presenters access to their host activity or root view for view lookup, toasts and screen
 * launches. The references are held until onDestroy nulls them, so no other method should be
 * called after it. Every presenter shares and reuses one static Toast.
 */
package com.yx.talk.base.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.yx.talk.R;

public class BasePresenter {
    protected static Toast toast;
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    private FragmentActivity mActivity;
    private View mRootView;

    public BasePresenter(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public BasePresenter(FragmentActivity activity,View rootView){
        this.mActivity=activity;
        this.mRootView=rootView;
    }

    /**
     * Searches the root view when one was given, otherwise the whole activity; the cast is
     * unchecked, so a wrong type fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        if(mRootView!=null) {
            try {
                return (T) mRootView.findViewById(id);
            }catch (Exception e){
                e.printStackTrace();
                throw e;
            }

        }else{
            try {
                return (T) mActivity.findViewById(id);
            }catch (Exception e){
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * The first call creates the shared toast from the application context without recording
     * oldMsg, so the next call goes through setText even with the same text. After that, a
     * repeated text is shown again only when twoTime exceeds the stored oneTime.
     */
    public void showToast(String msg) {
        if (toast == null && mActivity!=null) {
            try {
                toast = Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            oneTime=System.currentTimeMillis();
        } else {
            twoTime=System.currentTimeMillis();
            if(msg.equals(oldMsg)){
                if(twoTime-oneTime>0){
                    toast.show();
                }
            }else{
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        oneTime=twoTime;
    }

    public void startActivity(Class cls, Bundle bd, boolean isFinish){
        Intent intent=new Intent(mActivity,cls);
        if (bd!=null)
            intent.putExtras(bd);
        mActivity.startActivity(intent);
        // The fade transition has to follow startActivity to take effect, and finish comes last so
        // the launch uses a live activity.
        mActivity.overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
        if (isFinish)
            mActivity.finish();
    }

    public void startActivityForResult(Class cls, int code, Bundle bd){
        Intent intent=new Intent(mActivity,cls);
        if (bd!=null)
            intent.putExtras(bd);
        mActivity.startActivityForResult(intent, code);
        mActivity.overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
    }


    public void onDestroy(){
        mActivity=null;
        mRootView=null;
    }

}
