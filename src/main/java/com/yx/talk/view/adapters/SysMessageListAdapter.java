/*
 * Renders system notices from a list of ImMessage. Every row uses one layout, and the item view
 * type decides how it is filled. The constructor registers each handled type code to
 * item_list_message_system, and convert switches on the same codes. Most groups show a title,
 * falling back to an app name, then the message and the send time. One group turns an https link
 * into a tappable span, one adds a label before the text, and one shows an amount with a status.
 * The content block is hidden when its text is empty. Errors while filling it are printed and
 * leave the row partly set.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.DateUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.List;

public class SysMessageListAdapter extends BaseMultiItemQuickAdapter<ImMessage, BaseViewHolder> {

    /**
     * Every type code that convert handles is registered here with the same layout, so the rows
     * differ only by how the switch fills them.
     */
    public SysMessageListAdapter(List<ImMessage> data) {
        super(data);
        addItemType(198, R.layout.item_list_message_system);
        addItemType(189, R.layout.item_list_message_system);
        addItemType(190, R.layout.item_list_message_system);
        addItemType(191, R.layout.item_list_message_system);
        addItemType(192, R.layout.item_list_message_system);
        addItemType(193, R.layout.item_list_message_system);
        addItemType(194, R.layout.item_list_message_system);
        addItemType(195, R.layout.item_list_message_system);
        addItemType(196, R.layout.item_list_message_system);
        addItemType(197, R.layout.item_list_message_system);
        addItemType(199, R.layout.item_list_message_system);
        addItemType(900, R.layout.item_list_message_system);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ImMessage item) {
        // For BaseMultiItemQuickAdapter the view type is the item's own item type, which is the
        // same code registered in the constructor. An unlisted code falls to default and leaves
        // the row's views as they were.
        int itemViewType = viewHolder.getItemViewType();
        switch (itemViewType) {
            case 189:
            case 190:
            case 191:
            case 194:
            case 197:
                // A null or empty title falls back to app_name. getContent() is used with no null
                // check, so every item reaching these cases must carry content.
                if (TextUtils.isEmpty(item.getContent().getTitle())) {
                    viewHolder.setText(R.id.name, mContext.getResources().getString(R.string.app_name));
                } else {
                    viewHolder.setText(R.id.name, item.getContent().getTitle());
                }
                // The time is set only inside this branch. When the message is null or empty, the
                // whole tvContent block, time included, is hidden.
                if (item.getContent().getMsg() != null && item.getContent().getMsg().length() != 0) {
                   viewHolder.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    // Any exception from setting the message or formatting the send time is
                    // printed and swallowed, so the row is still shown.
                    try {
                        viewHolder.setText(R.id.message, item.getContent().getMsg());
                        viewHolder.setText(R.id.time, DateUtils.formatFullDateTime(item.getSendTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.GONE);
                }
                break;
            case 192:
                if (TextUtils.isEmpty(item.getContent().getTitle())) {
                    viewHolder.setText(R.id.name, mContext.getResources().getString(R.string.app_name));
                } else {
                    viewHolder.setText(R.id.name, item.getContent().getTitle());
                }
                if (item.getContent().getMsg() != null && item.getContent().getMsg().length() != 0) {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    TextView tv = viewHolder.getView(R.id.message);
                    try {
                        // Only the text from the first "https" up to and including the first "com"
                        // after it becomes a link. With no such "com", the link runs to the end.
                        if (item.getContent().getMsg().contains("https://")) {
                            // 判断消息中是否含有网址(这里只写网址中含有com的情况，其他情况类比实现)，有则给 TextView 设置点击部分的文字的颜色和跳转
                            String con = item.getContent().getMsg();
                            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                            spanBuilder.append(con);
                            int start = con.indexOf("https");
                            int comIndex = con.indexOf("com", start);
                            final int end = comIndex < 0 ? con.length() : comIndex + 3;
                            spanBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // The URI is cut from the plain message with the same start
                                    // and end as the span, so the opened address is exactly the
                                    // underlined text.
                                    Uri uri = Uri.parse(con.substring(start, end));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // super runs first so the default link style is applied, and
                                    // then the colour is replaced with colorjumpVideo and the
                                    // underline is kept.
                                    ds.setColor(mContext.getResources().getColor(R.color.colorjumpVideo));
                                    ds.setUnderlineText(true);
                                }

                            }, start, end, 0);

                            // Without LinkMovementMethod the ClickableSpan would be drawn but
                            // would not respond to taps.
                            tv.setMovementMethod(LinkMovementMethod.getInstance());
                            tv.setText(spanBuilder, TextView.BufferType.SPANNABLE);

                        } else {
                            viewHolder.setText(R.id.message, item.getContent().getMsg());
                        }
                        viewHolder.setText(R.id.time, DateUtils.formatFullDateTime(item.getSendTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.GONE);
                }
                break;
            case 193:
                if (TextUtils.isEmpty(item.getContent().getTitle())) {
                    viewHolder.setText(R.id.name, mContext.getResources().getString(R.string.app_name));
                } else {
                    viewHolder.setText(R.id.name, item.getContent().getTitle());
                }
                if (item.getContent().getMsg() != null && item.getContent().getMsg().length() != 0) {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    try {
                        // The message appears after a fixed report-result label.
                        viewHolder.setText(R.id.message, "举报结果: " + item.getContent().getMsg());
                        viewHolder.setText(R.id.time, DateUtils.formatFullDateTime(item.getSendTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.GONE);
                }
                break;
            case 195:
                if (item.getContent().getMsg() != null && item.getContent().getMsg().length() != 0) {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    try {
                        // The message view holds a fixed verification label and tvTurn holds the
                        // notice text after a space. This case sets no title.
                        viewHolder.setText(R.id.message, "实名认证: ");
                        viewHolder.setText(R.id.tvTurn, " " + item.getContent().getMsg());
                        viewHolder.setText(R.id.time, DateUtils.formatFullDateTime(item.getSendTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.GONE);
                }
                break;
            case 196:
            case 198:
            case 199:
                // These types always use app_name_txt as the title. They show the block only when
                // the amount is non-empty, even if the text or status is missing.
                viewHolder.setText(R.id.name, mContext.getResources().getString(R.string.app_name_txt));
                if (item.getContent().getAmt() != null && item.getContent().getAmt().length() != 0) {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.VISIBLE);
                    try {
                        // Any "success" in the status is replaced by "成功". A null text shows as
                        // "null". A null status throws, and the exception is caught, so the amount
                        // and time are left unset.
                        viewHolder.setText(R.id.message, item.getContent().getText() + ": " +
                                item.getContent().getStatus().replace("success", "成功"));
                        // The amount is shown exactly as received after a "￥ " prefix, with no
                        // number formatting.
                        viewHolder.setText(R.id.tvTurn, "￥ " + item.getContent().getAmt());
                        viewHolder.setText(R.id.time, DateUtils.formatFullDateTime(item.getSendTime()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    viewHolder.getView(R.id.tvContent).setVisibility(View.GONE);
                }
                break;
            case 900:
                // Unlike the other groups, type 900 has no fallback title and never hides the
                // content block, so a null title or message is passed straight to setText.
                viewHolder.setText(R.id.name, item.getContent().getTitle());
                viewHolder.setText(R.id.message, item.getContent().getMsg());
                viewHolder.setText(R.id.time, DateUtils.formatFullDateTime(item.getSendTime()));
                break;
            default:
                break;
        }
    }
}
