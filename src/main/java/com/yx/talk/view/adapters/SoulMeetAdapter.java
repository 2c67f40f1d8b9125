/*
 * Binds one matched user per row, showing the head image, nickname, a boy or girl icon, an
 * optional marriage icon, and the signature when there is one.
 */
package com.yx.talk.view.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.SoulMeetEntry;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class SoulMeetAdapter extends BaseQuickAdapter<SoulMeetEntry.User, BaseViewHolder> {

    public SoulMeetAdapter() {
        super(R.layout.item_sound_meet);
    }

    @Override
    protected void convert(BaseViewHolder holder, SoulMeetEntry.User user) {
        SoulMeetEntry.User.UserBean userBean = user.getUser();
        ImageLoader.loadHead(mContext, userBean.getHeadUrl(), (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_chat_name, userBean.getNickName());
        // The sex value is joined to "" so the check works for a number or a string. "1" gives the
        // boy icon, and any other value, null included (it becomes "null"), gives the girl icon.
        if (TextUtils.equals("1", "" + userBean.getSex())) {
            holder.setImageResource(R.id.chat_item_sex, R.mipmap.boy);
        } else {
            holder.setImageResource(R.id.chat_item_sex, R.mipmap.girl);
        }

        // Only the exact string "1" shows the marriage icon. Null or any other value hides it.
        holder.getView(R.id.iv_chat_item_marriage).setVisibility(TextUtils.equals("1", userBean.getMaritalStatus()) ? View.VISIBLE: View.GONE);

        // An empty or null signature hides its line rather than leaving a blank gap.
        if (!TextUtils.isEmpty(userBean.getSign())) {
            holder.getView(R.id.chat_item_signature).setVisibility(View.VISIBLE);
            holder.setText(R.id.chat_item_signature, userBean.getSign());
        } else {
            holder.getView(R.id.chat_item_signature).setVisibility(View.GONE);
        }
    }

}
