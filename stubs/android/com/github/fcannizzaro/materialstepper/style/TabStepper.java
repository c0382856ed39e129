/*
 * Stands in for the material-stepper library (com.github.fcannizzaro.materialstepper), which no
 * registry serves. Written from the app's calls: an activity that is configured and given its steps
 * before super.onCreate, then shows the layout style_horizontal_tabs (the app's own file) with one
 * tab per step (title name(), subtitle optional() for an optional step), the current step's
 * fragment in stepPager, and the controls stepPrev / continueButton moving between the steps.
 *
 * In linear mode a required step whose nextIf() is false shows its error() for the error timeout
 * instead of moving on; an optional step can always be passed. Each move calls onPrevious() (back) or
 * onUpdate() (forward; also the first showing), and onUpdate() shows the current step and calls its
 * onStepVisible(). No ViewPager: the FragmentManager replaces the fragment in stepPager.
 *
 * R here is com.github.fcannizzaro.materialstepper.R, which the build generates from the app's
 * resources (aapt --extra-packages).
 */
package com.github.fcannizzaro.materialstepper.style;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.fcannizzaro.materialstepper.AbstractStep;
import com.github.fcannizzaro.materialstepper.R;

import java.util.ArrayList;
import java.util.List;

public class TabStepper extends AppCompatActivity {

    /** The steps in the order added, and the index of the one shown. */
    public static class Steps {
        private final List<AbstractStep> list = new ArrayList<>();
        private int current;

        public int total() {
            return list.size();
        }

        public int current() {
            return current;
        }
    }

    protected Steps mSteps = new Steps();

    private int errorTimeout = 1500;
    private boolean linear;
    private String title;
    private boolean showPrevious;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toolbar toolbar;
    private HorizontalScrollView tabScroll;
    private LinearLayout tabs;
    private TextView errorView;
    private TextView prevView;
    private Button nextButton;

    private final Runnable hideError = new Runnable() {
        @Override
        public void run() {
            errorView.setVisibility(View.GONE);
        }
    };

    public void setErrorTimeout(int millis) {
        errorTimeout = millis;
    }

    public void setLinear(boolean linear) {
        this.linear = linear;
    }

    /** The title is HTML (e.g. "<small>E-File</small>"). */
    public void setTitle(String title) {
        this.title = title;
        if (toolbar != null) {
            super.setTitle(Html.fromHtml(title));
        }
    }

    /** Only the tab look of the library; these tabs have one look. */
    public void setAlternativeTab(boolean alternative) {
    }

    public void showPreviousButton() {
        showPrevious = true;
    }

    public void addStep(AbstractStep step) {
        mSteps.list.add(step);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.style_horizontal_tabs);

        toolbar = findViewById(R.id.toolbar);
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        if (title != null) {
            super.setTitle(Html.fromHtml(title));
        }

        tabScroll = findViewById(R.id.steps);
        tabs = findViewById(R.id.stepTabs);
        errorView = findViewById(R.id.stepError);
        prevView = findViewById(R.id.stepPrev);
        nextButton = findViewById(R.id.continueButton);

        for (AbstractStep step : mSteps.list) {
            tabs.addView(makeTab(step));
        }
        prevView.setOnClickListener(v -> onPrevious());
        nextButton.setOnClickListener(v -> onNext());
    }

    /** The first step is shown once the activity has started, so its view is created at once. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onUpdate();
    }

    private View makeTab(AbstractStep step) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        LinearLayout tab = new LinearLayout(this);
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setPadding(pad, pad, pad, pad);

        TextView name = new TextView(this);
        name.setText(step.name());
        name.setTextColor(Color.WHITE);
        tab.addView(name);

        if (step.isOptional()) {
            TextView optional = new TextView(this);
            optional.setText(step.optional());
            optional.setTextColor(Color.WHITE);
            optional.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tab.addView(optional);
        }
        return tab;
    }

    private void onNext() {
        AbstractStep step = mSteps.list.get(mSteps.current);
        if (linear && !step.isOptional() && !step.nextIf()) {
            errorView.setText(Html.fromHtml(step.error()));
            errorView.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideError);
            handler.postDelayed(hideError, errorTimeout);
            return;
        }
        if (mSteps.current < mSteps.total() - 1) {
            mSteps.current++;
            onUpdate();
        }
    }

    /** Goes back one step. */
    public void onPrevious() {
        if (mSteps.current > 0) {
            mSteps.current--;
            onUpdate();
        }
    }

    /** Shows the current step: its fragment, its tab marked, the controls that apply. */
    public void onUpdate() {
        int current = mSteps.current;
        int total = mSteps.total();
        prevView.setVisibility(showPrevious && current > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(current < total - 1 ? View.VISIBLE : View.INVISIBLE);
        errorView.setVisibility(View.GONE);
        if (total == 0) {
            return;
        }

        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == current);
            tabs.getChildAt(i).setAlpha(i == current ? 1f : 0.5f);
        }
        tabScroll.smoothScrollTo(tabs.getChildAt(current).getLeft(), 0);

        AbstractStep step = mSteps.list.get(current);
        getSupportFragmentManager().beginTransaction().replace(R.id.stepPager, step).commitNow();
        step.onStepVisible();
    }
}
