/*
 * Turns a phone number into a letter string and back, using the fixed substitution listed below.
 * encode first replaces runs of three equal digits with that digit and '*', then replaces pairs
 * with one letter and single digits with another, and finally swaps the first and last characters.
 * decode undoes these steps in reverse order. Zero is never substituted. For country code "1",
 * encode drops the leading character and decode puts a "1" back.
 */
package com.base.baselib.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumericCipher {


//    1-x 2-z 3-c 4-f 5-s 6-b 7-j 8-e 9-y
//    11-a  22-d  33-h  44-i  55-k  66-m  77-n  88-p  99-q
//    111-1*  222-2*  333-3*  444-4*  555-5*  666-6*  777-7*  888-8*  999-9*

    // 加密
    public static String encode(String phone,String countryCode){
        String newPhone = phone;
        // The first character is dropped whatever it is, and decode puts back a "1". The
        // round trip only holds for numbers that start with "1".
        if(countryCode.equals("1")){
            // 美国
            newPhone = newPhone.substring(1);
        }
        // Order matters: triples go first so "111" becomes "1*" rather than "a1", and pairs go
        // before singles for the same reason. Each replaceAll scans left to right without overlap,
        // so "1111" becomes "1*1".
        if(newPhone.contains("111")){
            newPhone = newPhone.replaceAll("111","1*");
        }
        if(newPhone.contains("222")){
            newPhone = newPhone.replaceAll("222","2*");
        }
        if(newPhone.contains("333")){
            newPhone = newPhone.replaceAll("333","3*");
        }
        if(newPhone.contains("444")){
            newPhone = newPhone.replaceAll("444","4*");
        }
        if(newPhone.contains("555")){
            newPhone = newPhone.replaceAll("555","5*");
        }
        if(newPhone.contains("666")){
            newPhone = newPhone.replaceAll("666","6*");
        }
        if(newPhone.contains("777")){
            newPhone = newPhone.replaceAll("777","7*");
        }
        if(newPhone.contains("888")){
            newPhone = newPhone.replaceAll("888","8*");
        }
        if(newPhone.contains("999")){
            newPhone = newPhone.replaceAll("999","9*");
        }
        if(newPhone.contains("11")){
            newPhone = newPhone.replaceAll("11","a");
        }
        if(newPhone.contains("22")){
            newPhone = newPhone.replaceAll("22","d");
        }
        if(newPhone.contains("33")){
            newPhone = newPhone.replaceAll("33","h");
        }
        if(newPhone.contains("44")){
            newPhone = newPhone.replaceAll("44","i");
        }
        if(newPhone.contains("55")){
            newPhone = newPhone.replaceAll("55","k");
        }
        if(newPhone.contains("66")){
            newPhone = newPhone.replaceAll("66","m");
        }
        if(newPhone.contains("77")){
            newPhone = newPhone.replaceAll("77","n");
        }
        if(newPhone.contains("88")){
            newPhone = newPhone.replaceAll("88","p");
        }
        if(newPhone.contains("99")){
            newPhone = newPhone.replaceAll("99","q");
        }
        // Singles run last and also rewrite the digit left in front of each '*', so "1*" ends up
        // as "x*"; decode depends on this by turning x back into 1 before it expands "1*".
        if(newPhone.contains("1")){
            newPhone = newPhone.replaceAll("1","x");
        }
        if(newPhone.contains("2")){
            newPhone = newPhone.replaceAll("2","z");
        }
        if(newPhone.contains("3")){
            newPhone = newPhone.replaceAll("3","c");
        }
        if(newPhone.contains("4")){
            newPhone = newPhone.replaceAll("4","f");
        }
        if(newPhone.contains("5")){
            newPhone = newPhone.replaceAll("5","s");
        }
        if(newPhone.contains("6")){
            newPhone = newPhone.replaceAll("6","b");
        }
        if(newPhone.contains("7")){
            newPhone = newPhone.replaceAll("7","j");
        }
        if(newPhone.contains("8")){
            newPhone = newPhone.replaceAll("8","e");
        }
        if(newPhone.contains("9")){
            newPhone = newPhone.replaceAll("9","y");
        }
        // Swaps the first and last characters. For example, "18380173524" with code "1" drops the
        // leading 1, substitutes to "ece0xjcszf" and ends as "fce0xjcsze". With one or zero
        // characters substring throws, and the exception is swallowed, so the string is returned
        // unswapped.
        try{
            newPhone = newPhone.substring( newPhone.length()-1)
                    + newPhone.substring( 1, newPhone.length()-1)
                    + newPhone.substring( 0, 1);
        }catch(Exception e){

        }
        System.out.println(newPhone);
        return newPhone;
    }

    // 解密
    public static String decode(String phone,String countryCode){
        if(TextUtils.isEmpty(phone)){
            return "";
        }
        String newPhone = phone;
        // A digits-only string is taken as never encoded and returned as is, without the
        // country-code step; empty input is handled above, since the pattern also matches it.
        if(isNumber(newPhone)){
            return newPhone;
        }
        // Same first/last swap as at the end of encode; swapping twice restores the original
        // order.
        newPhone = newPhone.substring( newPhone.length()-1)
                 + newPhone.substring( 1, newPhone.length()-1)
                 + newPhone.substring( 0, 1);
        // Single letters go back to digits before the '*' step, so "x*" is already "1*" when it is
        // expanded; the single and pair letter sets don't overlap.
        if(newPhone.contains("x")){
            newPhone = newPhone.replaceAll("x","1");
        }
        if(newPhone.contains("z")){
            newPhone = newPhone.replaceAll("z","2");
        }
        if(newPhone.contains("c")){
            newPhone = newPhone.replaceAll("c","3");
        }
        if(newPhone.contains("f")){
            newPhone = newPhone.replaceAll("f","4");
        }
        if(newPhone.contains("s")){
            newPhone = newPhone.replaceAll("s","5");
        }
        if(newPhone.contains("b")){
            newPhone = newPhone.replaceAll("b","6");
        }
        if(newPhone.contains("j")){
            newPhone = newPhone.replaceAll("j","7");
        }
        if(newPhone.contains("e")){
            newPhone = newPhone.replaceAll("e","8");
        }
        if(newPhone.contains("y")){
            newPhone = newPhone.replaceAll("y","9");
        }
        if(newPhone.contains("a")){
            newPhone = newPhone.replaceAll("a","11");
        }
        if(newPhone.contains("d")){
            newPhone = newPhone.replaceAll("d","22");
        }
        if(newPhone.contains("h")){
            newPhone = newPhone.replaceAll("h","33");
        }
        if(newPhone.contains("i")){
            newPhone = newPhone.replaceAll("i","44");
        }
        if(newPhone.contains("k")){
            newPhone = newPhone.replaceAll("k","55");
        }
        if(newPhone.contains("m")){
            newPhone = newPhone.replaceAll("m","66");
        }
        if(newPhone.contains("n")){
            newPhone = newPhone.replaceAll("n","77");
        }
        if(newPhone.contains("p")){
            newPhone = newPhone.replaceAll("p","88");
        }
        if(newPhone.contains("q")){
            newPhone = newPhone.replaceAll("q","99");
        }
        if(newPhone.contains("1*")){
            // The '*' is escaped because replaceAll takes a regular expression, where a bare '*'
            // would be a quantifier.
            newPhone = newPhone.replaceAll("1\\*","111");
        }
        if(newPhone.contains("2*")){
            newPhone = newPhone.replaceAll("2\\*","222");
        }
        if(newPhone.contains("3*")){
            newPhone = newPhone.replaceAll("3\\*","333");
        }
        if(newPhone.contains("4*")){
            newPhone = newPhone.replaceAll("4\\*","444");
        }
        if(newPhone.contains("5*")){
            newPhone = newPhone.replaceAll("5\\*","555");
        }
        if(newPhone.contains("6*")){
            newPhone = newPhone.replaceAll("6\\*","666");
        }
        if(newPhone.contains("7*")){
            newPhone = newPhone.replaceAll("7\\*","777");
        }
        if(newPhone.contains("8*")){
            newPhone = newPhone.replaceAll("8\\*","888");
        }
        if(newPhone.contains("9*")){
            newPhone = newPhone.replaceAll("9\\*","999");
        }
        System.out.println(newPhone);
        // Restores the leading "1" that encode drops for country code "1".
        if(countryCode.equals("1")){
            // 美国
            newPhone = "1" + newPhone;
        }
        return newPhone;
    }

    /**
     * True for digits only, and also for the empty string, since '*' allows zero characters.
     */
    public static boolean isNumber(String str) {
        try{
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(str).matches();
        }catch(Exception e){
            return false;
        }
    }

    public static void main(String [] args){
    // Runs the worked example from encode's swap step and prints "fce0xjcsze".
    encode("18380173524","1");

    }

}
