/*
 * Stand-in for Firebase Analytics' connector registrar: the factory of its analytics connector
 * component. No connector exists here (analytics events go to the log), so it makes none.
 */
package com.google.firebase.analytics.connector.internal;

import unnamed.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return null;
    }
}
