/*
 * When the tooltip hides and the user has shared before, asks the Play review manager for a review
 * flow and launches it once the request succeeds.
 */
package viewer;

import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import sign.pdf.document.presentation.PdfViewerActivity;
import utils.Preferences;

public class ReviewRequestListener implements ViewTooltip.ListenerHide, OnCompleteListener<ReviewInfo> {

  private final PdfViewerActivity activity;

  public ReviewRequestListener(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onHide() {
    // ShareClickListener sets SHARE_CLICKED, so users who never shared are not asked for a review.
    if (Preferences.get(activity, "SHARE_CLICKED", false)) {
      // The manager is built on the application context and kept on the activity, where onComplete
      // and OriginalLoadListener use it.
      activity.reviewManager = ReviewManagerFactory.create(activity.getApplicationContext());
      activity.reviewManager.requestReviewFlow().addOnCompleteListener(this);
    }
  }

  @Override
  public void onComplete(Task<ReviewInfo> task) {
    // A failed request is ignored: no review shows and reviewInfo keeps its old value.
    if (task.isSuccessful()) {
      activity.reviewInfo = task.getResult();
      activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
    }
  }
}
