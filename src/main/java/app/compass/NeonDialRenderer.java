/*
 * Draws a glowing compass dial whose ticks, degree numbers, cardinal letters and north marker all
 * rotate by minus the azimuth, under a fixed triangular pointer at the top, with the heading and
 * field strength centred over the middle. draw() builds the whole frame from the shared
 * CompassOrientation; each glowing element is painted twice, first with a blurred, thicker copy
 * from createGlowPaint() in the dial colour and then sharply on top. Lengths are layout units of a
 * 1000-unit square times mScale. onSizeChanged() drops both cached tick paths and the colour flag
 * so the next draw() rebuilds them for the new size.
 */
package app.compass;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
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
 * 霓虹表盘风格
 *
 */
public final class NeonDialRenderer implements CompassRenderer {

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
   * Returned by getOrientation(); draw() reads azimuth and magneticField from it on every frame.
   */
  public final CompassOrientation mOrientation;

  /**
   * min(width, height) / 1000, set at the start of each draw; for example 1.08 on a 1080 x 1920
   * canvas.
   */
  public float mScale;

  public Point mCenter;

  public float mMarkerSize;

  public final Typeface mTypeface = Typeface.DEFAULT;

  public boolean mColorsInitialized;

  /**
   * Colour of the ticks and of every glow halo; createGlowPaint() and the label shadows both use
   * it.
   */
  public int mDialColor;

  public int mWindowBackgroundColor;

  public int mPrimaryTextColor;

  public int mSecondaryTextColor;

  public int mAccentColor;

  /**
   * Layout-unit distance from the centre to the fixed pointer; at scale 1 the pointer's tip lands
   * at cy - 415.
   */
  public final float mRingRadius;

  /**
   * Both tick paths hold absolute pixel coordinates and stay null until the first draw after
   * construction or after a size change.
   */
  public Path mOuterTicksPath;

  public Path mInnerTicksPath;

  public NeonDialRenderer(Context context) {
    mContext = context;
    mName = "Neon";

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
    mOuterTicksPath = null;
    mInnerTicksPath = null;
  }

  @Override
  public void draw(Canvas canvas) {
    if (canvas == null) {
      return;
    }
    mScale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
    mCenter = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
    mMarkerSize = 5 * mScale;
    final Paint scratch = mPaint;

    mNumberTextPaint.setTextSize(30 * mScale);
    mNumberTextPaint.setTypeface(mTypeface);

    // Runs on the first frame and after each onSizeChanged(); the loaded colours then stay cached
    // in the fields.
    if (!mColorsInitialized) {
      mDialColor = ColorResources.getColor(mContext, R.color.neon_compass_dial_color);
      mWindowBackgroundColor = ColorResources.getColor(mContext, R.color.neon_window_background_color);
      mPrimaryTextColor = ColorResources.getColor(mContext, R.color.neon_compass_text_primary_color);
      mSecondaryTextColor = ColorResources.getColor(mContext, R.color.neon_compass_text_secondary_color);
      mAccentColor = ColorResources.getColor(mContext, R.color.default_compass_accent_color);

      mLetterTextPaint.setTextSize(60 * mScale);
      mLetterTextPaint.setTypeface(mTypeface);

      mBackgroundPaint.setColor(mWindowBackgroundColor);
      mBackgroundPaint.setStyle(Paint.Style.FILL);
      mPaint.setStrokeCap(Paint.Cap.ROUND);

      mSecondaryTextPaint.setColor(mSecondaryTextColor);
      mSecondaryTextPaint.setTypeface(mTypeface);

      mTextPaint.setColor(mPrimaryTextColor);
      mTextPaint.setTypeface(mTypeface);
      mColorsInitialized = true;
    }
    // Set on every frame, after the block, so the number paint carries the loaded primary colour.
    mNumberTextPaint.setColor(mPrimaryTextColor);

    canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mBackgroundPaint);

    final Path needlePath = mNeedlePath;

    final CompassOrientation orientation = mOrientation;
    canvas.save();
    // Everything until restore() turns counter-clockwise by the azimuth: at azimuth 90 the E
    // letter, drawn at 0 degrees on the right, moves to the top under the fixed pointer.
    canvas.rotate(-orientation.azimuth, mCenter.x, mCenter.y);
    final Point center = mCenter;

    scratch.setColor(mDialColor);
    scratch.setStyle(Paint.Style.STROKE);
    scratch.setStrokeWidth(3 * mScale);

    // Cached with absolute coordinates from the first frame after a size change. Ticks fall every
    // 2.5 degrees, 144 in all, from 350 to 380 units.
    if (mOuterTicksPath == null) {
      mOuterTicksPath = new Path();

      final double angleEnd = 2 * Math.PI;
      for (float r = 0; r < angleEnd; r += (float) Math.toRadians(5f / 2.f)) {
        final float cosR = (float) Math.cos(r);
        final float sinR = (float) Math.sin(r);
        final float startRadius = 350 * mScale;
        mOuterTicksPath.moveTo(startRadius * cosR + center.x, startRadius * sinR + center.y);
        final float stopRadius = 380 * mScale;
        mOuterTicksPath.lineTo(stopRadius * cosR + center.x, stopRadius * sinR + center.y);
      }
    }

