/*
 * Takes the outcome of a signing run and updates the viewer's version list and current version.
 */
package signing;

import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import listeners.SignedLoadListener;
import sign.pdf.document.R;
import sign.pdf.document.presentation.PdfViewerActivity;

public class SignResultCallback {

  private final PdfViewerActivity activity;

  public SignResultCallback(PdfViewerActivity activity) {
    this.activity = activity;
  }

  public void onResult(Uri uri) {
    activity.setMode(1);
    // A null URI means signing produced no file, so an error toast shows and no new version is
    // added.
    if (uri == null) {
      Toast.makeText(activity, R.string.error_sign, Toast.LENGTH_LONG).show();
      // The shown version is unchanged: finish as its load would.
      new SignedLoadListener(activity).loadComplete(activity.files.size());
      return;
    }
    // Drops the redo versions after the current one before appending. Example: files [a, b, c] at
    // version 0 become [a, new], and version becomes 1.
    activity.files.subList(activity.version + 1, activity.files.size()).clear();
    activity.files.add(new File(uri.getPath()));
    activity.version = activity.files.size() - 1;
    activity.shareVisible = true;
    activity.displayCurrentFile();
  }
}
