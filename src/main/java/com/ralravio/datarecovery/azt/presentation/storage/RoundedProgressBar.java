/*
 * Draws one filled rounded rectangle that covers the whole view, in barColor with cornerRadius
 * corners. The Paint is created once. Each setter stores its value, updates the paint colour where
 * relevant and calls invalidate so onDraw repaints. The view draws no fraction of its own, so the
 * bar's length comes from the view's size.
 */
package com.ralravio.datarecovery.azt.presentation.storage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class RoundedProgressBar extends View {
    public final Paint paint;
    public int barColor;
    /**
     * Starts at 0, so corners are square until setCornerRadius is called.
     */
    public float cornerRadius;

    public RoundedProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Default is opaque blue until setBarColor is called.
        this.barColor = Color.BLUE;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.barColor);
        this.paint = paint;
    }

    public final int getBarColor() {
        return this.barColor;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rectangle spans the full view bounds and ignores padding.
        RectF rectF = new RectF(
                0.0f,
                0.0f,
                getWidth(),
                getHeight()
        );
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, this.paint);
    }

    public final void setBarColor(int color) {
        this.barColor = color;
        this.paint.setColor(color);
        invalidate();
    }

    public final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate();
    }
}
