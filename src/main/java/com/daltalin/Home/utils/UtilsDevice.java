package com.daltalin.Home.utils;

import android.content.Context;

public class UtilsDevice {
  /**
   * Get screen width
   *
   * @return screen width
   */
  public static int getScreenWidth(Context context) {
    // Width in pixels, not dp, taken from the current display metrics.
    return context.getResources().getDisplayMetrics().widthPixels;
  }


}
