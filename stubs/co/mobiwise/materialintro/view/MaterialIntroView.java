/*
 * Stand-in for the materialintro library's MaterialIntroView, which no registry here serves; written from the
 * calls HomeFragment makes. show() waits the delay, then lays a dimmed overlay over the activity with the info text
 * just below the target. A tap on the overlay removes it, tells the listener and, with performClick, clicks the
 * target. A usage id that was shown once is not shown again. Focus shapes, dot and fade animations are not drawn.
 */
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView extends FrameLayout {
    private static final String PREFERENCES = "material_intro_preferences";

    private final TextView infoText;
    private View target;
    private String usageId;
    private MaterialIntroListener listener;
    private boolean performClick;
    private int delayMillis;

    public MaterialIntroView(Context context) {
        super(context);
        setBackgroundColor(0xB0000000);
        infoText = new TextView(context);
        infoText.setTextColor(Color.WHITE);
        infoText.setTextSize(18);
        infoText.setPadding(32, 16, 32, 16);
        addView(infoText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void show(final Activity activity) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (preferences.getBoolean(usageId, false)) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                infoText.setY(location[1] + target.getHeight());
                ((ViewGroup) activity.getWindow().getDecorView()).addView(MaterialIntroView.this,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                preferences.edit().putBoolean(usageId, true).apply();
            }
        }, delayMillis);
    }

    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
        if (performClick) {
            target.performClick();
        }
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView introView;

        public Builder(Activity activity) {
            this.activity = activity;
            introView = new MaterialIntroView(activity);
        }

        public Builder enableDotAnimation(boolean enabled) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder setDelayMillis(int delayMillis) {
            introView.delayMillis = delayMillis;
            return this;
        }

        public Builder enableFadeAnimation(boolean enabled) {
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            introView.listener = listener;
            return this;
        }

        public Builder performClick(boolean performClick) {
            introView.performClick = performClick;
            return this;
        }

        public Builder setInfoText(String infoText) {
            introView.infoText.setText(infoText);
            return this;
        }

        public Builder setTarget(View target) {
            introView.target = target;
            return this;
        }

        public Builder setUsageId(String usageId) {
            introView.usageId = usageId;
            return this;
        }

        public MaterialIntroView show() {
            introView.show(activity);
            return introView;
        }
    }
}
