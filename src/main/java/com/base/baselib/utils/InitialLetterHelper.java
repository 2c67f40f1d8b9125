/*
 * Returns the index letter of a string for grouping: its first non-blank character in uppercase
 * when that is A–Z, "#" for any other character, and null for null or blank input. For example, "
 * bob" gives "B" and "7up" gives "#". The constructor calls CharacterParser.init().
 */
package com.base.baselib.utils;

import java.util.Locale;

/**
 * 首字母帮助类，返回字符串首字母
 *
 * 如果是英文字母，返回的是字母本身(大写形式)，否则返回"#"
 */
public class InitialLetterHelper {

    public InitialLetterHelper(){
        CharacterParser.init();
    }

    /**
     * 根据字符串，获取该字符串的首字母标识,索引值
     *
     * @param str 字符串
     * @return 索引首字母
     */
    public String getIndexLetter(String str) {
      if (null == str || "".equals(str.trim())) {
        return null;
      }
      str = str.trim();
      //截取首字母
      String letter = str.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
      //正则判断是否为字母
      if (letter.matches("[A-Z]")) {
        return letter.toUpperCase(Locale.CHINESE);
      } else {
        //非字母统一返回#
        return "#";
      }
    }

}
