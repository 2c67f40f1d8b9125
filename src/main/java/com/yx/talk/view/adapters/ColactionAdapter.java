/*
 * Shows a list of collected items in a RecyclerView, using one row layout for six view types taken
 * from each item's category number. onCreateViewHolder picks a holder class for each type.
 * onBindViewHolder fills the shared header (sender name, relative time, head icon and divider),
 * then passes the item's content string to a filler for that type: text with stickers, image or
 * gif, voice length, or video cover and length. Taps and long presses on a row go, with the row
 * position, to the two listeners, so both must be set before rows can be touched.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.ColactionBaseViewHolder;
import com.yx.talk.view.adapters.holder.ColatImgViewHolder;
import com.yx.talk.view.adapters.holder.ColatTextViewHolder;
import com.yx.talk.view.adapters.holder.ColatVideoViewHolder;
import com.yx.talk.view.adapters.holder.ColatVoiceViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏
 */
public class ColactionAdapter extends BaseRecycleViewAdapter{
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list appear after a notify call.
     */
    private List<ColactionEntity.ListBean> datas =new ArrayList<>();
    /**
     * Receives taps on a row's backlayout; it is called without a null check.
     */
    private OnCollectClickListener onCollecClickListenler;
    /**
     * Receives long presses on a row's backlayout; it is called without a null check.
     */
    private OnLongClickListener onlongClickListenler;
    public ColactionAdapter(Context context, List<ColactionEntity.ListBean> datas) {
        this.context=context;
        this.datas=datas;
        this.inflater=LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The category string is parsed into the view type, so "2" gives type 2, an image. A null
        // list or item falls back to the base class type.
        if (datas != null && datas.get(position) != null) {
            return  Integer.parseInt(datas.get(position).getCategory());

        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColactionEntity.ListBean bean = datas.get(position);

        // A null entry binds nothing.
        if (bean!=null){
            String fromHeadUrl = bean.getFromHeadUrl();
            String fromName = bean.getFromName();
            String createTime = bean.getCreateTime();
            String content = bean.getContent();
            ColactionBaseViewHolder  baseHolder= ((ColactionBaseViewHolder) holder);
            // Recycled holders move between positions, so the divider is set both ways: row 0
            // shows it and every other row hides it.
            if (position==0){
                baseHolder.dividerview.setVisibility(View.VISIBLE);
            }else {
                baseHolder.dividerview.setVisibility(View.GONE);
            }
            // Returning true consumes the long press, so the click listener below does not fire as
            // well.
            baseHolder.backlayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onlongClickListenler.onLongClick3(baseHolder.backlayout,position);
                    return true;
                }
            });
            baseHolder.fromName.setText(fromName);
            // createTime must be a numeric string. It is parsed to a long, and DateUtils turns it
            // into relative time text.
            String time = DateUtils.formatRelativeTime(Long.parseLong(createTime));
            baseHolder.tvTime.setText(time);
            ImageLoader.loadHeadIcon(context,fromHeadUrl,baseHolder.headIcon);
            baseHolder.backlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, so the listener gets the
                    // index this row had at bind time.
                    onCollecClickListenler.onCollectClick(v, position);
                }
            });
            // Types 4, 5 and 6 all use the video filler. Each cast matches the holder class that
            // onCreateViewHolder makes for the same number.
            switch (getItemViewType(position)){
                case  1:
                    setTextlayout(holder,content,position,baseHolder.backlayout);
                    break;
                case  2:
                    setImglayout(((ColatImgViewHolder) holder),content,position);

                    break;
                case  3:
                    setVoicelayout(((ColatVoiceViewHolder) holder),content,position);

                    break;
                case 4:
                    setVideolayou(((ColatVideoViewHolder) holder),content,position);
                    break;
                case 5:
                    setVideolayou(((ColatVideoViewHolder) holder),content,position);

                    break;
                case 6:
                    setVideolayou(((ColatVideoViewHolder) holder),content,position);

                    break;
            }


        }
    }

    private void setImglayout(ColatImgViewHolder holder,String content,int position) {
        // The gif check runs on the raw content, not on the extracted url. Content containing
        // ".gif" goes to ImageLoader.loadGif, and all other content goes to Glide.
        String imgurl = ImageLoader.getImageUrl(content);
        if (content.contains(".gif")){
            ImageLoader.loadGif(context,imgurl,holder.imageView);
        }else {
            Glide.with(context).load(imgurl).into(holder.imageView);

        }
    }

    private void setTextlayout(RecyclerView.ViewHolder holder, String content,int position,View backLayout) {
        ((ColatTextViewHolder) holder).bqmmMessageText.setClickable(false);
        // Any failure while parsing, including a null result from Gson, lands in the outer catch,
        // which shows the raw content string.
        try {
            MessageContent msg=new Gson().fromJson(content, MessageContent.class);
            // A non-empty msgCodes string is parsed as a JSON array and passed to showMessage with
            // the text and type. It uses a 10dp right margin, the chat background and 100dp
            // stickers. A null or empty msgCodes shows only msgString.
            if (null != msg.getMsgCodes() && !"".equals(msg.getMsgCodes())) {
                try {
                    JSONArray codes = new JSONArray(msg.getMsgCodes());
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.setMargins(0, 0, DensityUtils2.dpToPxSystem(10.0F), 0);
                    ((ColatTextViewHolder) holder).bqmmMessageText.setLayoutParams(linearLayoutParams);
                    ((ColatTextViewHolder) holder).bqmmMessageText.setBackgroundResource(R.color.chat_backgroud);
                    ((ColatTextViewHolder) holder).bqmmMessageText.showMessage(msg.getMsgString(),msg.getMsgType(),codes);
                    ((ColatTextViewHolder) holder).bqmmMessageText.setStickerSize(DensityUtils2.dpToPxSystem(100.0F));
                } catch (JSONException e) {
                    // If msgCodes is not a valid JSON array, the raw content string is shown
                    // instead.
                    e.printStackTrace();
                    ((ColatTextViewHolder) holder).bqmmMessageText.setText(content);
                }

            }else{
                ((ColatTextViewHolder) holder).bqmmMessageText.setText(msg.getMsgString());

            }
        } catch (Exception e) {
            ((ColatTextViewHolder) holder).bqmmMessageText.setText(content);

        }

    }

    private void setVideolayou(ColatVideoViewHolder holder, String content, int position) {
        // Any exception is swallowed, and the holder keeps the time and cover it already showed.
        try {
            MessageContent videoInfo = new Gson().fromJson(content,MessageContent.class);
            int duration = videoInfo.getVedioSize();
            String videopath = videoInfo.getGetVedioBitmapUrl();
            // Formatting the duration as a UTC time of day gives minutes and seconds, so 65000 ms
            // shows "01:05". A value of an hour or more keeps only the minutes and seconds, so
            // 3661000 shows "01:01".
            SimpleDateFormat format = new SimpleDateFormat("mm:ss");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String time = format.format(duration);
            holder.tvTime.setText(time);
            ImageLoader.loadImage(context,videopath,holder.imgVideo);
        }catch (Exception  e){

        }
    }

    private void setVoicelayout(ColatVoiceViewHolder holder, String content,int position) {
        try {
            // The content must be a JSON object with an int "time". A value of 12 is shown as 12".
            JSONObject json = new JSONObject(content);
            int duration = json.getInt("time");
            // throws when the url is missing
            json.getString("url");
            holder.tvTime.setText(duration+"\"");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // Every view type inflates the same base_layout_collect layout; only the holder class and
        // the type number given to it differ. A type outside 1 to 6 leaves the holder null.
        View view = inflater.inflate(R.layout.base_layout_collect, parent, false);
        switch (viewType) {
            case 1:
                holder=new ColatTextViewHolder(view,1);
                break;
            case 2:
                holder=new ColatImgViewHolder(view,2);
                break;
            case 3:
                holder=new ColatVoiceViewHolder(view,3);
                 break;
            case 4:
                holder=new ColatVideoViewHolder(view,4);
                break;
            case 5:
                holder=new ColatVideoViewHolder(view,5);
                break;
            case 6:
                holder=new ColatVideoViewHolder(view,6);
                break;

        }
        return holder;
    }


    /**
     *设置收藏条目点击监听
     */
    public interface OnCollectClickListener{
        /**
         * Gets the tapped row's view and its bound position.
         */
        void  onCollectClick(View view,int position);
    }


    /**
     * Must be called before any row is tapped.
     */
    public void setOnCollecClickListenler(OnCollectClickListener onCollecClickListenler) {
        this.onCollecClickListenler = onCollecClickListenler;
    }

    /**
     *设置收藏条目长按事件
     */
    public interface OnLongClickListener{
        /**
         * Gets the row's backlayout and its bound position.
         */
        void  onLongClick3(View view, int position);
    }

    /**
     * Must be called before any row is long-pressed.
     */
    public void setOnlongClickListenler(OnLongClickListener onlongClickListenler) {
        this.onlongClickListenler = onlongClickListenler;
    }
}
