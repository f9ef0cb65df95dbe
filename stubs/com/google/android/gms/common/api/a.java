/*
 * Stand-in for Google Play services' API descriptor (play-services-base, not served here), under
 * its short name: an API (a), its options (a.b) and its connected client (a.f).
 */
package com.google.android.gms.common.api;

public final class a<O extends a.b> {
    /** The options an API takes. */
    public interface b {
    }

    /** The client an API connects through. */
    public interface f {
        /** Whether the client is connected. */
        boolean a();
    }
}
