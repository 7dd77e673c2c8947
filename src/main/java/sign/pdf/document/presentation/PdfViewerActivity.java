/*
 * Shows a PDF received by URI and lets the user place a signature image on a page. It keeps a list
 * of document versions so signing can be undone, redone, saved or shared. onCreate copies the
 * incoming content into a cache file, and initViews loads that file into the PDFView and starts
 * the version list with it. Saving measures the signature image on screen, maps its corners to
 * page coordinates through toPagePoint, and hands them to signPdf, which signs on a background
 * executor. The files list and the version index are shared by displayCurrentFile, updateButtons,
 * signPdf and onActivityResult, so version must stay a valid index into files.
 */
package sign.pdf.document.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PdfFile;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.florent37.viewtooltip.ShowTooltip;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.shockwave.pdfium.util.SizeF;

import actions.SaveClickListener;

import export.SaveDocumentClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.SignedLoadListener;

import sign.pdf.document.R;

import signing.SignResultCallback;

import utils.Preferences;
import utils.SignPdfTask;

import viewer.ConfirmClickListener;
import viewer.DocumentLoadListener;
import viewer.DocumentPageListener;
import viewer.OriginalLoadListener;
import viewer.OriginalPageListener;
import viewer.RedoClickListener;
import viewer.ReviewRequestListener;
import viewer.ShareClickListener;
import viewer.SignClickListener;
import viewer.SignatureBoxView;
import viewer.UndoClickListener;

public class PdfViewerActivity extends AppCompatActivity {

  public PDFView pdfView;
  public MaterialButton signButton;
  public ViewTooltip tooltip;

  /**
   * Starting value of mode; setMode takes its own step argument and does not write this field.
   */
  public static final int MODE_NONE = 0;
  /**
   * Request code that onActivityResult compares against to recognise the result of the destination
   * picker.
   */
  public final int pickRequestCode = 30;
  public boolean initialized = false;
  public ReviewInfo reviewInfo;

  public ReviewManager reviewManager;
  public boolean pendingSave = false;

  /**
   * When true, setMode(1) shows the share and big save buttons again.
   */
  public boolean shareVisible = false;
  public int mode = MODE_NONE;

  /**
   * Zoom and scroll offsets captured by saveSignature before each signing; they stay at -1 until
   * the first save.
   */
  public float oldZoom = -1, oldX = -1, oldY = -1;
  public Uri source;
  public String fileName;
  public String originalName;
  /**
   * Passed as the document password to both configurators and to SignPdfTask.
   */
  public String password;

  public FirebaseAnalytics analytics;
  public ImageButton redoButton;
  public ImageButton undoButton;
  public ImageButton saveButton;
  public SignatureBoxView signBox;
  public ImageView img;

  /**
   * Signature image handed to SignPdfTask when signPdf runs.
   */
  public Bitmap bitmap;
  public String text = "";

  /**
   * Version history of the document; updateButtons and the loaders read it together with version.
   */
  public ArrayList<File> files = new ArrayList<>();
  public int version = 0;
  public int lastPage;
  /**
   * Cache copy of the source document; it becomes the first entry of files.
   */
  public File tempFile;

  /**
   * Builds the launch intent with the extras that onCreate reads. source must be non-null because
   * toString is called on it.
   */
  public static Intent createIntent(Context context, Uri source, String fileName) {
    Intent intent = new Intent(context, PdfViewerActivity.class);
    intent.putExtra("uri", source.toString());
    intent.putExtra("fileName", fileName);
    return intent;
  }

  public final void showLoading(boolean show) {
    findViewById(R.id.flLoading).setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pdf_viewer);

    // The loading overlay starts hidden and is shown again only while signPdf works.
    showLoading(false);

    analytics = FirebaseAnalytics.getInstance(this);

    if (getIntent().hasExtra("uri")) {
      source = Uri.parse(getIntent().getStringExtra("uri"));
      Bundle logData = new Bundle();
      logData.putString("uri", source.toString());
      analytics.logEvent("PdfViewerActivity_hasExtraUri", logData);
    } else {
      FirebaseCrashlytics.getInstance().log("uri null");
      Toast.makeText(this, getString(R.string.wizard_title_1), Toast.LENGTH_LONG).show();
      finish();
      Intent mainIntent = new Intent(this, MainActivity.class);
      mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(mainIntent);
      return;
    }

