/*
 * Stands in for the csnackbar library (com.chootdev.csnackbar), which no registry serves.
 * Written from the app's calls, which come in two styles: chained after with(...), and one static
 * statement per line on the class. So every method is static and returns the one instance, and the
 * pending banner is held in static fields from with(...) until show().
 *
 * show() adds a TextView banner at the bottom of the activity's content view (android.R.id.content)
 * and removes it again after two seconds.
 */
package com.chootdev.csnackbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {

    private static final Snackbar INSTANCE = new Snackbar();
    private static final int SHORT_MS = 2000;

    private static Context context;
    private static Type type;
    private static String message;
    private static boolean fillParent;
    private static Align align;

    private Snackbar() {
    }

    /**
     * Starts a new banner. The app always passes null as the parent; the banner goes into the
     * activity's content view.
     */
    public static Snackbar with(Context ctx, ViewGroup parent) {
        context = ctx;
        type = Type.SUCCESS;
        message = "";
        fillParent = false;
        align = null;
        return INSTANCE;
    }

    public static Snackbar type(Type t) {
        type = t;
        return INSTANCE;
    }

    public static Snackbar message(String m) {
        message = m;
        return INSTANCE;
    }

    /** Only SHORT exists: the banner stays two seconds. */
    public static Snackbar duration(Duration d) {
        return INSTANCE;
    }

    public static Snackbar fillParent(boolean fill) {
        fillParent = fill;
        return INSTANCE;
    }

    public static Snackbar textAlign(Align a) {
        align = a;
        return INSTANCE;
    }

    public static void show() {
        if (!(context instanceof Activity)) {
            context = null;
            return;
        }
        Activity activity = (Activity) context;
        context = null;
        final ViewGroup root = activity.findViewById(android.R.id.content);

        final TextView banner = new TextView(activity);
        banner.setText(message);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(type == Type.ERROR ? 0xFFD32F2F : 0xFF388E3C);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        banner.setPadding(pad, pad, pad, pad);
        if (align == Align.CENTER) {
            banner.setGravity(Gravity.CENTER);
        }
        root.addView(banner, new FrameLayout.LayoutParams(
                fillParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        new Handler(Looper.getMainLooper()).postDelayed(() -> root.removeView(banner), SHORT_MS);
    }
}
