package l3;

import android.view.ViewGroup;

/** Stand-in for the tooltip library's show step. */
public class b_2 implements Runnable {

  private final c_2 tooltip;
  private final ViewGroup decorView;

  public b_2(c_2 tooltip, ViewGroup decorView) {
    this.tooltip = tooltip;
    this.decorView = decorView;
  }

  @Override
  public void run() {
    c_2.h_2 view = tooltip.b;
    int[] location = new int[2];
    tooltip.anchor.getLocationInWindow(location);
    view.setX(location[0]);
    view.setY(location[1] + tooltip.anchor.getHeight());
    decorView.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (view.autoHide) view.postDelayed(view::hide, view.duration);
  }
}
