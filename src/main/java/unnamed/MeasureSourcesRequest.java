/*
 * Posts outcome JSON to the "outcomes/measure_sources" endpoint through OneSignalRestClient. The
 * response is routed to the caller's callback through a RestResponseHandler.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class MeasureSourcesRequest extends OutcomeRequest {

    public MeasureSourcesRequest(ApiClientHandle client) {
        super(client);
        // Java requires super(...) first, so the null check runs after the superclass has already
        // stored the client.
        NullChecks.checkParameter(client, "client");
    }

    @Override
    public final void send(JSONObject jsonObject, ResponseCallback callback) {
        // The client must be a OneSignalApiClient; any other type throws ClassCastException.
        Objects.requireNonNull((com.onesignal.OneSignalApiClient) client);
        com.onesignal.OneSignalRestClient.c("outcomes/measure_sources", jsonObject, new com.onesignal.RestResponseHandler(callback));
    }
}
