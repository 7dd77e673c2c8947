/*
 * Page and error listener for the PDF view. It records the last reported page on the activity. On
 * a load error it records the exception, hides the loading overlay and shows a load-error toast.
 */
package viewer;

import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import sign.pdf.document.R;
import sign.pdf.document.presentation.PdfViewerActivity;

public class DocumentPageListener implements PDFView.OnPageChangeListener, PDFView.OnErrorListener {

  protected final PdfViewerActivity activity;

  public DocumentPageListener(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageChanged(int page, int pageCount) {
    activity.lastPage = page;
  }

  @Override
  public void onError(Throwable t) {
    FirebaseCrashlytics.getInstance().recordException(t);
    // The load-complete listener, which normally hides the overlay, does not run after an error.
    activity.showLoading(false);
    Toast.makeText(activity, R.string.error_load, Toast.LENGTH_LONG).show();
  }
}
