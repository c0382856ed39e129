/*
 * Stands in for the AwesomeValidation library (com.basgeekball.awesomevalidation), which no
 * registry serves. Written from the app's calls: the app creates one and gives it a context, but
 * never adds a rule nor validates, so there is nothing more to do.
 */
package com.basgeekball.awesomevalidation;

import android.content.Context;

public class AwesomeValidation {

    public AwesomeValidation(ValidationStyle style) {
    }

    public void setContext(Context context) {
    }
}
