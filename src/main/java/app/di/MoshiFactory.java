package app.di;

import app.publish.PublishInfo;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import dagger.internal.Factory;
import java.time.Instant;
import java.util.Date;
import la.unum.design.network.moshi.UriAdapter;

/**
 * Provides the app's Moshi, with the adapters for the publish info's instant, status and source, and
 * last the reflective one for the app's other Kotlin classes.
 */
public final class MoshiFactory implements Factory<Moshi> {
  public static final class InstanceHolder {
    public static final MoshiFactory INSTANCE = new MoshiFactory();
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static Moshi provideMoshi() {
    return new Moshi.Builder()
        .add(Instant.class, InstantAdapter.INSTANCE)
        .add(PublishInfo.PublishStatus.class, StateAdapter.INSTANCE)
        .add(PublishInfo.PublishSource.class, DataSourceAdapter.INSTANCE)
        .add(UriAdapter.INSTANCE)
        .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
        .add(new KotlinJsonAdapterFactory())
        .build();
  }
}
