/*
 * Lets the user pick a place on a map shown in a WebView and returns it to the calling screen.
 * initView reads the starting latitude, longitude and tag from the intent. initWebView then loads
 * a local HTML map at those coordinates and asks a GeoSearcher, exposed to the page's scripts as
 * AndroidMapJs, for nearby places and a reverse geocode. Search results fill the list. The reverse
 * geocode and list taps overwrite the shared lat/lon/title/address fields, and a list tap also
 * passes its coordinates to the page's onPoiSelect function. The send button runs a keyword search
 * in the current city, or with empty input returns those fields as the activity result.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.NearLocationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.util.KeyboardUtils;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.geosearch.GeoSearcher;
import com.yx.talk.view.adapters.NearLocationAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.yx.talk.R;

public class LocationTianActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rv_map_tian)
    RecyclerView rv_map_tian;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * The selected place, written by the reverse geocode and by list taps and read by
     * sendLocation; latResult and lonResult start as the intent's coordinates.
     */
    private String titleResult;
    private String addressResult;
    private double latResult;
    private double lonResult;
    /**
     * City code from the last reverse geocode result, passed to keyword searches; it stays null
     * until such a result arrives.
     */
    private String cityCode;
    private GeoSearcher androidMapJs;

    private NearLocationAdapter nearLocationAdapter;
    /**
     * Intent extra that picks the result code in sendLocation: "group" gives RESULT_OK, and
     * anything else, including null, gives 11.
     */
    private String tag;

    private void initWebView() {
        androidMapJs = new GeoSearcher();
        // Registered before the page is loaded so the page's scripts can reach the searcher under
        // the name AndroidMapJs.
        webView.addJavascriptInterface(androidMapJs, "AndroidMapJs");
        androidMapJs.setListener(new GeoSearcher.OnSearchResultListener() {

            @Override
            public void onSearchResults(List<NearLocationBean> results) {
                // runOnUiThread moves the adapter update onto the main thread, where RecyclerView
                // adapters must be changed; clearing first makes each result set replace the
                // previous one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nearLocationAdapter.getData().clear();
                        nearLocationAdapter.addData(results);
                        KeyboardUtils.hideSoftInput(et_content);
                    }
                });

            }

            @Override
            public void onGeocodeResult(NearLocationBean bean) {
                // These values are what sendLocation returns unless a list item is tapped
                // afterwards.
                latResult = bean.getLatitude();
                lonResult = bean.getLongitude();
                titleResult = bean.getTitle();
                addressResult = bean.getSnippet();
                cityCode = bean.getCityCode();
            }
        });
        // The check is strict, so the mixed content mode is set only from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The coordinates go into the page's query string; with no intent extras both are 0.0.
        webView.loadUrl("file:///android_asset/html/tianmap.html?lat=" + latResult + "&lon=" + lonResult);
        // Both searcher calls take longitude before latitude.
        androidMapJs.searchNearbyRestaurants(lonResult, latResult);
        androidMapJs.reverseGeocode(lonResult, latResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1.0f);
        immersionBar.init();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tag = getIntent().getStringExtra("tag");
        latResult = getIntent().getDoubleExtra("lat", 0);
        lonResult = getIntent().getDoubleExtra("lon", 0);
        // Must run after the lat/lon extras are read, because it uses them for the page URL and
        // the first searches.
        initWebView();
        rv_map_tian.setLayoutManager(new LinearLayoutManager(this));
        nearLocationAdapter = new NearLocationAdapter();
        rv_map_tian.setAdapter(nearLocationAdapter);
        nearLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                latResult = nearLocationAdapter.getItem(position).getLatitude();
                lonResult = nearLocationAdapter.getItem(position).getLongitude();
                titleResult = nearLocationAdapter.getItem(position).getTitle();
                addressResult = nearLocationAdapter.getItem(position).getSnippet();
                try {
                    // The coordinates are sent as JSON text inside a single-quoted string
                    // argument, e.g. onPoiSelect('{"lat":30.5,"lon":114.3}').
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lat", latResult);
                    jsonObject.put("lon", lonResult);
                    webView.evaluateJavascript("javascript:onPoiSelect('" + jsonObject.toString() + "')", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sets the select flag on the tapped row only and clears it on every other row, so
                // one row is highlighted.
                for (int i = 0; i < nearLocationAdapter.getData().size(); i++) {
                    nearLocationAdapter.getItem(i).setSelect(position == i);
                    nearLocationAdapter.notifyDataSetChanged();
                }

            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label follows the branch onClick takes: empty input shows send and returns
                // the place, while any text shows search.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_send.setText("发送");
                } else {
                    tv_send.setText("搜索");
                }

            }
        });
    }

    /**
     * Returns the selected place to the caller: address as poi, title as dis, latitude as lat and
     * longitude as lut. It also adds a 600 by 400 static map image URL at zoom 16, centred and
     * marked at lon,lat.
     */
    private void sendLocation() {
        Intent intent = new Intent();
        intent.putExtra("poi", addressResult);
        intent.putExtra("dis", titleResult);
        intent.putExtra("ste", "");
        intent.putExtra("stenum", "");
        intent.putExtra("lat", latResult);
        intent.putExtra("lut", lonResult);
        intent.putExtra("pic", "http://api.tianditu.gov.cn/staticimage?center=" + lonResult + "," + latResult + "&width=600&height=400&zoom=16&markers=" + lonResult + "," + latResult + "&tk=YOUR_TIANDITU_KEY");
        if (tag != null && tag.equals("group")) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(11, intent);
        }
        finishActivity();
    }

    @OnClick({2131299336, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131299336:
                finishActivity();
                break;
            case R.id.tv_send:
                // Trimmed, so input made only of spaces counts as empty and sends the location.
                String searchKeyWord = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyWord)) {
                    sendLocation();
                } else {
                    androidMapJs.searchByKeyword(searchKeyWord, cityCode);
                }
                // The input is cleared after either branch, which through the text watcher also
                // resets the button label to send.
                KeyboardUtils.hideSoftInput(et_content);
                et_content.setText("");
                et_content.clearFocus();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_location_tian;
    }
}
