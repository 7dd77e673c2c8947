/*
 * Stamps the signature bitmap onto one page with pdfbox-android, saves the stamped copy under the
 * cache directory as name, and posts the result slot to the callback through the handler.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;

import signing.SignResultCallback;

public record SignPdfTask(File file, String password, Context context, String name, int page, Bitmap signature, PointF end, PointF start, Uri[] result, Handler handler, SignResultCallback callback) implements Runnable {

  @Override
  public void run() {
    try (PDDocument document = PDDocument.load(file, password == null ? "" : password)) {
      PDImageXObject image = LosslessFactory.createFromImage(document, signature);
      // APPEND keeps the page's existing content. The two true flags compress the new stream and
      // reset the graphics state, so earlier page content cannot move or scale the image.
      try (PDPageContentStream stream = new PDPageContentStream(document, document.getPage(page), PDPageContentStream.AppendMode.APPEND, true, true)) {
        // start is the box's upper-left corner and end its lower-right, in page points with y
        // upward. Example: start (0, 792), end (200, 712) draws the image at (0, 712), 200 wide
        // and 80 high.
        stream.drawImage(image, start.x, end.y, end.x - start.x, start.y - end.y);
      }
      File output = new File(context.getCacheDir(), name);
      document.save(output);
      // If any step throws, result[0] is not written and the exception is only recorded.
      result[0] = Uri.fromFile(output);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
    // Runs on the handler's thread after both success and failure, so the callback can always
    // restore the viewer.
    handler.post(() -> callback.onResult(result[0]));
  }
}
