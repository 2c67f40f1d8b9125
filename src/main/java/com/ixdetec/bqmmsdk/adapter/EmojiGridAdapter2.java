/*
 * A grid adapter that shows each emoji as an EmojiItemView, with its text label and a thumbnail
 * requested through ImageLoader. Cells are square, 90 dp on a side, and recycled cells are rebound
 * instead of rebuilt.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ixdetec.bqmmsdk.widget.EmojiItemView;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;
import app.common.util.DensityUtil;
import app.emoji.model.Emoji;

import java.util.Collection;
import java.util.List;

/**
 * 表情网格 adapter，每项显示表情图和表情文字。
 */
public class EmojiGridAdapter2 extends BaseAdapter {

	private List<Emoji> emojis;

	/**
	 * The collection is cast rather than copied, so the argument must really be a List or a
	 * ClassCastException follows. Later changes to that list show up in the grid once the view
	 * refreshes.
	 */
	public EmojiGridAdapter2(Collection<Emoji> emojis) {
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
		EmojiItemView emojiItemView;
		View v;
		// Only new cells are sized here; a recycled cell keeps its layout params. It is cast to
		// EmojiItemView because this adapter never creates any other view type.
		if (convertView == null) {
			emojiItemView = new EmojiItemView(parent.getContext());
			int width = DensityUtil.dip2px(90);
			emojiItemView.setLayoutParams(new AbsListView.LayoutParams(width, width));
			v = emojiItemView;
		}else {
			v = convertView;
			emojiItemView = (EmojiItemView) v;
		}
		
		// Text and image are both rebound on every call, so a recycled cell never shows the emoji
		// it held before.
		emojiItemView.setEmojiText(emojis.get(position).getEmoText());

		ImageRequest request = ImageLoader.requestFor(emojiItemView.getImageView());
		
		request.load(emojis.get(position).getThumbail());
		return v;
	}
}
