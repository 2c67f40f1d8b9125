/*
 * Supplies the cells of the emoji keyboard grid from a list of Emoji. Each cell is a
 * KeyboardViewFactory view whose single ImageView is found once through the factory's id map and
 * then cached in a holder stored in the tag. On each bind, an item whose code is "delete_flag"
 * shows the drawable bqmm_emoji_delete_img instead of a thumbnail, which lets a delete key sit in
 * the same list as the emojis.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.emoji.model.Emoji;
import app.emoji.loader.ImageLoader;
import emoji.layouts.KeyboardViewFactory;

/**
 * @Package com.ixdetec.bqmmsdk.adapter
 * @Description:KeyboardAdapter 键盘布局列表适配器，
 */
public class KeyboardAdapter extends BaseAdapter {

	/**键盘适配器的适配的数据集*/
	private List<Emoji> items;

	/**上下文*/
	private Context context;

	/**
	 * 构造函数，用于初始化适配器
	 * @param context       上下文
	 * @param packageItems	列表项数据
	 */
	public KeyboardAdapter(Context context, Collection<Emoji> packageItems) {
		this.context = context;
		// The cast requires the collection passed in to be a List; any other Collection type
		// throws ClassCastException here.
		this.items = (List<Emoji>) packageItems;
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
	 * Function:																								<br>
	 *     1.获取列表项视图																						<br>
	 *     2.在列表项视图上设置数据，实现缓存，并可以灵活的改进，例如：ViewHolder模式，可减少findViewById调用次数	<br>
	 *     3.供后面的列表项为每个position显示与该列表项相匹配的视图												<br>
	 *     4.convertView获取适当的数据使用，而不是在循环中通过调用findViewById获取其中的UI组件。					<br>
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KeyboardViewHolder holder;
		// ViewHolder模式优化
		if (convertView == null) {
			// The factory's tag holds a name-to-id map, which must be read before the tag is
			// replaced by the holder.
			convertView = KeyboardViewFactory.createKeyboardView(context);
			Map<String, Integer> idsMap = (Map<String, Integer>) convertView
					.getTag();
			holder = new KeyboardViewHolder();
			holder.image = (ImageView) convertView.findViewById(idsMap
					.get("keyboardimageview"));
			convertView.setTag(holder);
		} else {
			holder = (KeyboardViewHolder) convertView.getTag();
		}
		//"delete_flag" 表示删除键，显示删除图标，否则显示表情缩略图
		ImageLoader.requestFor(holder.image).load(
				TextUtils.equals(items.get(position).getEmoCode(), "delete_flag")
						? Integer.valueOf(ResourceUtil.getResourceId("drawable",
								"bqmm_emoji_delete_img"))
						: items.get(position).getThumbail());

		return convertView;
	}

	/*
	 * (非 Javadoc)
	 * Function: ViewHolder模式优化,          						            <br>
	 */
	private static class KeyboardViewHolder {

		ImageView image;

	}

}
