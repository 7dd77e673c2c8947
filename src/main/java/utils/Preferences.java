/*
 * Reads and writes boolean flags in one private preferences file. apply() saves in the background,
 * so put returns before the disk write.
 */
package utils;

import android.content.Context;

public class Preferences {

  private static final String NAME = "preferences";

  public static boolean get(Context context, String key, boolean defaultValue) {
    return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
  }

  public static void put(Context context, String key, boolean value) {
    context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
  }
}
