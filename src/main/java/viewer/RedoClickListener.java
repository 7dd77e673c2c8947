/*
 * Moves one version forward, shows that file and refreshes the buttons. There is no bound check,
 * so version must be below the last index.
 */
package viewer;

import android.view.View;

import sign.pdf.document.presentation.PdfViewerActivity;

public class RedoClickListener implements View.OnClickListener {

  private final PdfViewerActivity activity;

  public RedoClickListener(int kind, PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.version++;
    activity.displayCurrentFile();
    activity.updateButtons();
  }
}
