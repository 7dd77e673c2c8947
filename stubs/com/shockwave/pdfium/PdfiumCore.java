/*
 * Reads crop boxes through pdfbox; mapDeviceCoordsToPage ignores rotate, which pdfium applies.
 */
package com.shockwave.pdfium;

import android.graphics.PointF;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for pdfium's native core: pdfbox-android reads the page boxes. */
public class PdfiumCore {

  public PdfDocument newDocument(File file, String password) throws IOException {
    try (PDDocument document = PDDocument.load(file, password == null ? "" : password)) {
      List<PDRectangle> pages = new ArrayList<>();
      for (PDPage page : document.getPages()) pages.add(page.getCropBox());
      return new PdfDocument(pages);
    }
  }

  public PointF mapDeviceCoordsToPage(PdfDocument document, int page, int startX, int startY, int sizeX, int sizeY, int rotate, int deviceX, int deviceY) {
    PDRectangle box = document.pages.get(page);
    return new PointF(box.getLowerLeftX() + (deviceX - startX) * box.getWidth() / sizeX,
        box.getUpperRightY() - (deviceY - startY) * box.getHeight() / sizeY);
  }
}
