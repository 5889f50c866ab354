package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (a crash-reporting service that needs a real Firebase project
 * and its servers): what the app reports goes to the log.
 */
public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(Throwable throwable) {
    Log.w("Crashlytics", "recorded", throwable);
  }

  public void setUserId(String identifier) {
    Log.i("Crashlytics", "user " + identifier);
  }

  public void setCustomKey(String key, String value) {
    Log.i("Crashlytics", key + " = " + value);
  }
}
