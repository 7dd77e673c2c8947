package y7;

import android.util.Log;

/** Stand-in for the crash reporter: writes its logs and exceptions to Logcat. */
public class f_2 {

  public static f_2 a() {
    return new f_2();
  }

  public void b(String message) {
    Log.w("CrashReporter", message);
  }

  public void c(Throwable throwable) {
    Log.e("CrashReporter", "non-fatal", throwable);
  }
}