    // The blurred copy goes first so the sharp ticks land over their halo; createGlowPaint()
    // builds a new Paint on each call.
    canvas.drawPath(mOuterTicksPath, createGlowPaint(scratch));
    canvas.drawPath(mOuterTicksPath, scratch);

    scratch.setStrokeWidth(7 * mScale);

    // Major ticks fall every 30 degrees and start 20 units further in than the outer ring,
    // overlapping it out to 380.
    if (mInnerTicksPath == null) {
      mInnerTicksPath = new Path();

      final double angleEnd = 2 * Math.PI;
      for (float r = 0; r < angleEnd; r += (float) Math.toRadians(30)) {
        final float cosR = (float) Math.cos(r);
        final float sinR = (float) Math.sin(r);
        final float startRadius = 330 * mScale;
        mInnerTicksPath.moveTo(startRadius * cosR + center.x, startRadius * sinR + center.y);
        final float stopRadius = 380 * mScale;
        mInnerTicksPath.lineTo(stopRadius * cosR + center.x, stopRadius * sinR + center.y);
      }
    }

    scratch.setColor(mDialColor);

    canvas.drawPath(mInnerTicksPath, createGlowPaint(scratch));
    canvas.drawPath(mInnerTicksPath, scratch);

    needlePath.reset();
    // 270 degrees is straight up on screen because y grows downward; the marker runs from 320 to
    // 400 units, reaching 20 units past the tick ring, and turns with the dial beside the N
    // letter.
    final double needleAngle = (float) Math.toRadians(270);
    final float needleCosR = (float) Math.cos(needleAngle);
    final float needleSinR = (float) Math.sin(needleAngle);
    final float startRadius = 320 * mScale;
    needlePath.moveTo(startRadius * needleCosR + center.x, startRadius * needleSinR + center.y);
    final float stopRadius = 400 * mScale;
    needlePath.lineTo(stopRadius * needleCosR + center.x, stopRadius * needleSinR + center.y);

    scratch.setColor(mPrimaryTextColor);
    scratch.setStrokeWidth(9 * mScale);
    canvas.drawPath(needlePath, createGlowPaint(scratch));
    canvas.drawPath(needlePath, scratch);

    // Draw the degree labels
    drawDegreeLabel(canvas, 300, "30");
    drawDegreeLabel(canvas, 330, "60");
    drawDegreeLabel(canvas, 360, "90");
    drawDegreeLabel(canvas, 30, "120");
    drawDegreeLabel(canvas, 60, "150");
    drawDegreeLabel(canvas, 90, "180");
    drawDegreeLabel(canvas, 120, "210");
    drawDegreeLabel(canvas, 150, "240");
    drawDegreeLabel(canvas, 180, "270");
    drawDegreeLabel(canvas, 210, "300");
    drawDegreeLabel(canvas, 240, "330");

    final Paint.FontMetrics fontMetrics = mNumberTextPaint.getFontMetrics();
    final float textHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;

    // mMarkerSize already contains mScale: at scale 1.08 it is 5.4 px, placing N, E, S and W inside
    // the number ring.
    final float directionCircleRadius = 330 * mScale - textHeight - mMarkerSize;

    mLetterTextPaint.setColor(mPrimaryTextColor);
    mLetterTextPaint.setTextSize(60 * mScale);

    drawLabel(canvas, 270, "N", directionCircleRadius, mLetterTextPaint);

    mLetterTextPaint.setColor(mPrimaryTextColor);
    drawLabel(canvas, 0, "E", directionCircleRadius, mLetterTextPaint);
    drawLabel(canvas, 90, "S", directionCircleRadius, mLetterTextPaint);
    drawLabel(canvas, 180, "W", directionCircleRadius, mLetterTextPaint);

    mLetterTextPaint.setTextSize(40 * mScale);

    mLetterTextPaint.setColor(mSecondaryTextColor);

    // restore() undoes the azimuth rotation, so the pointer and readings drawn below stay fixed.
    canvas.restore();

    final float cx = center.x;

    final float cy = center.y;
    final float circleRadius = 30 * mScale;
    // With s = mScale, the triangle's top edge spans cx ± 15s at rectTop - 15s and its apex sits
    // at (cx, rectTop + 15s); at s = 1 that is a 30-wide, 30-tall shape from cy - 445 down to cy -
    // 415, pointing into the ring.
    final float rectTop = cy - mRingRadius * mScale;
    final float rectLeft = cx - circleRadius / 2;
    final float rectRight = cx + circleRadius / 2;
    final float rectBottom = rectTop + circleRadius / 2;
    // Reuses mNeedlePath, which is reset before the triangle is built, so no extra Path is created
    // per frame.
    final Path mTrianglePath = needlePath;

    mTrianglePath.reset();
    mTrianglePath.moveTo(rectLeft, rectBottom - circleRadius);
    mTrianglePath.lineTo(rectRight, rectBottom - circleRadius);
    mTrianglePath.lineTo(cx, rectBottom);
    mTrianglePath.lineTo(rectLeft, rectBottom - circleRadius);

