package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the obfuscated ContextCompat glue: hands on to androidx.core. */
public class a_2 {

  public static int a(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission);
  }
}
