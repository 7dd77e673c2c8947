/*
 * Adds a completion callback to DocumentPageListener's page and error handling. A successful
 * review request stores its ReviewInfo on the activity, where OriginalLoadListener can launch it.
 */
package viewer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import sign.pdf.document.presentation.PdfViewerActivity;

public class DocumentLoadListener extends DocumentPageListener implements OnCompleteListener<ReviewInfo> {

  public DocumentLoadListener(PdfViewerActivity activity) {
    super(activity);
  }

  @Override
  public void onComplete(Task<ReviewInfo> task) {
    if (task.isSuccessful()) activity.reviewInfo = task.getResult();
  }
}
