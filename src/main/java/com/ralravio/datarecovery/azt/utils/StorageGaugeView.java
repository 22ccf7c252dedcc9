/*
 * Draws a ring chart. A light grey full ring comes first, then one filled band per segment with a
 * positive fraction, laid clockwise from the top (-90°) with segmentGap degrees between bands.
 * animationProgress scales every sweep, so at 0 only the grey ring shows. onMeasure forces the
 * view square to match the square box onDraw uses, and onDetachedFromWindow cancels animator.
 * segments, animator and animationProgress are public fields with no setter here, so changing them
 * needs an invalidate before it shows.
 */
package com.ralravio.datarecovery.azt.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class StorageGaugeView extends View {
    public static final int defaultValue = 0;
    public final Paint ringPaint;
    /**
     * In dp; multiplied by the display density for drawing, so at density 2 the 30 dp ring is 60
     * px thick.
     */
    public final float ringThickness;
    /**
     * In dp, scaled by density in getCornerRadiusPx and used as the half-height of each end cap.
     */
    public final float cornerRadiusDp;
    /**
     * Measured in degrees, not dp: it is subtracted from 360 once per drawn segment and added to
     * the running angle.
     */
    public final float segmentGap;
    /**
     * Each pair is (fraction, colour). Fractions share the degrees left after gaps, so they must
     * total 1 for the bands to close the ring.
     */
    public List<Pair<Float, Integer>> segments;
    public ValueAnimator animator;
    /**
     * Starts at 0; scales every sweep, so 0.5 draws each band at half its final length.
     */
    public float animationProgress;

    private final float getDensity() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    private final float getRingThicknessPx() {
        return this.ringThickness * getDensity();
    }

    private final float getCornerRadiusPx() {
        return this.cornerRadiusDp * getDensity();
    }

    public StorageGaugeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.ringThickness = 30.0f;
        this.cornerRadiusDp = 7.15f;
        this.segmentGap = 1.5f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(Color.parseColor("#EEF0F4"));
        this.ringPaint = paint;
        this.segments = CollectionsKt.emptyList();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ringThicknessPx = getRingThicknessPx();

        float insetDp = 2.0f;
        // Half the stroke keeps the ring inside the view, plus a 2 dp margin; at density 2 that
        // gives 30 + 4 = 34 px.
        float inset = (ringThicknessPx / 2) + (insetDp * getDensity());

        // Uses the shorter side, so the box is square from the top-left. For a 300 px view at
        // density 2, the box spans 34 to 266 and the radius is 116.
        float ringEnd = Math.min(getWidth(), getHeight()) - inset;

        RectF rectF = new RectF(inset,
                inset, ringEnd, ringEnd);

        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float radius = rectF.width() / 2.0f;

        this.ringPaint.setStrokeWidth(ringThicknessPx);
        canvas.drawCircle(centerX, centerY, radius, this.ringPaint);

        List<Pair<Float, Integer>> segments = this.segments;
        int positiveCount = 0;
        // Only segments with a positive fraction are counted, since only they get drawn and each
        // takes one gap.
        if (segments == null || !segments.isEmpty()) {
            for (Pair<Float, Integer> segment : segments) {
                if ((segment.getFirst()).floatValue() > 0.0f) {
                    int nextCount = positiveCount + 1;
                    if (nextCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                    positiveCount = nextCount;
                }
            }
        }
        if (positiveCount != 0) {
            // For example, 3 drawn segments with 1.5° gaps leave 355.5°, so fractions 0.5, 0.3 and
            // 0.2 sweep 177.75°, 106.65° and 71.1°.
            float availableDegrees = 360.0f - ((float) positiveCount * this.segmentGap);
            Iterator<Pair<Float, Integer>> iterator = this.segments.iterator();
            float startAngle = -90.0f;
            while (iterator.hasNext()) {
                Pair<Float, Integer> segment = iterator.next();
                float fraction = (segment.getFirst()).floatValue();
                int color = (segment.getSecond()).intValue();

                // Zero or negative fractions are skipped entirely and do not advance startAngle.
                if (!(fraction <= 0.0f)) {
                    float sweep = fraction * availableDegrees;
                    float animatedSweep = this.animationProgress * sweep;

                    // Bands under half a degree are not drawn, but startAngle still advances by
                    // their sweep plus the gap below.
                    if (animatedSweep >= 0.5f) {
                        // Offsetting by half a gap, while advancing by a whole gap, leaves half a
                        // gap on each side of every band.
                        float segmentStart = (this.segmentGap / 2.0f) + startAngle;

                        // The band runs from half a stroke inside the ring's centre line to half a
                        // stroke outside it.
                        float outerRadius = (radius + (ringThicknessPx / 2.0f));
                        float innerRadius = (radius - (ringThicknessPx / 2.0f));

                        float cornerRadiusPx = getCornerRadiusPx();

                        Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        segmentPaint.setStyle(Paint.Style.FILL);
                        segmentPaint.setColor(color);
                        Path path = new Path();

                        RectF outerRect = new RectF(
                                centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
                        RectF innerRect = new RectF(
                                centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

                        // The outer arc runs forward from a fresh start point and the inner arc
                        // runs back over the same angles; closing the path joins them into one
                        // band.
                        path.arcTo(outerRect, segmentStart, animatedSweep, true);
                        path.arcTo(innerRect, segmentStart + animatedSweep, -animatedSweep, false);
                        path.close();
                        canvas.drawPath(path, segmentPaint);


                        // The clip keeps both cap shapes within this band's own outline.
                        canvas.save();
                        canvas.clipPath(path);


                        drawRoundCap(canvas, centerX, centerY, radius, ringThicknessPx, segmentStart, cornerRadiusPx, segmentPaint);


                        // The second cap sits at the band's current animated end, not its final
                        // end.
                        drawRoundCap(canvas, centerX, centerY, radius, ringThicknessPx, segmentStart + animatedSweep, cornerRadiusPx, segmentPaint);


                        canvas.restore();

                    }
                    // Advancing by the animated sweep keeps bands adjacent during the animation
                    // instead of placing them at their final angles.
                    startAngle += (this.animationProgress * sweep) + this.segmentGap;
                }
            }
        }
    }

    /**
     * Moves to the point at angleDeg on the ring's centre line and rotates so the rectangle's x
     * axis points outward along the radius. The rectangle spans the full ring thickness radially
     * and 2 × cornerRadiusPx along the arc.
     */
    public static void drawRoundCap(Canvas canvas, float centerX, float centerY, float ringRadiusPx,
                                    float ringThicknessPx, float angleDeg, float cornerRadiusPx, Paint paint) {
        double angleRad = (float) Math.toRadians(angleDeg);
        float capCenterX = (float) Math.cos(angleRad) * ringRadiusPx + centerX;
        float capCenterY = ringRadiusPx * (float) Math.sin(angleRad) + centerY;

        RectF capRect = new RectF(
                -ringThicknessPx / 2,
                -cornerRadiusPx,
                ringThicknessPx / 2,
                cornerRadiusPx
        );

        canvas.save();
        canvas.translate(capCenterX, capCenterY);
        canvas.rotate(angleDeg);
        canvas.drawRoundRect(capRect, cornerRadiusPx, cornerRadiusPx, paint);
        canvas.restore();
    }


    @Override
    public final void onDetachedFromWindow() {
        // Cancelling here stops a running animation from changing animationProgress after the view
        // has left the window.
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(min, min);
    }

}
