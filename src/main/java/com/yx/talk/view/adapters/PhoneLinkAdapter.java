/*
 * Shows contacts with mark name, a labelled nickname and head image. A tap reports the contact's
 * id and row position to the listener. setDates swaps in a new list and redraws everything.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ContactBean;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class PhoneLinkAdapter extends RecyclerView.Adapter<PhoneLinkAdapter.ContactViewHolder>{

    private List<ContactBean> mList;
    private Context context;
    private LayoutInflater inflater;
    private OnContactClickListener onClickListener;

    public PhoneLinkAdapter(Context context, List<ContactBean> list) {
        this.context = context;
        // Substitutes an empty list so rows can be read without a null check.
        this.mList = list == null ? new ArrayList<ContactBean>() : list;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size() ;
    }

    /**
     * Stores the given list as is; getItemCount treats null as zero rows.
     */
    public void setDates(List<ContactBean> dates){
        mList = dates;
        notifyDataSetChanged();
    }
    public void setOnClickListener(OnContactClickListener listener){
        this.onClickListener = listener;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // Positions past the end of the list are left unbound.
        if(position < mList.size()){
            final ContactBean contact = mList.get(position);
            if(contact!=null){
                String nickName = contact.getNickName();
                String markName = contact.getMarkName();
                holder.markNameView.setText(markName);
                // The nickname is shown after a fixed label.
                holder.nickNameView.setText("畅聊：　"+nickName);
                ImageLoader.loadImage(context,contact.getHeadUrl(), holder.headImage);
                if(!"1".equals(contact.getIsFriend())
                        &&contact.getMobile().equals(ChatUtils.getCurrentUser().getMobilePrefix()+ChatUtils.getCurrentUser().getMobile())){
                }
            }
            // The listener must be set and the contact non-null before a tap, since both are used
            // without checks. position is the value at bind time.
            holder.rootView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    onClickListener.onContactClick(contact.getId(),position);
                }
            });
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = inflater.inflate(R.layout.contact_item, viewGroup,false);
        return new ContactViewHolder(view);
    }


    class ContactViewHolder extends RecyclerView.ViewHolder{
        NiceImageView headImage;
        TextView markNameView,nickNameView;
        View rootView;
        public ContactViewHolder(View view){
            super(view);
            rootView = view;
            headImage = (NiceImageView)view.findViewById(R.id.head_image);
            markNameView = (TextView)view.findViewById(R.id.mark_name);
            nickNameView = (TextView)view.findViewById(R.id.nick_name_view);
        }
    }
    public interface OnContactClickListener{
        /**
         * userid receives ContactBean.getId().
         */
        void onContactClick(long userid,int position);
    }
}
