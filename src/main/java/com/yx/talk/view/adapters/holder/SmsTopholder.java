/*
 * Holds the header row of the SMS list, which has four clickable LinearLayout areas found by id in
 * the constructor. Unlike SmsHolder, its fields are not final and use the generic findViewById
 * without a cast.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.yx.talk.R;

public class SmsTopholder extends RecyclerView.ViewHolder {
    public LinearLayout editSms;
    public LinearLayout intercept_sms;
    public LinearLayout layoutCall;
    public LinearLayout layoutMark;

    public SmsTopholder(View view) {
        super(view);
        editSms = view.findViewById(R.id.editSms);
        layoutCall =  view.findViewById(R.id.layoutCall);
        intercept_sms =  view.findViewById(R.id.intercept_sms);
        layoutMark =  view.findViewById(R.id.layoutMark);
    }
}
