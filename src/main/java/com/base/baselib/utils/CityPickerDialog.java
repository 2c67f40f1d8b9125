/*
 * Shows a bottom-anchored dialog with linked wheels that pick a top-level region, a province and a
 * city, then hands the three names to a listener. showDialog inflates the layout, finds the views
 * and binds listeners, and only then loads city.json from assets into lookup maps. Each wheel
 * change rebuilds the adapters of the wheels below it and refreshes the selected* fields. Commit
 * passes those fields to the CitySelectListener, and cancel just closes the dialog.
 */
package com.base.baselib.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.base.baselib.R;
import com.base.baselib.widgets.OnWheelChangedListener;
import com.base.baselib.widgets.WheelView;
import com.base.baselib.widgets.adapters.ArrayWheelAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityPickerDialog implements

        OnWheelChangedListener, View.OnClickListener{

    private Context context =null;
    private Dialog dialog=null;
    /**
     * Holds the names from each top-level "p" entry in file order; the top wheel's index maps
     * straight into this array.
     */
    private String[] countryNames = null;
    /**
     * Maps a top-level name to its province names; a later entry with the same name replaces the
     * earlier one.
     */
    private Map<String,String[]> countryProvinces = new HashMap<String,String[]>();
    /**
     * Maps a province name to its city names. It is keyed by province name alone, so equal
     * province names under different top-level entries share one slot and the last one parsed
     * wins.
     */
    private Map<String,String[]> provinceCities = new HashMap<String,String[]>();
    private WheelView countryWheel=null,provinceWheel=null,cityWheel=null,areaWheel=null;
    /**
     * Holds the parsed JSON only between readCityJson and parseCities, which clears it afterward.
     */
    private JSONObject cityJson=null;
    private TextView cancelView=null,commitView=null;

    private CitySelectListener callback;

    /**
     * Holds the current selection, kept up to date by the update methods and onChanged and read on
     * commit; a level with no data holds an empty string.
     */
    protected String selectedCountry,selectedProvince,selectedCity;

    //解析城市
    private void parseCities() {
        try {
            // Expected shape: citylist holds objects with "p" and an optional "c" array; each "c"
            // entry has "n" and an optional "a" array; each "a" entry has "s".
            JSONArray citys = cityJson.getJSONArray("citylist");
            countryNames = new String[citys.length()];
            for (int i = 0; i < citys.length(); i++) {
                JSONObject city = citys.getJSONObject(i);
                final String cityName = city.getString("p");
                countryNames[i] = cityName;
                final JSONArray provinces;
                try {
                    provinces = city.getJSONArray("c");
                } catch (Exception e) {
                    // With no "c" array the name stays in countryNames but gets no province list,
                    // so the province wheel shows a single blank item.
                    continue;
                }
                final String[] provinceNames = new String[provinces.length()];
                for (int j = 0; j < provinces.length(); j++) {
                    JSONObject province = provinces.getJSONObject(j);
                    final String provinceName = province.getString("n");
                    provinceNames[j] = provinceName;
                    final JSONArray cities;
                    try {
                        cities = province.getJSONArray("a");
                    } catch (Exception e) {
                        // A province without "a" likewise stays listed but gets no city entry.
                        continue;
                    }
                    final String[] cityNames = new String[cities.length()];
                    for (int k = 0; k < cities.length(); k++) {
                        JSONObject areas = cities.getJSONObject(k);
                        cityNames[k] = areas.getString("s");
                    }
                    provinceCities.put(provinceName, cityNames);
                }
                countryProvinces.put(cityName,provinceNames);
            }
        } catch (JSONException e) {
            // A JSONException stops parsing partway, and the entries already put into the maps
            // remain.
            e.printStackTrace();
        }
        cityJson = null;
    }

    //读取城市Json
    private void readCityJson() {
        StringBuffer b = new StringBuffer();
        BufferedReader  reader = null;
        InputStream inputStream = null;
        try {
            // city.json must exist in the app's assets. A missing or malformed file leaves
            // cityJson null, so the access in parseCities throws out to showDialog's catch and the
            // dialog is not shown.
            inputStream = context.getAssets().open("city.json");
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine())!=null){
                b.append(line);
            }
            cityJson = new JSONObject(b.toString());
            String temp = cityJson.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            try {
                if (reader != null) reader.close();
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //初始化WheelView
    private void initWheels(){
        // The data must be loaded before any adapter is set, and findViews must already have run
        // because the wheels are used right after.
        readCityJson();
        parseCities();
        countryWheel.setViewAdapter(new ArrayWheelAdapter<String>(context,countryNames));
        // 设置可见条目数量
        countryWheel.setVisibleItems(7);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        areaWheel.setVisibleItems(7);
        // updateProvinces already calls updateCities, so the province and city wheels both start
        // at index 0.
        updateProvinces();
        updateCities();
        // The initial city is the first city of the first province, or "" when that province has
        // no city list.
        selectedCity=provinceCities.get(selectedProvince)!=null?provinceCities.get(selectedProvince)[0]:"";
    }

    private void bindListeners(){
        countryWheel.addChangingListener(this);
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        areaWheel.addChangingListener(this);
        cancelView.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }

    private void findViews(){
        countryWheel = (WheelView) dialog.findViewById(R.id.id_country);
        provinceWheel = (WheelView) dialog.findViewById(R.id.id_province);
        cityWheel = (WheelView) dialog.findViewById(R.id.id_city);
        areaWheel = (WheelView) dialog.findViewById(R.id.id_area);
        cancelView = (TextView) dialog.findViewById(R.id.cancel);
        commitView = (TextView) dialog.findViewById(R.id.commit);
    }

    /**
     * Each call creates a fresh instance, so the JSON is read and parsed again every time the
     * picker opens.
     */
    public static void show(Context context, CitySelectListener callback) {
        CityPickerDialog dialog = new CityPickerDialog();
        dialog.callback = callback;
        dialog.showDialog(context);
    }

    public CityPickerDialog() {

    }

    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();

        // The province index comes from the province wheel; for example, top-level "A" with
        // provinces ["X","Y"] and the wheel at 1 gives selectedProvince "Y".
        if(countryProvinces.get(selectedCountry)==null){
            selectedProvince="";
        }else{
            selectedProvince=countryProvinces.get(selectedCountry)[pCurrent];
        }

        String[] cities = provinceCities.get(selectedProvince);
        if (cities == null) {
            // A single blank entry keeps the city wheel non-empty when the province has no cities.
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        // Resetting to 0 matches onChanged, which takes the first city after a province change.
        cityWheel.setCurrentItem(0);
    }

    private void updateProvinces(){
        int pCurrent = countryWheel.getCurrentItem();
        // selectedCountry must be set here before updateCities reads it.
        selectedCountry = countryNames[pCurrent];
        String[] provinces = countryProvinces.get(selectedCountry);
        if (provinces == null) {
            provinces = new String[]{""};
        }
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, provinces));
        provinceWheel.setCurrentItem(0);
        updateCities();
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes cascade downward: a top-level change resets province and city, a province change
        // resets city, and a city change only updates selectedCity.
        if(wheel==countryWheel){
            updateProvinces();
            selectedCity=provinceCities.get(selectedProvince)!=null?provinceCities.get(selectedProvince)[0]:"";
        } else if(wheel == provinceWheel){
            updateCities();
            selectedCity=provinceCities.get(selectedProvince)!=null?provinceCities.get(selectedProvince)[0]:"";
        } else if(wheel == cityWheel){
            // newValue is the city wheel's new index into the current province's city array.
            selectedCity=provinceCities.get(selectedProvince)!=null?provinceCities.get(selectedProvince)[newValue]:"";
        }
    }

    //显示城市选择器
    public void showDialog(Context context){
        try{
            this.context = context;
            // findViews works only after setContentView has inflated the layout, so this order
            // must stay.
            dialog = new Dialog(this.context,R.style.CitySelectDialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.city_select_level);
            findViews();
            bindListeners();
            initWheels();
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams p = window.getAttributes();
            // Setting the width to the full display width makes the bottom-anchored dialog span
            // the screen.
            p.width = dm.widthPixels; // 宽度与屏幕一致
            window.setAttributes(p);
            dialog.show();
        }catch (Exception e){
            // Any failure while building or filling the dialog is printed, and the dialog is not
            // shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.cancel){
            dialog.dismiss();
        }else if(v.getId() == R.id.commit){
            // With no listener, commit just closes the dialog.
            if(callback!=null){
                callback.onCitySelect(selectedCountry,selectedProvince,selectedCity);
            }
            dialog.dismiss();
        }
    }

    /**
     * Receives the names selected at commit time; province and city may be "" when the data has no
     * entry for that level.
     */
    public interface CitySelectListener{
         void onCitySelect(String country, String province, String city);
    }
}
