/*
 * Picks the localized Strings set from the configured package name once, when the class loads, and
 * keeps it in current.
 */
package app.emoji.config;

import app.emoji.panel.BqmmConfig;

public class StringsProvider {

    public static Strings current = select();

    /**
     * Also reassigns current. A null or unknown name falls back to ChineseStrings, because the
     * literal-first equals call accepts null.
     */
    public static Strings select() {

        String packageName = BqmmConfig.getPackageName();

        if ("Chinese".equals(packageName)) {
            current = new ChineseStrings();
        } else if ("English".equals(packageName)) {
            current = new EnglishStrings();
        } else {
            current = new ChineseStrings();
        }

        return current;
    }
}
