/*
 * hide removes the bubble at once and then calls the hide listener, whereas the library animates
 * the bubble out first.
 */
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the ViewTooltip library: a text bubble shown under an anchor view. */
public class ViewTooltip {

  public final View anchor;
  public final TooltipView tooltip_view;

  public ViewTooltip(MyContext context, View anchor) {
    this.anchor = anchor;
    tooltip_view = new TooltipView(context.activity);
  }

  public void close() {
    tooltip_view.hide();
  }

  public static class MyContext {
    public final Activity activity;

    public MyContext(Activity activity) {
      this.activity = activity;
    }
  }

  public enum Position { BOTTOM }

  public interface ListenerHide {
    void onHide();
  }

  public static class TooltipView extends TextView {
    public final TextView childView = this;
    public boolean autoHide = true;
    public long duration;
    private ListenerHide listenerHide;
    private final GradientDrawable background = new GradientDrawable();

    public TooltipView(Activity activity) {
      super(activity);
      setBackground(background);
    }

    public void setAutoHide(boolean autoHide) {
      this.autoHide = autoHide;
    }

    public void setDuration(long duration) {
      this.duration = duration;
    }

    public void setListenerHide(ListenerHide listenerHide) {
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
    public void setPosition(Position position) {
    }

    public void hide() {
      if (getParent() != null) {
        ((ViewGroup) getParent()).removeView(this);
        if (listenerHide != null) listenerHide.onHide();
      }
    }
  }
}
