/*
 * Shows a RecommendFragment over a list of short videos passed in as JSON in the "someVideo"
 * extra.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;

import com.base.baselib.entry.SmallVideoEntivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.fragments.RecommendFragment;

import java.util.List;

public class PlayListActivity  extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        String data = getIntent().getStringExtra("someVideo");
        List<SmallVideoEntivity.ListBean> smallVideoEntity=null;
        // If the JSON is malformed, the exception is caught and the list stays null, so the
        // fragment is still created, but with null.
        try {
            Gson gson = new Gson();
            smallVideoEntity=gson.fromJson(data,
                    new TypeToken<List<SmallVideoEntivity.ListBean>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment goes into fragment_container of the layout from getContentViewId.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new RecommendFragment(true,smallVideoEntity)).commit();
    }

    @Override
    public int getContentViewId() {
        return R.layout.recomment_fragment;
    }
}
