/*
 * Offers debug and error logging entry points whose bodies are empty.
 */
package com.yhao.floatwindow;

class LogUtil {

    // 日志输出已关闭，调用不产生任何输出
    static void logDebug(String text) {
    }

    static void logError(String text) {
    }

}
