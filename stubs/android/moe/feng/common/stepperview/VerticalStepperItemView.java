/*
 * Stands in for the MaterialStepperView library (moe.feng.common.stepperview), which no registry
 * serves. Written from the app's calls: steps declared in XML whose content is their child views,
 * bindSteppers(...) to link them in order, nextStep() and prevStep() to move between them.
 *
 * The XML children of a step are moved into one inner frame when it is inflated, and only that frame
 * is shown or hidden (GONE), so the visibility the app gives to the views inside a step is kept.
 * After bindSteppers the first step's content is shown and the others' is hidden.
 */
package moe.feng.common.stepperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VerticalStepperItemView extends FrameLayout {

    private FrameLayout content;
    private VerticalStepperItemView prev, next;

    public VerticalStepperItemView(Context context) {
        super(context);
    }

    public VerticalStepperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalStepperItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = new FrameLayout(getContext());
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            removeViewAt(0);
            content.addView(child, params);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Links each step to its neighbours and opens the first one. */
    public static void bindSteppers(VerticalStepperItemView... steppers) {
        for (int i = 0; i < steppers.length; i++) {
            steppers[i].prev = i > 0 ? steppers[i - 1] : null;
            steppers[i].next = i < steppers.length - 1 ? steppers[i + 1] : null;
            steppers[i].showContent(i == 0);
        }
    }

    /** Closes this step as done and opens the next one; false when there is none. */
    public boolean nextStep() {
        if (next == null) {
            return false;
        }
        showContent(false);
        next.showContent(true);
        return true;
    }

    /** Closes this step and opens the previous one again; false when there is none. */
    public boolean prevStep() {
        if (prev == null) {
            return false;
        }
        showContent(false);
        prev.showContent(true);
        return true;
    }

    private void showContent(boolean shown) {
        content.setVisibility(shown ? VISIBLE : GONE);
    }
}
