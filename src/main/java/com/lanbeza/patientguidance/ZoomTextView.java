/*
 * Adds pinch-to-zoom to a TextView. Touch events go to a ScaleGestureDetector, whose listener
 * multiplies a running scale factor and clamps it between 1 and zoomLimit. The text size in pixels
 * is then set to the size captured at construction times that factor.
 */
package com.lanbeza.patientguidance;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

public class ZoomTextView extends TextView {
    private static final String TAG = "ZoomTextView";

    private ScaleGestureDetector mScaleDetector;
    private float mScaleFactor = 1.0f;
    private float zoomLimit = 3.0f;
    private float defaultSize;

    public ZoomTextView(Context context) {
        super(context);
        initialize();
    }

    public ZoomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ZoomTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Initializes values
     * */
    private void initialize() {
        // Captured once, after the superclass constructor has applied any XML text size; every
        // zoom step is relative to this value.
        defaultSize = getTextSize();
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    /**
     * Sets zoom limit
     *
     * @param zoomLimit
     * */
    public void setZoomLimit(float zoomLimit) {
        // A limit below 1 keeps the text at its default size, because the clamp to 1 is applied
        // last.
        this.zoomLimit = zoomLimit;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent ev) {
        super.onTouchEvent(ev);
        mScaleDetector.onTouchEvent(ev);
        // Returning true claims every touch event, so the detector keeps receiving the rest of the
        // gesture.
        return true;

    }

    /**
     * Scale gesture detector
     * */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor *= detector.getScaleFactor();

            // Example: with defaultSize 40 px, pinch factors 2.0 then 2.0 give 4.0, which is
            // clamped to 3.0, so the text is 120 px. Pinching in never goes below 40 px.
            mScaleFactor = Math.max(1.0f, Math.min(mScaleFactor, zoomLimit));

            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSize * mScaleFactor);

            Log.e(TAG, String.valueOf(mScaleFactor));
            return true;
        }
    }

}
