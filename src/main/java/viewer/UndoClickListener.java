/*
 * Moves one version back, shows that file and refreshes the buttons. There is no bound check, so
 * version must be above 0.
 */
package viewer;

import android.view.View;

import sign.pdf.document.presentation.PdfViewerActivity;

public class UndoClickListener implements View.OnClickListener {

  private final PdfViewerActivity activity;

  public UndoClickListener(PdfViewerActivity activity, int kind) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.version--;
    activity.displayCurrentFile();
    activity.updateButtons();
  }
}
