/*
 * Backs the list of installed emoji packages. Position 0 is a header text, and each later position
 * shows one package with its cover, name and a remove button, so list position p maps to package
 * index p - 1. Tapping a row opens the detail screen. Tapping remove starts DeleteClickListener,
 * which deletes data on a worker thread and reports back through the handler; the handler
 * broadcasts the removal, drops the package from packages and refreshes the list. The data store,
 * dialog, handler and list are package-private so those helper classes can use them directly.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.ResourceUtil;
import app.emoji.config.StringsProvider;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;
import app.emoji.panel.EmojiSdk;
import app.emoji.panel.EmojiDao;
import app.common.util.DensityUtil;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import app.emoji.sdk.layouts.DrawableFactory;

import java.util.List;

/**
 * 表情包列表 adapter，每项带删除按钮。
 */
public class PackageListAdapter extends BaseAdapter {
	
	/**
	 * Also used by DeletePackageTask from its worker thread to read and delete package and emoji
	 * rows.
	 */
	EmojiDao dataStore;
	/**
	 * Holds packages only, without the header. updatePackages swaps the reference, and
	 * PackageDeleteHandler removes entries from it.
	 */
	List<EmojiPackage> packages;

	Context context;
	/**
	 * Shown by DeleteClickListener and dismissed by PackageDeleteHandler. A touch outside it does
	 * not close it.
	 */
	ProgressDialog progressDialog;

	/**
	 * Built while the adapter is constructed, so it is bound to the constructing thread's looper,
	 * and that thread must have one.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PackageDeleteHandler(this);

	public PackageListAdapter(List<EmojiPackage> packages, Context context) {
		this.context = context;
		this.packages = packages;
		
		dataStore = EmojiDao.getInstance();
		progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(ResourceUtil.getString("bqmm_delete_package_text", StringsProvider.current.deleting));
		progressDialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Sends a local broadcast with action "notification_package" carrying the remove action, the
	 * guid and the package itself. Only receivers registered through LocalBroadcastManager in this
	 * process get it.
	 */
	final void broadcastRemove(String guid, EmojiPackage emojiPackage) {
		Intent intent = new Intent("notification_package");
		intent.putExtra("notification_package", "1");
		intent.putExtra("packagechange_action", "packagechange_action_remove");
		intent.putExtra("packagechange_content", guid);
		intent.putExtra("packagechange_package", emojiPackage);
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
		localBroadcastManager.sendBroadcast(intent);
	}
	
	/**
	 * Removes each emoji's code from the SDK's shared emoji map; the get check skips codes that
	 * are already gone. DeletePackageTask calls this from its worker thread.
	 */
	final void removeEmojisFromCache(List<Emoji> emojis) {
		for (Emoji emoji : emojis) {
			if (EmojiSdk.getInstance().getEmojiMap()
					.get(emoji.getEmoCode()) != null) {
				EmojiSdk.getInstance().getEmojiMap()
				.remove(emoji.getEmoCode());
			}
		}
	}
	
	public void updatePackages(List<EmojiPackage> packages) {
		this.packages = packages;
		notifyDataSetChanged();
	}

