/*
 * Shows a header row of entry points (compose, marking, intercepted messages, caller info)
 * followed by one row per SMS conversation from refresh. Each conversation row uses its key as a
 * phone number to look up the contact's name and photo, falling back to the raw key and a
 * generated default avatar. Row clicks read the holder's current adapter position and report the
 * conversation to the registered SmsClickListener. Delete removes the conversation through the
 * content resolver and then from the list. Compose and intercept require this app to be the
 * default SMS app on API 22 and above, and otherwise offer to switch.
 */
package com.yx.talk.view.adapters;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.callerinfo.index.CallInfoActivity;
import com.yx.talk.sms.session.SessionItem;
import com.yx.talk.sms.activitys.NewSmsActivity;
import com.yx.talk.sms.activitys.RefuseMailboxActivity;
import com.yx.talk.sms.utils.ColorPalette;
import com.yx.talk.view.activitys.sms.IphoneMarkActivity;
import com.yx.talk.view.adapters.holder.SmsHolder;
import com.yx.talk.view.adapters.holder.SmsTopholder;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MySmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    /**
     * Null until refresh is called, and then only the header row is shown. The list is changed in
     * place when a conversation is deleted.
     */
    private List<SessionItem> mList;
    /**
     * Column order matters: setSmsItem reads index 1 as the display name and index 2 as the photo
     * URI.
     */
    private String[] contentProjection = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.PHOTO_URI};
    private ColorPalette generator;
    {
        this.generator = ColorPalette.instance;
    }
    private SmsClickListener mClickListener;
    public MySmsAdapter(Activity context) {
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_sms_top, parent, false);
                return new SmsTopholder(view);

            default:
                view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_sms_list, parent, false);
                return new SmsHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the only header type, and every later position is its own type that falls
        // through to the conversation layout.
        return position;
    }

    @Override
    public int getItemCount() {
        // Header plus one row per conversation, so an empty or null list yields 1.
        return mList != null ? 1 + mList.size() : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 binds the header, and position n binds conversation n − 1.
        switch (position) {
            case 0:
                setSmsTopItem((SmsTopholder) holder, position);

                break;
            default:
                setSmsItem((SmsHolder) holder, position);
                break;
        }
    }

    /**
     * 删除短信
     *
     * @param threadId 会话短信的ID
     * @param readpos  被删除item的位置
     */
    private void deleteSMS(long threadId, int readpos) {
        // The id is appended to the SMS content URI, and resolver.delete returns the number of
        // rows removed.
        Uri deleteUri = Uri.parse("content://sms/" + threadId);
        int count = 0;
        ContentResolver resolver = mContext.getContentResolver();
        count = resolver.delete(deleteUri, null, null);

        // The list and the display change only when the provider reports at least one deleted row.
        // Otherwise the row stays.
        if (count != 0) {

            mList.remove(readpos);
            // Adds one for the header: removing list index 2 animates adapter position 3 out.
            notifyItemRemoved(readpos + 1);

        }
    }

    private void setDataType(final NiceImageView mImg_head, final String cNumber, final String mNumber) {
        // The avatar resource is chosen by ChatUtils.getDefaultHeadRes from the two strings passed
        // in.
        ImageLoader.displayImage(mContext,"",ChatUtils.getDefaultHeadRes(cNumber, mNumber), mImg_head);

    }

    /**
     * postion is the adapter position; index = postion − 1 addresses mList at bind time. The
     * click handlers read the holder's current position when tapped.
     */
    private void setSmsItem(final SmsHolder holder, final int postion) {
        final int index = postion - 1;
        final SessionItem item = mList.get(index);
        final String name;
        String photoUri;
        // Resets the row background on every bind, since holders are recycled.
        holder.mRlTitle.setBackgroundResource(R.drawable.ripple_common);

        final String idPhone = item.getKey();
        //添加头像显示
        Uri phoneUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(idPhone));

        // PhoneLookup matches the key as a phone number, and only the first matching contact is
        // used.
        Cursor cursor = mContext.getContentResolver().query(phoneUri, contentProjection, null, null, null);
        if (cursor.moveToFirst()) {
            name = cursor.getString(1);
            photoUri = cursor.getString(2);
        } else {
            name = null;
            photoUri = null;
        }
        cursor.close();
        // Without a contact match, the raw key (the number) is shown as the name.
        if (name != null) {
            holder.mName.setText(name);
        } else {
            holder.mName.setText(item.getKey());
        }

        if (photoUri != null) {
            ImageLoader.displayImageUrl(mContext,photoUri,holder.img_head);


        } else {
            // Without a contact photo, the avatar comes from ChatUtils.getDefaultHeadRes using the key
            // and the title.
            setDataType(holder.img_head, item.getKey(), item.getTitle());

        }
        holder.mRlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is re-read at tap time because rows shift after deletions. The
                // header gives −1 and an unbound holder (NO_POSITION, −1) gives −2, and both are
                // ignored.
                int pos = holder.getAdapterPosition() - 1;
                if (pos < 0) {
                    return;
                }
                if (mClickListener != null) {
                    // The key comes from the item captured at bind time, while unread count, id
                    // and summary are re-read from mList at the current position.
                    mClickListener.onSmsItemClick(mList.get(pos).getUnread(),item.getKey(),mList.get(pos).getId(),mList.get(pos).getSummary());
                }
            }
        });
        holder.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition() - 1;
                if (pos < 0) {
                    return;
                }
                if (mClickListener != null) {
                    // Same report as a tap on the row title.
                    mClickListener.onSmsItemClick(mList.get(pos).getUnread(),item.getKey(),mList.get(pos).getId(),mList.get(pos).getSummary());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition() - 1;
                if (pos < 0) {
                    return;
                }
                // Passes the current list index, so deleteSMS removes the entry that is on screen
                // now rather than the one bound earlier.
                deleteSMS(mList.get(pos).getId(),pos);
            }
        });
        long timestamp = item.getTime();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(timestamp);
        // Formats month and day in the default time zone, so a timestamp on March 5 shows "03/05".
        String dateTime = new SimpleDateFormat("MM/dd").format(mCalendar.getTime());
        holder.mTxtDateTime.setText(dateTime);
        holder.mTxtDateTitle.setText(item.getTitle());

        // A summary of exactly "0" marks the row bold with the title color. Any other value falls
        // to the normal branch.
        if (item.getSummary().equals("0")) {
            holder.mName.setTypeface(holder.mName.getTypeface(), Typeface.BOLD);
            holder.mTxtDateTitle.setTypeface(holder.mTxtDateTitle.getTypeface(), Typeface.BOLD);
            holder.mTxtDateTime.setTypeface(holder.mTxtDateTime.getTypeface(), Typeface.BOLD);
            holder.mTxtDateTitle.setTextColor(ContextCompat.getColor(mContext, R.color.txt_title));
            holder.mTxtDateTime.setTextColor(ContextCompat.getColor(mContext, R.color.txt_title));
            holder.mName.setTextColor(ContextCompat.getColor(mContext, R.color.txt_title));

        } else {
            // Passing null as the typeface drops a bold face left over from a recycled row, while
            // the text colors stay as they were.
            holder.mName.setTypeface(null, Typeface.NORMAL);
            holder.mTxtDateTitle.setTypeface(null, Typeface.NORMAL);
            holder.mTxtDateTime.setTypeface(null, Typeface.NORMAL);

        }

    }

    private void setSmsTopItem(SmsTopholder topholder, int positon) {
        // Composing needs API 22 (LOLLIPOP_MR1) or later and this app as the default SMS package.
        // Otherwise a dialog offers to switch, or a toast is shown on older systems.
        topholder.editSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!mContext.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(mContext))) {
                        final AlertDialogBuilder builder = new AlertDialogBuilder(mContext);
                        builder.buildAlertView();
                        builder.setTitle("快速便捷的沟通");
                        builder.setMessage(mContext.getResources().getString(R.string.sms_dialog_message));
                        builder.setCancelable(false);
                        builder.setPositiveButton(mContext.getResources().getString(R.string.btn_continue),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickView) {
                                        // Asks the system to make this package the default SMS
                                        // app. Request code 1000 lets the hosting activity tell
                                        // this result apart from the intercept flow's 3000.
                                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, mContext.getPackageName());
                                        mContext.startActivityForResult(intent, 1000);
                                        mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);

                                    }
                                });
                        builder.setNegativeButton(mContext.getResources().getString(R.string.btn_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View clickView) {

                                    }
                                });
                        builder.show();
                    } else {
                        Intent intent = new Intent(mContext, NewSmsActivity.class);
                        mContext.startActivity(intent);
                        mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);
                    }
                } else {
                    ToastUtils2.show("手机系统版本过低,最低限制android 5.0");
                }

            }
        });
        // Opens the marking screen with no precondition.
        topholder.layoutMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IphoneMarkActivity.class);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);

            }
        });
        // Same default-app check as compose, but it leads to RefuseMailboxActivity and uses
        // request code 3000.
        topholder.intercept_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (!mContext.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(mContext))) {
                        AlertDialogBuilder builder = new AlertDialogBuilder(mContext);
                        builder.buildAlertView();
                        builder.setCancelable(false);
                        builder.setMessage(mContext.getResources().getString(R.string.sms_dialog_message));
                        builder.setPositiveButton(mContext.getResources().getString(R.string.btn_continue),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, mContext.getPackageName());
                                        mContext.startActivityForResult(intent, 3000);
                                        mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);
                                    }
                                });

                        builder.setNegativeButton(mContext.getResources().getString(R.string.btn_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        builder.show();
                    } else {
                        Intent intentRefuset = new Intent(mContext, RefuseMailboxActivity.class);
                        mContext.startActivity(intentRefuset);
                        mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);

                    }
                } else {
                    ToastUtils2.show("手机系统版本过低,最低限制android 5.0");
                }
            }
        });
        // Opens the caller-info screen with no precondition.
        topholder.layoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, CallInfoActivity.class);
                mContext.startActivity(mIntent);
                mContext.overridePendingTransition(R.anim.screen_right_in, R.anim.screen_center_out);
            }
        });

    }

    public void refresh(List<SessionItem> list) {
        // Keeps the caller's list reference, so later deletions remove entries from that same
        // list, and every row is redrawn.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(SmsClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    /**
     * Called from the row title and the open action with unread count, conversation key, thread id
     * and summary, in that order.
     */
    public interface SmsClickListener {

        void onSmsItemClick(int position,String pick,long threadid,String read);
    }
}
