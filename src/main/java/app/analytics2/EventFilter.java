/*
 * Pairs a sink with a set of event names that may pass. The set starts empty, so the paired
 * listener forwards nothing until names are added to allowedEvents.
 */
package app.analytics2;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.Set;

import app.analytics.Measurement;

public final class EventFilter {

    public EventFilter(AppMeasurementSdk sdk, Measurement.Sink sink) {

        this.sink = sink;

        sdk.registerOnMeasurementEventListener(new EventFilterListener(this));
        allowedEvents = new HashSet<>();
    }

    public final Measurement.Sink sink;
    public final Set<String> allowedEvents;
}
