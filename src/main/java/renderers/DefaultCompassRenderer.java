/*
 * Paints a whole frame from scratch on each draw. Every size lives in a 1000-unit square scaled to
 * the canvas. It paints background, disc, 36 ticks and four fixed letters, rotates the canvas for
 * the two-coloured needle, restores it, then writes the heading and the field strength. Colours
 * come from the five resource ids passed at construction; they are resolved on the first draw
 * after creation or a size change and then kept in the paints. The only per-frame input is the
 * azimuth and magneticField of the orientation it owns.
 */
package renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;

import com.garrato.compass.R;

import compass.CompassRenderer;
import format.AngleFormatter;
import model.CompassOrientation;
import text.ColorResources;

import java.util.Locale;

/**
 * The default dial: a filled disc with ticks, fixed N, E, S and W, a needle turned by the azimuth,
 * the heading and the field strength above the dial.
 */
public class DefaultCompassRenderer implements CompassRenderer {

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by the disc, ticks, needle and hub; each pass sets the style and colour it needs,
     * because the pass before leaves them changed.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint primaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint secondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The two paths are reset and rebuilt on every draw instead of being allocated each frame.
     */
    public final Path needlePath = new Path();

    public final Path ticksPath = new Path();

    public final CompassOrientation orientation = new CompassOrientation();

    public final Context context;

    public final String tag;

    public final Typeface typeface = Typeface.DEFAULT;

    // background, dial, primary text, secondary text, accent
    public final int[] colorResources;

    /**
     * False until a draw resolves the colours; onSizeChanged clears it again.
     */
    public boolean colorsInitialized;

    public int backgroundColor;

    public int dialColor;

    public int textPrimaryColor;

    public int textSecondaryColor;

    public int accentColor;

    /**
     * Recomputed at the start of every draw. drawLabel reads center, so it only works after draw
     * has set it.
     */
    public Point center;

    public float scale;

    /**
     * In 1000-unit space. The heading's baseline sits this far above centre plus two text heights,
     * which clears the 400-unit disc.
     */
    public final float ringRadius = 430;

    public DefaultCompassRenderer(Context context) {
        this(context, "Default", R.color.default_compass_background_color, R.color.default_compass_dial_color,
                R.color.default_compass_text_primary_color, R.color.default_compass_text_secondary_color,
                R.color.default_compass_accent_color);
    }

    /**
     * The ids are read by index 0 to 4 on the first draw, so callers must pass at least five, in
     * the order noted at colorResources.
     */
    protected DefaultCompassRenderer(Context context, String tag, int... colorResources) {
        this.context = context;
        this.tag = tag;
        this.colorResources = colorResources;
    }

