/*
 * Builds a chat attachment panel: two inflated pages of action buttons inside a ViewPager, plus a
 * row of dots that marks the current page. Each button's click forwards one code constant to a
 * single HeadIconClickListener, so the caller decides what each action does. findView must run
 * before init, because init attaches click handlers to the buttons that findView looks up and
 * addGuideView needs the pager. resetWithGroupAssistant hides most buttons for a reduced mode and
 * leaves the image and video entries visible.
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

public class ChatBottomViews extends LinearLayout {
    private View baseView;
    private LinearLayout bottomgrop;
    /**
     * The two pages in order; BottomPagerAdapter returns these same instances, and addGuideView
     * creates one dot for each of the two.
     */
    public List<View> views = new ArrayList<>();
    public FragmentAdapter adapter;
    /**
     * Dots in page order, so dot i is the selected one while page i is shown.
     */
    private List<View> guideViewList = new ArrayList<View>();//小圆点列表
    public ViewPager viewPager;
    private BottomPagerAdapter mypageradapter;

    /**
     * Each of these is looked up in one of the two pages in findView and gets a click handler in
     * init.
     */
    private LinearLayout imageGroup, redpacketGroup, collaction, transferGroup, fileGrop, videoLayout, locationLayout, readDelete,sexAgree;
    public LinearLayout ll_voice_call, send_video, audio_txt, friend_mp;

    /**
     * One listener receives the code of every button; while it is null, all taps are ignored.
     */
    private HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener;

    /**
     * Codes sent to onHeadIconClick to name the tapped button; init maps each button to one of
     * these.
     */
    public static final int FROM_CAMERA = 0x00;
    public static final int FROM_GALLERY = 0x02;
    public static final int FROM_REDPACKET = 0x04;
    public static final int FROM_TRANSFER = 0x05;
    public static final int FROM_LOCATION = 0x06;
    public static final int FROM_FILE = 0x07;
    public static final int FROM_VIDEIO = 0x08;
    public static final int FROM_AA = 0x09;
    public static final int READ_DELETE = 0x0a;
    public static final int FROM_COLACTION = 0x0d;
    public static final int FROM_SEX_AGREE = 0x13;
    public static final int FROM_FRIENDMP = 0x0e;
    public static final int FROM_AUDIO_TXT = 0x0f;
    public static final int FROM_VOICE_TXT = 0x10;
    public static final int FROM_VIDEO_TXT = 0x11;
    public static final int FROM_RED_PACKET_ZFB = 0x12;

    /**
     * findView comes first because init and the dot page listener both rely on views and the pager
     * that it assigns.
     */
    public ChatBottomViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        findView(context);
        init(context);
    }

    /**
     * Adds two dots, matching the two pages, and keeps their selected state in step with the
     * pager; the count is fixed at 2, so it must change if pages are added.
     */
    private void addGuideView(LinearLayout grop, Context mContext) {
        guideViewList.clear();

        for (int i = 0; i < 2; i++) {
            String log = "111==" + i;
            View guideView = new View(mContext);
            guideView.setBackgroundResource(R.drawable.selector_point);
            // The first dot starts selected because the pager opens on page 0.
            guideView.setSelected(i == 0 ? true : false);
            // Both sides use the same dimension resource, so each dot is square; the 10 px side
            // margins are raw pixels and are not scaled by density.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.size_px_20), getResources().getDimensionPixelSize(R.dimen.size_px_20));
            mParams.setMargins(10, 0, 10, 0);
            grop.addView(guideView, mParams);
            guideViewList.add(guideView);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //切换指示点的选中状态
                for (int i = 0; i < guideViewList.size(); i++) {
                    guideViewList.get(i).setSelected(i == position ? true : false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void findView(Context context) {
        // Passing this view as root attaches the layout and returns the root, so baseView is this
        // view.
        baseView = LayoutInflater.from(context).inflate(R.layout.view_bottom, this);
        viewPager = (ViewPager) baseView.findViewById(R.id.viewPager);
        bottomgrop = (LinearLayout) baseView.findViewById(R.id.bottomgrop);

        // Pages are inflated detached so the pager adapter can add and remove them itself.
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_bottomgrop, this, false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_chat_function, this, false);
        views.add(view1);
        views.add(view2);
        videoLayout = (LinearLayout) view1.findViewById(R.id.video_layout);
        imageGroup = (LinearLayout) view1.findViewById(R.id.image_group);
        redpacketGroup = (LinearLayout) view1.findViewById(R.id.redpacket_group);
        collaction = (LinearLayout) view1.findViewById(R.id.group_collaction);
        transferGroup = (LinearLayout) view1.findViewById(R.id.transfer_group);
        ll_voice_call = (LinearLayout) view1.findViewById(R.id.ll_voice_call);
        send_video = (LinearLayout) view1.findViewById(R.id.send_video);
        locationLayout = (LinearLayout) view1.findViewById(R.id.send_location);

        friend_mp = (LinearLayout) view2.findViewById(R.id.friend_mp);
        fileGrop = (LinearLayout) view2.findViewById(R.id.send_file);
        audio_txt = (LinearLayout) view2.findViewById(R.id.audio_txt);
        readDelete = (LinearLayout) view2.findViewById(R.id.read_delete);
        sexAgree = (LinearLayout) view2.findViewById(R.id.sex_agree);

        mypageradapter = new BottomPagerAdapter();
        viewPager.setAdapter(mypageradapter);

        // Must run after viewPager is assigned and its adapter is set, since it registers a
        // page-change listener on it.
        addGuideView(bottomgrop, context);//添加页面指示点
    }

    private void init(Context context) {

        // Each handler checks the listener at click time, so a listener set after construction
        // still receives every tap.
        imageGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_GALLERY);
                }
            }
        });
        redpacketGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_REDPACKET);
                }
            }
        });
        transferGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_TRANSFER);
                }
            }
        });


        locationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_LOCATION);
                }
            }
        });

        // send_video reports FROM_VIDEO_TXT while videoLayout reports FROM_VIDEIO, so the listener
        // can tell the two video entries apart.
        send_video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_VIDEO_TXT);
                }
            }
        });
        // The voice-call entry reports FROM_VOICE_TXT.
        ll_voice_call.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_VOICE_TXT);
                }
            }
        });


        fileGrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_FILE);
                }
            }
        });
        videoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_COLACTION);
                }
            }
        });

        friend_mp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_FRIENDMP);
                }
            }
        });

        audio_txt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_AUDIO_TXT);
                }
            }
        });

        sexAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHeadIconClickListener != null) {
                    onHeadIconClickListener.onHeadIconClick(FROM_SEX_AGREE);
                }
            }
        });

    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden buttons keep their space and the image and video
     * entries that stay visible do not move; nothing in this class shows the hidden buttons again.
     */
    public void resetWithGroupAssistant() {
        redpacketGroup.setVisibility(INVISIBLE);
        collaction.setVisibility(INVISIBLE);
        transferGroup.setVisibility(INVISIBLE);
        ll_voice_call.setVisibility(INVISIBLE);
        send_video.setVisibility(INVISIBLE);
        locationLayout.setVisibility(INVISIBLE);
        friend_mp.setVisibility(INVISIBLE);
        fileGrop.setVisibility(INVISIBLE);
        audio_txt.setVisibility(INVISIBLE);
        readDelete.setVisibility(INVISIBLE);
        sexAgree.setVisibility(INVISIBLE);
    }

    public void setOnHeadIconClickListener(HeadIconSelectorView.HeadIconClickListener onHeadIconClickListener) {
        this.onHeadIconClickListener = onHeadIconClickListener;
    }

    /**
     * Serves the fixed views list: instantiateItem adds and returns the stored view, destroyItem
     * removes that same view, and it is reused the next time the page is needed.
     */
    class BottomPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
