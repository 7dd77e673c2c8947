package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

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

  public d3.f_2 v;
  public boolean L = true;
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
    int page = v.d(L ? -y : -x, zoom);
    if (page != currentPage && pageListener != null) pageListener.onPageChanged(page, v.a.pages.size());
    currentPage = page;
  }

  public class a_2 {
    private final j3.a_2 source;
    public OnErrorListener b;
    public OnLoadCompleteListener c;
    public OnPageChangeListener d;
    public boolean g;
    public String h;
    public int j;
    public boolean l;

    public a_2(j3.a_2 source) {
      this.source = source;
    }

    public void a() {
      PdfiumCore core = new PdfiumCore();
      PdfDocument document;
      try {
        document = core.newDocument(source.file, h);
      } catch (IOException e) {
        b.onError(e);
        return;
      }
      v = new d3.f_2(core, document, PDFView.this, j * getResources().getDisplayMetrics().density);
      L = !l;
      pageListener = d;
      zoom = 1;
      currentXOffset = currentYOffset = currentPage = 0;
      d.onPageChanged(0, document.pages.size());
      c.loadComplete(document.pages.size());
    }
  }
}
