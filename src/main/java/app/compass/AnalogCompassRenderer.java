/*
 * Paints a full compass face onto a canvas each frame: a background fill, minor and major ticks, a
 * fixed north mark, degree numbers and N/E/S/W letters, a two-colour needle turned by the stored
 * azimuth, and heading and magnetic-field text. All sizes are given on a 1000-unit square and
 * multiplied by scale, and all positions are offsets from center; draw recomputes both at its
 * start. Paint colours and the two tick paths are cached across frames, and onSizeChanged clears
 * that cache so the next draw rebuilds it. drawNumberLabel and drawLabel read center, so they only
 * work once draw has set it.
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

import java.util.Locale;

/**
 * Draws an analog compass dial with tick marks, labels and a rotating needle.
 */
public final class AnalogCompassRenderer implements CompassRenderer {
    // draw the background
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by the minor and major ticks, the north mark, both needle halves and the centre
     * circle. Draw changes its colour, width and style between these uses and resets it after the
     * needle, so each use sets what it needs first.
     */
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Draws the magnetic-field line at 40 × scale in the secondary colour.
     */
    public final Paint secondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Draws the heading text at 100 × scale in the primary colour.
     */
    public final Paint primaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Text size and colour are set on every draw, because drawNumberLabel measures its line height
     * with this paint.
     */
    public final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * draw letters (N, W, E, S)
     */
    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // draw the needle
    public final Path needlePath = new Path();
    // the path that's used to draw the major ticks
    public Path majorTicks;

    // the path that's used to draw the minor ticks
    public Path minorTicks;

    public final String tag = "Analog";

    /**
     * Canvas centre, replaced on every draw and null until the first one; each read checks it, so
     * a helper called earlier fails instead of drawing.
     */
    public Point center;

    /**
     * Shorter canvas side divided by 1000, so the outer tick radius of 380 units stays inside the
     * view.
     */
    public float scale;

    /**
     * 5 units in view pixels: the gap inside the number ring and, times 8, the space between the
     * two text lines.
     */
    public float labelOffset;

    /**
     * False after construction and after onSizeChanged; while false, the next draw reloads colours
     * and reapplies letter size, typefaces and the tick cap.
     */
    public boolean colorsInitialized;

    /**
     * This colour and the three below are read from resources only when colorsInitialized is
     * false, and every later draw reuses them.
     */
    public int backgroundColor;

    public int textPrimaryColor;

    public int textSecondaryColor;

    public int accentColor;

    public final Context context;

    public final Typeface typeface;

    /**
     * The same instance getOrientation returns; draw reads its azimuth and magneticField each
     * frame, so values set on it show on the next draw.
     */
    public final CompassOrientation orientation = new CompassOrientation();

    /**
     * Distance in 1000-unit space from the text-adjusted centre up to the heading baseline.
     */
    public final float headingTextOffset = 430;

    public AnalogCompassRenderer(Context context) {
        this.context = context;
        // Plain default typeface, applied in draw to the letter, number and text paints.
        this.typeface = Typeface.DEFAULT;
    }

