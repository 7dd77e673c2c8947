/*
 * Page sizes come from the view's current width on every call, whereas the library keeps computed
 * sizes and recalculates them when the view size changes.
 */
package com.github.barteksc.pdfviewer;

import android.view.View;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.SizeF;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

/** Stand-in for the PDF viewer's page layout: pages stacked, the widest as wide as the view. */
public class PdfFile {

  public final PdfDocument pdfDocument;
  public final PdfiumCore pdfiumCore;
  private final View view;
  private final float spacing;
  private float maxWidth;

  public PdfFile(PdfiumCore core, PdfDocument document, View view, float spacing) {
    pdfDocument = document;
    pdfiumCore = core;
    this.view = view;
    this.spacing = spacing;
    for (PDRectangle box : document.pages) maxWidth = Math.max(maxWidth, box.getWidth());
  }

  private float scale(float zoom) {
    return view.getWidth() * zoom / maxWidth;
  }

  public SizeF getScaledPageSize(int page, float zoom) {
    PDRectangle box = pdfDocument.pages.get(page);
    return new SizeF(box.getWidth() * scale(zoom), box.getHeight() * scale(zoom));
  }

  public float getPageOffset(int page, float zoom) {
    float offset = 0;
    for (int i = 0; i < page; i++) offset += getScaledPageSize(i, zoom).getHeight() + spacing * zoom;
    return offset;
  }

  // Narrower pages are centred across.
  public float getSecondaryPageOffset(int page, float zoom) {
    return (maxWidth - pdfDocument.pages.get(page).getWidth()) * scale(zoom) / 2;
  }

  public int getPageAtOffset(float offset, float zoom) {
    int page = 0;
    while (page < pdfDocument.pages.size() - 1 && getPageOffset(page + 1, zoom) <= offset) page++;
    return page;
  }
}
