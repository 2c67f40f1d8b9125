/*
 * Holds int ids for XML resource files, referred to by id from code. The private constructor
 * blocks instances.
 */
package com.base.baselib;

public final class R$xml {
    public static final int image_picker = 2131951618;
    public static final int jz_network_security_config = 2131951620;
    public static final int util_code_provider_paths = 2131951627;

    private R$xml() {
    }
}
