/* Stand-in for the OneSignal SDK's API client, which is not served here. */
package com.onesignal;

public class OneSignalApiClient {
}
