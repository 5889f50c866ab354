/*
 * Forwards measurement events from the SDK to the bridge's sink, repacking each one as a bundle
 * holding the name, timestamp and original parameters, and logs it with code 3.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import la.EventSink;

public final class EventBridgeListener implements AppMeasurementSdk.OnEventListener {

    @Override
    public final void onEvent(String origin, String event, Bundle data, long timestamp) {

        // Events with no origin, from the "crash" origin, or named in EventNames.IGNORED are
        // dropped before any bundle is built.
        if (origin == null || origin.equals("crash") || EventNames.IGNORED.contains(event)) {
            return;
        }

        Bundle eventBundle = new Bundle();
        eventBundle.putString("name", event);
        eventBundle.putLong("timestampInMillis", timestamp);
        eventBundle.putBundle("params", data);

        // The sink must be an EventSink at runtime, or this cast throws ClassCastException.
        EventSink sink = (EventSink) bridge.sink;
        sink.log(3, eventBundle);
    }

    public EventBridgeListener(EventBridge bridge) {
        this.bridge = bridge;
    }

    public final EventBridge bridge;
}
