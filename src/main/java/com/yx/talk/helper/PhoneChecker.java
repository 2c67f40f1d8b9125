package com.yx.talk.helper;

import java.util.regex.Pattern;

final public class PhoneChecker {

    public boolean isValid(String phonenumber){
        try {
            // The leading and trailing .* let the number sit anywhere in the string, so
            // "tel:13812345678x" matches. A null input throws inside the try and returns false.
            return Pattern.compile("^.*(1(([34578][0-9])|(47)|[8][0126789]))\\d{8}.*$").matcher(phonenumber).matches();
        } catch (Exception e) {
            return false;
        }
    }
}
