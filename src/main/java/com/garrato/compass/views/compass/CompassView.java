/*
 * A custom view that draws a compass through a replaceable CompassRenderer and runs a
 * CompassUpdater while attached. The updater is posted to a main-looper handler on attach and
 * removed on detach. Size changes and drawing go to the current renderer. setTheme swaps the
 * renderer, and getSensorValue reads the orientation from it. Measurement takes both dimensions
 * from the offered width, with a smaller width on screens that are not tall.
 */
package com.garrato.compass.views.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import compass.CompassRenderer;
import compass.CompassUpdater;

import kotlin.NoWhenBranchMatchedException;

import model.CompassOrientation;
import theme.ThemeId;

import app.compass.AnalogCompassRenderer;
import app.compass.ArrowCompassRenderer;
import renderers.DefaultCompassRenderer;
import renderers.FlatCompassRenderer;
import app.compass.MinimalDialRenderer;
import app.compass.NeonDialRenderer;

import runtime.KotlinChecks;

public final class CompassView extends View {

    /**
     * Starts as a DefaultCompassRenderer and is replaced by setTheme. Every use checks it for null
     * first.
     */
    public CompassRenderer renderer;
    /**
     * Fixed at construction: true when height divided by width exceeds 1.4. For example, 2400/1080
     * ≈ 2.22 is tall, while 1280/1024 = 1.25 is not.
     */
    public final boolean tallScreen;
    public final Handler handler;
    public final CompassUpdater updater;

    @SuppressWarnings("this-escape")
    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.handler = new Handler(Looper.getMainLooper());
        this.updater = new CompassUpdater(this);
        KotlinChecks.checkParameterNotNull("context", context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The float cast avoids integer division, which would give 1 for 1920/1080 and so never
        // exceed 1.4.
        tallScreen = (float) metrics.heightPixels / metrics.widthPixels > 1.4f;
        this.renderer = new DefaultCompassRenderer(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posting runs the updater on the main thread only after attachment is done.
        handler.post(updater);
    }

    @Override
    public void onDetachedFromWindow() {
        // Callbacks are removed before the super call, so no pending update runs against a
        // detached view.
        handler.removeCallbacks(updater);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        CompassRenderer r = renderer;
        if(r!=null){
            r.onSizeChanged(w,h,oldw,oldh);
        }
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // On screens that are not tall, the wanted width is 80% of the offered width.
        float factor = tallScreen ? 1.0f : 0.8f;
        int w = (int)(widthSize*factor);
        // Height comes from the offered width, not the offered height. With widthSize 1000 on a
        // screen that is not tall, w = 800 and h = 860.
        int h = (int)(widthSize*0.86f);
        // AT_MOST caps at the offered width, EXACTLY takes the offered width, and UNSPECIFIED
        // keeps the computed value.
        w = switch(widthMode){
            case MeasureSpec.AT_MOST -> Math.min(w, widthSize);
            case MeasureSpec.EXACTLY -> widthSize;
            default -> w;
        };
        // Under AT_MOST with heightSize 700, the computed 860 is capped to 700.
        h = switch(heightMode){
            case MeasureSpec.AT_MOST -> Math.min(h, heightSize);
            case MeasureSpec.EXACTLY -> heightSize;
            default -> h;
        };
        setMeasuredDimension(w,h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CompassRenderer r = this.renderer;
        if(r!=null){
            r.draw(canvas);
        }
    }

    public void setTheme(ThemeId theme) {
        KotlinChecks.checkParameterNotNull("theme", theme);
        // The renderer is chosen by the theme's position in its enum.
        CompassRenderer r = switch(theme.ordinal()){
            case 0 -> {
                Context c = getContext();
                KotlinChecks.checkValueNotNull("context", c);
                yield new DefaultCompassRenderer(c);
            }
            case 1 -> {
                Context c = getContext();
                KotlinChecks.checkValueNotNull("context", c);
                yield new AnalogCompassRenderer(c);
            }
            case 2 -> {
                Context c = getContext();
                KotlinChecks.checkValueNotNull("context", c);
                yield new ArrowCompassRenderer(c);
            }
            case 3 -> {
                Context c = getContext();
                KotlinChecks.checkValueNotNull("context", c);
                yield new MinimalDialRenderer(c);
            }
            case 4 -> {
                Context c = getContext();
                KotlinChecks.checkValueNotNull("context", c);
                yield new NeonDialRenderer(c);
            }
            case 5 -> {
                Context c = getContext();
                KotlinChecks.checkValueNotNull("context", c);
                yield new FlatCompassRenderer(c);
            }
            default -> throw new NoWhenBranchMatchedException();
        };
        this.renderer = r;
    }

    public CompassOrientation getSensorValue() {
        CompassRenderer r = this.renderer;
        if(r!=null) {
            return r.getOrientation();
        }
        // Null when no renderer is set.
        return null;
    }
}
