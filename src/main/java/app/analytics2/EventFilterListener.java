/*
 * Passes on only events whose names are in the owning filter's allowedEvents, logging each to its
 * sink with code 2 as a bundle with a single "events" entry.
 */
package app.analytics2;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzgm;

import java.util.Set;

import la.EventSink;

public final class EventFilterListener implements AppMeasurementSdk.OnEventListener {

    @Override
    public final void onEvent(String origin, String event, Bundle data, long timestamp) {

        if (!filter.allowedEvents.contains(event)) {
            return;
        }

        Bundle eventBundle = new Bundle();
        Set<String> ignoredEvents = EventNames.IGNORED;
        // If this lookup gives null, the raw name is stored, so an event with no mapping is logged
        // under its own name.
        String mappedName = zzgm.zza(event);
        eventBundle.putString("events", mappedName != null ? mappedName : event);

        EventSink sink = (EventSink) filter.sink;
        sink.log(2, eventBundle);
    }

    public EventFilterListener(EventFilter filter) {
        this.filter = filter;
    }

    public final EventFilter filter;
}