    scratch.setStyle(Paint.Style.FILL);
    scratch.setColor(mAccentColor);

    canvas.drawPath(mTrianglePath, createGlowPaint(scratch));
    canvas.drawPath(mTrianglePath, scratch);

    // reset() drops the fill style, colour, width and shadow; anti-alias and the round cap are set
    // again because the block that first set the cap runs only once per size change.
    scratch.reset();
    scratch.setAntiAlias(true);
    scratch.setStrokeCap(Paint.Cap.ROUND);

    mTextPaint.setTextSize(80 * mScale);
    final String degreeText = (int) orientation.azimuth + "\u00b0 " + AngleFormatter.format(orientation.azimuth);

    final Rect bounds = new Rect();
    mTextPaint.getTextBounds(degreeText, 0, degreeText.length(), bounds);

    // Adding half the text height to the centre y sets the heading text roughly vertically centred
    // on the dial.
    final float degreeBaseline = mCenter.y + bounds.height() / 2.0f;
    final float degreeX = mCenter.x - mTextPaint.measureText(degreeText) / 2;

    // The shadow stays on mTextPaint across frames and is also carried into the glow copy, since
    // Paint.set() copies every attribute.
    mTextPaint.setShadowLayer(2.0f, 0.0f, 0.0f, mPrimaryTextColor);
    canvas.drawText(degreeText, degreeX, degreeBaseline, createGlowPaint(mTextPaint));
    canvas.drawText(degreeText, degreeX, degreeBaseline, mTextPaint);

    // Draw the magnetic field value
    mSecondaryTextPaint.setTextSize(40 * mScale);

    final Locale locale = Locale.US;
    final String fieldStrengthText = String.format(locale, mContext.getString(R.string.magnetic_field), (int) orientation.magneticField);

    final Rect bounds2 = new Rect();
    mSecondaryTextPaint.getTextBounds(fieldStrengthText, 0, fieldStrengthText.length(), bounds2);

    // mMarkerSize * 4 is 20 units, so the field strength sits 20 * mScale plus its own height
    // below the heading baseline.
    final float magneticBaseline = mMarkerSize * 4 + bounds2.height() + degreeBaseline;
    final float magneticX = mCenter.x - mSecondaryTextPaint.measureText(fieldStrengthText) / 2;

    mSecondaryTextPaint.setShadowLayer(2.0f, 0.0f, 0.0f, mSecondaryTextColor);

    canvas.drawText(fieldStrengthText, magneticX, magneticBaseline, createGlowPaint(mSecondaryTextPaint));
    canvas.drawText(fieldStrengthText, magneticX, magneticBaseline, mSecondaryTextPaint);
  }

  /**
   * Draws a number with mNumberTextPaint at a fixed 330 units from the centre, rotated by 90 +
   * degree so it reads along the circle with its top facing outward and its baseline one line
   * height toward the centre, glow first and sharp text on top. The dial-coloured shadow set here
   * stays on mNumberTextPaint after the call.
   */
  public final void drawDegreeLabel(Canvas canvas, float degree, String label) {
    final Paint paint = mNumberTextPaint;
    final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    final float textHeight = fontMetrics.bottom - fontMetrics.top + fontMetrics.leading;

    final float cosR = (float) Math.cos(Math.toRadians(degree));
    final float sinR = (float) Math.sin(Math.toRadians(degree));
    final float x = cosR * (330 * mScale) + mCenter.x;
    final float y = sinR * (330 * mScale) + mCenter.y;
    canvas.save();
    canvas.translate(x, y);
    canvas.rotate(90 + degree);
    paint.setShadowLayer(2.0f, 0.0f, 0.0f, mDialColor);
    canvas.drawText(label, -paint.measureText(label) / 2, textHeight, createGlowPaint(paint));
    canvas.drawText(label, -paint.measureText(label) / 2, textHeight, paint);
    canvas.restore();
  }

  /**
   * Same placement as drawDegreeLabel but with a radius and paint chosen by the caller; the
   * dial-coloured shadow it sets persists on that paint after the call.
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
    paint.setShadowLayer(2.0f, 0.0f, 0.0f, mDialColor);
    canvas.drawText(label, -paint.measureText(label) / 2, textHeight, createGlowPaint(paint));
    canvas.drawText(label, -paint.measureText(label) / 2, textHeight, paint);
    canvas.restore();
  }

  /**
   * Copies every attribute of paint, then swaps in the dial colour, triples the stroke width and
   * adds a blur of fixed radius 50 px that does not follow mScale; a 3 * 1.08 = 3.24 px stroke
   * becomes 9.72 px. The source paint is left unchanged, and a new Paint and filter are created on
   * each call.
   */
  public final Paint createGlowPaint(Paint paint) {
    final Paint scratch = new Paint();
    scratch.set(paint);
    scratch.setColor(mDialColor);
    scratch.setStrokeWidth(paint.getStrokeWidth() * 3);
    final MaskFilter filter = new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL);
    scratch.setMaskFilter(filter);
    return scratch;
  }
}
