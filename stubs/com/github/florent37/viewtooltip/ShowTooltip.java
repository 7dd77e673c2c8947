/*
 * Places the bubble below the anchor's left edge, whatever position was requested.
 */
package com.github.florent37.viewtooltip;

import android.view.ViewGroup;

/** Stand-in for ViewTooltip's show step. */
public class ShowTooltip implements Runnable {

  private final ViewTooltip tooltip;
  private final ViewGroup decorView;

  public ShowTooltip(ViewTooltip tooltip, ViewGroup decorView) {
    this.tooltip = tooltip;
    this.decorView = decorView;
  }

  @Override
  public void run() {
    ViewTooltip.TooltipView view = tooltip.tooltip_view;
    int[] location = new int[2];
    tooltip.anchor.getLocationInWindow(location);
    view.setX(location[0]);
    view.setY(location[1] + tooltip.anchor.getHeight());
    decorView.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (view.autoHide) view.postDelayed(view::hide, view.duration);
  }
}
