/*
 * A frame whose first child is the signature image. Dragging the image moves it within the frame
 * by the finger's movement.
 */
package viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SignatureBoxView extends FrameLayout {

  private float touchX, touchY;

  public SignatureBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImageView getImage() {
    // Assumes the layout puts an ImageView first; any other first child makes this cast fail.
    return (ImageView) getChildAt(0);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Children exist only after inflation, so the listener is attached here. Touch points are
    // relative to the moving image, so each move adds the offset from the last non-move point.
    // Example: down at (9, 9) then move to (9, 109) shifts the image 100 px down.
    getImage().setOnTouchListener((image, event) -> {
      if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
        image.setX(image.getX() + event.getX() - touchX);
        image.setY(image.getY() + event.getY() - touchY);
      } else {
        touchX = event.getX();
        touchY = event.getY();
      }
      // Consuming every event keeps the rest of the gesture coming to this image.
      return true;
    });
  }
}
