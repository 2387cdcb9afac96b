/*
 * Draws a minimal compass face on a Canvas: a fixed ring of short ticks with N, E, S and W
 * letters, a two-colour needle turned by the current azimuth, and the heading and magnetic-field
 * readings as text. draw() does all the work each frame, reading the shared CompassOrientation
 * that getOrientation() hands out. Sizes are in units of a 1000-unit square scaled to the view's
 * shorter side. onSizeChanged() drops the cached tick path and the colour flag, so the next draw()
 * rebuilds geometry for the new centre and reloads colours and paint settings.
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
import text.ColorResources;
import model.CompassOrientation;

import java.util.Locale;

/**
 * 精简表盘风格
 *
 */
public final class MinimalDialRenderer implements CompassRenderer {

  public final Context mContext;

  public final String mName;

  public final Paint mBackgroundPaint;

  public final Paint mPaint;

  public final Paint mNumberTextPaint;

  public final Paint mLetterTextPaint;

  public final Paint mTextPaint;

  public final Paint mSecondaryTextPaint;

  public final Path mNeedlePath;

  /**
   * Same instance that getOrientation() returns; draw() reads its azimuth and magneticField each
   * frame, so values written through that reference appear on the next draw.
   */
  public final CompassOrientation mOrientation;

  /**
   * Pixels per layout unit, recomputed each draw as min(width, height) / 1000; on a 1080 x 1920
   * canvas it is 1.08.
   */
  public float mScale;

  public Point mCenter;

  public float mMarkerSize;

  /**
   * Radius in layout units for the direction letters and for placing the heading text; it is
   * multiplied by mScale at each use, so 430 becomes 464.4 px at scale 1.08.
   */
  public final float mRingRadius;

  public final Typeface mTypeface = Typeface.DEFAULT;

  /**
   * Cleared by onSizeChanged(); while false, draw() loads the colours from resources and
   * configures the paints, then sets it so this happens once per size.
   */
  public boolean mColorsInitialized;

  public int mBackgroundColor;

  public int mPrimaryTextColor;

  public int mSecondaryTextColor;

  public int mAccentColor;

  public Path mTicksPath;

  public MinimalDialRenderer(Context context) {
    mContext = context;
    mName = "Minimal";

    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mNumberTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mLetterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mSecondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mNeedlePath = new Path();
    mOrientation = new CompassOrientation();
    mRingRadius = 430;
  }

