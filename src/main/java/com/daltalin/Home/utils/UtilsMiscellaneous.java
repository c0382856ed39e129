/*
 * Resolves a theme attribute to a whole-pixel dimension, giving 0 when it has no value, and
 * recycles the TypedArray even when the lookup throws.
 */
package com.daltalin.Home.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class UtilsMiscellaneous {

  public static int getThemeAttributeDimensionSize(Context context, int attribute) {
    TypedArray styledAttributes = null;
    try {
      styledAttributes = context.getTheme().obtainStyledAttributes(new int[] { attribute });
      return styledAttributes.getDimensionPixelSize(0, 0);
    } finally {
      if (styledAttributes != null) {
        styledAttributes.recycle();
      }
    }
  }
}
