/*
 * Shows each Emoji as a 90dp square EmojiItemView carrying the emoji's text and thumbnail. getView
 * only creates or reuses the view; bindView fills it and starts the image load, passing a
 * placeholder view and success and error callbacks that receive this adapter and the position. A
 * checked list parallel to items starts all false and is sized once in the constructor. getItemId
 * reads that list, returning the position for a checked item and -1 otherwise.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.ixdetec.bqmmsdk.widget.EmojiItemView;

import java.util.ArrayList;
import java.util.List;

import app.common.util.DensityUtil;
import app.emoji.model.Emoji;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;

public class ImageItemAdapter extends BaseAdapter {

	private List<Emoji> items;
	List<Boolean> checked;
	public ImageItemAdapter(List<Emoji> _items) {
		items = _items;
		// The checked list is sized only here, so items added to the list later have no checked
		// entry and getItemId would fail for them.
		checked = new ArrayList<Boolean>(items.size());
		for (int i = 0; i < items.size(); i++) {
			checked.add(false);
		}
	}
	public void bindView(int position, final EmojiItemView itemView) {
		itemView.setEmojiText(items.get(position).getEmoText());
		itemView.layoutContent();
		ImageRequest ireq = ImageLoader.requestFor(itemView.getImageView());
		ireq.placeholderView(itemView.getPlaceholderView());
		// Each callback is given the position bound now; a recycled view starts a new request
		// carrying its new position.
		ireq.onSuccess(new ImageSuccessRunnable(this, position));
		ireq.onError(new ImageErrorRunnable(this, position));
		ireq.load(items.get(position).getThumbail());
	}
	
	@Override
	public int getCount() {
		return items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return checked.get(position) ? position : -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiItemView itemView;
		View view;
		if (convertView == null) {
			itemView = new EmojiItemView(parent.getContext());
			// Width and height are both 90dp converted to pixels, so every cell is square.
			int minLineWidth = DensityUtil.dpToPx(90.0F);
			itemView.setLayoutParams(new AbsListView.LayoutParams(minLineWidth, minLineWidth));
			view = itemView;
		} else {
		    itemView = (EmojiItemView) convertView;
		    view = convertView;
		}
		bindView(position, itemView);
		return view;
	}
}
