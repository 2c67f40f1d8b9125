package com.yx.talk.helper;

import java.util.regex.Pattern;

final public class PhoneChecker {

    public boolean isValid(String phonenumber){
        try {
            // The whole string must be the number, after an optional +86, so
            // "tel:13812345678x" does not match. A null input throws inside the try and returns false.
            return Pattern.compile("^(\\+86)?(1(([34578][0-9])|(47)|[8][0126789]))\\d{8}$").matcher(phonenumber).matches();
        } catch (Exception e) {
            return false;
        }
    }
}
