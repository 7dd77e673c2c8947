/*
 * Shares the current version through a chooser as a FileProvider content URI, then records in
 * preferences that sharing happened, which later enables review requests.
 */
package viewer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import sign.pdf.document.R;
import sign.pdf.document.presentation.PdfViewerActivity;
import utils.Preferences;

public class ShareClickListener implements View.OnClickListener {

  private final PdfViewerActivity activity;

  public ShareClickListener(int kind, PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.files.get(activity.version));
    // The read-grant flag lets the receiving app open the content URI.
    Intent intent = new Intent(Intent.ACTION_SEND)
        .setType("application/pdf")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    // Set once the chooser starts, whether or not a target is then picked.
    Preferences.put(activity, "SHARE_CLICKED", true);
  }
}
