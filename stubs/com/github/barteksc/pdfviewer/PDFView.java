/*
 * Keeps zoom, offsets and page in fields and loads synchronously, calling listeners without null
 * checks, whereas the library decodes on a background task and skips listeners that are not set.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.source.FileSource;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/** Stand-in for the PDF viewer (pdfium is native): it draws no pages, but lays them out. */
public class PDFView extends View {

  public interface OnErrorListener {
    void onError(Throwable t);
  }

  public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);
  }

  public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
  }

  public PdfFile pdfFile;
  public boolean swipeVertical = true;
  private float zoom = 1, currentXOffset, currentYOffset;
  private int currentPage;
  private OnPageChangeListener pageListener;

  public PDFView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getZoom() {
    return zoom;
  }

  public float getCurrentXOffset() {
    return currentXOffset;
  }

  public float getCurrentYOffset() {
    return currentYOffset;
  }

  public void zoomTo(float zoom) {
    this.zoom = zoom;
  }

  public void moveTo(float x, float y) {
    currentXOffset = x;
    currentYOffset = y;
    int page = pdfFile.getPageAtOffset(swipeVertical ? -y : -x, zoom);
    if (page != currentPage && pageListener != null) pageListener.onPageChanged(page, pdfFile.pdfDocument.pages.size());
    currentPage = page;
  }

  public class Configurator {
    private final FileSource source;
    public OnErrorListener onErrorListener;
    public OnLoadCompleteListener onLoadCompleteListener;
    public OnPageChangeListener onPageChangeListener;
    public boolean g;
    public String password;
    public int spacing;
    public boolean swipeHorizontal;

    public Configurator(FileSource source) {
      this.source = source;
    }

    public void load() {
      PdfiumCore core = new PdfiumCore();
      PdfDocument document;
      try {
        document = core.newDocument(source.file, password);
      } catch (IOException e) {
        onErrorListener.onError(e);
        return;
      }
      pdfFile = new PdfFile(core, document, PDFView.this, spacing * getResources().getDisplayMetrics().density);
      swipeVertical = !swipeHorizontal;
      pageListener = onPageChangeListener;
      zoom = 1;
      currentXOffset = currentYOffset = currentPage = 0;
      onPageChangeListener.onPageChanged(0, document.pages.size());
      onLoadCompleteListener.loadComplete(document.pages.size());
    }
  }
}
