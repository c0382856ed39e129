/*
 * Stands in for the material-stepper library (com.github.fcannizzaro.materialstepper), which no
 * registry serves. Written from the app's calls: one page of a style.TabStepper, a Fragment whose
 * subclasses override these hooks. The defaults are those of a plain, required step.
 */
package com.github.fcannizzaro.materialstepper;

import androidx.fragment.app.Fragment;

public abstract class AbstractStep extends Fragment {

    /** Tab title. */
    public abstract String name();

    /** An optional step can be passed even while nextIf() is false. */
    public boolean isOptional() {
        return false;
    }

    /** Tab subtitle, shown when isOptional(). */
    public String optional() {
        return "";
    }

    /** HTML text shown when the user may not go on from this step. */
    public String error() {
        return "";
    }

    /** Whether the user may go on from this step. */
    public boolean nextIf() {
        return true;
    }

    /** Called each time this step is shown. */
    public void onStepVisible() {
    }
}
