/*
 * Converts between map coordinates and addresses through a remote geocoder reached by HTTP GET via
 * HandlerUtils. Each method turns a request bean into JSON with Gson, puts it in the query string,
 * sends the request, and in the success callback parses the reply and hands the result to the
 * caller's listener. HTTP errors, empty bodies and parse failures end quietly and never call the
 * listener, so callers must not wait for one.
 */
package com.yx.talk.util;

import android.net.Uri;
import android.text.TextUtils;

import com.base.baselib.entry.NearLocationBean;
import com.base.baselib.utils.HandlerUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yx.talk.geosearch.GeocodeRequest;
import com.yx.talk.geosearch.GeocodeResponse;
import com.yx.talk.geosearch.GeoSearchConstants;
import com.yx.talk.geosearch.KeywordGeocodeRequest;

import org.json.JSONObject;

public class GeoUtils {

    /**
     * Receives the coordinates found for an address, latitude first, which is the reverse of the
     * argument order of reverseGeocode.
     */
    public interface LatLngCallback {
        void onLocated(double latitude, double longitude);
    }

    /**
     * Receives the place built from a reverse lookup; it is called only when the reply parses and
     * carries a result object.
     */
    public interface NearLocationCallback {
        void onResult(NearLocationBean near);
    }

    //坐标反查地址
    public static void reverseGeocode(double longitude, double latitude, NearLocationCallback nearLocationCallback) {
        // Arguments come longitude first, while both callback interfaces report latitude first;
        // swapping them at the call site queries a different point.
        GeocodeRequest geocodeRequest = new GeocodeRequest();
        geocodeRequest.setLat(latitude);
        geocodeRequest.setLon(longitude);
        geocodeRequest.setVer(1); //版本号

        String encodedRequest = new Gson().toJson(geocodeRequest);
        String url = "http://api.tianditu.gov.cn/geocoder?postStr=" + encodedRequest + "&type=geocode&tk=YOUR_TIANDITU_KEY";

        HandlerUtils.get(url, new HandlerUtils.StringCallback() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    GeocodeResponse geoConstants;
                    try {
                        // A body that is not valid JSON ends the lookup here without calling the
                        // listener.
                        geoConstants = new Gson().fromJson(response, GeocodeResponse.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The bean is filled field by field: coordinates from the result's location,
                    // title, snippet, city and city code from its address component, and the full
                    // address line from the formatted address.
                    if (geoConstants != null && geoConstants.getResult() != null) {
                        NearLocationBean nearLocationBean = new NearLocationBean();
                        nearLocationBean.setLongitude(geoConstants.getResult().getLocation().getLon());
                        nearLocationBean.setLatitude(geoConstants.getResult().getLocation().getLat());
                        nearLocationBean.setTitle(geoConstants.getResult().getAddressComponent().getPoi());
                        nearLocationBean.setSnippet(geoConstants.getResult().getAddressComponent().getAddress());
                        nearLocationBean.setCity(geoConstants.getResult().getAddressComponent().getCity());
                        nearLocationBean.setCityCode(geoConstants.getResult().getAddressComponent().getCity_code());
                        nearLocationBean.setAddress(geoConstants.getResult().getFormatted_address());

                        if (nearLocationCallback != null) {
                            nearLocationCallback.onResult(nearLocationBean);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    //地址反查经纬度
    public static void geocodeAddress(String address, LatLngCallback latLngCallback) {
        KeywordGeocodeRequest keywordGeocodeRequest = new KeywordGeocodeRequest();
        keywordGeocodeRequest.setKeyWord(address);

        // Uri.encode percent-encodes the keyword JSON so that its quotes and braces survive inside
        // the ds query parameter.
        String encodedRequest = Uri.encode(new Gson().toJson(keywordGeocodeRequest));
        String url = "http://api.tianditu.gov.cn/geocoder?ds=" + encodedRequest + "&type=geocode&tk=YOUR_TIANDITU_KEY";

        HandlerUtils.get(url, new HandlerUtils.StringCallback() {
            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    try {
                        GeoSearchConstants geoConstants = new Gson().fromJson(response.trim(), GeoSearchConstants.class);
                        // Coordinates are read with org.json from the top-level location object.
                        // If that object is absent, optJSONObject yields null and the resulting
                        // NullPointerException is caught below. If lat or lon is missing,
                        // optString returns an empty string and parseDouble throws, which is
                        // caught the same way, so the callback is skipped.
                        JSONObject res = new JSONObject(response);
                        JSONObject locate = res.optJSONObject("location");
                        String lat = locate.optString("lat");
                        String lon = locate.optString("lon");
                        if (latLngCallback != null) {
                            latLngCallback.onLocated(Double.parseDouble(lat), Double.parseDouble(lon));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
