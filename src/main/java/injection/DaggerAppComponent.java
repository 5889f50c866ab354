/*
 * Collects the application and its version name through a builder and checks that both are set.
 * build() then creates the ServiceLocator implementation over them with a new AppModule.
 */
package injection;

import android.app.Application;
import app.di.AppComponentImpl;
import app.di.AppModule;
import app.di.ServiceLocator;
import dagger.internal.Preconditions;

/**
 * Builds the core component: the ServiceLocator over the application and its version name.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Application application;

    private String versionName;

    private Builder() {
    }

    public Builder application(Application application) {
      // Null is rejected at once with NullPointerException, so build() never receives a null from
      // a setter.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public Builder versionName(String versionName) {
      this.versionName = Preconditions.checkNotNull(versionName);
      return this;
    }

    public ServiceLocator build() {
      // Throws IllegalStateException if either setter was never called; the setters can be called
      // in any order.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(versionName, String.class);
      return new AppComponentImpl(application, versionName, new AppModule());
    }
  }
}
