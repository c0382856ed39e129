/*
 * Stands in for the BottomDialogs library (package BottomDialogs), which no registry serves.
 * Written from the app's calls: new BottomDialog.Builder(context).setCustomView(view).show() builds
 * and shows a dialog hosting the view at the bottom of the screen, full width; dismiss() is the
 * inherited Dialog one.
 */
package BottomDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomDialog extends Dialog {

    private BottomDialog(Context context, View customView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(customView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class Builder {
        private final Context context;
        private View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public BottomDialog show() {
            BottomDialog dialog = new BottomDialog(context, customView);
            dialog.show();
            return dialog;
        }
    }
}
