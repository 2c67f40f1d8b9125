/*
 * Builds a chat screen's extra-actions panel: a ViewPager of inflated button pages with a row of
 * indicator dots under it, where each button reports a fixed int code to one
 * HeadIconClickListener. The constructor first inflates and looks up every view in findView, then
 * wires the click handlers in init, so findView must run first or init would dereference null
 * fields. findView installs the pager adapter and only then calls addGuideView, which counts dots
 * from views and registers a page listener on viewPager. The listener can be set or replaced at
 * any time, because each click reads the current one and does nothing while it is null.
 */
package com.yx.talk.widgets.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yx.talk.R;
import com.yx.talk.view.adapters.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatGroupBottonViews extends LinearLayout {

    private LinearLayout bottomgrop;
    private LinearLayout imageGroup;
    private LinearLayout redpacketGroup;
    public LinearLayout transferGroup;
    private LinearLayout locationLayout;
    private LinearLayout collaction;
    private LinearLayout fileGrop;
    private LinearLayout videoLayout;


    public LinearLayout readDelete;

    /**
     * Public so the host can reach these buttons directly; friend_mp comes from the first page
     * layout, while send_video and ll_voice_call come from the second.
     */
    public LinearLayout send_video, ll_voice_call, friend_mp;

    //点击
    private com.yx.talk.widgets.widget.HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener;

    public LinearLayout audio_txt;

    /**
     * These ints are the only thing passed to onHeadIconClick, so the receiver can tell buttons apart
     * only by them. Keep them distinct and change the receiving side together with them.
     */
    public final static int FROM_CAMERA = 0;//拍摄
    public final static int FROM_GALLERY = 2;//相册
    public final static int FROM_REDPACKET = 4;//红包
    public final static int FROM_TRANSFER = 5;//转账
    public final static int FROM_LOCATION = 6;//位置
    public final static int FROM_FILE = 7;//文件
    public final static int FROM_VIDEIO = 8;//视频
    public final static int FROM_AA = 9;//AA
    public final static int READ_DELETE = 10;
    public final static int FROM_COLACTION = 13;//收藏
    public final static int FROM_FRIENDMP = 14;//收名片
    public final static int FROM_AUDIO_TXT = 15;
    public final static int FROM_VOICE_TXT = 16;
    public final static int FROM_VIDEO_TXT = 17;

    /**
     * Pages served by ViewsPagerAdapter, in order; both the page count and the number of dots read
     * its size, so it must be filled before setAdapter and addGuideView run. findView adds only
     * viewOne, which gives one page and one dot. Changing the list later needs
     * notifyDataSetChanged on the adapter and leaves the dots as they were.
     */
    public List<View> views = new ArrayList<View>();
    private ViewsPagerAdapter mypageradapter;
    public FragmentAdapter adapter;
    public ViewPager viewPager;

    /**
     * One dot per page, indexed like views, so onPageSelected can select the dot whose index
     * equals the page position.
     */
    private List<View> guideViewList = new ArrayList<View>();


    /**
     * This two-argument constructor is the only one, the form layout inflation uses.
     */
    public ChatGroupBottonViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        findView(context);
        init(context);
    }

    /*添加引导页 */
    private void addGuideView(LinearLayout view, Context context) {

        // Starts the dot list empty so its indices line up with views from zero.
        guideViewList.clear();

        for (int i = 0; i < views.size(); i++) {
            String a = "111==" + i;
            View guideView = new View(context);
            guideView.setBackgroundResource(R.drawable.viewpage_indicator_selector);
            guideView.setSelected(i == 0); // 默认第一个会被选中
            // Each dot is a square whose side is R.dimen.width_6 converted to whole pixels; the
            // margins below are raw pixels, 10 px on each side, so neighbouring dots sit 20 px
            // apart.
            LayoutParams layoutParans = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.width_6), getResources().getDimensionPixelSize(R.dimen.width_6));
            layoutParans.setMargins(10, 0, 10, 0);
            view.addView(guideView, layoutParans);
            guideViewList.add(guideView);
        }

        // Keeps exactly one dot selected: swiping from page 0 to page 1 of two pages unselects dot
        // 0 and selects dot 1. Only page selection matters here, so the scroll callbacks stay
        // empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // 获取控件实例
    private View baseView;

    private void findView(Context context) {
        // With a root and attachToRoot true, inflate adds the layout's content to this widget and
        // returns this widget itself, so baseView is this and the ids below are found among its
        // children.
        baseView = LayoutInflater.from(context).inflate(R.layout.item_bottom_base_item, this);
        viewPager = baseView.findViewById(R.id.viewpager);
        bottomgrop = baseView.findViewById(R.id.bottomgrop);

        // The pages are inflated with this as parent only so their layout params resolve;
        // attachToRoot false leaves them detached, which the pager needs, since adding a view that
        // already has a parent throws.
        View viewOne = LayoutInflater.from(context).inflate(R.layout.item_chat_bottom_item_issuegroupcoatnews, this, false);
        View viewSecond = LayoutInflater.from(context).inflate(R.layout.item_chat_bottom_item_issuegroupcoatnewsagain, this, false);
        // Only viewOne becomes a pager page; viewSecond's buttons are still looked up and wired
        // below.
        views.add(viewOne);
        videoLayout = (LinearLayout) viewOne.findViewById(R.id.videoLayout);
        imageGroup = (LinearLayout) viewOne.findViewById(R.id.imageGroup);
        redpacketGroup = (LinearLayout) viewOne.findViewById(R.id.redpacketGroup);
        transferGroup = (LinearLayout) viewOne.findViewById(R.id.transferGroup);
        friend_mp = (LinearLayout) viewOne.findViewById(R.id.friend_mp);//名片
        locationLayout = (LinearLayout) viewOne.findViewById(R.id.locationLayout);
        collaction = (LinearLayout) viewOne.findViewById(R.id.collaction);//收藏
        readDelete = viewSecond.findViewById(R.id.read_delete);//阅后即焚
        fileGrop = viewOne.findViewById(R.id.file);//文件
        audio_txt = viewOne.findViewById(R.id.audio_txt);//转文字
        send_video= viewSecond.findViewById(R.id.send_video);//视频聊天
        ll_voice_call= viewSecond.findViewById(R.id.ll_voice_call);//语音聊天

        // The adapter is set before addGuideView because that method registers its page listener
        // on this viewPager and sizes the dots from the same list.
        mypageradapter = new ViewsPagerAdapter();
        viewPager.setAdapter(mypageradapter);
        addGuideView(bottomgrop, context);//引导页 红点

    }


    /**
     * Serves the prebuilt views list as pages with no recycling; each page key is the view itself,
     * which is why isViewFromObject compares with ==.
     */
    class ViewsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Removes the view found at the same index it was added from, so views must not be
         * reordered while pages are on screen.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        /**
         * Adds the stored view to the pager and returns that same view as the page key that
         * isViewFromObject later matches.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }
    }

    /**
     * Gives each button its own code, each handler checking for a null listener so a click before
     * setOnHeadIconClickListener is dropped silently.
     */
    private void init(Context context) {

        imageGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_GALLERY);
                }
            }
        });

        redpacketGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_REDPACKET);
                }
            }
        });
        transferGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_TRANSFER);
                }
            }
        });
        locationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_LOCATION);
                }
            }
        });

        // The video call button reports FROM_VIDEO_TXT; FROM_VIDEIO is sent by videoLayout further
        // down.
        send_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_VIDEO_TXT);
                }
            }
        });

        // The voice call button reports FROM_VOICE_TXT.
        ll_voice_call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_VOICE_TXT);
                }
            }
        });

        fileGrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_FILE);
                }
            }
        });

        videoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_VIDEIO);
                }
            }
        });

        readDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(READ_DELETE);
                }
            }
        });

        collaction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_COLACTION);
                }
            }
        });
        friend_mp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_FRIENDMP);
                }
            }
        });

        audio_txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_AUDIO_TXT);
                }
            }
        });



    }


    /**
     * One listener serves every button; passing null makes all of them do nothing, and a later
     * call replaces the earlier listener.
     */
    public void setOnHeadIconClickListener(HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener) {
        this.onHeadIconClickListener = onHeadIconClickListener;
    }

}
