package com.github.barteksc.pdfviewer.source;

import java.io.File;

/** Stand-in for the PDF viewer's file source. */
public class FileSource {

  public final File file;

  public FileSource(File file) {
    this.file = file;
  }
}
