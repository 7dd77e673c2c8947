package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics: writes each event to Logcat. */
public class FirebaseAnalytics {

  public static FirebaseAnalytics getInstance(Context context) {
    return new FirebaseAnalytics();
  }

  public void logEvent(String event, Bundle params) {
    Log.i("FirebaseAnalytics", event + " " + params);
  }
}
