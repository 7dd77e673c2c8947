/*
 * After a signed file loads, restores the zoom and offsets kept on the activity, then finishes as
 * a load without a review request.
 */
package listeners;

import sign.pdf.document.presentation.PdfViewerActivity;
import viewer.OriginalLoadListener;

public class SignedLoadListener extends OriginalLoadListener {

  public SignedLoadListener(PdfViewerActivity activity) {
    super(activity, false);
  }

  @Override
  public void loadComplete(int pageCount) {
    activity.pdfView.zoomTo(activity.oldZoom);
    activity.pdfView.moveTo(activity.oldX, activity.oldY);
    super.loadComplete(pageCount);
  }
}
