/*
 * On click, closes the activity's tooltip and then calls checkPermissionAndSave.
 */
package viewer;

import android.view.View;

import sign.pdf.document.presentation.PdfViewerActivity;

public class ConfirmClickListener implements View.OnClickListener {

  private final PdfViewerActivity activity;

  public ConfirmClickListener(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.tooltip.close();
    activity.checkPermissionAndSave();
  }
}
