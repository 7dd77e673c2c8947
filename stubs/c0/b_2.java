package c0;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Stand-in for the obfuscated ActivityCompat glue: hands on to androidx.core. */
public class b_2 {

  public static boolean e(Activity activity) {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  public static void d(Activity activity, String[] permissions, int requestCode) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }
}
