/*
 * Shows a 3-column grid of star users near the device's location, plus a title button that opens
 * ReliableUserStarActivity. initView sets up the grid and starts a location request. The callback
 * stores the coordinates and only then fetches the list, so no data loads until a location
 * arrives. Each successful response replaces the whole grid, and there is no paging.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.reliable.ReliableUserStarBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;
import com.yx.talk.view.adapters.ReliableUserStarAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 达人秀-列表
 */
public class ReliableUserStarListActivity extends BaseActivity
{
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backV)
    View backV;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private ReliableUserStarAdapter adapter;
    /**
     * Both coordinates stay 0 until the location callback sets them, and getData runs only after
     * that callback.
     */
    private double lat, lon;

    @Override
    public int getContentViewId()
    {
        return R.layout.reliable_user_star_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        titleTv.setText("达人秀");
        rightTv.setVisibility( View.VISIBLE );
        rightTv.setText( "成为达人" );

        rv_list.setLayoutManager( new GridLayoutManager( this, 3 ) );
        adapter = new ReliableUserStarAdapter();
        rv_list.setAdapter( adapter );

        // The list request starts from the location callback, not from here.
        getLocation();
    }

    @OnClick({R.id.backV, R.id.rightTv})
    public void click(View view)
    {
        switch (view.getId())
        {
            case R.id.backV:
                finishActivity();
                break;
            case R.id.rightTv:
                // The title-bar button opens the screen for becoming a star user.
                startActivity( ReliableUserStarActivity.class );
                break;
        }
    }

    private void getLocation()
    {
        LocationHelper.getInstance().requestLocation( this, new LocationCallback()
        {
            @Override
            public void onLocationResult( LocationInfo info )
            {
                // The coordinates are stored before the request, because getData reads these
                // fields rather than taking them as parameters.
                lat = info.getLatitude();
                lon = info.getLongitude();

                getData();
            }
        } );
    }

    private void getData()
    {
        // AutoDispose ends the subscription at ON_DESTROY, so a late reply does not touch the
        // adapter after the screen is gone.
        YunxinService.getInstance().getReliableUserStarList( lat, lon )
                .compose( RxSchedulers.applySchedulers() )
                .as( AutoDispose.autoDisposable( AndroidLifecycleScopeProvider.from( this, Lifecycle.Event.ON_DESTROY ) ) )
                .subscribe( new ErrorObserver<List<ReliableUserStarBean>>()
                {
                    @Override
                    protected void onApiError( ApiException e )
                    {
                        // Failures only show a toast, and the current grid is left unchanged.
                        ToastUtils2.show( e.getDisplayMessage() );
                    }

                    @Override
                    protected void onSuccess( List<ReliableUserStarBean> list )
                    {
                        // Clearing before adding makes each response replace the grid rather than
                        // append to it.
                        adapter.getData().clear();
                        adapter.addData( list );
                    }
                } );
    }

}