	/**
	 * One extra row for the header, so an empty package list still gives a count of 1.
	 */
	@Override
	public int getCount() {
		return packages.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Indexes packages directly, so callers must pass a package index; getView converts the
		// list position before calling this.
		return packages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Two view types keep the header TextView from being recycled into a package row, and a
	 * package row from being recycled into the header.
	 */
	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The package index. For example, list position 3 shows packages.get(2).
		final int pos = position - 1;
		
		if (position == 0) {
			// The header text is set only when the view is new; a recycled header already holds
			// it.
			if (convertView == null) {
		        TextView textView = new TextView(context);
		        int padding = DensityUtil.dip2px(20);
		        int paddingV = DensityUtil.dip2px(10);
		        textView.setPadding(0, padding, 0, paddingV);
		        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		        textView.setTextColor(0xffbcbcbc);
		        textView.setText(StringsProvider.current.myStickers);
		        return textView;
		    } else {
		        return convertView;
		    }
		}
		
		final EmojiPackage pack = (EmojiPackage) getItem(pos);
		
		View view;
		PackageViewHolder holder;
		RelativeLayout rl;
		
		// Builds the row in code: a white RelativeLayout holds a horizontal LinearLayout with a 50
		// dp icon, a weighted single-line name and a 65 by 35 dp remove button. A 1 px divider is
		// pinned to the bottom. The holder stored in the tag keeps these views for reuse.
		if (convertView == null) {
			holder = new PackageViewHolder();
			rl = new RelativeLayout(context);
			rl.setBackgroundColor(Color.WHITE);
			rl.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			holder.container = rl;
			
			LinearLayout ll = new LinearLayout(context);
			ll.setGravity(Gravity.CENTER_VERTICAL);
			RelativeLayout.LayoutParams rll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			rll.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			rll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rll.addRule(RelativeLayout.CENTER_VERTICAL);
			ll.setLayoutParams(rll);
			
			ImageView icon = new ImageView(context);
			int d = DensityUtil.dip2px(50);
			int margin = DensityUtil.dip2px(5);
			LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(d, d);
			ll2.setMargins(0, margin, 0, margin);
			icon.setLayoutParams(ll2);
			holder.icon = icon;
			ll.addView(icon);
			
			TextView name = new TextView(context);
			name.setEllipsize(TextUtils.TruncateAt.END);
			name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			name.setTextColor(0xff303030);
			name.setSingleLine(true);
			name.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
			LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// Weight 1 lets the name fill the space between the icon and the button, cutting off
			// at the end when too long.
			ll3.weight = 1.0f;
			ll3.setMargins(margin, margin, margin, margin);
			name.setLayoutParams(ll3);
			holder.name = name;
			ll.addView(name);
			
			Button button = new Button(context);
			button.setText(StringsProvider.current.remove);
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			button.setPadding(0, 0, 0, 0);
			int textColor = ResourceUtil.getColor("bqmm_delete_button_text_color", 0xffe98182);
			button.setTextColor(textColor);
			int backgroundColor = ResourceUtil.getColor("bqmm_delete_button_background_color", 0);
			button.setBackgroundColor(backgroundColor);
			button.setBackgroundDrawable(DrawableFactory.buttonBackground());
			button.setGravity(Gravity.CENTER);
			button.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(65), DensityUtil.dip2px(35)));
			holder.deleteButton = button;
			ll.addView(button);
			
			rl.addView(ll);
			
			TextView divider = new TextView(context);

			RelativeLayout.LayoutParams rll2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
			rll2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			
			divider.setBackgroundColor(0xffbcbcbc);
			divider.setLayoutParams(rll2);
			holder.divider = divider;
			rl.addView(divider);
			
			view = rl;
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PackageViewHolder) view.getTag();
		}
		
		ImageRequest request = ImageLoader.requestFor(holder.icon);
		request.emojiPlaceholder("bqmm_ui_image_bg");
		request.load(pack.getCover());

		if (pack.getName()!= null) {
			holder.name.setText(pack.getName());
		}

		// Listeners are created fresh on every bind, so a recycled row acts on the package it now
		// shows. The delete listener keeps the index, not the package, and reads the list only
		// when tapped.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, pos));
		holder.container.setOnClickListener(new PackageDetailClickListener(this, pack));
		
		// The divider is hidden only under the last package. Visibility is set in both branches
		// because rows are recycled.
		if (pos == packages.size() - 1) {
			holder.divider.setVisibility(View.GONE);
		}else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		
		return view;
	}
	
	/**
	 * 表情包列表单项 viewholder。
	 */
	class PackageViewHolder {
		ImageView icon;
		TextView name;
		Button deleteButton;
		TextView divider;
		RelativeLayout container;
	}
}
