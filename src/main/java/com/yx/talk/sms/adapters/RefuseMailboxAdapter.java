/*
 * Lists intercepted messages as rows showing the sender, up to 20 characters of the body and the
 * month and day the message arrived. On each bind the sender address is looked up in the contacts
 * provider, so a saved contact's display name replaces the raw address. The list can be swapped
 * through regiter, and row taps report the bound index to a single RefuseItemClickListener.
 */
package com.yx.talk.sms.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.InterceptEntity;
import com.base.baselib.greendao.DaoSession;
import com.yx.talk.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RefuseMailboxAdapter extends RecyclerView.Adapter<RefuseMailboxAdapter.ViewHolder> {

    private List<InterceptEntity> mEntity;
    private Context mContext;
    private RefuseItemClickListener mListener;
    private DaoSession mDaoSession;

    public RefuseMailboxAdapter(Context context, List<InterceptEntity> list){
        this.mContext =context;
        this.mEntity = list;
        mDaoSession= BaseApp.getDaoSession();
    }
    /**
     * Removes every "+86" and every non-digit character, so "+86 138-0013" becomes "1380013".
     */
    private String formatPhoneNum(String num) {
        Pattern p=Pattern.compile("(\\+86)|[^0-9]");
        Matcher m = p.matcher(num);
        return m.replaceAll("");
    }

    @Override
    public int getItemCount() {
        return mEntity.size();
    }

    /**
     * Takes the caller's list by reference and redraws every row.
     */
    public void regiter(List<InterceptEntity> entity){
        this.mEntity = entity;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RefuseItemClickListener listener) {
        this.mListener=listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InterceptEntity entity = mEntity.get(position);
        holder.bind(entity,position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refuse_,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView name;
        private TextView content;
        private TextView txtDateTime;
        private RelativeLayout rlTitle;
        private View vLine;
        private int position;
        /**
         * Column order matters: bind reads the display name as index 1 of this projection.
         */
        private String[] contentProjection = { PhoneLookup._ID, PhoneLookup.DISPLAY_NAME };

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.txt_list_content);
            rlTitle = itemView.findViewById(R.id.rl_title);
            txtDateTime = itemView.findViewById(R.id.txt_date_time);
            name = itemView.findViewById(R.id.txt_list_name);
        }

        public void bind(InterceptEntity entity,final int index){
            position = index;
            // The address is URI-encoded before being appended to the phone lookup filter URI. The
            // query runs on the calling thread during every bind.
            Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(entity.getAddress()));
            Cursor contactLookup = mContext.getContentResolver().query(uri, contentProjection, null, null, null);

            String name = null;

            // With no matching contact the cursor is empty, name stays null and the raw address is
            // shown; the cursor is closed in both cases.
            if(contactLookup.moveToFirst()) {
                name = contactLookup.getString(1);
            }
            contactLookup.close();
            if(name!=null){
                this.name.setText(name);
            }else{
                this.name.setText(entity.getAddress());
            }
            // Bodies longer than 20 characters are cut to their first 20, so a 25-character body
            // shows characters 0 to 19 with nothing marking the cut.
            if(content!=null&&entity.getBody().length()>20) {
                content.setText(entity.getBody().substring(0, 20));
            }else {
                content.setText(entity.getBody());
            }
            Calendar calendar = Calendar.getInstance();

            // The date is read as epoch milliseconds and shown as MM/dd in the device's default
            // time zone, so a message from the first of March shows 03/01.
            calendar.setTimeInMillis(Long.valueOf(entity.getDate()));
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd");
            String dateTime = formatter.format(calendar.getTime());
            txtDateTime.setText(dateTime);
            // The click listener captures the index from this bind, so a tap reports the position
            // last bound to this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        mListener.onItemClick(index);
                    }
                }
            });
        }
    }

    public interface RefuseItemClickListener{
        void onItemClick(int position);
    }

}
