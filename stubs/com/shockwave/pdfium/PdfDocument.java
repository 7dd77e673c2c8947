package com.shockwave.pdfium;

import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.util.List;

/** Stand-in for pdfium's document: its page boxes, in points. */
public class PdfDocument {

  public final List<PDRectangle> pages;

  public PdfDocument(List<PDRectangle> pages) {
    this.pages = pages;
  }
}
