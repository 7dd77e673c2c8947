/*
 * Finishes a document load. It hides the overlay, shows the sign button and calls updateButtons.
 * When built with requestReview, it also launches the review flow if a ReviewInfo is already
 * stored.
 */
package viewer;

import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;

import sign.pdf.document.presentation.PdfViewerActivity;

public class OriginalLoadListener implements PDFView.OnLoadCompleteListener {

  protected final PdfViewerActivity activity;
  private final boolean requestReview;

  public OriginalLoadListener(PdfViewerActivity activity, boolean requestReview) {
    this.activity = activity;
    this.requestReview = requestReview;
  }

  @Override
  public void loadComplete(int pageCount) {
    activity.showLoading(false);
    activity.signButton.setVisibility(View.VISIBLE);
    activity.updateButtons();
    // reviewInfo stays null until a review request succeeds, so no review opens before one has.
    if (requestReview && activity.reviewInfo != null) activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
  }
}
