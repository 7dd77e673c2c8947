package d3;

import android.view.View;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.SizeF;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

/** Stand-in for the PDF viewer's page layout: pages stacked, the widest as wide as the view. */
public class f_2 {

  public final PdfDocument a;
  public final PdfiumCore b;
  private final View view;
  private final float spacing;
  private float maxWidth;

  public f_2(PdfiumCore core, PdfDocument document, View view, float spacing) {
    a = document;
    b = core;
    this.view = view;
    this.spacing = spacing;
    for (PDRectangle box : document.pages) maxWidth = Math.max(maxWidth, box.getWidth());
  }

  private float scale(float zoom) {
    return view.getWidth() * zoom / maxWidth;
  }

  public SizeF h(int page, float zoom) {
    PDRectangle box = a.pages.get(page);
    return new SizeF(box.getWidth() * scale(zoom), box.getHeight() * scale(zoom));
  }

  public float f(int page, float zoom) {
    float offset = 0;
    for (int i = 0; i < page; i++) offset += h(i, zoom).getHeight() + spacing * zoom;
    return offset;
  }

  // Narrower pages are centred across.
  public float i(int page, float zoom) {
    return (maxWidth - a.pages.get(page).getWidth()) * scale(zoom) / 2;
  }

  public int d(float offset, float zoom) {
    int page = 0;
    while (page < a.pages.size() - 1 && f(page + 1, zoom) <= offset) page++;
    return page;
  }
}
