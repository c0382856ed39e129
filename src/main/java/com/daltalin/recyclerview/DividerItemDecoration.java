/*
 * Draws a divider drawable after each visible RecyclerView child and reserves matching space for
 * it. The drawable is read once from the theme's listDivider attribute in the constructor. The
 * orientation then chooses, in both getItemOffsets and onDrawOver, whether dividers run as
 * horizontal strips under each row or as vertical strips to the right of each column. The gap
 * added below or to the right of each item is exactly the drawable's intrinsic height or width, so
 * each divider exactly fills the space reserved for it.
 */
package com.daltalin.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * One attribute is requested, so the divider drawable sits at index 0 of the styled
     * attributes.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL_LIST = 0;

    public static final int VERTICAL_LIST = 1;

    private int mOrientation;
    private Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation){
        // The drawable is fetched before recycle() because the TypedArray must not be read once it
        // is recycled.
        final TypedArray a=context.obtainStyledAttributes(ATTRS);
        mDivider=a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation){
        // Only the two constants are accepted and anything else throws, so mOrientation always
        // holds 0 or 1 once construction succeeds.
        if (orientation!=HORIZONTAL_LIST && orientation!=VERTICAL_LIST){
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation=orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing in onDrawOver paints the dividers after, and therefore on top of, the item
        // views.
        if (mOrientation==VERTICAL_LIST){
            drawVertical(c,parent);
        }else {
            drawHorizontal(c,parent);
        }
    }

    //parent->绘制
    public void drawVertical(Canvas c,RecyclerView parent){
        final int left = parent.getPaddingLeft(); //padding到边缘，分隔符左
        // The divider spans the parent's width less its right padding. For example, a width of
        // 1080 with 16 px padding on each side gives left 16 and right 1064.
        final int right = parent.getWidth() - parent.getPaddingRight();

        //获取child view个数
        final int childCount = parent.getChildCount();
        for (int i=0;i<childCount;i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height, landing in the gap that getItemOffsets reserved. Only
            // attached children are visited, so every visible item, the last one included, gets
            // one.
            final int top = child.getBottom()+params.bottomMargin;
            final int bottom=top+mDivider.getIntrinsicHeight();
            mDivider.setBounds(left,top,right,bottom);
            mDivider.draw(c);
        }
    }

    //parent->绘制水平分隔符
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top=parent.getPaddingTop();
        final int bottom=parent.getHeight()-parent.getPaddingBottom();

        final int childCount=parent.getChildCount();
        for (int i=0;i<childCount;i++){
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params=(RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors drawVertical: the strip starts right after the child's right margin, is
            // as wide as the drawable, and spans the parent's height between the top and bottom
            // padding.
            final int left = child.getRight()+params.rightMargin;
            final int right=left+mDivider.getIntrinsicWidth();
            mDivider.setBounds(left,top,right,bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation==VERTICAL_LIST){
            // Space is added only below each item. For example, an intrinsic height of 2 gives
            // outRect (0,0,0,2).
            outRect.set(0,0,0,mDivider.getIntrinsicHeight());
        }else {
            outRect.set(0,0,mDivider.getIntrinsicWidth(),0);
        }
    }
}
