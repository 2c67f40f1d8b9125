/*
 * Binds one row per user in a shake result, all read from the item's nested UserBean: avatar,
 * nickname, a gender icon, an unmarried tag and an optional signature.
 */
package com.yx.talk.view.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.ShakeListEntry;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShakeAndShakeAdapter extends BaseQuickAdapter<ShakeListEntry.User, BaseViewHolder> {


    public ShakeAndShakeAdapter() {
        super(R.layout.item_shake_and_shake);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShakeListEntry.User item) {

        ShakeListEntry.User.UserBean userBean = item.getUser();
        ImageLoader.loadAvatar(mContext, userBean.getHeadUrl(),
                (ImageView) helper.getView(R.id.head_image));
        helper.setText(R.id.nick, userBean.getNickName());

        // Sex is turned into a string before the comparison, so a string "1" or a numeric 1 both
        // show the male icon. Any other value, null included, shows the female icon.
        if (TextUtils.equals("1", "" + userBean.getSex())) {

            helper.setImageResource(R.id.gender, R.mipmap.icon_gender_male);
        } else {
            helper.setImageResource(R.id.gender, R.mipmap.icon_gender_female);
        }

        if (TextUtils.equals("1", userBean.getMaritalStatus())) {

            helper.getView(R.id.unmarried_tag).setVisibility(View.VISIBLE);
        } else {

            helper.getView(R.id.unmarried_tag).setVisibility(View.GONE);
        }

        // Each branch sets visibility explicitly because rows are recycled; an empty or null
        // signature hides the line.
        if (!TextUtils.isEmpty(userBean.getSign())) {
            helper.getView(R.id.sign).setVisibility(View.VISIBLE);
            helper.setText(R.id.sign, userBean.getSign());

        } else {
            helper.getView(R.id.sign).setVisibility(View.GONE);
        }

    }
}
