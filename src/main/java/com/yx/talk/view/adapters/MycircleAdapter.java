/*
 * Feeds a RecyclerView with one user's circle posts as a timeline, optionally preceded by a header
 * row. When showHead is set, position 0 becomes the header bound by setheadlayout, and every later
 * position is shifted down by one into the inherited datas list; otherwise every row is a post.
 * Each post row shows its day and month, one centre-cropped thumbnail, and either a photo count or
 * a video play mark. Tapping a post opens the detail screen, and tapping its thumbnail opens the
 * player or image callback. The header and the listeners read state set through the setters:
 * friend name and avatar, background URL, tip visibility and the two callbacks.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.yx.talk.R;
import com.yx.talk.entivity.model.PhotoInfo;
import com.yx.talk.view.activitys.video.CirclealldetailActivity;
import com.yx.talk.view.activitys.video.PlayerActivity;
import com.yx.talk.widgets.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class MycircleAdapter extends BaseRecycleViewAdapter {

    /**
     * An empty name or avatar URL makes the header fall back to the current user's own name or
     * avatar.
     */
    private String friendname="";
    private String friendurl="";
    private String friendid="";
    /**
     * Receives header taps: type 2 comes from the change-background button and type 1 from the
     * background image itself.
     */
    private OnBackgroundClickListener onbackgroudClickListenler;
    /**
     * Called with the first image URL of a photo post, as stored and before formatUrl, when its
     * thumbnail is tapped.
     */
    private ActionListener clickImgToShow;

    /**
     * Header background; when empty, the current user's own feed background image is loaded
     * instead.
     */
    private String backgroudUrl="";

    /**
     * True hides the header's tip layout, false shows it.
     */
    private boolean visibility;
    /**
     * Adds one header row before the posts; setShowHead does not notify the adapter, so a change
     * shows on the next refresh.
     */
    private boolean showHead = false;

    public interface OnBackgroundClickListener {
        //1:查看背景    2:编辑背景
        void onBackgroundClick(View view, int type);
    }

    public void setOnbackgroudClickListenler(OnBackgroundClickListener onbackgroudClickListenler) {
        this.onbackgroudClickListenler = onbackgroudClickListenler;
    }

    private Context context;
    private LayoutInflater inflater;


    /**
     * onCreateViewHolder and onBindViewHolder test the literal 0, so TYPE_HEAD must stay 0.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_BODY = 1;

    public MycircleAdapter( Context activity) {
        this.context = activity;
        inflater=LayoutInflater.from(activity);
    }

    public void setShowHead(boolean showHead) {
        this.showHead = showHead;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    @Override
    public int getItemCount() {

        // Example: three posts with the header on give four rows, the header at 0 and the posts at
        // 1 to 3.
        if (showHead) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }

    }



    @Override
    public int getItemViewType(int position) {

        // Without a header, every position, including 0, is a post.
        if (showHead && position == 0) {
            return TYPE_HEAD;
        }

        return TYPE_BODY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header rows are bound from adapter state only; post rows map adapter position 1 to datas
        // index 0, hence position - 1.
        if (showHead) {
            if (getItemViewType(position)==0){
                setheadlayout((HeadViewHolder) holder);
            }else {
                setbodylayout((BodyViewHolder) holder, position - 1);
            }
        }else {
            setbodylayout((BodyViewHolder) holder, position);
        }

    }

    /**
     * Binds one post; position here is already a datas index, not an adapter position.
     */
    private void setbodylayout(BodyViewHolder holder, int position) {

        // Every datas element must be a MyCircleItem.ListBean, or this cast throws.
        final MyCircleItem.ListBean item = (MyCircleItem.ListBean)datas.get(position);

        String feedId = item.getFeedId();
        final String userId = item.getUserId();
        String feedImgs = item.getFeedImgs();
        String createTime = item.getCreateTime();
        String feedText = item.getFeedText();

        // createTime must parse as a long, or a NumberFormatException ends the bind.
        long parseLong = Long.parseLong(createTime);
        String formatDate = DateUtils.formatDate(parseLong);
        // The formatted date is split on dashes, and parts 2 and 1 become day and month, so it
        // needs at least three parts.
        String[] split = formatDate.split("-");
        holder.tv_date.setText(split[2]);
        holder.tv_mouth.setText(split[1]+"月");
        List<PhotoInfo> photos=new ArrayList<>();
        boolean ishowVideo=false;
        // A post counts as video only when both feedVideo and feedImgs are non-empty, and both
        // must be non-null here; a video with no images is bound as a photo or text post.
        if (item.getFeedVideo().length()>0&&feedImgs.length()>0){
            ishowVideo=true;
        }
        // The play mark is hidden first because holders are reused; only the video branch turns it
        // back on, and any exception is only logged.
        try {
            holder.image_startvideo.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!ishowVideo){
            holder.tv_nums.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(feedImgs)) {
                // Example: "a,b,c" gives three photos; String.split drops trailing empty parts, so
                // "a,b," gives two.
                if (feedImgs.contains(",")) {
                    String[] ossPic = feedImgs.split(",");
                    for (int a = 0; a < ossPic.length; a++) {
                        PhotoInfo photoInfo=new PhotoInfo();
                        photoInfo.url = ossPic[a];
                        photos.add(photoInfo);
                    }
                } else {
                    PhotoInfo photoInfo=new PhotoInfo();
                    photoInfo.url = feedImgs;
                    photos.add(photoInfo);
                }
            }
            // Only the first photo is loaded as the thumbnail, while the count label shows the
            // total between two string resources.
            if (photos.size() > 0) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                String imgUrl = ImageLoader.formatUrl(photos.get(0).url);
                RequestOptions options=new RequestOptions().centerCrop();
                RequestBuilder<Drawable> load= Glide.with(context).load(imgUrl);
                load.apply(options);
                load.into(holder.multiImageView);
                holder.tv_nums.setText(context.getResources().getString(R.string.str_total)+photos.size()+context.getResources().getString(R.string.str_zhang));
                holder.tv_content.setText(feedText);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tvTxt.setVisibility(View.GONE);
            } else {
                photos.clear();
                holder.tvTxt.setText(feedText);
                holder.tvTxt.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.GONE);
                holder.tv_nums.setText("");
            }

            // The listener is attached only when there is a thumbnail to tap.
            if (photos.size() > 0) {
                holder.multiImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (clickImgToShow!=null){
                                clickImgToShow.onMessage(photos.get(0).url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }else {

            // In video posts, feedImgs is taken whole as one cover image, without splitting on
            // commas.
            if (!StringUtils.isEmpty(feedImgs)) {
                PhotoInfo photoInfo=new PhotoInfo();
                photoInfo.url = feedImgs;
                photos.add(photoInfo);
            }
            // Video posts show no photo count.
            holder.tv_nums.setVisibility(View.GONE);
            if (photos.size() > 0) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                String imgUrl = ImageLoader.formatUrl(photos.get(0).url);
                RequestOptions options=new RequestOptions().centerCrop();
                RequestBuilder<Drawable> load= Glide.with(context).load(imgUrl);
                load.apply(options);
                load.into(holder.multiImageView);
                holder.tv_content.setText(feedText);
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tvTxt.setVisibility(View.GONE);
            } else {
                photos.clear();
                holder.tvTxt.setText(feedText);
                holder.tvTxt.setVisibility(View.VISIBLE);
                holder.tv_content.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.GONE);
            }
            // The play mark is shown for every video post, even when no cover image was added.
            holder.image_startvideo.setVisibility(View.VISIBLE);
            // Tapping the cover opens PlayerActivity with the post's video URL under the key
            // videoUrl.
            if (photos.size() > 0) {
                holder.multiImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,PlayerActivity.class);
                        intent.putExtra("videoUrl",item.getFeedVideo());
                        context.startActivity(intent);
                    }
                });
            }

        }

        // The whole row opens the post's detail screen keyed by feedid and userid; this listener
        // is set for every post type.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CirclealldetailActivity.class);
                intent.putExtra("feedid", feedId);
                intent.putExtra("userid", userId);
                context.startActivity(intent);
            }
        });
    }

    /**
     * These branches must agree with getItemViewType: the head layout is inflated only for view
     * type 0 while the header is on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;

        if (showHead){
            if (viewType==0){
                view=inflater.inflate(R.layout.layout_mycircle_head,parent,false);
                return new HeadViewHolder(view);
            }else {
                view=inflater.inflate(R.layout.layout_item_mycircle,parent,false);
                return new BodyViewHolder(view);
            }
        }else {
            view=inflater.inflate(R.layout.layout_item_mycircle,parent,false);
            return new BodyViewHolder(view);
        }
    }
    /**
     * Stores the friend's name and avatar for the header without notifying the adapter, so they
     * appear on the next header bind.
     */
    public void setFrientInFo(String friendname,String friendurl){
        this.friendname=friendname;
        this.friendurl=friendurl;
        
    }
    /**
     * Holds the header's views: background, avatar, name, today's date, the change-background
     * button and the tip layout.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        ImageView backgroundImage;
        NiceImageView headImage;
        public  ImageView changeBackgroundButton;
        public  RelativeLayout tipLayout;
        TextView nameText;
        private TextView dayText;
        private TextView monthText;


        public HeadViewHolder(View itemView) {
            super(itemView);
            backgroundImage = itemView.findViewById(R.id.img_header_cicle);
            headImage = itemView.findViewById(R.id.neiv_header_cicle);
            changeBackgroundButton = itemView.findViewById(R.id.img_header_back);
            nameText = itemView.findViewById(R.id.tv_header_name);
            dayText = itemView.findViewById(R.id.tv_day);
            monthText = itemView.findViewById(R.id.tv_month);
            tipLayout=itemView.findViewById(R.id.tipLayout);
        }
    }



    /**
     * Post row views: tvTxt shows text-only posts, and tv_content is the caption shown beside a
     * thumbnail.
     */
    public class BodyViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout layout_content;
        private TextView tv_date;
        private TextView tv_mouth;
        private TextView tv_content;
        private TextView tv_nums;
        public  ImageView multiImageView;
        public ImageView image_startvideo;
        public TextView tvTxt;

        public BodyViewHolder(View itemView) {
            super(itemView);
            layout_content = itemView.findViewById(R.id.layout_content);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_mouth = itemView.findViewById(R.id.tv_mouth);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_nums = itemView.findViewById(R.id.tv_nums);
            multiImageView = itemView.findViewById(R.id.multiImageView);
            image_startvideo = itemView.findViewById(R.id.image_startvideo);
            tvTxt = itemView.findViewById(R.id.tvTxt);
        }
    }

    /**
     * Fills the header from adapter state and the current user, and wires both background
     * callbacks.
     */
    private void setheadlayout(final HeadViewHolder holder) {
        long date = System.currentTimeMillis();
        // Today's date goes through the same formatter and dash split as post dates.
        String formatDate = DateUtils.formatDate(Long.parseLong("" + date));
        String[] split = formatDate.split("-");
        holder.dayText.setText(split[2]);
        holder.monthText.setText(split[1]+"月");

        ImageLoader.loadBackground(context, "", holder.changeBackgroundButton);

        if (visibility) {
            holder.tipLayout.setVisibility(View.GONE);
        } else {
            holder.tipLayout.setVisibility(View.VISIBLE);
        }

        //背景图片编辑监听
        holder.changeBackgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbackgroudClickListenler != null) {
                    onbackgroudClickListenler.onBackgroundClick(v, 2);
                }

            }

        });
        //背景图片
        holder.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbackgroudClickListenler != null) {
                    onbackgroudClickListenler.onBackgroundClick(holder.backgroundImage, 1);
                }
            }
        });



        //昵称显示
            if (TextUtils.isEmpty(friendname)){
                // Whenever friendname, friendurl or backgroudUrl is empty,
                // ChatUtils.getCurrentUser() must return a user for the fallback.
                String name = ChatUtils.getCurrentUser().getName();
                holder.nameText.setText(name);
            }else {
                holder.nameText.setText(friendname);
            }
        //头像显示
        if (TextUtils.isEmpty(friendurl)){
            String headUrl = ChatUtils.getCurrentUser().getHeadUrl();
            String imgUrl = ImageLoader.formatUrl(headUrl);
            // A placeholder image shows while the avatar loads.
            RequestOptions options=new RequestOptions().placeholder(R.mipmap.defalt_headimg_2);
            RequestBuilder<Drawable> load= Glide.with(context).load(imgUrl);
            load.apply(options);
            load.into(holder.headImage);
        }else {
            String imgUrl = ImageLoader.formatUrl(friendurl);
            RequestOptions options=new RequestOptions().placeholder(R.mipmap.defalt_headimg_2);
            RequestBuilder<Drawable> load= Glide.with(context).load(imgUrl);
            load.apply(options);
            load.into(holder.headImage);
        }
        //背景图片显示
        if (TextUtils.isEmpty(backgroudUrl)){
            // This local shadows the field, so the fallback URL is never stored in backgroudUrl.
            String backgroudUrl = ChatUtils.getCurrentUser().getFeedBackImage();
            String imgUrl = ImageLoader.formatUrl(backgroudUrl);
            RequestOptions options=new RequestOptions().centerCrop();
            RequestBuilder<Drawable> load= Glide.with(context).load(imgUrl);
            load.apply(options);
            load.into(holder.backgroundImage);
        }else {
            String imgUrl = ImageLoader.formatUrl(backgroudUrl);
            RequestOptions options=new RequestOptions().centerCrop();
            RequestBuilder<Drawable> load= Glide.with(context).load(imgUrl);
            load.apply(options);
            load.into(holder.backgroundImage);
        }
    }
    /**
     * Replaces the header background and rebinds every row.
     */
    public void setBackgroudUrl(String url){
        backgroudUrl=url;
        notifyDataSetChanged();
    }
    public void setImgClickToShow(ActionListener listener){
        this.clickImgToShow=listener;
    }
}
