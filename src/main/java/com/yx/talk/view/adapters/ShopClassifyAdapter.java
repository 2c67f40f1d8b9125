/*
 * Binds category rows: the name view's selected state follows the bean, and the tip icon is
 * visible only for the selected category.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.ShopClassifyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopClassifyAdapter extends BaseQuickAdapter<ShopClassifyBean,BaseViewHolder> {
    public ShopClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopClassifyBean bean) {
        holder.setText(R.id.classify_name_tv,bean.getName());
        holder.getView(R.id.classify_name_tv).setSelected(bean.isSelected());
        if(bean.isSelected()){
            holder.setVisible(R.id.tip_iv,true);
        }else{
            // setVisible false leaves the icon invisible but still taking space, so selected and
            // unselected rows keep the same layout.
            holder.setVisible(R.id.tip_iv,false);
        }
    }
}