    /**
     * @param rotate angle in degrees
     */
    public void drawNumberLabel(Canvas canvas, float rotate, String text) {
        // Places text on a ring of radius 330 × scale, the inner end of the major ticks. Angles
        // are canvas degrees with 0 pointing right and 270 up, so 300 is 30° clockwise from north.
        // The canvas is turned by rotate + 90 so the text's top faces outward, and the baseline
        // sits one line height below the anchor, so the text runs inward from the ring, centred by
        // half its measured width.
        Paint paint = numberPaint;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height from the font metrics, including leading.
        float textHeight = fm.bottom - fm.top + fm.leading;
        float degree = rotate;
        float x = (float) Math.cos(Math.toRadians(degree)) * (330 * scale);
        float y = (float) Math.sin(Math.toRadians(degree)) * (330 * scale);
        Point c = center;
        // If throwUninitialized returns, throw null raises a NullPointerException, so no branch
        // goes on with a null center; the same guard recurs below.
        if (c == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float tx = x + c.x;
        float ty = y + c.y;
        canvas.save();
        canvas.translate(tx, ty);
        // At rotate 270 this is 360, leaving the text upright at the top; at 90 it is 180, so the
        // text is upside down at the bottom.
        canvas.rotate(rotate + 90);
        canvas.drawText(text, -paint.measureText(text) / 2f, textHeight, paint);
        canvas.restore();
    }

    @Override
    public CompassOrientation getOrientation() {
        return orientation;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(tag, "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
        // Makes the next draw redo the paint setup, including the letter text size, and rebuild the
        // ticks at the new centre and scale.
        colorsInitialized = false;
        minorTicks = null;
        majorTicks = null;
    }

    /**
     * @param rotate angle in degrees
     * @param text the string to draw
     * @param radius how far from the center to draw
     */
    public void drawLabel(Canvas canvas, float rotate, String text, float radius, Paint paint) {

        // Same placement as drawNumberLabel, but with a caller-chosen radius and paint, used for
        // the letters. The paint's text size must be set before the call, because the line height
        // comes from it.
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textHeight = fm.bottom - fm.top + fm.leading;
        float degree = rotate;
        float x = (float) Math.cos(Math.toRadians(degree)) * radius;
        float y = (float) Math.sin(Math.toRadians(degree)) * radius;
        Point c = center;
        if (c == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float tx = x + c.x;
        float ty = y + c.y;

        canvas.save();
        canvas.translate(tx, ty);
        canvas.rotate(90 + rotate);
        canvas.drawText(text, -paint.measureText(text) / 2f, textHeight, paint);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // With no canvas, size and cache state stay unchanged.
        if (canvas == null) {
            return;
        }

        // Example: a 1080 × 1920 canvas gives scale 1.08 and center (540, 960); integer halving
        // drops the half pixel on odd sizes.
        scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
        center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);

        labelOffset = 5f * scale;
        Paint mNumberTextPaint = numberPaint;
        // Set every frame, outside the setup block, because scale is recomputed on each draw.
        mNumberTextPaint.setTextSize(30f * scale);
        mNumberTextPaint.setTypeface(typeface);
        if (!colorsInitialized) {
            labelPaint.setTextSize(60f * scale);
            labelPaint.setTypeface(typeface);

            ColorResources.getColor(context, R.color.analog_compass_foreground_color);
            backgroundColor = ColorResources.getColor(context, R.color.analog_compass_background_color);
            textPrimaryColor = ColorResources.getColor(context, R.color.analog_compass_text_primary_color);
            textSecondaryColor = ColorResources.getColor(context, R.color.analog_compass_text_secondary_color);
            accentColor = ColorResources.getColor(context, R.color.analog_compass_accent_color);

            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            // The needle code resets tickPaint and loses this cap, which is why draw sets it again
            // after that reset.
            tickPaint.setStrokeCap(Paint.Cap.ROUND);

            secondaryTextPaint.setColor(textSecondaryColor);
            secondaryTextPaint.setTypeface(typeface);

            primaryTextPaint.setColor(textPrimaryColor);
            primaryTextPaint.setTypeface(typeface);

            colorsInitialized = true;
        }
        mNumberTextPaint.setColor(textPrimaryColor);

        // draw the background
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);

        // draw the minor ticks
        Point c = center;
        if (c != null) {
            Paint p = tickPaint;
            // Colour, style and width are set every frame because the needle code later resets
            // this shared paint.
            p.setColor(textSecondaryColor);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(3f * scale);
            // Built with the centre and scale of the first draw after a size change and reused
            // afterwards. A 2.5° step gives 144 ticks from radius 350 to 380.
            if (minorTicks == null) {
                minorTicks = new Path();
                for (float i = 0; i < 2 * Math.PI; i += (float) Math.toRadians(2.5f)) {
                    float c1 = (float) Math.cos(i);
                    float s1 = (float) Math.sin(i);
                    float r1 = 350f * scale;
                    minorTicks.moveTo(c1 * r1 + c.x, s1 * r1 + c.y);
                    r1 = 380f * scale;
                    minorTicks.lineTo(c1 * r1 + c.x, s1 * r1 + c.y);
                }
            }
            canvas.drawPath(minorTicks, p);

        } else {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }

        // draw the major ticks
        c = center;
        if (c != null) {
            Paint p = tickPaint;
            // A thicker stroke for the major ticks; the style set for the minor ticks carries
            // over.
            p.setStrokeWidth(7f * scale);
            if (majorTicks == null) {
                majorTicks = new Path();
                // One tick every 30° from radius 330 to 380, so the major ticks reach further in
                // than the minor ones and meet the number ring.
                for (float i = 0; i < 2 * Math.PI; i += (float) Math.toRadians(30f)) {
                    float c1 = (float) Math.cos(i);
                    float s1 = (float) Math.sin(i);
                    float r1 = 330f * scale;
                    majorTicks.moveTo(c1 * r1 + c.x, s1 * r1 + c.y);
                    r1 = 380f * scale;
                    majorTicks.lineTo(c1 * r1 + c.x, s1 * r1 + c.y);
                }
            }
            p.setColor(Color.WHITE);
            canvas.drawPath(majorTicks, p);
        } else {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }

        // draw the north pointer
        Paint p = tickPaint;
        Path path = needlePath;
        // needlePath serves this mark and later the needle, so it is cleared first.
        path.reset();
        // 270° points straight up on the canvas (cos ≈ 0, sin = −1), so the mark runs from (cx, cy
        // − 320 × scale) to (cx, cy − 400 × scale), past both ends of the tick ring.
        float angle = (float) Math.toRadians(270);
        float c1 = (float) Math.cos(angle);
        float s1 = (float) Math.sin(angle);
        float r1 = 320f * scale;
        float x = r1 * c1;
        float y = r1 * s1;
        Point c2 = center;
        if (c2 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        path.moveTo(x + c2.x, y + c2.y);
        r1 = 400f * scale;
        float x2 = r1 * c1;
        float y2 = r1 * s1;
        c2 = center;
        if (c2 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        path.lineTo(x2 + c2.x, y2 + c2.y);

        p.setColor(accentColor);
        p.setStrokeWidth(9f * scale);
        canvas.drawPath(path, p);

        // numbers (not letters)
        drawNumberLabel(canvas, 300f, "30");
        drawNumberLabel(canvas, 330f, "60");
        drawNumberLabel(canvas, 360f, "90");
        drawNumberLabel(canvas, 30f, "120");
        drawNumberLabel(canvas, 60f, "150");
        drawNumberLabel(canvas, 90f, "180");
        drawNumberLabel(canvas, 120f, "210");
        drawNumberLabel(canvas, 150f, "240");
        drawNumberLabel(canvas, 180f, "270");
        drawNumberLabel(canvas, 210f, "300");
        drawNumberLabel(canvas, 240f, "330");
        // Line height of the number text, so the letters sit just inside the numbers.
        Paint.FontMetrics fm = mNumberTextPaint.getFontMetrics();
        float textHeight = fm.bottom - fm.top + fm.leading;
        // labelOffset already includes scale: at scale 1 the radius is 330 − textHeight − 5, inside
        // the number labels.
        float letterRadius = (330f * scale) - textHeight - labelOffset;

        Paint labelPaint = this.labelPaint;
        labelPaint.setColor(accentColor);
        labelPaint.setTextSize(60f * scale);
        // letter labels
        drawLabel(canvas, 270f, "N", letterRadius, labelPaint);
        labelPaint.setColor(textPrimaryColor);
        drawLabel(canvas, 0f, "E", letterRadius, labelPaint);
        drawLabel(canvas, 90f, "S", letterRadius, labelPaint);
        drawLabel(canvas, 180f, "W", letterRadius, labelPaint);

        // The save/restore pair confines the rotation to the needle, so the dial and the text stay
        // fixed.
        canvas.save();
        float orientationAzimuth = this.orientation.azimuth;
        Point c5 = center;
        if (c5 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float centerX = c5.x;
        float needleWidth = 100f * scale;
        float centerY = c5.y;
        float effectiveAzimuth = -orientationAzimuth;
        // A positive canvas rotation is clockwise, so −azimuth turns the needle counterclockwise.
        // With azimuth 90 the accent half points at the W label; with 0 it points up at N.
        canvas.rotate(effectiveAzimuth, centerX, centerY);

        // Both triangles are 100 × scale wide at the centre and reach 250 × scale (half of
        // needleRadius) from it.
        float needleShaft = 10f * scale;
        float needleRadius = 500f * scale;

        Paint mNeedlePaint = tickPaint;
        mNeedlePaint.setStrokeWidth(needleShaft);
        mNeedlePaint.setStrokeJoin(Paint.Join.ROUND);
        // A fill plus a round-joined 10 × scale stroke rounds off the triangle tips.
        mNeedlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path mNeedlePath = needlePath;
        mNeedlePath.reset();
        // The lower half, in the primary colour, has its tip below the centre.
        mNeedlePath.moveTo(centerX + (needleWidth / 2), centerY); // shift needle x to right
        mNeedlePath.lineTo(centerX, centerY + (needleRadius / 2)); // bottom point
        mNeedlePath.lineTo(centerX - (needleWidth / 2), centerY); // shift needle x to left
        mNeedlePath.lineTo(centerX + (needleWidth / 2), centerY); // close the triangle
        mNeedlePaint.setColor(textPrimaryColor);
        canvas.drawPath(mNeedlePath, mNeedlePaint);
        mNeedlePath.reset();
        // The upper, accent-coloured half points the same way as the north mark when the rotation
        // is zero.
        mNeedlePath.moveTo(centerX - (needleWidth / 2), centerY); // shift needle x to left
        mNeedlePath.lineTo(centerX, centerY - (needleRadius / 2)); // top point
        mNeedlePath.lineTo(centerX + (needleWidth / 2), centerY); // shift needle x to right
        mNeedlePath.lineTo(centerX - (needleWidth / 2), centerY); // close the triangle
        mNeedlePaint.setColor(accentColor);
        canvas.drawPath(mNeedlePath, mNeedlePaint);
        // The reset clears the fill style and stroke width, so the circle below draws as a plain
        // fill.
        mNeedlePaint.reset();

        // Draw circle at center
        mNeedlePaint.setColor(backgroundColor);
        // A radius of about 33 × scale covers the point where the two triangles meet.
        float radius = needleWidth / 3;
        canvas.drawCircle(centerX, centerY, radius, mNeedlePaint);

        // The second reset also clears anti-aliasing and the round cap, so both are restored for
        // the next frame's ticks; everything else is set again before use.
        mNeedlePaint.reset();
        mNeedlePaint.setAntiAlias(true);
        mNeedlePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.restore();
        // Set text size
        primaryTextPaint.setTextSize(100f * scale);
        // Format the azimuth as degrees and direction
        String textInDegrees = (int) this.orientation.azimuth + "\u00B0 " + AngleFormatter.format(this.orientation.azimuth);

        Rect textBounds = new Rect();
        Paint mPrimaryTextPaint = primaryTextPaint;
        // Bounds are relative to the baseline, so textBounds.top is negative and −textBounds.top
        // is the text's height above the baseline.
        mPrimaryTextPaint.getTextBounds(textInDegrees, 0, textInDegrees.length(), textBounds);
        Point c3 = center;
        if (c3 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        // The heading text sits above the dial, with its baseline at center.y minus twice the text
        // height minus 430 × scale, or at the top edge where the view is too short for that.
        float height = c3.y - textBounds.height() * 2f;
        // Example with scale 1.08, center.y 960 and bounds 80 high: 960 − 160 − 464.4 = 335.6. The
        // max keeps the tops of the glyphs on the canvas.
        float degreeTextY = Math.max(-textBounds.top, height - headingTextOffset * scale);

        Point c4 = center;
        if (c4 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float halfTextWidth = mPrimaryTextPaint.measureText(textInDegrees) / 2;
        // Centred horizontally on the measured width.
        float degreeTextX = c4.x - halfTextWidth;
        canvas.drawText(textInDegrees, degreeTextX, degreeTextY, mPrimaryTextPaint);
        // Set text size
        secondaryTextPaint.setTextSize(40f * scale);

        // The resource string is a format pattern filled with the field strength truncated to an
        // int; Locale.US fixes the digit style.
        String textFormat = context.getString(R.string.magnetic_field);
        int fieldRounded = (int) this.orientation.magneticField;
        String fieldStrength = String.format(Locale.US, textFormat, fieldRounded);
        String magneticFieldText = "Magnetic field: " + fieldStrength;

        Rect magneticFieldTextBounds = new Rect();
        Paint mSecondaryTextPaint = secondaryTextPaint;
        mSecondaryTextPaint.getTextBounds(magneticFieldText, 0, magneticFieldText.length(), magneticFieldTextBounds);
        // The baseline sits 40 × scale plus this line's height below the heading baseline, which
        // leaves a gap between the two lines.
        float v = labelOffset * 8 + magneticFieldTextBounds.height() + degreeTextY;
        Point c6 = center;
        if (c6 == null) {
            KotlinChecks.throwUninitialized("mCenter");
            throw null;
        }
        float halfFieldTextWidth = mSecondaryTextPaint.measureText(magneticFieldText) / 2;
        float fieldTextX = c6.x - halfFieldTextWidth;
        canvas.drawText(magneticFieldText, fieldTextX, v, mSecondaryTextPaint);

    }
}
