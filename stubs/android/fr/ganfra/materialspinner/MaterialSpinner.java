/*
 * Stands in for the MaterialSpinner library (fr.ganfra.materialspinner), which no registry serves.
 * Written from the app's calls: a plain spinner (no hint row, so positions are the adapter's own)
 * with setError(CharSequence). The error is kept and shown on the selected item's TextView, also
 * after the spinner lays out a new item view; setError(null) clears it.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {

    private CharSequence error;

    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setError(CharSequence error) {
        this.error = error;
        showError();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        showError();
    }

    private void showError() {
        View selected = getSelectedView();
        if (selected instanceof TextView && !TextUtils.equals(((TextView) selected).getError(), error)) {
            ((TextView) selected).setError(error);
        }
    }
}
