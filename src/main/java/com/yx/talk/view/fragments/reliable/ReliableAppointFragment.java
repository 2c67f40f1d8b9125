/*
 * Shows a three-column grid of reliable categories loaded on the device, plus a text link that
 * opens the user's appointment list. initView does all the work: it loads the categories through
 * ReliableCategoryLoader, attaches a ReliableAppointmentAdapter to the grid, wires the link to
 * start ReliableOrderListActivity, and finally swaps the loaded list into the adapter. Nothing is
 * fetched from the server, and both visibility callbacks are empty.
 */
package com.yx.talk.view.fragments.reliable;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.yx.talk.R;
import com.yx.talk.util.ReliableCategoryLoader;
import com.yx.talk.view.activitys.reliable.ReliableOrderListActivity;
import com.yx.talk.view.adapters.ReliableAppointmentAdapter;

import java.util.List;

public class ReliableAppointFragment extends BaseFragment {

    @BindView(R.id.tv_my_appoint)
    TextView tv_my_appoint;

    @BindView(R.id.rv_reliable_appoint)
    RecyclerView rv_reliable_appoint;

    /**
     * Category list from the local loader, filled once in initView and handed to the adapter at
     * its end.
     */
    private List<ReliableCategoryLocalBean> categoryLocalBeans;

    private ReliableAppointmentAdapter reliableTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_appoint;
    }

    @Override
    protected void initView(View view) {
        categoryLocalBeans = ReliableCategoryLoader.loadReliableCategories(getActivity());
        rv_reliable_appoint.setLayoutManager(new GridLayoutManager(getActivity(),3));
        reliableTypeAdapter = new ReliableAppointmentAdapter();
        rv_reliable_appoint.setAdapter(reliableTypeAdapter);
        tv_my_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //我的预约
                startActivity(new Intent(getActivity(), ReliableOrderListActivity.class));
            }
        });
        // Clearing first makes the adapter hold exactly the loaded list, so running initView again
        // does not append a second copy.
        reliableTypeAdapter.getData().clear();
        reliableTypeAdapter.addData(categoryLocalBeans);
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
