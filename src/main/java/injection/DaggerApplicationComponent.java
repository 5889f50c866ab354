/*
 * Builds the injector component from a ServiceLocator that is already built and the
 * MainApplication, and both must be set. The ServiceLocator therefore has to exist first, e.g.
 * built with DaggerAppComponent's builder.
 */
package injection;

import app.di.AppComponent;
import app.di.ServiceLocator;
import dagger.internal.Preconditions;
import la.unum.design.MainApplication;

/**
 * Builds the injector component over the core component (the ServiceLocator) and the application.
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServiceLocator appComponent;

    private MainApplication application;

    private Builder() {
    }

    public Builder appComponent(ServiceLocator appComponent) {
      // Null fails here with NullPointerException rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder application(MainApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming the missing type when a setter was skipped; each
      // setter returns the builder so calls can be chained.
      Preconditions.checkBuilderRequirement(appComponent, ServiceLocator.class);
      Preconditions.checkBuilderRequirement(application, MainApplication.class);
      return new AppComponent(appComponent, application, null);
    }
  }
}
