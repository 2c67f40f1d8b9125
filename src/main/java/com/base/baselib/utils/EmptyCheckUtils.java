package com.base.baselib.utils;

import android.text.TextUtils;

import java.util.Collection;

/**
 * 常见数据类型检测工具类
 */
public class EmptyCheckUtils {
  /**
   * String is not Empty
   *
   * @return false if s is null or length is zero
   */
  public static boolean isStringNotEmpty(String s) {
    // A whitespace-only string counts as not empty, since TextUtils checks only null and length.
    return !TextUtils.isEmpty(s);
  }

  /**
   * Collection is not Empty
   *
   * @return false if c is null or is empty
   */
  public static boolean isCollectionNotEmpty(Collection c) {
    return c != null && !c.isEmpty();
  }
}
