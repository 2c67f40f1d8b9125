/*
 * Turns Chinese text into lowercase, toneless pinyin with pinyin4j, as initials, as one joined
 * string, or as a list with one entry per character. All three methods walk the input char by
 * char. A char in the range U+4E00 to U+9FA5 is replaced by its first listed reading, and any
 * other char passes through unchanged.
 */
package com.yx.talk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.base.baselib.utils.AppLogger;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 */
public class PinyinUtils {

    /**
     * Shared by all three methods to log output-format errors raised by pinyin4j.
     */
    private static final AppLogger logger = AppLogger.getLogger(PinyinUtils.class);

    /**
     * 获取汉字的首字母，如“登录”，获取“dl”
     */
    public static String toInitials(String chinese) {
        // The input must not be null, because toCharArray is called on it directly.
        StringBuilder pinyin = new StringBuilder();
        char[] newChar = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        //小写
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //不带音标
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : newChar) {
            if (Pattern.matches("[\u4E00-\u9FA5]", c + "")) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // For a char with several readings, only the first one counts, and a char with
                    // no reading keeps itself. If pinyin4j throws, nothing is appended for that
                    // char, so the result can be shorter than the input.
                    pinyin.append(readings != null && readings.length > 0 ? readings[0].charAt(0) : c);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    logger.error("文字转拼音失败" + e);
                }
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }

    /**
     * 返回每个字的拼音，用列表分开
     */
    public static List<String> toPinyinList(String chinese) {
        // Entries line up one to one with the input chars unless a conversion throws, in which
        // case that char adds no entry; for example, "登A" gives ["deng", "A"].
        List<String> pinyins = new ArrayList<>();
        char[] newChar = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        //小写
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //不带音标
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        //ü 用 v 表示
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        for (char c : newChar) {
            if (Pattern.matches("[\u4E00-\u9FA5]", c + "")) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    pinyins.add(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    logger.error("文字转拼音失败" + e);
                }
            } else {
                pinyins.add(String.valueOf(c));
            }
        }
        return pinyins;
    }

    /**
     * 获取汉字的完整拼音，如“登录”，获取“denglu”
     */
    public static String toPinyin(String chinese) {
        StringBuilder pinyin = new StringBuilder();
        char[] newChar = chinese.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        //小写
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        //不带音标
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        //ü 用 v 表示
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        for (char c : newChar) {
            if (Pattern.matches("[\u4E00-\u9FA5]", c + "")) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    // Readings are joined without separators, so "登录1" gives "denglu1" and the
                    // syllable boundaries are lost. The format above writes ü as v.
                    pinyin.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c));
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    logger.error("文字转拼音失败" + e);
                }
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
