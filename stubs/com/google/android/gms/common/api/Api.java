/*
 * Stand-in for Google Play services' API descriptor (play-services-base, not served here): an API,
 * its options and its connected client.
 */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    /** The options an API takes. */
    public interface ApiOptions {
    }

    /** The client an API connects through. */
    public interface Client {
        /** Whether the client is connected. */
        boolean isConnected();
    }
}
