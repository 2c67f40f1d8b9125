/*
 * A list adapter that binds emojis to image cells built by KeyboardViewFactory. An entry whose
 * emoji code is "delete_flag" shows a drawable delete icon; every other entry shows its thumbnail.
 * An EmojiViewHolder kept in the view tag spares recycled cells a second findViewById.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.widget.ResourceUtil;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;
import emoji.layouts.KeyboardViewFactory;
import app.emoji.model.Emoji;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 表情列表 adapter，删除标记项显示删除图标，其余显示表情缩略图。
 */
public class EmojiListAdapter extends BaseAdapter{
	
	private List<Emoji> emojis;
	private Context context;

	public EmojiListAdapter(Context context, Collection<Emoji> emojis) {
		this.context = context;
		this.emojis = (List<Emoji>) emojis;
	}

	@Override
	public int getCount() {
		return emojis.size();
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiViewHolder emojiViewHolder;
		View res;
		if (convertView == null) {
			res = KeyboardViewFactory.createEmojiItemView(this.context);
			// A freshly built view carries a map tag that gives its image view id under
			// "keyboardimageview". That tag is replaced by the holder below, so a recycled view's
			// tag must be read as a holder, never as a map.
			Map<?, ?> pair = (Map<?, ?>)res.getTag();
			
			emojiViewHolder = new EmojiViewHolder();
			emojiViewHolder.imageView = (ImageView) res.findViewById((Integer)pair.get("keyboardimageview"));
			
			res.setTag(emojiViewHolder);
		}else {
			res = convertView;
            emojiViewHolder = (EmojiViewHolder)res.getTag();
		}
		
		ImageRequest request = ImageLoader.requestFor(emojiViewHolder.imageView);
		// A null emoji code does not equal "delete_flag", so such an entry falls through to its
		// thumbnail.
		if (TextUtils.equals(emojis.get(position).getEmoCode(), "delete_flag")) {
			// The delete icon is loaded by resource id, looked up by name in the drawable group.
			request.load(Integer.valueOf(ResourceUtil.getResourceId("drawable", "bqmm_emoji_delete_img")));
		}else {
			request.load(emojis.get(position).getThumbail());
		}

		return res;
	}

	
	private static class EmojiViewHolder{
		ImageView imageView;
	}
}
