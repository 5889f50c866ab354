/*
 * Keeps the sink that measurement events go to, and on construction registers on the SDK a
 * listener that reads this sink.
 */
package app.analytics2;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.analytics.Measurement;

public final class EventBridge {

    public EventBridge(AppMeasurementSdk sdk, Measurement.Sink sink) {
        this.sink = sink;
        sdk.registerOnMeasurementEventListener(new EventBridgeListener(this));
    }

    public final Measurement.Sink sink;
}