  @Override
  public CompassOrientation getOrientation() {
    return mOrientation;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    Log.d(mName, "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
    mColorsInitialized = false;
    mTicksPath = null;
  }

  @Override
  public void draw(Canvas canvas) {
    if (canvas == null) {
      return;
    }
    mScale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
    mCenter = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
    mMarkerSize = 5 * mScale;
    // mPaint serves as the stroke paint for both the ticks and the needle, so its style, width,
    // colour and shadow are set again before each use.
    final Paint scratch = mPaint;

    mNumberTextPaint.setTextSize(30 * mScale);
    mNumberTextPaint.setColor(mPrimaryTextColor);
    mNumberTextPaint.setTypeface(mTypeface);

    if (!mColorsInitialized) {
      mLetterTextPaint.setTextSize(60 * mScale);
      mLetterTextPaint.setTypeface(mTypeface);

      mBackgroundColor = ColorResources.getColor(mContext, R.color.minimal_compass_background_color);
      mPrimaryTextColor = ColorResources.getColor(mContext, R.color.minimal_compass_text_primary_color);
      mSecondaryTextColor = ColorResources.getColor(mContext, R.color.default_compass_text_secondary_color);
      mAccentColor = ColorResources.getColor(mContext, R.color.minimal_compass_accent_color);

      mBackgroundPaint.setColor(mBackgroundColor);
      mBackgroundPaint.setStyle(Paint.Style.FILL);
      mPaint.setStrokeCap(Paint.Cap.ROUND);
      mSecondaryTextPaint.setColor(mSecondaryTextColor);
      mSecondaryTextPaint.setTypeface(mTypeface);
      mTextPaint.setColor(mPrimaryTextColor);
      mTextPaint.setTypeface(mTypeface);
      mColorsInitialized = true;
    }

    // Filling the whole canvas first paints over the previous frame.
    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mBackgroundPaint);

    final Point center = mCenter;

    scratch.setStyle(Paint.Style.STROKE);
    scratch.setStrokeWidth(7 * mScale);

    // Built after each size change and then reused. The points are absolute, baked from the centre
    // and scale of the frame that built it.
    if (mTicksPath == null) {
      mTicksPath = new Path();

      final double step2 = 2 * Math.PI;
      // Ticks every 30 degrees; the cardinal directions only get a move, no line
      for (float r = 0, deg = 0; r < step2; r += (float) Math.toRadians(30), deg += 30) {
        final float cosR = (float) Math.cos(r);
        final float sinR = (float) Math.sin(r);
        final float startRadius = 330 * mScale;
        mTicksPath.moveTo(startRadius * cosR + center.x, startRadius * sinR + center.y);
        final float stopRadius = 380 * mScale;
        // deg tracks r in whole degrees so the modulo test is exact: at 30 it is false and a
        // 50-unit line from 330 to 380 is added, at 90 it is true and only the move is recorded.
        final boolean isLongTick = (deg % 90.f) == 0;
        if (!isLongTick) {
          mTicksPath.lineTo(stopRadius * cosR + center.x, stopRadius * sinR + center.y);
        }
      }
    }
    scratch.setColor(Color.WHITE);
    canvas.drawPath(mTicksPath, scratch);

    final float notneedleHeight = 500;

    final Path needlePath = mNeedlePath;
    needlePath.reset();

    final Paint.FontMetrics fontMetrics = mNumberTextPaint.getFontMetrics();

    final float directionCircleRadius = mRingRadius * mScale;

    mLetterTextPaint.setColor(mAccentColor);
    mLetterTextPaint.setTextSize(100 * mScale);
    // Angles follow screen coordinates with y pointing down, so 270 puts N straight above the
    // centre and 0 puts E to the right; the letters are drawn before the rotation and stay fixed.
    drawLabel(canvas, 270, "N", directionCircleRadius, mLetterTextPaint);

    mLetterTextPaint.setColor(mPrimaryTextColor);
    drawLabel(canvas, 0, "E", directionCircleRadius, mLetterTextPaint);
    drawLabel(canvas, 90, "S", directionCircleRadius, mLetterTextPaint);
    drawLabel(canvas, 180, "W", directionCircleRadius, mLetterTextPaint);

    canvas.save();

    final CompassOrientation orientation = mOrientation;
    // Rotating by minus the azimuth turns the needle counter-clockwise: at azimuth 90 its accent
    // half, drawn upward, points at the W letter.
    canvas.rotate(-orientation.azimuth, mCenter.x, mCenter.y);

    final float pivotX = mCenter.x;
    final float pivotY = mCenter.y;

    scratch.setStrokeWidth(10 * mScale);
    scratch.setStrokeJoin(Paint.Join.ROUND);
    scratch.setStyle(Paint.Style.FILL_AND_STROKE);
    scratch.setShadowLayer(4 * mScale, 0, 0, Color.GRAY);

    needlePath.reset();
    needlePath.moveTo(pivotX, pivotY);
    // Lower half, 250 units long, in the primary colour; the upper half drawn next uses the accent
    // colour.
    needlePath.lineTo(pivotX, pivotY + (notneedleHeight * mScale) / 2);
    scratch.setColor(mPrimaryTextColor);

    canvas.drawPath(needlePath, scratch);

    needlePath.reset();
    needlePath.moveTo(pivotX, pivotY);
    needlePath.lineTo(pivotX, pivotY - (notneedleHeight * mScale) / 2);
    scratch.setColor(mAccentColor);

    canvas.drawPath(needlePath, scratch);

    // reset() clears the shadow layer, join and fill style; anti-alias and the round cap are set
    // again because the cap is otherwise only applied while colours are being initialised.
    scratch.reset();
    scratch.setAntiAlias(true);
    scratch.setStrokeCap(Paint.Cap.ROUND);
    canvas.restore();
    // Draw the degree text
    mTextPaint.setTextSize(100 * mScale);
    // Truncates the azimuth to whole degrees, so 123.7 gives "123° " followed by the formatter's
    // text for the same angle.
    final String degreeText = (int) orientation.azimuth + "\u00b0 " + AngleFormatter.format(orientation.azimuth);

    final Rect bounds = new Rect();
    mTextPaint.getTextBounds(degreeText, 0, degreeText.length(), bounds);
    final float textWidth = mTextPaint.measureText(degreeText);
    // Sits above the ring by twice the text height. For example, at scale 1 with a 70 px text
    // height: centre.y - 140 - 430. Where the view is too short for that, it sits at the top edge.
    final float degreeTextBaseline = Math.max(-bounds.top, mCenter.y - bounds.height() * 2 - mRingRadius * mScale);
    canvas.drawText(degreeText, mCenter.x - textWidth / 2, degreeTextBaseline, mTextPaint);

    // Draw the magnetic field value
    mSecondaryTextPaint.setTextSize(40 * mScale);

    final Locale locale = Locale.US;
    // Formats the truncated field strength with Locale.US, so the digits do not follow the device
    // locale.
    final String fieldStrengthText = String.format(locale, mContext.getString(R.string.magnetic_field), (int) orientation.magneticField);
    final String msg = "Magnetic field: " + fieldStrengthText;

    final Rect bounds2 = new Rect();
    mSecondaryTextPaint.getTextBounds(msg, 0, msg.length(), bounds2);
    final float textHeight2 = bounds2.height();

    // mMarkerSize * 8 is 40 units, so the message baseline sits 40 * mScale plus the message
    // height below the heading baseline.
    final float msgBaseline = mMarkerSize * 8 + textHeight2 + degreeTextBaseline;
    canvas.drawText(msg, mCenter.x - mSecondaryTextPaint.measureText(msg) / 2, msgBaseline, mSecondaryTextPaint);
  }

  /**
   * Places label centred on the point radius away from the centre at the given screen angle,
   * rotated by 90 + degree so its baseline is tangent to the circle with the top of the glyphs
   * facing outward; the baseline lies one line height (bottom - top + leading) along the rotated y
   * axis, toward the centre. save() and restore() keep the translate and rotate local to this
   * call.
   */
  public final void drawLabel(Canvas canvas, float degree, String label, float radius, Paint paint) {
    final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    final float textHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;

    final float cosR = (float) Math.cos(Math.toRadians(degree));
    final float sinR = (float) Math.sin(Math.toRadians(degree));
    final float x = cosR * radius + mCenter.x;
    final float y = sinR * radius + mCenter.y;
    canvas.save();
    canvas.translate(x, y);
    canvas.rotate(90 + degree);
    canvas.drawText(label, -paint.measureText(label) / 2, textHeight, paint);
    canvas.restore();
  }
}
