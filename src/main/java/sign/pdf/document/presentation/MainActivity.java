/*
 * Entry screen. Its button opens the system picker for one PDF, and the picked document's URI and
 * display name go to PdfViewerActivity through its createIntent.
 */
package sign.pdf.document.presentation;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;

import sign.pdf.document.R;

public class MainActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    findViewById(R.id.btnOpen).setOnClickListener(view -> startActivityForResult(
        new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf"), 1));
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Other request codes, cancelled picks and results without a URI stop here, so no viewer
    // opens.
    if (requestCode != 1 || resultCode != RESULT_OK || intent == null || intent.getData() == null) return;
    Uri uri = intent.getData();
    String displayName = null;
    // Asks the provider for the display name. It stays null when the cursor is null or empty, and
    // try-with-resources closes the cursor.
    try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) displayName = cursor.getString(0);
    }
    startActivity(PdfViewerActivity.createIntent(this, uri, displayName));
  }
}
