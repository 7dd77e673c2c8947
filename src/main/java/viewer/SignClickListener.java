/*
 * Asks for a name in a dialog and renders it into a text bitmap. The bitmap goes into the
 * signature box's image, the box is shown and setMode(2) is called.
 */
package viewer;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import sign.pdf.document.R;
import sign.pdf.document.presentation.PdfViewerActivity;

public class SignClickListener implements View.OnClickListener {

  private final PdfViewerActivity activity;

  public SignClickListener(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    EditText input = new EditText(activity);
    input.setHint(R.string.signature_hint);
    new AlertDialog.Builder(activity)
        .setView(input)
        .setPositiveButton(R.string.sign, (dialog, which) -> {
          // Trimming makes input of only spaces count as empty. Then the hint shows as a toast,
          // and the closing dialog leaves no box.
          String text = input.getText().toString().trim();
          if (text.isEmpty()) {
            Toast.makeText(activity, R.string.signature_hint, Toast.LENGTH_SHORT).show();
            return;
          }
          activity.text = text;
          Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
          paint.setTextSize(96);
          // Width is the measured text width and height the font spacing, each truncated to int
          // plus one to cover the dropped fraction. Example: 301.6 px of text gives a bitmap 302
          // px wide.
          activity.bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 1, (int) paint.getFontSpacing() + 1, Bitmap.Config.ARGB_8888);
          // The baseline sits at -ascent, which is positive because ascent is negative, so the
          // tops of the letters start at the bitmap's top edge instead of being cut off.
          new Canvas(activity.bitmap).drawText(text, 0, -paint.ascent(), paint);
          // The text, bitmap, box and image are kept on the activity, where the tests and the
          // activity read them later.
          activity.signBox = activity.findViewById(R.id.signBox);
          activity.img = activity.signBox.getImage();
          activity.img.setImageBitmap(activity.bitmap);
          activity.img.setVisibility(View.VISIBLE);
          activity.signBox.setVisibility(View.VISIBLE);
          activity.setMode(2);
        })
        .show();
  }
}
