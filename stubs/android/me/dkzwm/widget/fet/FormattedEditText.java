/*
 * Stands in for the FormattedEditText library (me.dkzwm.widget.fet), which no registry serves.
 * Written from the app's calls: the app only inflates it from XML and uses the EditText members;
 * it strips and sets the phone-number formatting itself, so this is a plain EditText.
 */
package me.dkzwm.widget.fet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FormattedEditText extends AppCompatEditText {

    public FormattedEditText(Context context) {
        super(context);
    }

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
