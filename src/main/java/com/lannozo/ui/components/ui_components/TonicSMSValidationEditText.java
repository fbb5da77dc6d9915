/*
 * Replaces the edit text's background with a drawn underline. init removes the background and sets
 * a stroke two density-independent pixels wide. The two public methods flip one flag and request a
 * redraw, and onDraw picks the colour from that flag on every draw.
 */
package com.lannozo.ui.components.ui_components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lannozo.R;

/**
 * The field for an SMS validation code: a line is drawn under the code, red while the code is
 * marked wrong (setErrorLineColor) and grey again after clearErrorLineColor.
 */
public class TonicSMSValidationEditText extends AppCompatEditText {

    /**
     * One paint reused by every draw; only its colour changes, in onDraw.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * False until setErrorLineColor, so a new field draws the grey line.
     */
    private boolean error;

    public TonicSMSValidationEditText(Context context) {
        super(context);
        init();
    }

    public TonicSMSValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TonicSMSValidationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Scaled by density: on a screen with density 3 the stroke is 6 px.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // A null background drops the default underline, so only the line drawn here shows.
        setBackground(null);
    }

    public void setErrorLineColor() {
        error = true;
        invalidate();
    }

    public void clearErrorLineColor() {
        error = false;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(ContextCompat.getColor(getContext(),
                error ? R.color.red : R.color.colorTextSecondary));
        // The stroke is centred on y. Example: a 120 px tall view with a 6 px stroke draws at y
        // 114, covering 111 to 117, inside the view.
        float y = getHeight() - linePaint.getStrokeWidth();
        // getScrollX is added because the canvas is shifted by the scroll; this keeps the line
        // under the visible part when the text scrolls sideways.
        canvas.drawLine(getPaddingLeft() + getScrollX(), y,
                getWidth() - getPaddingRight() + getScrollX(), y, linePaint);
    }
}
