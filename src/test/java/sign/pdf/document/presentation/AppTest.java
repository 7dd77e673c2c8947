/*
 * Robolectric tests that drive the app through its screens: picking a PDF, loading good and bad
 * files, typing and dragging a signature, signing with the real task, undo and redo, sharing,
 * saving, the review request and a denied permission. Helpers write a two-page PDF (Letter then
 * A5) into the cache, open it in the viewer, and wait for signing by polling the loading overlay
 * while idling the main looper. Expected positions are worked out from the view width, because the
 * layout fits the widest page to it.
 */
package sign.pdf.document.presentation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.regex.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import sign.pdf.document.R;
import utils.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  /**
   * The tests' input and output files sit in the cache directory, which the signing task writes to
   * and the provider exposes under cache.
   */
  private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

  // FileProvider caches its roots across tests.
  @Before
  public void forgetProviderRoots() {
    // An empty map makes getUriForFile read the provider paths again for each test's new
    // application.
    ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
  }

  private PdfViewerActivity open(File file) {
    // "contract.pdf" is the display name the signed copies are named from; shareSaveAndReview
    // expects contract0.pdf.
    Intent intent = PdfViewerActivity.createIntent(RuntimeEnvironment.getApplication(), Uri.fromFile(file), "contract.pdf");
    // setup() runs create, start and resume, so the document has loaded when this returns.
    return Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
  }

  private PdfViewerActivity open() throws Exception {
    File file = new File(dir, "in.pdf");
    try (PDDocument document = new PDDocument()) {
      // Letter is 612 x 792 points and A5 about 419.5 x 595, so the second page is narrower and
      // centred, as undoRedo relies on.
      document.addPage(new PDPage(PDRectangle.LETTER));
      document.addPage(new PDPage(PDRectangle.A5));
      document.save(file);
    }
    return open(file);
  }

  private void type(PdfViewerActivity activity, String text) {
    // The first click opens the name dialog, which ShadowAlertDialog returns as the latest dialog.
    activity.signButton.performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) shadowOf(dialog).getView()).setText(text);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Runs what the click posted to the main looper, such as the box appearing.
    ShadowLooper.idleMainLooper();
  }

  // Drags the signature down by dy, confirms, waits for the task.
  private void sign(PdfViewerActivity activity, float dy) throws Exception {
    type(activity, "Ann Lee");
    // A down then a move on the image shift it by (0, dy) through SignatureBoxView's touch
    // listener.
    activity.img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0));
    activity.img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 9, 9 + dy, 0));
    // The second click on the sign button confirms the placed box and starts signing.
    activity.signButton.performClick();
    // Polls up to 200 times at 50 ms, about 10 s, until the overlay hides. Idling lets the posted
    // result callback run.
    for (int i = 0; i < 200 && activity.findViewById(R.id.flLoading).getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
  }

  private float[] imageCentre(File file, int page) throws Exception {
    try (PDDocument document = PDDocument.load(file)) {
      // Finds the first image placement "a 0 0 d e f cm": width a, height d, lower-left corner (e,
      // f). The centre is (e + a/2, f + d/2), e.g. "200 0 0 80 0 712 cm" gives (100, 752).
      Matcher m = Pattern.compile("(\\S+) 0 0 (\\S+) (\\S+) (\\S+) cm").matcher(new String(document.getPage(page).getContents().readAllBytes()));
      m.find();
      return new float[]{Float.parseFloat(m.group(3)) + Float.parseFloat(m.group(1)) / 2, Float.parseFloat(m.group(4)) + Float.parseFloat(m.group(2)) / 2};
    }
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    activity.findViewById(R.id.btnOpen).performClick();
    Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
    // FileProvider answers the display-name query from the file name, so a.pdf need not exist.
    Uri uri = FileProvider.getUriForFile(activity, "sign.pdf.document.provider", new File(dir, "a.pdf"));
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    Intent viewer = shadowOf(activity).getNextStartedActivity();
    assertEquals(uri.toString(), viewer.getStringExtra("uri"));
    assertEquals("a.pdf", viewer.getStringExtra("fileName"));
  }

  @Test
  public void openPdfOrNotOrNothing() throws Exception {
    PdfViewerActivity activity = open();
    assertEquals(View.GONE, activity.findViewById(R.id.flLoading).getVisibility());
    assertEquals(View.VISIBLE, activity.signButton.getVisibility());
    // Without a uri extra the viewer finishes and starts MainActivity instead.
    activity = Robolectric.buildActivity(PdfViewerActivity.class, new Intent(activity, PdfViewerActivity.class)).setup().get();
    assertTrue(activity.isFinishing());
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    File file = new File(dir, "note.pdf");
    // Plain text fails to parse, so the error toast shows and the sign button stays hidden.
    Files.write(file.toPath(), "not a pdf".getBytes());
    activity = open(file);
    assertEquals(activity.getString(R.string.error_load), ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, activity.signButton.getVisibility());
  }

  @Test
  public void signStampsTheBox() throws Exception {
    PdfViewerActivity activity = open();
    sign(activity, 100);
    // The 200 x 80 box at (0, 100), in points (origin bottom left).
    float scale = activity.pdfView.getWidth() / 612f;
    float[] centre = imageCentre(activity.files.get(1), 0);
    // The box centre (100, 140) in pixels becomes 100 / scale points across and 792 - 140 / scale
    // points up, within 2 points.
    assertEquals(100 / scale, centre[0], 2);
    assertEquals(792 - 140 / scale, centre[1], 2);
    // One signing leaves a version to undo and a signed file to save.
    assertTrue(activity.undoButton.isEnabled() && activity.saveButton.isEnabled());
  }

  @Test
  public void signRefusesEmptyTextAndTwoPages() throws Exception {
    PdfViewerActivity activity = open();
    type(activity, " ");
    // A blank name is refused, so no box appears.
    assertEquals(View.GONE, activity.findViewById(R.id.signBox).getVisibility());
    // Dragged 380 px down, the box straddles both pages, so signing is refused and no version is
    // added.
    sign(activity, 380);
    assertEquals(activity.getString(R.string.error_sign_more_one_page), ShadowToast.getTextOfLatestToast());
    assertEquals(1, activity.files.size());
  }

  @Test
  public void undoRedo() throws Exception {
    PdfViewerActivity activity = open();
    sign(activity, 0);
    // Scrolled down, the box lies on the narrower, centred second page.
    activity.pdfView.moveTo(0, -420);
    sign(activity, 100);
    // The box sits 96 points further left on the A5 page, whose left margin is (612 - 419.5) / 2 ≈
    // 96 points.
    assertEquals(100 / (activity.pdfView.getWidth() / 612f) - 96, imageCentre(activity.files.get(2), 1)[0], 2);
    // files now hold the original and two signed copies. Two undos reach version 0, and two redos
    // come back to version 2, the last.
    activity.undoButton.performClick();
    assertTrue(activity.redoButton.isEnabled() && activity.undoButton.isEnabled());
    activity.undoButton.performClick();
    assertFalse(activity.undoButton.isEnabled());
    activity.redoButton.performClick();
    activity.redoButton.performClick();
    assertEquals(2, activity.version);
    assertFalse(activity.redoButton.isEnabled());
  }

  @Test
  public void shareSaveAndReview() throws Exception {
    PdfViewerActivity activity = open();
    sign(activity, 0);
    activity.findViewById(R.id.btnShare).performClick();
    // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
    Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("content://sign.pdf.document.provider/cache/contract0.pdf", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    assertTrue(Preferences.get(activity, "SHARE_CLICKED", false));
    activity.findViewById(R.id.btnSaveBig).performClick();
    Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
    File target = new File(dir, "out.pdf");
    shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
    // Saving writes the current signed version byte for byte to the chosen location.
    assertArrayEquals(Files.readAllBytes(activity.files.get(1).toPath()), Files.readAllBytes(target.toPath()));
    assertEquals(activity.getString(R.string.saved_ok), ShadowToast.getTextOfLatestToast());
    // Once shared, the viewer asks for a review; no store offers one.
    activity = open();
    ShadowLooper.idleMainLooper();
    // A set reviewManager shows a review request was made; reviewInfo stays null because the
    // request did not succeed.
    assertNotNull(activity.reviewManager);
    assertNull(activity.reviewInfo);
  }

  @Test
  public void deniedPermissionOpensSettings() throws Exception {
    PdfViewerActivity activity = open();
    // Request code 1 with a denied (-1) write-storage grant sends the user to the app's settings
    // page, addressed by a package: URI.
    activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{-1});
    assertEquals("package:sign.pdf.document", shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
