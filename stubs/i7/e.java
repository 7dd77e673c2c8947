package i7;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

/** Stand-in for the in-app review manager: a request goes to its client; a launch does nothing. */
public class e {

  private final h_2 client;

  public e(h_2 client) {
    this.client = client;
  }

  public h_2 b() {
    return client;
  }

  public void a(Activity activity, ReviewInfo reviewInfo) {
  }
}
