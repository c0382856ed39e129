/*
 * Stands in for the FormattedEditText library (me.dkzwm.widget.fet), which no registry serves.
 * Written from the app's calls: the app only inflates it from XML and uses the EditText members.
 * Every one of these fields in the app holds a phone or fax number, and the app's checks count the
 * 14 characters of the number's mask, "(999) 999-9999", so this EditText keeps its text in that mask
 * (the digits typed or set, up to ten, in their places) as the library's mask mode does.
 */
package me.dkzwm.widget.fet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class FormattedEditText extends AppCompatEditText {

    public FormattedEditText(Context context) {
        super(context);
        mask();
    }

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask();
    }

    public FormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mask();
    }

    private void mask() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String masked = masked(s);
                if (!masked.contentEquals(s))
                    s.replace(0, s.length(), masked);
            }
        });
    }

    /** The first ten digits of the text in the mask "(999) 999-9999", as far as they go. */
    private static String masked(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length() && digits.length() < 10; i++)
            if (Character.isDigit(text.charAt(i)))
                digits.append(text.charAt(i));
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            masked.append(i == 0 ? "(" : i == 3 ? ") " : i == 6 ? "-" : "").append(digits.charAt(i));
        }
        return masked.toString();
    }
}
