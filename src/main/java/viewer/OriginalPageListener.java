/*
 * Same page and error handling as DocumentPageListener, with nothing added.
 */
package viewer;

import sign.pdf.document.presentation.PdfViewerActivity;

public class OriginalPageListener extends DocumentPageListener {

  public OriginalPageListener(PdfViewerActivity activity) {
    super(activity);
  }
}
