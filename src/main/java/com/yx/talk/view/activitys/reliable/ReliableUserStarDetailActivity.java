/*
 * Shows the profile of one star user, passed in as the serialized "item" extra, and offers three
 * actions: complain, chat and view reviews. initView installs the click listeners first and reads
 * the item afterwards. This order works because the listeners read the item only when clicked,
 * which happens after initView returns. setDataView then fills the views and the picture grid from
 * the item once.
 */
package com.yx.talk.view.activitys.reliable;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.reliable.ReliableUserStarBean;
import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.StringCodec;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ReliablePicAdapter;

import java.util.Arrays;

/**
 * 达人列表-达人详情
 */
public class ReliableUserStarDetailActivity extends BaseActivity
{
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backV)
    View back;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.mGridView)
    RecyclerView mGridView;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_introduce)
    TextView et_introduce;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.ll_reliable_address)
    LinearLayout ll_reliable_address;
    @BindView(R.id.tv_reliable_address)
    TextView tv_reliable_address;
    @BindView(R.id.btn_chat)
    Button btn_chat;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_score)
    TextView tv_score;

    /**
     * Backs the 4-column grid and receives the credential entries split out of the item.
     */
    private ReliablePicAdapter adapter;
    /**
     * Set once in initView from the intent, and then read by setDataView and by every click
     * listener.
     */
    private ReliableUserStarBean item;

    @Override
    public int getContentViewId()
    {
        return R.layout.reliable_user_star_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        titleTv.setText("达人详情");
        back.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                finishActivity();
            }
        } );
        rightTv.setVisibility( View.VISIBLE );
        rightTv.setText( "投诉" );
        rightTv.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                Bundle bundle = new Bundle();
                // The complaint screen gets the shown user's id as a string.
                bundle.putString( "userId", item.getUserId() +"" );
                startActivity( ReliableFeedbackActivity.class, bundle );
            }
        } );

        item = (ReliableUserStarBean) getIntent().getSerializableExtra( "item" );

        // Four credential entries are shown per grid row.
        mGridView.setLayoutManager( new GridLayoutManager( this, 4 ) );
        adapter = new ReliablePicAdapter();
        mGridView.setAdapter( adapter );
        btn_chat.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                // A local user record is created only when none exists yet for this user id, so
                // repeated chat clicks do not save duplicates.
                if( ReliableUserDao.getInstance().getUserByUserId( item.getUserId() + "" ) == null )
                {
                    ReliableUserEntity entity = new ReliableUserEntity();
                    // The record stores who is viewing along with the shown user's id, name and
                    // photo, which are taken from the item.
                    entity.setCurrentUserId( ChatUtils.getCurrentUserId() );
                    entity.setUserId( item.getUserId() + "" );
                    entity.setUserName( item.getName() );
                    entity.setHeadUrl( item.getPhotos() );
                    entity.save();
                }
                Bundle bd = new Bundle();
                bd.putLong( "destid", item.getUserId() );
                // The current user id must be numeric text, because Long.parseLong throws
                // NumberFormatException otherwise.
                bd.putLong( "fromid", Long.parseLong( ChatUtils.getCurrentUserId() ) );
                bd.putString( "head", item.getPhotos() );
                bd.putString( "name", item.getName() );
                startActivity( ReliableChatActivity.class, bd );
            }
        } );

        ll_score.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                Bundle bundle = new Bundle();
                bundle.putString( "userId", item.getUserId() +"" );
                // Type 1 makes the review list load this user's star reviews instead of user
                // reviews.
                bundle.putInt( "type", 1 );
                startActivity( ReliableUserScoreListActivity.class, bundle );
            }
        } );

        setDataView();
    }

    private void setDataView()
    {
        // The photo replaces the text placeholder, so the image is shown and tv_head is hidden.
        ImageLoader.loadImage(this, item.getPhotos(), iv_head);
        iv_head.setVisibility(View.VISIBLE);
        tv_head.setVisibility(View.GONE);

        et_name.setText( item.getName() );
        // The address is stored encoded and is decoded with StringCodec before being displayed.
        tv_reliable_address.setText( StringCodec.decode( item.getAddress() ) );
        tv_category.setText( item.getProfession() );
        et_introduce.setText( item.getIntroduce() );
        // The score is shown with a star sign appended, so a score of 4.5 appears as 4.5★.
        tv_score.setText( item.getScore() + "★" );

        // An empty or null credential adds nothing, so the grid stays empty.
        if( !TextUtils.isEmpty( item.getCredential() ) )
        {
            // Each comma-separated entry becomes one grid item. For example, "a.jpg,b.jpg" gives
            // two entries.
            String[] split = item.getCredential().split( "," );

            adapter.addData( Arrays.asList( split ) );
        }

        // The ids are compared as strings, so a user viewing their own profile gets no chat
        // button.
        if( TextUtils.equals( "" + item.getUserId(), ChatUtils.getCurrentUserId() ) )
            btn_chat.setVisibility( View.GONE );
        else
            btn_chat.setVisibility( View.VISIBLE );
    }



}
