package inject;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import app.network.config.WebConfigApi;
import app.pendingcontent.PlanPreferences;
import app.pendingcontent.RecentTabPreferences;
import app.pendingcontent.SelectedSpacePreferences;
import app.teams.api.EmailsApi;
import dagger.internal.Factory;
import io.AwsApi;
import javax.inject.Provider;
import la.unum.design.local.rooms.Database;
import retrofit2.Retrofit;

/**
 * The core component's one-input switching factory: get() builds the binding its id names from the
 * provider (the preference stores over SharedPreferences, the API services over a Retrofit), a new
 * object on every call.
 */
public final class SwitchProvider implements Factory {
  public final Provider source;
  public final int id;

  public SwitchProvider(Provider source, int id) {
    this.source = source;
    this.id = id;
  }

  @Override
  public Object get() {
    switch (id) {
      case 23:
        return new PlanPreferences((SharedPreferences) source.get());
      case 24:
        return new RecentTabPreferences((SharedPreferences) source.get());
      case 25:
        return new SelectedSpacePreferences((SharedPreferences) source.get());
      case 26:
        return ((Retrofit) source.get()).create(AwsApi.class);
      case 27:
        return ((Retrofit) source.get()).create(WebConfigApi.class);
      case 28:
        return ((Retrofit) source.get()).create(EmailsApi.class);
      case 29:
        return ((Retrofit) source.get()).create(instagram.api.InstagramApi.class);
      case 22:
        return Room.databaseBuilder((Context) source.get(), Database.class, "design.db").build();
      default:
        throw new AssertionError(id);
    }
  }
}
