/*
 * Builds the shared analytics measurement holder when the component container asks for one. The
 * app, context and event publisher come from the container and are each checked non-null. The
 * first caller, under a lock on MeasurementHolder.class, builds the AppMeasurementSdk and stores
 * it in the static MeasurementHolder.instance, and every later call returns that same holder. When
 * the app has an explicit data-collection default, the analytics event handler is subscribed to
 * the publisher and the flag is copied into the SDK options.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzbs;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.platform.AnalyticsEvent;
import app.platform.FirebaseApp;

import app.events.EventPublisher;

import app.analytics.AnalyticsEventHandler;
import app.analytics.MeasurementHolder;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

public final class AnalyticsRegistrar implements ComponentFactory {

    public static final ComponentFactory INSTANCE = new AnalyticsRegistrar();

    @NonNull
    @Override
    public final Object create(@NonNull ComponentContainer container) {
        FirebaseApp app = container.get(FirebaseApp.class);
        Context context = container.get(Context.class);
        EventPublisher publisher = container.get(EventPublisher.class);

        Preconditions.checkNotNull(app);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(publisher);
        Preconditions.checkNotNull(context.getApplicationContext());

        // The check before the lock lets calls after setup skip synchronization. The second check
        // inside the lock stops two threads that both saw null from building two SDKs.
        if (MeasurementHolder.instance == null) {
            synchronized (MeasurementHolder.class) {
                if (MeasurementHolder.instance == null) {

                    Bundle options = new Bundle(1);
                    if (app.isDataCollectionDefaultSet()) {
                        // Runnable::run delivers each AnalyticsEvent on the thread that publishes
                        // it.
                        publisher.subscribe(AnalyticsEvent.class, Runnable::run, AnalyticsEventHandler.INSTANCE);
                        options.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }

                    // The options bundle holds the data-collection flag only when a default was
                    // set, and is empty otherwise.
                    AppMeasurementSdk sdk = zzbs.zza(context, null, null, null, options).zzb();
                    MeasurementHolder.instance = new MeasurementHolder(sdk);
                }
            }
        }

        return MeasurementHolder.instance;
    }
}
