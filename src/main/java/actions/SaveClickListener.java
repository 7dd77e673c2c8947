/*
 * Opens the system create-document picker for a PDF, with the viewer's file name as the suggested
 * title. The chosen location comes back to the activity's onActivityResult.
 */
package actions;

import android.content.Intent;
import android.view.View;

import sign.pdf.document.presentation.PdfViewerActivity;

public class SaveClickListener implements View.OnClickListener {

  private final PdfViewerActivity activity;

  public SaveClickListener(int kind, PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("application/pdf")
        .putExtra(Intent.EXTRA_TITLE, activity.fileName);
    // Tagging the request with the activity's pickRequestCode lets its result handler tell this
    // result apart from other results.
    activity.startActivityForResult(intent, activity.pickRequestCode);
  }
}
