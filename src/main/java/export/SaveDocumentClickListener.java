/*
 * Adds nothing to SaveClickListener: a click opens the same PDF save picker.
 */
package export;

import actions.SaveClickListener;
import sign.pdf.document.presentation.PdfViewerActivity;

public class SaveDocumentClickListener extends SaveClickListener {

  public SaveDocumentClickListener(int kind, PdfViewerActivity activity) {
    super(kind, activity);
  }
}