    try {
      // fileName and originalName start with the same value; signPdf builds output names from
      // originalName.
      fileName = getIntent().getStringExtra("fileName");
      originalName = getIntent().getStringExtra("fileName");
      // The content URI is copied into a cache file in 8 KB chunks because the viewer and the
      // version history work on File objects. If copying fails, the error is reported and the
      // viewer closes.
      tempFile = File.createTempFile("temp_not_signed", null, getCacheDir());

      try (InputStream inputStream = getContentResolver().openInputStream(source);
           FileOutputStream fos = new FileOutputStream(tempFile)) {
        byte[] buffer = new byte[8192];
        int count;
        // A read result of -1 at end of stream ends the loop, and so does a read of 0.
        while ((count = inputStream.read(buffer)) > 0) {
          fos.write(buffer, 0, count);
        }
      }
    } catch (IOException e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      Toast.makeText(this, getString(R.string.error_load), Toast.LENGTH_LONG).show();
      finish();
      return;
    }

    pdfView = findViewById(R.id.pdfView);
    signButton = findViewById(R.id.btnSign);

    signButton.setVisibility(View.GONE);
    // false means the original load listener is created without a request for a review.
    initViews(false);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
      // While the rationale should be shown, the request is made again; otherwise the user is sent
      // to this app's settings page to grant it by hand.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        checkPermissionAndSave();
      } else {
        Toast.makeText(this, getString(R.string.permission_required), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
      }
    } else if (grantResults.length > 0) {
      saveSignature();
    }
  }

  /**
   * Wires the toolbar buttons, loads the cached copy into the viewer, seeds the history and enters
   * the sign step. If a share or save was recorded earlier, it also starts a review flow.
   */
  public final void initViews(boolean requestReview) {
    redoButton = findViewById(R.id.btnRedo);
    undoButton = findViewById(R.id.btnUndo);
    undoButton.setOnClickListener(new UndoClickListener(this, 1));
    redoButton.setOnClickListener(new RedoClickListener(0, this));

    saveButton = findViewById(R.id.btnSave);
    saveButton.setOnClickListener(new SaveClickListener(2, this));
    findViewById(R.id.btnSaveBig).setOnClickListener(new SaveDocumentClickListener(2, this));

    boolean hasShared = Preferences.get(this, "SHARE_CLICKED", false);

    // Loading the original uses OriginalPageListener and OriginalLoadListener, while
    // displayCurrentFile uses different listeners for later versions.
    PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(tempFile));
    configurator.swipeHorizontal = false;
    configurator.spacing = 2;
    configurator.password = password;
    configurator.g = true;
    configurator.onPageChangeListener = new OriginalPageListener(this);
    configurator.onLoadCompleteListener = new OriginalLoadListener(this, requestReview);
    configurator.onErrorListener = new DocumentPageListener(this);
    configurator.load();

    // Index 0 of files is the unsigned copy; each later entry is a newer version, and version
    // is the current position in that history.
    if (tempFile != null) files.add(tempFile);

    // Besides setting the sign button, setMode(1) disables undo, redo and save at startup.
    setMode(1);

    MaterialButton btnShare = findViewById(R.id.btnShare);
    btnShare.setText(getString(R.string.share));
    btnShare.setOnClickListener(new ShareClickListener(1, this));

    // SHARE_CLICKED gates the review request. The application context is preferred, and the
    // activity is used if that context is null.
    if (hasShared) {
      Context ctx = PdfViewerActivity.this;
      Context applicationContext = getApplicationContext();
      if (applicationContext != null) ctx = applicationContext;
      reviewManager = ReviewManagerFactory.create(ctx);
      reviewManager.requestReviewFlow().addOnCompleteListener(new DocumentLoadListener(this));
    }
  }

  // Reloads the viewer with the document version at the current history position.
  public final void displayCurrentFile() {
    // version must be a valid index into files, or get throws.
    File file = files.get(version);
    // Same page layout as the original load (vertical scrolling, spacing 2, the same password),
    // but with the listeners used for versions.
    PDFView.Configurator configurator = pdfView.new Configurator(new FileSource(file));
    configurator.swipeHorizontal = false;
    configurator.spacing = 2;
    configurator.password = password;
    configurator.onPageChangeListener = new DocumentPageListener(this);
    configurator.onLoadCompleteListener = new SignedLoadListener(this);
    configurator.g = true;
    configurator.onErrorListener = new DocumentLoadListener(this);
    configurator.load();
  }

  /**
   * Example: with three files and version 1, share and big save are visible, redo is enabled
   * because 1 < 2, and save and undo are enabled. At version 2, redo turns off. At version 0, only
   * redo can be on, and only when a newer file exists.
   */
  public final void updateButtons() {
    // Share, big save, undo and save all need version > 0, so none of them is offered for the
    // unsigned original.
    boolean canShare = files.size() > 0 && version > 0;
    findViewById(R.id.btnShare).setVisibility(canShare ? View.VISIBLE : View.GONE);
    boolean canSaveDocument = files.size() > 0 && version > 0;
    findViewById(R.id.btnSaveBig).setVisibility(canSaveDocument ? View.VISIBLE : View.GONE);

    // Redo is possible only while newer versions exist past the current one.
    boolean canRedo = files.size() > 0 && version < files.size() - 1;
    redoButton.setEnabled(canRedo);
    // Alpha 255 shows an enabled button at full strength; 100 dims a disabled one.
    redoButton.setAlpha(canRedo ? 255 : 100);

    boolean canSave = version < files.size() && version > 0;
    saveButton.setEnabled(canSave);
    saveButton.setAlpha(canSave ? 255 : 100);

    boolean canUndo = version < files.size() && version > 0;
    undoButton.setEnabled(canUndo);
    undoButton.setAlpha(canUndo ? 255 : 100);
  }

  /**
   * Checks that the signature box lies on a single page, then converts the visible drawn area of
   * the signature image into two page points for signPdf. Any exception is recorded and swallowed,
   * and the save button remains disabled.
   */
  public final void saveSignature() {
    try {
      saveButton.setEnabled(false);
      analytics.logEvent("PdfViewerActivity_save", null);
      // Zoom and offsets are stored before signing because signing reloads the document.
      oldZoom = pdfView.getZoom();
      oldX = pdfView.getCurrentXOffset();
      oldY = pdfView.getCurrentYOffset();
      float top = signBox.getImage().getY();
      float bottom = signBox.getImage().getY() + signBox.getImage().getHeight();
      // The top and bottom edges of the signature box must fall on the same page. A value of -1
      // means getPageAt could not resolve a page.
      int startPage = getPageAt(top);
      int endPage = getPageAt(bottom);
      if (startPage == -1 || endPage == -1) {
        FirebaseCrashlytics.getInstance().log("PdfViewerActivity_startOrEnd==-1");
        Toast.makeText(this, getString(R.string.error_sign_more_one_page), Toast.LENGTH_SHORT).show();
        finish();
      }
      boolean samePage = startPage == endPage;
      if (getPageAt(signBox.getImage().getY()) == -1) {
        Toast.makeText(this, getString(R.string.error_sign_more_one_page), Toast.LENGTH_SHORT).show();
        finish();
      }
      if (!samePage) {
        Toast.makeText(this, getString(R.string.error_sign_more_one_page), Toast.LENGTH_SHORT).show();
      } else {
        // Each scale is the drawable's intrinsic size divided by the on-screen size of the
        // signature box image.
        float scaleY = (float) img.getDrawable().getIntrinsicHeight() / signBox.getImage().getHeight();
        float scaleX = (float) img.getDrawable().getIntrinsicWidth() / signBox.getImage().getWidth();
        // The drawable is centered inside the image view; sign only the drawn area.
        if (img.getDrawable().getIntrinsicHeight() >= img.getDrawable().getIntrinsicWidth()) {
          // Example for a tall drawable: intrinsic size 300x600 and box height 300 give scaleY 2
          // and drawnWidth 150. With img width 250, left is 50 plus img's x, so the signed area
          // spans the centered 150 pixels.
          float drawnWidth = img.getDrawable().getIntrinsicWidth() / scaleY;
          float left = (img.getWidth() - drawnWidth) / 2.0F + img.getX();
          signPdf(toPagePoint(left, img.getY()), toPagePoint(left + drawnWidth, img.getY() + img.getHeight()));
        } else {
          // For a wide drawable the roles swap: the drawn height is found the same way and
          // centered vertically within img.
          float drawnHeight = img.getDrawable().getIntrinsicHeight() / scaleX;
          float drawnTop = (img.getHeight() - drawnHeight) / 2.0F + img.getY();
          signPdf(toPagePoint(img.getX(), drawnTop), toPagePoint(img.getX() + img.getWidth(), drawnTop + drawnHeight));
        }
      }
      saveButton.setEnabled(false);
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  /**
   * Step 1 makes the sign button start signing. Step 2 hides share and save, shows a move hint
   * tooltip on the signature image and turns the button into confirm. Any step, including other
   * values, ends by disabling undo, redo and save.
   */
  public final void setMode(int step) {
    if (step == 1) {
      signButton.setText(getString(R.string.sign));
      signButton.setOnClickListener(new SignClickListener(this));
      if (shareVisible) {
        findViewById(R.id.btnShare).setVisibility(View.VISIBLE);
        findViewById(R.id.btnSaveBig).setVisibility(View.VISIBLE);
      }
    }
    if (step == 2) {
      findViewById(R.id.btnShare).setVisibility(View.GONE);
      findViewById(R.id.btnSaveBig).setVisibility(View.GONE);
      TypedValue value = new TypedValue();
      getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
      // value.data holds the resolved theme primary color, used as the tooltip background.
      int color = value.data;
      ImageView anchor = img;
      Context context = this;
      Activity activity;
      // Walk the context wrappers up to the hosting activity.
      while (true) {
        if (!(context instanceof ContextWrapper)) {
          activity = null;
          break;
        }
        if (context instanceof Activity) {
          activity = (Activity) context;
          break;
        }
        context = ((ContextWrapper) context).getBaseContext();
      }
      // activity is null here when no Activity is found in the wrapper chain.
      ViewTooltip.MyContext tooltipContext = new ViewTooltip.MyContext(activity);
      ViewTooltip viewTooltip = new ViewTooltip(tooltipContext, anchor);
      ViewTooltip.TooltipView tooltipView = viewTooltip.tooltip_view;
      // The tooltip does not hide on a timer; it hides on click, and hiding triggers
      // ReviewRequestListener.
      tooltipView.setAutoHide(false);
      tooltipView.setDuration(0L);
      tooltipView.setListenerHide(new ReviewRequestListener(this));
      float dimension = getResources().getDimension(R.dimen.tooltip_move);
      View textView = tooltipView.childView;
      if (textView instanceof TextView) {
        ((TextView) textView).setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
      }
      tooltipView.postInvalidate();
      tooltipView.setColor(color);
      tooltipView.setClickToHide(true);
      tooltipView.setCorner(30);
      tooltipView.setPosition(ViewTooltip.Position.BOTTOM);
      tooltipView.setText(getString(R.string.tooltip_move));
      tooltip = viewTooltip;
      Context tooltipViewContext = tooltipView.getContext();
      // The tooltip is attached to the decor view only when its context is an Activity, and it is
      // shown 100 ms later after a post on the anchor.
      if (tooltipViewContext instanceof Activity) {
        ViewGroup decorView = (ViewGroup) ((Activity) tooltipViewContext).getWindow().getDecorView();
        anchor.postDelayed(new ShowTooltip(viewTooltip, decorView), 100L);
      }
      signButton.setText(getString(R.string.button_confirm));
      signButton.setOnClickListener(new ConfirmClickListener(this));
    }
    redoButton.setEnabled(false);
    redoButton.setAlpha(100);
    undoButton.setEnabled(false);
    undoButton.setAlpha(100);
    saveButton.setEnabled(false);
    saveButton.setAlpha(100);
  }

  // Converts a point in view coordinates to coordinates on the PDF page under it.
  public final PointF toPagePoint(float x, float y) {
    PdfFile pdfFile = pdfView.pdfFile;
    // View coordinates become document coordinates by subtracting the current scroll offset. For
    // example, an offset of -500 and a y of 100 give a docY of 600.
    float docX = -pdfView.getCurrentXOffset() + x;
    float docY = -pdfView.getCurrentYOffset() + y;
    // swipeVertical selects which document coordinate picks the page; when it is false, the two
    // start coordinates are swapped.
    int page = pdfFile.getPageAtOffset(pdfView.swipeVertical ? docY : docX, pdfView.getZoom());
    SizeF pageSize = pdfFile.getScaledPageSize(page, pdfView.getZoom());
    boolean vertical = pdfView.swipeVertical;
    int startX = (int) pdfFile.getSecondaryPageOffset(page, pdfView.getZoom());
    int startY;
    if (vertical) {
      startY = (int) pdfFile.getPageOffset(page, pdfView.getZoom());
    } else {
      int pageOffset = (int) pdfFile.getPageOffset(page, pdfView.getZoom());
      startY = startX;
      startX = pageOffset;
    }
    int sizeX = (int) pageSize.getWidth();
    int sizeY = (int) pageSize.getHeight();
    // Maps the device point onto the page with rotation 0, using the page's scaled box on screen,
    // and returns the point in page coordinates.
    return pdfFile.pdfiumCore.mapDeviceCoordsToPage(pdfFile.pdfDocument, page, startX, startY, sizeX, sizeY, 0, (int) docX, (int) docY);
  }

  /**
   * Starts signing the current version in the background and hides the signature overlay right
   * away. The signed result returns through SignResultCallback on the main thread.
   */
  public final void signPdf(PointF start, PointF end) {
    String name = originalName;
    showLoading(true);
    findViewById(R.id.btnSign).setVisibility(View.GONE);
    File file = files.get(version);
    // Example: originalName "contract.pdf" at version 1 gives "contract1.pdf". replace changes
    // every ".pdf" in the name, not just the extension.
    String outputName = name == null ? null : name.replace(".pdf", version + ".pdf");
    Bitmap signature = bitmap;
    // The page is taken from the top edge of the signature box, which saveSignature has already
    // matched with the bottom edge.
    int page = getPageAt(signBox.getImage().getY());
    String filePassword = password;
    SignResultCallback callback = new SignResultCallback(this);
    // Each call starts a new single-thread executor, shut down once its task ends. Results come
    // back through a main-looper handler, and the one-slot array carries the output Uri.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    Uri[] result = new Uri[1];
    // With no original name, the output is named from the current minute in yyyyMMddHHmm form,
    // followed by ".pdf".
    String targetName = outputName == null ? new SimpleDateFormat("yyyyMMddHHmm'.pdf'").format(new Date()) : outputName;
    // SignPdfTask receives the end point before the start point.
    executor.execute(new SignPdfTask(file, filePassword, this, targetName, page, signature, end, start, result, handler, callback));
    executor.shutdown();
    signBox.setVisibility(View.GONE);
    img.setVisibility(View.GONE);
  }

  /**
   * Only the vertical offset picks the page, which matches the vertical scrolling both loaders
   * configure. A NullPointerException, for example before pdfFile is loaded, is reported and
   * returns -1.
   */
  public final int getPageAt(float y) {
    try {
      return pdfView.pdfFile.getPageAtOffset(-pdfView.getCurrentYOffset() + y, pdfView.getZoom());
    } catch (NullPointerException e) {
      FirebaseCrashlytics.getInstance().recordException(e);
      return -1;
    }
  }

  /**
   * From Android 10 (API 29) onward, saving goes ahead without the storage permission. On older
   * versions without the grant, saving resumes in onRequestPermissionsResult after the request
   * with code 1.
   */
  public final void checkPermissionAndSave() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      saveSignature();
    } else {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    try {
      if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
        Uri uri = intent.getData();
        if (uri != null) {
          try {
            String authority = getApplicationContext().getPackageName() + ".provider";
            File pdf = files.get(version);
            Uri pdfUri = FileProvider.getUriForFile(this, authority, pdf);

            try (InputStream is = getContentResolver().openInputStream(pdfUri);
                 OutputStream os = getContentResolver().openOutputStream(uri)) {
              // If either stream cannot be opened, nothing is copied, but the success toast still
              // follows.
              if (is != null && os != null) {
                int count;
                byte[] buffer = new byte[1024];
                while ((count = is.read(buffer)) > 0) {
                  os.write(buffer, 0, count);
                }
              }
            }

            Toast.makeText(this, getString(R.string.saved_ok), Toast.LENGTH_LONG).show();

            // On the first successful save, SHARE_CLICKED is false, so only the flag is set. Later
            // saves also start a review flow.
            boolean shouldReview = Preferences.get(this, "SHARE_CLICKED", false);
            if (shouldReview) {
              Context appContext = getApplicationContext();
              if (appContext == null) appContext = PdfViewerActivity.this;
              reviewManager = ReviewManagerFactory.create(appContext);
              reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewRequestListener(this));
            }
            Preferences.put(this, "SHARE_CLICKED", true);
          } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(this, getString(R.string.error_save), Toast.LENGTH_LONG).show();
          }
        }
      }
    } catch (Exception e) {
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }
}
