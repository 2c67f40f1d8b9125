/*
 * Lets the user pick a location on a map page hosted in a WebView and returns it to the caller as
 * Intent extras. initView reads the start coordinates and a tag from the launching Intent, then
 * initWebView loads the local map page and calls searchNearbyRestaurants and reverseGeocode on the
 * GeoSearcher with that point. Results come back through a listener: list results fill the
 * RecyclerView, while a geocode result overwrites the shared lat, lon, title, address and cityCode
 * fields. Tapping a row also overwrites those fields, and sendLocation later packs whatever they
 * hold into the result. The send button runs a keyword search when the box has text and returns
 * the current selection when it is empty.
 */
package com.yx.talk.view.activitys.reliable;

import android.app.Activity;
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
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.geosearch.GeoSearcher;
import com.yx.talk.view.adapters.NearLocationAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReliableLocationActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.rv_map_tian)
    RecyclerView rv_map_tian;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    private NearLocationAdapter nearLocationAdapter;
    /**
     * Bridge object shared with the map page; it also reports search and geocode results back
     * through the listener set in initWebView.
     */
    private GeoSearcher androidMapJs;
    /**
     * cityCode is set only by a geocode result and stays null until one arrives, so a keyword
     * search before then passes null; tag picks the result code in sendLocation.
     */
    private String cityCode, tag;
    /**
     * Current selection: starts as the Intent coordinates, then is overwritten by geocode results
     * and list taps; sendLocation reads these fields together with titleResult and addressResult.
     */
    private double latResult;
    private double lonResult;
    private String titleResult, addressResult;

    private void initWebView() {
        androidMapJs = new GeoSearcher();
        // Exposed to the map page as "AndroidMapJs"
        webView.addJavascriptInterface(androidMapJs, "AndroidMapJs");
        androidMapJs.setListener(new GeoSearcher.OnSearchResultListener() {
            @Override
            public void onSearchResults(final List<NearLocationBean> results) {
                // The list update is posted to the UI thread; the adapter is created in initView
                // after initWebView returns, so it must exist by the time this runnable runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding makes each search replace the list rather than
                        // append to it.
                        nearLocationAdapter.getData().clear();
                        nearLocationAdapter.addData(results);
                        KeyboardUtils.hideSoftInput(et_content);
                    }
                });
            }

            @Override
            public void onGeocodeResult(NearLocationBean dd) {
                // A geocode result replaces the whole selection, including the cityCode that
                // keyword searches use later; it only sets fields, so nothing is posted to the UI
                // thread here.
                latResult = dd.getLatitude();
                lonResult = dd.getLongitude();
                titleResult = dd.getTitle();
                addressResult = dd.getSnippet();
                cityCode = dd.getCityCode();
            }
        });

        // Mixed-content mode exists only from API 21; the test is strictly greater, so API 21
        // itself keeps the default mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Pages may open file URLs, but script running in a file URL may not reach other files or
        // cross-origin content.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true); // 设置是否支持与JavaScript的交互，默认是false
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The page receives the start point as query parameters; with no extras both values are 0,
        // giving lat=0.0&lon=0.0.
        webView.loadUrl("file:///android_asset/html/tianmap.html?lat=" + latResult + "&lon=" + lonResult);
        // These calls take longitude first, while the page URL lists latitude first.
        androidMapJs.searchNearbyRestaurants(lonResult, latResult);
        androidMapJs.reverseGeocode(lonResult, latResult);
    }

    private void sendLocation() {
        Intent intent = new Intent();
        // The caller reads these keys: poi holds the snippet, dis holds the title, longitude goes
        // under lut, and ste and stenum are always empty strings.
        intent.putExtra("poi", addressResult);
        intent.putExtra("dis", titleResult);
        intent.putExtra("ste", "");
        intent.putExtra("stenum", "");
        intent.putExtra("lat", latResult);
        intent.putExtra("lut", lonResult);
        // Static preview image centred and marked on the selection, with longitude written before
        // latitude in both places.
        intent.putExtra("pic", "http://api.tianditu.gov.cn/staticimage?center=" + lonResult + "," + latResult + "&width=600&height=400&zoom=16&markers=" + lonResult + "," + latResult + "&tk=YOUR_TIANDITU_KEY");

        // A group caller gets RESULT_OK (-1); any other tag, or none, gets result code 11.
        if (tag != null && tag.equals("group")) {
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(11, intent);
        }
        finishActivity();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing lat/lon extras default to 0; they must be read before initWebView, which builds
        // the page URL and starts the searches from them.
        tag = getIntent().getStringExtra("tag");
        latResult = getIntent().getDoubleExtra("lat", 0);
        lonResult = getIntent().getDoubleExtra("lon", 0);
        initWebView();
        rv_map_tian.setLayoutManager(new LinearLayoutManager(this));
        nearLocationAdapter = new NearLocationAdapter();
        rv_map_tian.setAdapter(nearLocationAdapter);
        nearLocationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap makes that row the selection; cityCode keeps the value from the last
                // geocode result.
                latResult = nearLocationAdapter.getItem(position).getLatitude();
                lonResult = nearLocationAdapter.getItem(position).getLongitude();
                titleResult = nearLocationAdapter.getItem(position).getTitle();
                addressResult = nearLocationAdapter.getItem(position).getSnippet();

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("lat", latResult);
                    jsonObject.put("lon", lonResult);

                    // Sends a JSON object such as {"lat":..,"lon":..} as a quoted string to the
                    // page's onPoiSelect so the map follows the tap; JSON built from two doubles
                    // contains no single quote that could end the literal.
                    webView.evaluateJavascript("javascript:onPoiSelect('" + jsonObject.toString() + "')", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Marks only the tapped row as selected and redraws the list.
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
                // The button reads select while the box is empty and search otherwise; whitespace
                // alone counts as text here.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_send.setText("选择");
                } else {
                    tv_send.setText("搜索");
                }
            }
        });
    }

    @OnClick({R.id.backV, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Trimming means a box holding only spaces, which shows the search label, still
                // sends the location instead of searching.
                String contentStr = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(contentStr)) {
                    sendLocation();
                } else {
                    // The search is scoped by the cityCode from the last geocode result, or null
                    // if none has arrived.
                    androidMapJs.searchByKeyword(contentStr, cityCode);
                }
                KeyboardUtils.hideSoftInput(et_content);
                // Clearing the text fires afterTextChanged, which resets the button label to
                // select.
                et_content.setText("");
                et_content.clearFocus();
                break;
            case R.id.backV:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar text; init applies the settings to this activity.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1);
        immersionBar.init();
    }
}
