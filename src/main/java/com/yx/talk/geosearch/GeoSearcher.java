/*
 * Wraps calls to a remote map web API and a WebView script bridge, turning their JSON into
 * NearLocationBean objects for one registered listener. Each request method fills a request bean,
 * serializes it with Gson into the postStr query parameter, passes the URL to HandlerUtils.get and
 * parses the body in the callback. Reverse geocoding reports one bean through onGeocodeResult, and
 * both searches report a list through onSearchResults. Replies read the listener field when they
 * arrive, so it must be set by then or the result is dropped.
 */
package com.yx.talk.geosearch;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.utils.HandlerUtils;
import com.google.gson.Gson;
import com.yx.talk.helper.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GeoSearcher {

    /**
     * Keyword and nearby searches both deliver through onSearchResults, so the receiver cannot
     * tell from the call which search produced a list.
     */
    public interface OnSearchResultListener{
        void onSearchResults(List<NearLocationBean> searchResult);
        void onGeocodeResult(NearLocationBean geocodeBean);
    }

    /**
     * The single receiver; setListener replaces it, and while it is null every reply is discarded
     * without notice.
     */
    private OnSearchResultListener listener;

    /**
     * 逆地址编码请求函数
     * @param lon 经度
     * @param lat 纬度
     */
    public void reverseGeocode(double lon, double lat) {
        // Gson writes lat, lon and ver into the postStr JSON and leaves appkey out because it
        // stays null; e.g. lon 116.4 and lat 39.9 give lat 39.9, lon 116.4 and ver 1.
        GeocodeRequest request = new GeocodeRequest();
        request.setLat(lat);
        request.setLon(lon);
        request.setVer(1);

        String url = "https://api.tianditu.gov.cn/geocoder?postStr=" + new Gson().toJson(request) + "&type=geocode&tk=YOUR_TIANDITU_TOKEN";
        HandlerUtils.get(url, new HandlerUtils.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body produces no callback at all, whereas the searches still
                // report an empty list when a parsed reply holds no POIs.
                if (!TextUtils.isEmpty(result)) {
                    GeocodeResponse response = new Gson().fromJson(result, GeocodeResponse.class);
                    NearLocationBean geocodeResult = null;
                    // Only a reply with a result object reaches the listener; coordinates come
                    // from result.location, the title from addressComponent.poi and the snippet
                    // from addressComponent.address.
                    if(response != null && response.getResult()!=null){
                        geocodeResult = new NearLocationBean();
                        geocodeResult.setLongitude(response.getResult().getLocation().getLon());
                        geocodeResult.setLatitude(response.getResult().getLocation().getLat());
                        geocodeResult.setTitle(response.getResult().getAddressComponent().getPoi());
                        geocodeResult.setSnippet(response.getResult().getAddressComponent().getAddress());
                        geocodeResult.setCity(response.getResult().getAddressComponent().getCity());
                        geocodeResult.setCityCode(response.getResult().getAddressComponent().getCity_code());
                        if (listener != null) {
                            listener.onGeocodeResult(geocodeResult);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }

    /**
     * Keyword search with fixed queryType 12 and the first page of ten results; specify is sent as
     * given, and Gson leaves it out of the JSON when it is null.
     */
    public void searchByKeyword(String keyWord, String specify) {
        SearchRequest request = new SearchRequest();
        request.setKeyWord(keyWord);
        request.setSpecify(specify);
        request.setQueryType(12);
        request.setStart(0);
        request.setCount(10);

        // Uri.encode percent-escapes the JSON so spaces, quotes, braces and non-ASCII keyword text
        // stay intact inside the query string.
        String url = "https://api.tianditu.gov.cn/v2/search?postStr=" + Uri.encode(new Gson().toJson(request)) + "&type=query&tk=YOUR_TIANDITU_TOKEN";
        HandlerUtils.get(url, new HandlerUtils.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    SearchResponse response = new Gson().fromJson(result, SearchResponse.class);
                    // The list exists before the check, so a reply without POIs still gives the
                    // listener a non-null, empty list.
                    List<NearLocationBean> searchResult = new ArrayList<>();
                    if(response != null && response.getPois()!=null && !response.getPois().isEmpty()){
                        for (SearchResponse.Poi poi : response.getPois()) {
                            NearLocationBean bean = new NearLocationBean();
                            // Each POI's lonlat is read as longitude then latitude, e.g.
                            // "116.40,39.90" gives longitude 116.40 and latitude 39.90.
                            String lonlat[] = poi.getLonlat().split(",");
                            bean.setLongitude(Double.parseDouble(lonlat[0]));
                            bean.setLatitude(Double.parseDouble(lonlat[1]));
                            bean.setTitle(StringUtils.clean(poi.getName()));
                            bean.setSnippet(StringUtils.clean(poi.getAddress()));
                            searchResult.add(bean);
                        }
                    }
                    if (listener != null) {
                        listener.onSearchResults(searchResult);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    public void setListener(OnSearchResultListener callback) {
        listener = callback;
    }

    /**
     * Searches around a point with the fixed restaurant keyword, level 12, queryRadius 5000,
     * queryType 3 and the first ten results; pointLonlat puts longitude first, so 116.4 and 39.9
     * become "116.4,39.9".
     */
    public void searchNearbyRestaurants(double longitude, double latitude) {
        SearchRequest request = new SearchRequest();
        request.setKeyWord("餐馆");
        request.setLevel(12);
        request.setQueryRadius(5000);
        request.setQueryType(3);
        request.setPointLonlat(longitude+","+latitude);
        request.setStart(0);
        request.setCount(10);

        String url = "https://api.tianditu.gov.cn/v2/search?postStr=" + new Gson().toJson(request) + "&type=query&tk=YOUR_TIANDITU_TOKEN";
        HandlerUtils.get(url, new HandlerUtils.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    SearchResponse response = new Gson().fromJson(result, SearchResponse.class);
                    List<NearLocationBean> searchResult = new ArrayList<>();
                    if(response != null && response.getPois()!=null && !response.getPois().isEmpty()){
                        for (SearchResponse.Poi poi : response.getPois()) {
                            NearLocationBean bean = new NearLocationBean();
                            String lonlat[] = poi.getLonlat().split(",");
                            bean.setLongitude(Double.parseDouble(lonlat[0]));
                            bean.setLatitude(Double.parseDouble(lonlat[1]));
                            bean.setTitle(StringUtils.clean(poi.getName()));
                            bean.setSnippet(StringUtils.clean(poi.getAddress()));
                            searchResult.add(bean);
                        }
                    }
                    if (listener != null) {
                        listener.onSearchResults(searchResult);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }


    /**
     * 获取逆地址解析的结果
     * @param result 逆地址解析结果的JSON字符串
     */
    @JavascriptInterface
    public void getGeoCoderResultByLocation(String result) {
        // Called from page script through the WebView bridge, which Android runs on a background
        // thread, so the listener is invoked there; the JSON maps straight onto NearLocationBean,
        // and a null or empty string passes a null bean on.
        NearLocationBean geocodeBean = new Gson().fromJson(result,NearLocationBean.class);
        if (listener != null) {
            listener.onGeocodeResult(geocodeBean);
        }
    }

    @JavascriptInterface
    public void searchPoiByMoveMap(double longitude,double latitude){
        // Lets page script start the nearby search for a coordinate; its results go to
        // onSearchResults, not back to the script.
        searchNearbyRestaurants(longitude,latitude);
    }

}
