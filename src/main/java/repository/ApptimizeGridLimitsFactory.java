package repository;

import app.repository.ApptimizeGridLimits;
import dagger.internal.Factory;

/**
 * Builds the Apptimize-backed grid limits (app.repository.ApptimizeGridLimits); the component
 * scopes it.
 */
public final class ApptimizeGridLimitsFactory implements Factory<ApptimizeGridLimits> {
  public static final class InstanceHolder {
    public static final ApptimizeGridLimitsFactory INSTANCE = new ApptimizeGridLimitsFactory();
  }

  @Override
  public ApptimizeGridLimits get() {
    return new ApptimizeGridLimits();
  }
}
