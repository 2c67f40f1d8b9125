/*
 * Supplies the pages and tab icons of an emoji keyboard pager from a list of EmojiPackage tabs. In
 * mode 1 there is one page per tab, and its fragment type is chosen by tab type and package flags:
 * recommendation, folder, default package, emoji package, or generic package. Any other mode
 * reports a single page. Destroyed fragments of some types go into a shared cache, and getItem
 * checks it by class name plus guid before creating a new fragment. Because getItemPosition
 * returns POSITION_NONE for every page class, calling notifyDataSetChanged after setTabs or a map
 * setter rebuilds all pages.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdetec.baseframe.ui.KeyedFragment;
import com.ixdetec.bqmmsdk.ui.keyboard.DefaultEmojiFragment;
import com.ixdetec.bqmmsdk.ui.keyboard.EmojiClickListener;
import com.ixdetec.bqmmsdk.ui.keyboard.EmojiFolderFragment;
import com.ixdetec.bqmmsdk.ui.keyboard.EmojiTabFragment;
import com.ixdetec.bqmmsdk.ui.keyboard.FacePanelListener;
import com.ixdetec.bqmmsdk.ui.keyboard.FaceRecommendFragment;
import com.ixdetec.bqmmsdk.ui.keyboard.KeyboardListener;
import com.ixdetec.bqmmsdk.ui.keyboard.KeyboardTabStrip;
import com.ixdetec.bqmmsdk.ui.keyboard.PackageEmojiFragment;
import com.ixdetec.bqmmsdk.ui.keyboard.ScrollListener;
import com.ixdetec.bqmmsdk.ui.keyboard.TabSwitchListener;
import app.emoji.loader.ImageLoader;
import app.emoji.loader.ImageRequest;
import app.emoji.sdk.layouts.DrawableFactory;
import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KeyboardPagerAdapter extends FragmentStatePagerAdapter implements KeyboardTabStrip.TabViewUpdater {
    /**
     * Only the value 1 enables one page per tab; any other value makes getCount report exactly one
     * page.
     */
    private final int mode;

    private Context context;
    /**
     * Destroyed fragments kept for reuse. destroyItem and findCachedFragment both synchronize on
     * this list. The list is trimmed to eight entries only after a lookup that finds no match.
     */
    private ArrayList<Fragment> cachedFragments;
    /**
     * A copy made by setTabs. getItem and updateTabView index it directly by position, so it must
     * be set before the pager or tab strip asks for anything.
     */
    private List<EmojiPackage> tabs;

    private KeyboardListener keyboardListener;
    private FacePanelListener facePanelListener;
    private TabSwitchListener tabSwitchListener;
    private ScrollListener scrollListener;
    private EmojiClickListener emojiClickListener;
    /**
     * Handed to each newly created recommendation page, but only when non-null and non-empty.
     */
    private List<EmojiPackage> pendingTabs;

    /**
     * Emoji lists keyed by package guid, passed to generic package pages. The setter replaces the
     * whole map, and a null map simply skips the hand-off.
     */
    private Map<String, List<Emoji>> emojisByPackage = new HashMap<>();
    /**
     * Same as the map above, keyed by guid, but read by folder pages of tab type "1".
     */
    private Map<String, List<Emoji>> stickerEmojis = new HashMap<>();

    public KeyboardPagerAdapter(FragmentManager fm, int mode, Context context) {
        super(fm);
        this.mode = mode;
        this.context = context;
        cachedFragments = new ArrayList<>();
    }

    /**
     * Picks the icon for tab i. Tab type "0" uses the bundled recommendation asset, and type "1"
     * loads the preload image. A default package (flag "0") with no chat icon path gets the
     * bundled default icon. Every other tab loads its chat icon behind a not-downloaded
     * placeholder. The tab view's tag must be a map giving the image view id under
     * "tabItemImageView".
     */
    @SuppressLint("NewApi")
    @Override
    public void updateTabView(int i, View tabItemLayoutView) {
        Map<?, ?> map = (Map<?, ?>) tabItemLayoutView.getTag();
        ImageView imagePair = (ImageView) tabItemLayoutView.findViewById((Integer) map.get("tabItemImageView"));
        
        String tab_type = tabs.get(i).getTab_type();
        if (!TextUtils.isEmpty(tab_type) && tab_type.equals("0")) {
        	imagePair.setImageDrawable(DrawableFactory.fromAsset("bqmm_recommand3x.png",context));
        } else if ("1".equals(tab_type)) {
			ImageRequest req = ImageLoader.requestFor(imagePair);
			req.load(tabs.get(i).getPreload());
		} else if (tabs.get(i).getPathofchatIcon() == null && tabs.get(i).getIsDefaultPackage().equals("0")) {
			imagePair.setImageDrawable(DrawableFactory.fromAsset("bqmm_default_chaticon.png",tabItemLayoutView.getContext()));
        } else {
        	ImageRequest request = ImageLoader.requestFor(imagePair);
        	request.placeholderDrawable(DrawableFactory.fromAsset("bqmm_default_not_download_chaticon.png", tabItemLayoutView.getContext()));
            request.load(tabs.get(i).getChatIcon());
        }
    }

    public void setPendingTabs(List<EmojiPackage> tabs) {
        this.pendingTabs = tabs;
    }

    /**
     * Caches destroyed generic, emoji and default-package pages under the same lock
     * findCachedFragment uses, then lets the superclass remove them. Other page types are not
     * cached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        synchronized (cachedFragments) {
            if (object instanceof DefaultEmojiFragment
                    || object instanceof PackageEmojiFragment
                    || object instanceof EmojiTabFragment) {
                cachedFragments.add((Fragment) object);
            }

            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        if (mode == 1) {
            return tabs == null ? 0 : tabs.size();
        }
        return 1;
    }

    /**
     * Builds or reuses the page for a position. Every branch stores the tab under
     * "face_folder_path" in the fragment arguments. In the folder and default-package branches, a
     * reused fragment's existing arguments are merged. In the emoji and generic branches,
     * arguments reach only newly instantiated fragments; a reused one keeps its old ones.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        EmojiPackage emojiPackage = tabs.get(position);
        Bundle args;
        if (mode == 1) {
        	if("0".equals(emojiPackage.getTab_type())) {//推荐表情页面
	            // Recommendation pages are always constructed fresh and never looked up in the
	            // cache.
	            fragment = new FaceRecommendFragment(position);
	            if (facePanelListener != null) {
	            	((FaceRecommendFragment) fragment).setFacePanelListener(facePanelListener);
	            }
	            if (pendingTabs != null && pendingTabs.size() > 0) {
	            	((FaceRecommendFragment) fragment).setPackages(pendingTabs);
	            }
	            args = new Bundle();
	            args.putSerializable("face_folder_path", tabs.get(position));
	            fragment.setArguments(args);
	        } else if ("1".equals(emojiPackage.getTab_type())) {//二级目录页面
	        	// If a cached folder page matches, findCachedFragment calls onReuse on it before
	        	// returning it.
	        	fragment = findCachedFragment(EmojiFolderFragment.class.getName() + emojiPackage.getGuid());
	        	if(fragment == null) {
	        		fragment = new EmojiFolderFragment(position);
	        	}
	        	EmojiFolderFragment stickerFragment = (EmojiFolderFragment) fragment;
	        	// The position is reset because a reused page may have sat at a different index
	        	// before.
	        	stickerFragment.setPosition(position);
	        	if (scrollListener != null) {
	        		stickerFragment.setScrollListener(scrollListener);
	        	}
	        	if (stickerEmojis != null && stickerEmojis.get(emojiPackage.getGuid()) != null) {
	        		stickerFragment.setEmojis(stickerEmojis.get(emojiPackage.getGuid()));
	        	}
	        	
	        	args = new Bundle();
	        	args.putSerializable("face_folder_path", tabs.get(position));
	        	if(fragment.getArguments() != null) {
	        		fragment.getArguments().putAll(args);
	            }else {
	            	fragment.setArguments(args);
	            }
	        }
        	else {
        		// getIsDefaultPackage must be non-null here, since equals is called on its result.
        		if (emojiPackage.getIsDefaultPackage().equals("0")) {//默认表情包
                    fragment = findCachedFragment(PackageEmojiFragment.class.getName() + emojiPackage.getGuid());
                    if(fragment == null) {
                    	// New default-package pages start in the inited state.
                    	fragment = new PackageEmojiFragment(position, PackageEmojiFragment.InitState.inited);
                    }
                    PackageEmojiFragment packageEmojiFragment = (PackageEmojiFragment) fragment;
                    packageEmojiFragment.setPosition(position);
                    args = new Bundle();
                    args.putSerializable("face_folder_path", tabs.get(position));
                    if(fragment.getArguments() != null) {
                    	fragment.getArguments().putAll(args);
                    }else {
                    	fragment.setArguments(args);
                    }
                } else if (emojiPackage.is_emoji()) {//emoji 类表情包
                	
                	args = new Bundle();
                	args.putSerializable("face_folder_path", tabs.get(position));
                	
                	fragment = findCachedFragment(EmojiTabFragment.class.getName() + emojiPackage.getGuid());
                	if(fragment == null) {
                		// Fragment.instantiate creates the page by class name and attaches args in
                		// the same step.
                		fragment = Fragment.instantiate(context, EmojiTabFragment.class.getName(), args);
                	}
                	
                	((EmojiTabFragment) fragment).setPosition(position);
                } else {//其他表情包
		        	
		            args = new Bundle();
		            args.putSerializable("face_folder_path", tabs.get(position));
		        	
		        	fragment = findCachedFragment(DefaultEmojiFragment.class.getName() + emojiPackage.getGuid());
                	if(fragment == null) {
                		fragment = Fragment.instantiate(context, DefaultEmojiFragment.class.getName(), args);
                	}
                	
		            DefaultEmojiFragment defaultEmojiFragment = (DefaultEmojiFragment) fragment;
		            defaultEmojiFragment.setPosition(position);
		            // Emojis are passed only when this package's guid has an entry in the map.
		            // Otherwise the page is left to whatever it loads itself.
		            if (emojisByPackage != null && emojisByPackage.get(emojiPackage.getGuid()) != null){
		            	defaultEmojiFragment.setEmojis(emojisByPackage.get(emojiPackage.getGuid()));
		            }
                }
            }
        }

        return fragment;
    }

    /**
     * Every page class this adapter creates is reported as POSITION_NONE, so on each data change
     * the pager destroys and re-fetches it, which is also what fills destroyItem's cache. The
     * match is on exact class names, so a subclass falls back to the superclass answer.
     */
    @Override
    public int getItemPosition(Object object) {
        if (object.getClass().getName().equals(FaceRecommendFragment.class.getName())
                || object.getClass().getName().equals(EmojiTabFragment.class.getName())
                || object.getClass().getName().equals(DefaultEmojiFragment.class.getName())
                || object.getClass().getName().equals(EmojiFolderFragment.class.getName())
                || object.getClass().getName().equals(PackageEmojiFragment.class.getName())) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * Copies the list, so later edits to the caller's list do not reach the pages until setTabs is
     * called again. A null argument throws.
     */
    public void setTabs(List<EmojiPackage> tabs) {
        this.tabs = new ArrayList<>(tabs);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made to it alter the tabs directly.
     */
    public List<EmojiPackage> getTabs() {
        return tabs;
    }

    public void setFacePanelListener(FacePanelListener facePanelListener) {
        this.facePanelListener = facePanelListener;
    }

    public void setTabSwitchListener(TabSwitchListener tabSwitchListener) {
        this.tabSwitchListener = tabSwitchListener;
    }

    public void setEmojisByPackage(Map<String, List<Emoji>> emojisByPackage) {
        this.emojisByPackage = emojisByPackage;
    }

    public void setStickerEmojis(Map<String, List<Emoji>> stickerEmojis) {
        this.stickerEmojis = stickerEmojis;
    }
    
    // 从已销毁的 fragment 缓存中取出 key 相同的一个，缓存最多保留 8 个
    public Fragment findCachedFragment(String key) {
        if (key == null || key.equals("")){
            return null;
        }
        synchronized (cachedFragments) {
            for (Iterator<Fragment> iterator = cachedFragments.iterator(); iterator.hasNext(); ) {
                Fragment fragment = iterator.next();
                // Entries that are not KeyedFragment are dropped during the scan. A match is
                // removed from the cache and returned at once, which ends the scan.
                if (KeyedFragment.class.isInstance(fragment)) {
                    String other = ((KeyedFragment)fragment).getKey();
                    if(other != null && other.equals(key)){
                        if(key.startsWith(EmojiFolderFragment.class.getName())){
                            ((EmojiFolderFragment) fragment).onReuse();
                        }
                        iterator.remove();
                        return fragment;
                    }
                } else {
                    iterator.remove();
                }
            }
            // Drops the oldest entries first. For example, 11 entries left after the scan means
            // indices 0, 1 and 2 are removed, leaving 8.
            while (cachedFragments.size() > 8) {
                cachedFragments.remove(0);
            }
            return null;
        }
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }
}
