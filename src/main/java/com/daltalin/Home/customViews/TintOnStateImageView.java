/*
 * Tints the image from a color state list read from this view's XML attributes and reapplies the
 * tint whenever the drawable state changes. The list is read once, at construction. The
 * one-argument constructor reads no attributes, so that view is never tinted.
 */
package com.daltalin.Home.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltalin.R;

public class TintOnStateImageView extends ImageView {

  private ColorStateList mColorStateList;

  public TintOnStateImageView(Context context) {
    super(context);
  }

  public TintOnStateImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialise(context, attrs, 0);
  }

  public TintOnStateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialise(context, attrs, defStyleAttr);
  }

  private void initialise(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TintOnStateImageView,
        defStyleAttr, 0);
    // Index 0 is the first entry of the styleable. It is null when the attribute is absent, and
    // then no tint is ever applied.
    mColorStateList = ta.getColorStateList(0);
    ta.recycle();
    if (mColorStateList != null) {
      updateTintColor();
    }
  }

  @Override protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (mColorStateList != null && mColorStateList.isStateful()) {
      updateTintColor();
    }
  }

  private void updateTintColor() {
    // Uses the colour for the current state, or nav_drawer_item_icon_normal when no state in the
    // list matches. SRC_IN colours only the drawable's own pixels.
    super.setColorFilter(mColorStateList.getColorForState(getDrawableState(),
        getResources().getColor(R.color.nav_drawer_item_icon_normal)), PorterDuff.Mode.SRC_IN);
  }
}
