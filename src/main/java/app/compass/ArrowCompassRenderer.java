/*
 * Paints a simpler compass: a solid background, an arrow made of a chevron head and a straight
 * shaft that turns with the stored azimuth, and the heading text below it. Sizes are given on a
 * 1000-unit square and positions are offsets from center; draw recomputes both on every call.
 * Paint colours are loaded once and reloaded after onSizeChanged, and the arrow path is rebuilt
 * every frame.
 */
package app.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import format.AngleFormatter;

import com.garrato.compass.R;

import compass.CompassRenderer;

import model.CompassOrientation;

import runtime.KotlinChecks;
import text.ColorResources;

public final class ArrowCompassRenderer implements CompassRenderer {

    // the path that's used to draw the needle
    public final Path needlePath = new Path();
    // the paint that's used to draw the needle
    public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint windowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final String tag = "Arrow";

    public Point center;

    public float scale;

    /**
     * Distance in 1000-unit space from the centre down to the heading baseline.
     */
    public final float textOffset = 500;

    /**
     * While false, draw reloads the three colours, the text typeface and the needle's round cap.
     */
    public boolean colorsInitialized;

    public int needleColor;

    public final Context context;

    public final Typeface typeface;

    /**
     * Returned by getOrientation; draw reads its azimuth each frame.
     */
    public final CompassOrientation orientation = new CompassOrientation();

    public ArrowCompassRenderer(Context context) {
        this.context = context;
        // Bold default typeface, used only for the heading text.
        this.typeface = Typeface.DEFAULT_BOLD;
    }

    @Override
    public CompassOrientation getOrientation() {
        return orientation;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(tag, "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
        colorsInitialized = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // Example: a 1080 × 1920 canvas gives scale 1.08 and center (540, 960).
        scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
        center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);

        if (!colorsInitialized) {
            Paint mNeedlePaint = needlePaint;
            // This cap is also restored after each needle reset below.
            mNeedlePaint.setStrokeCap(Paint.Cap.ROUND);
            Paint maskPaint = windowPaint;
            maskPaint.setColor(ColorResources.getColor(context, R.color.arrow_window_background_color));
            maskPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(ColorResources.getColor(context, R.color.arrow_compass_text_primary_color));
            textPaint.setTypeface(typeface);
            int colorNeedle = ColorResources.getColor(context, R.color.arrow_compass_needle_color);
            needleColor = colorNeedle;
            colorsInitialized = true;
        }

        // draw the background
        Paint windowPaint = this.windowPaint;
        canvas.drawRect(0f, 0f, (float) canvas.getWidth(), (float) canvas.getHeight(), windowPaint);

        // draw the north pointer
        canvas.save();
        float orientationAzimuth = this.orientation.azimuth;
        Point c5 = this.center;
        if (c5 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float centerX = c5.x;
        float scale = this.scale;
        Point c6 = this.center;
        if (c6 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float centerY = c6.y;
        float effectiveAzimuth = -orientationAzimuth;
        // A clockwise-positive canvas rotation by −azimuth turns the arrow counterclockwise: with
        // azimuth 90 the head points left, and with 0 it points up.
        canvas.rotate(effectiveAzimuth, centerX, centerY);

        float needleRadius = 400f * scale;
        float needleHeight = 500f * scale;

        Path mNeedlePath = this.needlePath;
        mNeedlePath.reset();
        // The chevron arms reach 200 × scale to each side of the centre and meet at the tip, 250 ×
        // scale above it.
        mNeedlePath.moveTo(centerX - (needleRadius / 2), centerY); // go left
        mNeedlePath.lineTo(centerX, centerY - (needleHeight / 2)); // go to top
        mNeedlePath.lineTo(centerX + (needleRadius / 2), centerY); // go right
        // Don't do close(). Using moveTo to disconnect separate paths.
        mNeedlePath.moveTo(centerX, centerY - (needleHeight / 2)); // Top
        // The shaft runs from the tip to 250 × scale below the centre.
        mNeedlePath.lineTo(centerX, centerY + (needleHeight / 2)); // down to bottom

        Paint mNeedlePaint = needlePaint;
        // 120 × scale, like the other sizes.
        mNeedlePaint.setStrokeWidth(120f * scale);
        mNeedlePaint.setStrokeJoin(Paint.Join.ROUND); // round the joins
        // Stroke only: at 120 × scale width, with round joins and caps, the thin path becomes a
        // thick, rounded arrow.
        mNeedlePaint.setStyle(Paint.Style.STROKE);
        mNeedlePaint.setColor(needleColor);
        // A grey shadow with a 4 × scale blur and no offset surrounds the whole stroke.
        mNeedlePaint.setShadowLayer(4f * scale, 0.0f, 0.0f, Color.GRAY);
        canvas.drawPath(mNeedlePath, mNeedlePaint);
        // The reset drops the shadow and colour; anti-aliasing and the round cap are restored
        // because the setup block sets the cap only once per size.
        mNeedlePaint.reset();
        mNeedlePaint.setAntiAlias(true);
        mNeedlePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.restore();
        // Set text size
        textPaint.setTextSize(100f * scale);
        // Format the azimuth as degrees and direction
        String textInDegrees = (int) this.orientation.azimuth + "\u00B0 " + AngleFormatter.format(this.orientation.azimuth);

        Rect textBounds = new Rect();
        Paint mTextPaint = this.textPaint;
        mTextPaint.getTextBounds(textInDegrees, 0, textInDegrees.length(), textBounds);
        Point c3 = this.center;
        if (c3 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        // Baseline below the centre: on a 1000 × 1600 canvas it is 800 + half the text height +
        // 500. Where the view is too short for that, it sits at the bottom edge.
        float v = Math.min(canvas.getHeight() - textBounds.bottom, c3.y + (textBounds.height() / 2f) + (scale * textOffset));
        Point c1 = this.center;
        if (c1 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        // Centred horizontally on the measured width.
        float x = c1.x - (mTextPaint.measureText(textInDegrees) / 2);
        canvas.drawText(textInDegrees, x, v, mTextPaint);

    }
}