    @Override
    public CompassOrientation getOrientation() {
        return orientation;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(tag, "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
        // Makes the next draw re-read all five colours from resources.
        colorsInitialized = false;
    }

    @Override
    public void draw(Canvas canvas) {
        // With no canvas, nothing is drawn and scale and center keep their old values.
        if (canvas == null) {
            return;
        }
        // A 1000-unit square fitted to the shorter side, as in the other dials.
        scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
        // Integer halves: a 1080 x 1920 canvas gives scale 1.08 and centre (540, 960), and a width
        // of 1081 still gives x 540.
        center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
        if (!colorsInitialized) {
            backgroundColor = ColorResources.getColor(context, colorResources[0]);
            dialColor = ColorResources.getColor(context, colorResources[1]);
            textPrimaryColor = ColorResources.getColor(context, colorResources[2]);
            textSecondaryColor = ColorResources.getColor(context, colorResources[3]);
            accentColor = ColorResources.getColor(context, colorResources[4]);
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            // Only the typeface is set here; the label colour changes per letter further down.
            labelPaint.setTypeface(typeface);
            primaryTextPaint.setColor(textPrimaryColor);
            primaryTextPaint.setTypeface(typeface);
            secondaryTextPaint.setColor(textSecondaryColor);
            secondaryTextPaint.setTypeface(typeface);
            colorsInitialized = true;
        }
        final float cx = center.x;
        final float cy = center.y;

        // draw the background and the dial
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dialColor);
        // 400 units, so 432 px on a canvas 1080 wide.
        canvas.drawCircle(cx, cy, 400 * scale, paint);

        // ticks every 10 degrees from 350 to 380 units, the ones every 30 degrees from 330
        ticksPath.reset();
        // 36 ticks, 12 of them long (0, 30, 60 and so on). At scale 1.08 long ticks run from 356
        // to 410 px and short ones from 378 to 410 px.
        for (int deg = 0; deg < 360; deg += 10) {
            final float cosR = (float) Math.cos(Math.toRadians(deg));
            final float sinR = (float) Math.sin(Math.toRadians(deg));
            final float startRadius = (deg % 30 == 0 ? 330 : 350) * scale;
            ticksPath.moveTo(startRadius * cosR + cx, startRadius * sinR + cy);
            ticksPath.lineTo(380 * scale * cosR + cx, 380 * scale * sinR + cy);
        }
        // A single stroke call draws every tick built into the path above.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5 * scale);
        paint.setColor(textSecondaryColor);
        canvas.drawPath(ticksPath, paint);

        // the letters stay fixed; 270 degrees is the top of the dial
        labelPaint.setTextSize(70 * scale);
        labelPaint.setColor(accentColor);
        // Canvas y grows downward, so sin is positive at 90, which puts S at the bottom and 270 at
        // the top. Radius 310 keeps the letters inside the 330-unit tick starts.
        drawLabel(canvas, 270, "N", 310 * scale);
        labelPaint.setColor(textPrimaryColor);
        drawLabel(canvas, 0, "E", 310 * scale);
        drawLabel(canvas, 90, "S", 310 * scale);
        drawLabel(canvas, 180, "W", 310 * scale);

        // the needle turns by the negative azimuth, so its accent half keeps pointing north
        canvas.save();
        // At azimuth 90 the canvas turns 90 degrees counter-clockwise, so the accent tip that
        // pointed up now points left, where north lies when facing east.
        canvas.rotate(-orientation.azimuth, cx, cy);
        final float needleWidth = 60 * scale;
        final float needleLength = 220 * scale;
        paint.setStyle(Paint.Style.FILL);
        needlePath.reset();
        // The tail half points down and is drawn first in the primary text colour; the tip half
        // pointing up follows in the accent colour.
        needlePath.moveTo(cx - needleWidth / 2, cy);
        needlePath.lineTo(cx, cy + needleLength);
        needlePath.lineTo(cx + needleWidth / 2, cy);
        needlePath.close();
        paint.setColor(textPrimaryColor);
        canvas.drawPath(needlePath, paint);
        needlePath.reset();
        needlePath.moveTo(cx - needleWidth / 2, cy);
        needlePath.lineTo(cx, cy - needleLength);
        needlePath.lineTo(cx + needleWidth / 2, cy);
        needlePath.close();
        paint.setColor(accentColor);
        canvas.drawPath(needlePath, paint);
        paint.setColor(dialColor);
        // A hub of radius needleWidth / 4, which is 15 units, covers the point where the halves
        // meet.
        canvas.drawCircle(cx, cy, needleWidth / 4, paint);
        // Restoring here keeps the rotation off the text drawn next.
        canvas.restore();

        // the heading above the dial, or at the top edge where the view is too short for that
        primaryTextPaint.setTextSize(100 * scale);
        // The cast truncates, so 359.7 shows 359, and format(359.7) gives (382.2 / 45) = 8, 8 % 8
        // = 0, N.
        final String degreeText = (int) orientation.azimuth + "\u00b0 " + AngleFormatter.format(orientation.azimuth);
        final Rect bounds = new Rect();
        primaryTextPaint.getTextBounds(degreeText, 0, degreeText.length(), bounds);
        // On a 1080 x 1920 canvas, with text 74 px tall, 960 - 148 - 464.4 = 347.6 wins. In
        // landscape 1920 x 1080, 540 - 148 - 464.4 goes negative, so -bounds.top wins and the
        // glyphs touch the top edge.
        final float degreeBaseline = Math.max(-bounds.top, cy - bounds.height() * 2 - ringRadius * scale);
        canvas.drawText(degreeText, cx - primaryTextPaint.measureText(degreeText) / 2, degreeBaseline, primaryTextPaint);

        // the field strength below the heading
        secondaryTextPaint.setTextSize(40 * scale);
        // Locale.US keeps the number's digits the same on every device locale, and the cast
        // truncates, so 48.9 prints as 48.
        final String fieldStrengthText = String.format(Locale.US, context.getString(R.string.magnetic_field), (int) orientation.magneticField);
        final String msg = "Magnetic field: " + fieldStrengthText;
        final Rect bounds2 = new Rect();
        secondaryTextPaint.getTextBounds(msg, 0, msg.length(), bounds2);
        // Sits a 40-unit gap plus its own height below the heading's baseline.
        final float msgBaseline = degreeBaseline + 40 * scale + bounds2.height();
        canvas.drawText(msg, cx - secondaryTextPaint.measureText(msg) / 2, msgBaseline, secondaryTextPaint);
    }

    /**
     * Draws a label at the given angle and radius, its top facing outward.
     */
    public final void drawLabel(Canvas canvas, float degree, String label, float radius) {
        final Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        // One line height, used as the baseline offset, so the glyphs hang from the anchor toward
        // the centre.
        final float textHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;
        final float x = (float) Math.cos(Math.toRadians(degree)) * radius + center.x;
        final float y = (float) Math.sin(Math.toRadians(degree)) * radius + center.y;
        canvas.save();
        canvas.translate(x, y);
        // N at 270 turns by 360 and stays upright, while S at 90 turns by 180. Each letter's top
        // therefore points away from the centre.
        canvas.rotate(90 + degree);
        // Shifting left by half the width centres the label on its anchor.
        canvas.drawText(label, -labelPaint.measureText(label) / 2, textHeight, labelPaint);
        canvas.restore();
    }
}
