/*
 * Lists notices with title, content and a formatted creation time. A tap or long-press hands the
 * row's NoticeBean to an optional listener. A null list is replaced with an empty one at
 * construction.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselib.entry.NoticeBean;
import com.yx.talk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoticeGroupAdapter extends RecyclerView.Adapter<NoticeGroupAdapter.NoticeViewHolder>{

    private List<NoticeBean> mList;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onClickListener;
    private OnItemLongClickListener onLongClickListener;

    public NoticeGroupAdapter(Context context, List<NoticeBean> list) {
        this.context = context;
        // Substitutes an empty list so the binding code can read mList without a null check.
        this.mList = list == null ? new ArrayList<NoticeBean>() : list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size() ;
    }

    public void setOnClickListener(OnItemClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public void setOnLongClickListener(OnItemLongClickListener onLongClickListener){
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder holder, int position) {
        // Positions past the end of the list are left unbound.
        if(position<mList.size()){
            final NoticeBean notice = mList.get(position);
            holder.titleView.setText(notice.getTitle());
            holder.contentView.setText(notice.getContent());
            holder.contentView.setText(notice.getContent());
            // createTime must be a numeric string of epoch milliseconds; a non-numeric or null
            // value makes Long.parseLong throw.
            holder.timeView.setText(getTime(Long.parseLong(notice.getCreateTime())));
            // Both handlers capture this row's notice; a missing listener makes the gesture do
            // nothing.
            holder.rootView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    if(onClickListener!=null){
                        onClickListener.onItemClick(notice);
                    }
                }
            });
            holder.rootView.setOnLongClickListener(new View.OnLongClickListener(){
                @Override
                public boolean onLongClick(View view) {
                    if(onLongClickListener!=null){
                        onLongClickListener.onItemLongClick(notice);
                    }
                    // Returning true consumes the long-press, with or without a listener, so it
                    // does not also count as a click.
                    return true;
                }
            });
        }
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.notice_item, viewGroup,false);
        return new NoticeViewHolder(view);
    }


    class NoticeViewHolder extends RecyclerView.ViewHolder{
        private TextView titleView,timeView,contentView;
        private View rootView;
        public NoticeViewHolder(View view){
            super(view);
            rootView = view;
            titleView = (TextView)view.findViewById(R.id.title);
            timeView = (TextView)view.findViewById(R.id.time);
            contentView = (TextView)view.findViewById(R.id.content);
        }
    }
    public interface OnItemClickListener{
        void onItemClick(NoticeBean notice);
    }
    public interface OnItemLongClickListener{
        void onItemLongClick(NoticeBean notice);
    }

    private String getTime(long timeStamp){
        // Formats as year-month-day hour:minute in the device's default locale and time zone,
        // using a new formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(timeStamp));
    }
}
