package i7;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.model.ReviewErrorCode;

/** Stand-in for the in-app review client: no store runs here, so no review is offered. */
public class h_2 {

  public h_2(Context context) {
  }

  public void a(OnCompleteListener<ReviewInfo> listener) {
    Tasks.<ReviewInfo>forException(new ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND)).addOnCompleteListener(listener);
  }
}
