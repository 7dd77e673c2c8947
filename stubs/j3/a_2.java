package j3;

import java.io.File;

/** Stand-in for the PDF viewer's file source. */
public class a_2 {

  public final File file;

  public a_2(File file) {
    this.file = file;
  }
}
