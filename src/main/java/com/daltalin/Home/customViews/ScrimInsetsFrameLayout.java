package com.daltalin.Home.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the navigation drawer. A plain FrameLayout; HomeActivity only sets its width.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

  public ScrimInsetsFrameLayout(Context context) {
    super(context);
  }

  public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
