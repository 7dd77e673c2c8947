package l3;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the tooltip library: a text bubble shown under an anchor view. */
public class c_2 {

  public final View anchor;
  public final h_2 b;

  public c_2(e context, View anchor) {
    this.anchor = anchor;
    b = new h_2(context.activity);
  }

  public void a() {
    b.hide();
  }

  public static class e {
    public final Activity activity;

    public e(Activity activity) {
      this.activity = activity;
    }
  }

  public enum f_2 { BOTTOM }

  public interface OnHideListener {
    void onHide();
  }

  public static class h_2 extends TextView {
    public final TextView t = this;
    public boolean autoHide = true;
    public long duration;
    private OnHideListener listenerHide;
    private final GradientDrawable background = new GradientDrawable();

    public h_2(Activity activity) {
      super(activity);
      setBackground(background);
    }

    public void setAutoHide(boolean autoHide) {
      this.autoHide = autoHide;
    }

    public void setDuration(long duration) {
      this.duration = duration;
    }

    public void setListenerHide(OnHideListener listenerHide) {
      this.listenerHide = listenerHide;
    }

    public void setColor(int color) {
      background.setColor(color);
    }

    public void setClickToHide(boolean clickToHide) {
      setOnClickListener(clickToHide ? view -> hide() : null);
    }

    public void setCorner(int corner) {
      background.setCornerRadius(corner);
    }

    // The bubble always shows under its anchor.
    public void setPosition(f_2 position) {
    }

    public void hide() {
      if (getParent() != null) {
        ((ViewGroup) getParent()).removeView(this);
        if (listenerHide != null) listenerHide.onHide();
      }
    }
  }
}
