/*
 * Holds int ids for raw resource files, which code can read as byte streams through calls such as
 * Resources.openRawResource. The private constructor keeps the class a holder of constants only.
 */
package com.base.baselib;

public final class R$raw {
    public static final int beauty = 2131689472;
    public static final int default_fragment = 2131689474;
    public static final int default_vertex = 2131689475;
    public static final int lookup = 2131689477;
    public static final int music_callin = 2131689478;
    public static final int music_calllink = 2131689479;
    public static final int music_calllink2 = 2131689480;
    public static final int myround = 2131689481;
    public static final int shake_voice = 2131689482;

    private R$raw() {
    }
}
