/*
 * Feeds an expandable list in which each EmojiCategory is a group and each of its EmojiPackage
 * entries is a child row. getChildView fills a row from the package and maps its download state
 * ("0", "1" or "2") to the DownloadButton's label, colours, enabled flag and progress. It then
 * attaches new DownloadClickListener and PackageClickListener instances bound to the current
 * positions. It also sets the row's id to getFlatPosition so that DownloadClickListener can find
 * the row again inside the list view. Both listeners read the package-visible context field.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.DownloadButton;
import com.ixdetec.bqmmsdk.widget.ResourceUtil;

import java.util.List;
import java.util.Map;

import app.emoji.model.EmojiCategory;
import app.emoji.model.EmojiPackage;
import lib.sdk.emoji.text.Strings;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;
import emoji.layouts.ListViewFactory;

/**
 * package's List Adapter
 */
public class EmojiPackageAdapter extends BaseExpandableListAdapter {

	/**
	 * The listeners read this field to show messages and to start the detail activity.
	 */
	Context context;

	private List<EmojiCategory> packages;

	public EmojiPackageAdapter(Context _context,
			List<EmojiCategory> emojiCategorys) {
		context = _context;
		packages = emojiCategorys;
	}

	/**
	 * Counts one slot per earlier group header plus that group's children, then adds the child
	 * index and 2. Example: with child counts 3 and 4, group 1 child 2 gives i=1: 1+3=4, then
	 * 4+2+2=8, while group 0 child 0 gives 2. The result is both the row view's id and the id
	 * DownloadClickListener searches for.
	 */
	final int getFlatPosition(int groupPosition, int childPosition) {
		int flatPos = 0;
	    for (int i = 1; i <= groupPosition; i++) {
	           flatPos++;
	           flatPos += getChildrenCount(i - 1);
	     }
	     return flatPos + childPosition + 2;

	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return packages.get(groupPosition).getEmojiPackages()
				.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		///get emoji package data
		final EmojiPackage emojiPkg = (EmojiPackage) getChild(groupPosition,
				childPosition);

		///display emoji package data on the view
		ChildViewHolder holder;
		// Like the other adapters, the factory's id map in the tag is read first and then replaced
		// by the holder.
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = ListViewFactory.createPackageItemView(context);
			Map<String, Integer> idsMap = (Map<String, Integer>) convertView
					.getTag();
			holder.icon = (ImageView) convertView.findViewById(idsMap
					.get("listItemImageView"));
			holder.newIcon = (ImageView) convertView.findViewById(idsMap
					.get("listItemImageViewNewEmoji"));
			holder.root = (RelativeLayout) convertView.findViewById(idsMap
					.get("listItemRoot"));
			holder.title = (TextView) convertView.findViewById(idsMap
					.get("listItemTextViewTitle"));
			holder.introduction = (TextView) convertView.findViewById(idsMap
					.get("listItemTextViewIntroduction"));
			holder.time = (TextView) convertView.findViewById(idsMap
					.get("listItemTextViewTime"));
			holder.downloadButton = (DownloadButton) convertView
					.findViewById(idsMap.get("listItemButtonDownload"));
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Only promotion values 0 and 1 change the badge; any other value leaves whatever
		// visibility the recycled row had.
		if (emojiPkg.getPromotion() == 0) {
			holder.newIcon.setVisibility(View.GONE);
		} else if (emojiPkg.getPromotion() == 1) {
			holder.newIcon.setVisibility(View.VISIBLE);
		}

		//display cover image, name, intro, author if nonnull
		ImageRequest ireq = ImageLoader.requestFor(holder.icon);
		ireq.emojiPlaceholder("bqmm_ui_image_bg");
		ireq.load(emojiPkg.getCover());
		// A null name skips its update, so a recycled row keeps the title it showed before. A null
		// intro or author clears that text.
		if (emojiPkg.getName() != null) {
			holder.title.setText(emojiPkg.getName());
		}
		if (emojiPkg.getIntro() != null) {
			holder.introduction.setLines(2);
			holder.introduction.setEllipsize(TextUtils.TruncateAt.END);
			holder.introduction.setText(emojiPkg.getIntro());
		} else {
			holder.introduction.setText("");
		}
		// The time text is filled only when an author is set; its value comes from getCreatetime,
		// not from the author.
		if (emojiPkg.getAuthor() != null) {
			holder.time.setText(emojiPkg.getCreatetime()
					.toString());
		} else {
			holder.time.setText("");
		}
		//set download state; button state 1 while downloading, 0 otherwise
		if (emojiPkg.getDownstate().equals("1")) {
			// Resetting the stored progress to -1 means a later switch to "2" starts in the
			// no-progress display.
			emojiPkg.setDownloadpro((float) -1);
			holder.downloadButton.setEnabled(false);
			holder.downloadButton.setLabelWithProgress(
					Strings.Message2.downloadComplete,  0.0F);
			// This label replaces the one set by setLabelWithProgress just above, so a downloaded
			// row finally reads as downloaded.
			holder.downloadButton.setLabel(
					Strings.Message2.downloaded);
			holder.downloadButton
					.setTextColor(ResourceUtil.getColor("bqmm_download_button_text_color_downloaded", 0xffbcbcbc));
			holder.downloadButton
					.setBorderColor(ResourceUtil.getColor("bqmm_download_button_border_color_downloaded", 0xffbcbcbc));
			holder.downloadButton
					.setBackgroundColor(ResourceUtil.getColor("bqmm_download_button_background_color_downloaded", 0xffffffff));
			holder.downloadButton.setEnabled(false);
			holder.downloadButton
					.setButtonState(0);
			
		} else if (emojiPkg.getDownstate().equals("0")) {
			holder.downloadButton.setEnabled(true);
			holder.downloadButton.setButtonState(0);
			holder.downloadButton.resetProgress();
			holder.downloadButton.setLabel(
					Strings.Message2.download);
			holder.downloadButton.setTextColor(ResourceUtil.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
			holder.downloadButton.setBorderColor(ResourceUtil.getColor("bqmm_download_button_border_color_download", 0xffbcbcbc));
			holder.downloadButton.setBackgroundColor(ResourceUtil.getColor("bqmm_download_button_background_color_download", 0));
			
		} else if (emojiPkg.getDownstate().equals("2")) {
			holder.downloadButton.setProgressTextColor(ResourceUtil.getColor("bqmm_download_button_text_color_downloading", 0xffffffff));
			holder.downloadButton.setTextColor(ResourceUtil.getColor("bqmm_download_button_text_color_download", 0xff36cab6));
			holder.downloadButton.setButtonState(1);
			holder.downloadButton.setEnabled(false);
			// Stored progress is a fraction scaled to a whole percent, for example 0.37 becomes
			// 37; -1 marks a download with no progress reported yet.
			if (emojiPkg.getDownloadpro() == -1) {
				holder.downloadButton.setLabelWithProgress(
								Strings.Message2.downloading, -1.0F);
			} else {
				holder.downloadButton.setLabelWithProgress(
						Strings.Message2.downloading,
						Math.round(emojiPkg
								.getDownloadpro() * 100));
			}
		}

		///configure the click of download button and set the click listener
     	final EmojiCategory category = packages.get(groupPosition);
		// Listeners are recreated on every bind so that a recycled row's button acts on its new
		// position, not the one it was first built for.
		holder.downloadButton.setOnClickListener(new DownloadClickListener(this, category, childPosition, parent, groupPosition));

		//set click listener for package item to show package detail
		holder.root.setOnClickListener(new PackageClickListener(this, category, childPosition));
		///set id for convertView so that the download click can find this row
		convertView.setId(getFlatPosition(groupPosition, childPosition));
		return convertView;
	}

	class ChildViewHolder {
		ImageView icon;

		ImageView newIcon;

		RelativeLayout root;

		TextView title;

		TextView introduction;

		TextView time;

		DownloadButton downloadButton;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns -1 for an empty list or an out-of-range group, and that value would then
		// subtract from any flat position computed in getFlatPosition.
		if (packages != null && packages.size() > 0 && groupPosition < packages.size()) {
			return packages.get(groupPosition).getEmojiPackages().size();
		} else {
			return -1;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return packages.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return packages.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		EmojiCategory category = (EmojiCategory) getGroup(groupPosition);
		// As in getChildView, the new holder is discarded for a recycled view in favour of the one
		// stored in its tag.
		GroupViewHolder holder = new GroupViewHolder();
		if (convertView == null) {
			convertView = ListViewFactory.createPackageGroupView(context);
			Map<String, Integer> idsMap = (Map<String, Integer>) convertView
					.getTag();
			holder.title = (TextView) convertView.findViewById(idsMap
					.get("groupItmeTextViewTitle"));
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		if (category.getCategoryName() != null) {
			holder.title.setText(category.getCategoryName());
		}

		// A clickable group view consumes the tap itself, so the list's own group click handling
		// does not receive it.
		convertView.setClickable(true);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class GroupViewHolder {

		TextView title;

	}

}
