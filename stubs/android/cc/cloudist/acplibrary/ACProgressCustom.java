/*
 * Stands in for the ACProgress library (cc.cloudist.acplibrary), which no registry serves.
 * Written from the app's calls: new ACProgressCustom.Builder(context).useImages(ids...).build(),
 * then the inherited Dialog methods. Shows a small modal view that cycles through the given
 * bitmap frames while it is on screen.
 */
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

public class ACProgressCustom extends Dialog {

    private static final int FRAME_MS = 150;

    private final int[] images;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Bitmap[] frames;
    private ImageView imageView;
    private int frame;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            frame = (frame + 1) % frames.length;
            imageView.setImageBitmap(frames[frame]);
            handler.postDelayed(this, FRAME_MS);
        }
    };

    private ACProgressCustom(Context context, int[] images) {
        super(context);
        this.images = images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        frames = new Bitmap[images.length];
        for (int i = 0; i < images.length; i++) {
            frames[i] = BitmapFactory.decodeResource(getContext().getResources(), images[i]);
        }
        imageView = new ImageView(getContext());
        int size = (int) (80 * getContext().getResources().getDisplayMetrics().density);
        setContentView(imageView, new ViewGroup.LayoutParams(size, size));
    }

    @Override
    protected void onStart() {
        super.onStart();
        frame = 0;
        if (frames.length > 0) {
            imageView.setImageBitmap(frames[0]);
        }
        if (frames.length > 1) {
            handler.postDelayed(nextFrame, FRAME_MS);
        }
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(nextFrame);
        super.onStop();
    }

    public static class Builder {
        private final Context context;
        private int[] images = new int[0];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder useImages(int... imageIds) {
            images = imageIds;
            return this;
        }

        public ACProgressCustom build() {
            return new ACProgressCustom(context, images);
        }
    }
}
