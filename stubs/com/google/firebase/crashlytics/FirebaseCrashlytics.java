package com.google.firebase.crashlytics;

import android.util.Log;

/** Stand-in for Firebase Crashlytics: writes its logs and exceptions to Logcat. */
public class FirebaseCrashlytics {

  public static FirebaseCrashlytics getInstance() {
    return new FirebaseCrashlytics();
  }

  public void log(String message) {
    Log.w("FirebaseCrashlytics", message);
  }

  public void recordException(Throwable throwable) {
    Log.e("FirebaseCrashlytics", "non-fatal", throwable);
  }
}
