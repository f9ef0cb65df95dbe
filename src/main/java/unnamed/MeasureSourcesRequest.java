package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class MeasureSourcesRequest extends OutcomeRequest {

    public MeasureSourcesRequest(ApiClientHandle client) {
        super(client);
        NullChecks.checkParameter(client, "client");
    }

    @Override
    public final void send(JSONObject jsonObject, ResponseCallback callback) {
        Objects.requireNonNull((com.onesignal.u1) client);
        com.onesignal.q1.c("outcomes/measure_sources", jsonObject, new com.onesignal.t1(callback));
    }
}
