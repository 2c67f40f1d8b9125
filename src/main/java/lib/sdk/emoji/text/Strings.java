/*
 * Holds the store's download and message texts.
 */
package lib.sdk.emoji.text;

import app.emoji.config.StringsProvider;

/**
 * The store's download button and message texts, in the language StringsProvider chose.
 */
public class Strings {

    /**
     * These finals are read once, when Message2 is first loaded, so a later change of
     * StringsProvider.current does not reach them; downloadBlocked and loginRequired take the
     * notEnoughStorage and checkNetwork texts.
     */
    public static class Message2 {
        public static final String download = StringsProvider.current.download;
        public static final String downloaded = StringsProvider.current.downloaded;
        public static final String downloadComplete = StringsProvider.current.downloadComplete;
        public static final String downloadBlocked = StringsProvider.current.notEnoughStorage;
        public static final String downloading = StringsProvider.current.loading;
        public static final String loginRequired = StringsProvider.current.checkNetwork;
    }
}
