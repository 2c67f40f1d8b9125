/*
 * Binds a flat list of Emoji to grid cells showing only each emoji's thumbnail. The constructor
 * flag picks one of two cell layouts from EmojiViewFactory for the whole adapter. getView builds a
 * cell only when none is recycled, caches its ImageView in a holder, then issues a fresh image
 * request for the current position.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import app.emoji.model.Emoji;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;
import emoji.layouts.EmojiViewFactory;

/**
 * @Package com.ixdetec.bqmmsdk.adapter
 * @Description:EmojiGridAdapter 表情或主题表情GridView适配器
 */
public class EmojiGridAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 列表显示项的表情数据列表
	 */
	private List<Emoji> items;

	/**
	 * 是否为表情布局，否则为主题表情布局
	 */
	private boolean emojiMode;

	/**
	 * 构造函数，用于初始化适配器
	 *
	 * @param items     列表显示项的表情数据列表
	 * @param _context  上下文
	 * @param modeFlag  是否为表情布局，ture 表示表情布局，false 表示主题表情布局
	 */
	public EmojiGridAdapter(List<Emoji> items, Context _context,
			boolean modeFlag) {
		context = _context;
		this.items = items;
		emojiMode = modeFlag;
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
		return position;
	}

	/*
	 * (non-Javadoc)
	 * Function:														<br>
	 *     1.获得列表项中指定位置的表情的缩略图						<br>
	 *     2.加载缩略图展示列表项的视图								<br>
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This holder is used only for a new cell; for a recycled cell it is replaced by the one
		// already stored in the tag.
		GridViewHolder holder = new GridViewHolder();
		// 获得列表项中指定位置的表情
		Emoji emoji = (Emoji) getItem(position);
		if (convertView == null) {
			if (emojiMode) {//获得表情视图
				convertView = EmojiViewFactory.createEmojiGridItemView(context);
				// The factory stores a map from view names to generated ids in the tag, and the
				// ImageView must be looked up through it before the tag is overwritten.
				Map<String, Integer> idsMap = (Map<String, Integer>) convertView
						.getTag();
				holder.image = (ImageView) convertView
						.findViewById(idsMap.get("emojiGridViewImageView"));
			} else {//获得主题表情视图
				convertView = EmojiViewFactory.createFaceGridItemView(context);
				Map<String, Integer> idsMap = (Map<String, Integer>) convertView
						.getTag();
				holder.image = (ImageView) convertView
						.findViewById(idsMap.get("faceGridViewImageView"));
			}
			// From here the tag holds the holder instead of the id map, which is why the recycled
			// branch casts the tag straight to GridViewHolder.
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		//加载缩略图展示列表项的视图
        ImageRequest imageRequest = ImageLoader.requestFor(holder.image);
        // Every bind starts a new request on the same ImageView, so a recycled cell shows the
        // placeholder resource until the new thumbnail arrives.
        imageRequest.emojiPlaceholder("bqmm_ui_image_bg");
        imageRequest.load(emoji.getThumbail());
		return convertView;
	}

	class GridViewHolder {

		ImageView image;

	}

}
