/*
 * Wraps libphonenumber to look up the carrier and region of numbers parsed with CN as the default
 * region. getCarrier returns the English carrier name or, for country code 86 on a device whose
 * locale country is CN, a Chinese name for three carriers. getLocation returns a description in
 * the Chinese locale, or an empty string for "-1" or an unparsable number.
 */
package com.yx.talk.helper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;

public class PhoneNumbers {

    private static PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
    private static PhoneNumberToCarrierMapper carrierMapper = PhoneNumberToCarrierMapper.getInstance();
    private static PhoneNumberOfflineGeocoder geocoder = PhoneNumberOfflineGeocoder.getInstance();
    private static String defaultRegion = "CN";

    /**
     * 转换运营商信息
     *
     * @param phoneNumber  电话号码
     * @param country_code 国家代码
     * @return 运营商名称
     */
    public static String getCarrier(String phoneNumber, int country_code) {
        // Starts from an empty PhoneNumber so a parse failure still leaves an object to pass to
        // the mapper.
        PhoneNumber pn = new PhoneNumber();
        try {
            pn = phoneUtil.parse(phoneNumber, defaultRegion);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        String carrier = carrierMapper.getNameForNumber(pn, Locale.ENGLISH);
        String carrierText = "";
        // Both the argument 86 and a device locale country of CN are required; in that branch any
        // carrier other than the three listed yields an empty string.
        if(country_code==86 && Locale.CHINA.getCountry().equals(Locale.getDefault().getCountry())) {
            switch (carrier) {
                case "China Telecom":
                    carrierText = carrierText + "中国电信";
                    break;
                case "China Mobile":
                    carrierText = carrierText + "中国移动";
                    break;
                case "China Unicom":
                    carrierText = carrierText + "中国联通";
                    break;
            }
            return carrierText;
        } else {
            return carrier;
        }
    }

    /**
     * 获取电话号码归属地
     *
     * @param phoneNumber 电话号码
     * @return 归属地描述
     */
    public static String getLocation(String phoneNumber) {
        if (phoneNumber.equals("-1")) {
            return "";
        }
        PhoneNumber pn = null;
        try {
            pn = phoneUtil.parse(phoneNumber, defaultRegion);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        // pn stays null when parsing throws, which is caught here instead of reaching the
        // geocoder.
        if (pn == null) {
            return "";
        }
        return geocoder.getDescriptionForNumber(pn, Locale.CHINA);
    }
}
