/*
 * Scrolls text items from right to left across the view on randomly chosen rows, adding at most
 * one every two seconds. setList stores the strings and resets all state. start, when the
 * "openDanMu" preference is true or unset, posts the first handler tick. Each tick calls
 * generateItem while there are fewer children than strings, then reschedules itself. generateItem
 * picks a row, and showBarrageItem adds the view and animates it; when the animation ends the view
 * is removed and its row is freed in lineObj. pause drops the pending tick, and stop also clears
 * children and row state.
 */
package com.yx.talk.widgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends RelativeLayout {

    private BarrageItem item;
    /**
     * Delay in ms between handler ticks; each tick adds at most one item.
     */
    private static final long BARRAGE_GAP_DURATION = 2000;
    private Random random = new Random(System.currentTimeMillis());
    private int Speed = 2;
    private int baseSpeed = 8000;
    /**
     * Top offsets in px of the usable rows. They are built on the first generateItem from the
     * measured text height and reset to null by setList and stop.
     */
    private int[] barrageLine;
    private int lineHeight;
    private int maxHeight;
    /**
     * The most distinct rows that may hold items at once, compared with the size of lineObj.
     */
    private int totalLine = 3;
    private int line = 0;
    private int num;
    /**
     * Size of the current list. Ticks add items while there are fewer children than this and keep
     * rescheduling while it is above 0.
     */
    private int count;
    private int lastLine;
    private Handler mHandler;
    /**
     * Row offsets currently in use, each held at most once; an entry is removed when its item's
     * animation ends.
     */
    private List<Integer> lineObj = new ArrayList<>();
    private Context mContext;
    private List<String> items;
    private int width = 225;
    private int heigh = 35;
    /**
     * Message code shared by every tick, so removeMessages with it cancels the pending one.
     */
    private int messagewhat = 1210;

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * 生成一个弹幕对象
     */
    private void generateItem() {
        if (lineObj.size() >= totalLine)//没有空余的行显示弹幕
            return;
        item = new BarrageItem();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                dp2px(heigh));
        LayoutInflater inflater = LayoutInflater.from(mContext);
        item.view = inflater.inflate(R.layout.barrage_item_layout, null, false);
        item.view.setLayoutParams(params);
        TextView textView = item.view.findViewById(R.id.tv_barrage_content);
        try {
            // With three strings, num runs 0, 1, 2 and is reset to 0 on the fourth call, so the
            // list cycles.
            if (num >= items.size()) {
                num = 0;
            }
            String content = items.get(num);
            textView.setText(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        num++;
        if (barrageLine == null) {
            // Rows are maxHeight / lineHeight, rounded down. Example: maxHeight 300 and lineHeight
            // 40 give seven rows at offsets 40, 80, … 280. A maxHeight of 0 gives no rows, and the
            // check below then shows nothing.
            lineHeight = measureTextViewHeight(textView, "测试", 1000, 1)[1];
            int count = maxHeight / lineHeight;
            barrageLine = new int[count];
            for (int i = 0; i < count; i++) {
                barrageLine[i] = lineHeight * (i + 1);
            }
        }
        // With Speed 2, nextInt returns 0 or 1, so each item crosses in 8000 or 8001 ms.
        int duration = baseSpeed + random.nextInt(Speed);
        item.duration = duration;
        // Only indexes 0..length-2 are picked, so the last row is never used. The retry loop below
        // runs only when at least two rows can be picked.
        if (barrageLine.length < 2)
            return;
        line = barrageLine[random.nextInt(barrageLine.length - 1)];
        //同样的行数，不显示在一起
        while (line == lastLine && barrageLine.length > 2) {
            line = barrageLine[random.nextInt(barrageLine.length - 1)];
        }
        //最后出现的行数
        lastLine = line;
        item.topMargin = line;
        // Two items on one row count once toward totalLine.
        if (!lineObj.contains(line))
            lineObj.add(line);
        String msg = "" + line;
        showBarrageItem(item);
    }

    /**
     * 生成平移动画
     */
    private TranslateAnimation generateTranslateAnim(BarrageItem item, int w) {
        // Moves the item from w px right of its start to minus this view's measured width, at
        // constant speed. fillAfter holds the end position until the view is removed. Example: a
        // 1080 px view with no padding moves an item 2160 px in about 8 s.
        final int mw = -getMeasuredWidth();
        TranslateAnimation translateAnimation = new
                TranslateAnimation(w, mw, 0, 0);
        translateAnimation.setDuration(item.duration);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    /**
     * 获得当前view的实际高度
     */
    private int getLineHeight(BarrageItem item) {
        return item.view.getMeasuredHeight();
    }

    /**
     * 开启弹幕
     */
    private void init() {
        // Dropping any pending tick keeps two tick chains from running at once.
        if (mHandler != null) {
            mHandler.removeMessages(messagewhat);
        }
        initHandler();
        mHandler.sendEmptyMessageDelayed(messagewhat, 0);
        // The tick is queued rather than run here, so on the main thread maxHeight is set before
        // the first generateItem reads it. It is 0 if the view has not been measured yet.
        maxHeight = getMeasuredHeight();
        String s = "getMeasuredHeight():" + maxHeight;
    }

    /**
     * 初始化弹幕发送器
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHandler = new Handler() {
            @SuppressLint("LongLogTag")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // pause and stop remove messagewhat messages, which every tick uses.
                int childCount = getChildCount();
                if (childCount < count) {//当前的子view的个数小于弹幕内容的总个数
                    generateItem();
                }
                // When the list is empty, the handler drops its own ticks and clears mHandler,
                // which ends the loop until start runs again.
                if (count > 0) {
                    sendEmptyMessageDelayed(messagewhat, BARRAGE_GAP_DURATION);
                } else {
                    if (mHandler != null) {
                        mHandler.removeMessages(messagewhat);
                        mHandler = null;
                    }
                }

            }
        };
    }

    /**
     * 获取TextView 指定行数所占的高度
     *
     * @param line  行数
     * @return result[0]=超出指定行数时截取的文字长度，否则为-1 result[1]=高度
     */
    public static int[] measureTextViewHeight(TextView tv, String text, int width, int line) {

        // Any exception leaves both entries at 0. From generateItem, the two-character sample at
        // width 1000 takes one line, giving -1 and the height of one line.
        int[] result = new int[2];

        try {
            TextPaint textPaint = tv.getPaint();
            StaticLayout staticLayout = null;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.M) {
                staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setMaxLines(1)//设置最大行数为1，即只输出第一行
                        .setEllipsize(TextUtils.TruncateAt.END) //设置末尾省略
                        .setEllipsizedWidth(50)//设置省略宽度为50
                        .build();
            } else {
                staticLayout = new StaticLayout(text, textPaint, width,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            }
            int g_line_slot = staticLayout.getLineCount();

            if (g_line_slot > line) {
                // getLineStart(line) is the offset where the first excess line begins. The text
                // before it, minus one char, is laid out again to get the height.
                int g_height = staticLayout.getLineStart(line);

                result[0] = g_height - 1;
                String g_nametext = text.substring(0, g_height - 1);//截取指定行数以内的文字

                if (sdk >= Build.VERSION_CODES.M) {
                    staticLayout = StaticLayout.Builder.obtain(g_nametext, 0, g_nametext.length(), textPaint, width)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setMaxLines(1)//设置最大行数为1，即只输出第一行
                            .setEllipsize(TextUtils.TruncateAt.END) //设置末尾省略
                            .setEllipsizedWidth(50)//设置省略宽度为50
                            .build();
                } else {
                    staticLayout = new StaticLayout(g_nametext, textPaint, width,
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                }

                result[1] = staticLayout.getHeight();
            } else {
                result[0] = -1;
                result[1] = staticLayout.getHeight();
            }

        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 显示并启动弹幕动画
     */
    private void showBarrageItem(final BarrageItem item) {
        // The start offset is this view's width minus its left padding, which places the item just
        // past the right edge.
        int mw = getRight() - getLeft() - getPaddingLeft();
        LayoutParams lp = new LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                dp2px(heigh));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.topMargin = item.topMargin;
        addView(item.view, lp);
        TranslateAnimation anim = generateTranslateAnim(item, mw);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                item.view.clearAnimation();
                removeView(item.view);
                try {
                    // Integer.valueOf makes this remove(Object), so the row is freed by value; a
                    // plain int would be taken as a list index.
                    lineObj.remove(Integer.valueOf(item.topMargin));//释放该弹幕占用的行

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        item.view.startAnimation(anim);
    }


    /**
     * Example: 35 dp at density 3.0 gives (int) 105.5 = 105 px; the +0.5 rounds to the nearest
     * pixel.
     */
    public int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 暂停
     */

    public void pause() {
        // Only the pending tick is dropped. Items already moving finish and free their rows, and
        // start resumes the loop.
        if (mHandler != null) {
            mHandler.removeMessages(messagewhat);
        }
    }

    /**
     * 存放弹幕数据
     */
    public void setList(List<String> items) {
        // A null list only stops the view, leaving the previous items and count in place.
        if (items != null) {
            stop();
            removeAllViews();
            barrageLine = null;
            lineObj.clear();
            this.items = items;
            count = items.size();
            if (count <= 0) {
                stop();
            }
        } else {
            stop();
        }
    }

    public void setTotalLine(int totalLine) {
        this.totalLine = totalLine;
    }

    /**
     * 开启
     */

    public void start() {
        //如果弹幕开关是关闭的，没有必要往下走，退出
        //获取当前是否开着弹幕功能，如果是已经关闭，就不需要在走这一步
        if ((boolean) SpUtils.get(this.getContext(), "openDanMu", true)) {
            init();
        }
    }

    /**
     * 停止
     */

    public void stop() {
        // Animations are cleared before the views are removed, and lineObj is cleared directly
        // below rather than through each item's end callback.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
        if (mHandler != null) {
            mHandler.removeMessages(messagewhat);
        }
        barrageLine = null;
        lineObj.clear();
        item = null;
        // A null handler makes the next start build a fresh one.
        mHandler = null;
    }


    /**
     * One scrolling item: its view, its crossing time in ms and its row offset in px, which also
     * keys lineObj.
     */
    public static class BarrageItem {
        public View view;
        public int duration;
        public int topMargin;
    }
}
