/*
 * Shows a list of CircleNums items in a RecyclerView. Each row gets the sender's avatar and name,
 * either the item's first image or its feedmsg text, a message line, a relative time, and an icon
 * for one item type. onCreateViewHolder inflates layout_news_item into an ItemViewHolder, and
 * onBindViewHolder fills it from the item at that position. Tapping a row opens
 * CirclealldetailActivity with the item's feedid and the current user id; a long press reports the
 * position to the listener set through setOnlongclikcklistenler.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.entivity.model.PhotoInfo;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.view.activitys.video.CirclealldetailActivity;

import java.util.ArrayList;
import java.util.List;

import com.yx.talk.R;

public class CircleDetailAdapter extends BaseRecycleViewAdapter {
    /**
     * The constructor replaces this empty default with the caller's own list reference, so the
     * argument must not be null and later changes to that list are what the adapter shows.
     */
    private List<CircleNums> circleNumses = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the row position on a long press. It must be set before the first long press, since
     * onLongClick calls it without a check.
     */
    private CircleDetailAdapter.OnCircleItemLongClickListener onlongclikcklistenler;

    public CircleDetailAdapter(Context context, List<CircleNums> circleNumses) {
        this.context = context;
        this.circleNumses = circleNumses;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        String str = "size==" + this.circleNumses.size();
        return this.circleNumses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CircleNums item = this.circleNumses.get(position);
        long creattime = item.getCreattime();
        final String feedid = item.getFeedid();
        String fromuserimgurl = item.getFromuserimgurl();
        String fromusername = item.getFromusername();
        String imgurl = item.getImgurl();
        String msg = item.getMsg();
        String feedmsg = item.getFeedmsg();
        // The cast holds because onCreateViewHolder creates an ItemViewHolder for every viewType.
        CircleDetailAdapter.ItemViewHolder itemHolder = (CircleDetailAdapter.ItemViewHolder) holder;
        ImageLoader.loadAvatar(this.context, fromuserimgurl, itemHolder.imgUsericon);
        itemHolder.tvName.setText(fromusername);
        // With no image, the text block shows feedmsg and hides itself when that is empty, and the
        // image view is hidden either way. With an image, the text block is hidden, so a row shows
        // one or the other.
        if (StringUtils.isEmpty(imgurl)) {
            itemHolder.tvMycontent.setText(feedmsg);
            if (StringUtils.isEmpty(feedmsg)) {
                itemHolder.tvMycontent.setVisibility(View.GONE);
            } else {
                itemHolder.tvMycontent.setVisibility(View.VISIBLE);
            }

            itemHolder.imgContent.setVisibility(View.GONE);
        } else {
            itemHolder.imgContent.setVisibility(View.VISIBLE);
            itemHolder.tvMycontent.setVisibility(View.GONE);
            List<PhotoInfo> photos = new ArrayList<>();
            PhotoInfo photo;
            // several image urls are joined with commas; only the first one is shown
            if (imgurl.contains(",")) {
                // For example, "a.jpg,b.jpg" becomes two PhotoInfo entries, a.jpg and b.jpg, and
                // a.jpg is loaded.
                String[] urls = imgurl.split(",");

                for (int index = 0; index < urls.length; ++index) {
                    photo = new PhotoInfo();
                    photo.url = urls[index];
                    photos.add(photo);
                }

                ImageLoader.loadImage(this.context, photos.get(0).url, itemHolder.imgContent);
            } else {
                photo = new PhotoInfo();
                photo.url = imgurl;
                photos.add(photo);
                ImageLoader.loadImage(this.context, photo.url, itemHolder.imgContent);
            }
        }

        // Type 38 shows imgPrasise; every other type sets it GONE, which also resets a recycled
        // row.
        if (item.getType() == 38) {
            itemHolder.imgPrasise.setVisibility(View.VISIBLE);
        } else {
            itemHolder.imgPrasise.setVisibility(View.GONE);
        }

        // Type 49 replaces msg with the fixed ti_you string resource.
        if (item.getType() == 49) {
            itemHolder.tvContent.setText(this.context.getResources().getString(R.string.ti_you));
        } else {
            itemHolder.tvContent.setText(msg);
        }

        // feedid and position are final values captured at bind time, so each click refers to the
        // item this row showed when it was last bound.
        itemHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String log = "onClick: --------------feedid=" + feedid;
                Intent intent = new Intent(CircleDetailAdapter.this.context, CirclealldetailActivity.class);
                intent.putExtra("feedid", feedid);
                intent.putExtra("userid", ChatUtils.getCurrentUserId());
                CircleDetailAdapter.this.context.startActivity(intent);
            }
        });
        itemHolder.relativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                CircleDetailAdapter.this.onlongclikcklistenler.onItemLongClick(position);
                return true;
            }
        });
        // Formatted once from creattime at bind time; the text changes only when the row is bound
        // again.
        String time = DateUtils.formatRelativeTime(creattime);
        itemHolder.tvTime.setText(time);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the XML root are not
        // applied to the row.
        View view = this.inflater.inflate(R.layout.layout_news_item, null);
        return new CircleDetailAdapter.ItemViewHolder(view);
    }

    public void setOnlongclikcklistenler(CircleDetailAdapter.OnCircleItemLongClickListener onlongclikcklistenler) {
        this.onlongclikcklistenler = onlongclikcklistenler;
    }

    public interface OnCircleItemLongClickListener {
        void onItemLongClick(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgContent)
        ImageView imgContent;
        @BindView(R.id.img_prasise)
        ImageView imgPrasise;
        @BindView(R.id.img_usericon)
        ImageView imgUsericon;
        @BindView(R.id.relative)
        RelativeLayout relativeLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_mycontent)
        TextView tvMycontent;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields above using the R.id on each annotation.
            ButterKnife.bind(this, view);
        }
    }
}
