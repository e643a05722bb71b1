package judi.com.kottlinbase.geometry;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

/**
 * A round body with two eyes on one mesh node. Each animation is a function of the time spent in
 * the current mode, so it runs at the same speed at any frame rate.
 */
public class Bubble {

    public enum BubbleMode {
        // IN waits until modeStartTime, then grows in; NORMAL is the resting state; LEAVING ends
        // off screen and stays there.
        IN, NORMAL, LOOK, SCARED, EYE_SQUINT, EYE_BLINK, DROP, POP_GROW, LEAVING
    }

    private static final float EYE_SCALE = 0.5f;
    /**
     * LEAVE_MS is not returned by duration(), so LEAVING, like NORMAL, never times out into
     * NORMAL.
     */
    private static final long IN_MS = 450, LOOK_MS = 1500, SCARED_MS = 600, SQUINT_MS = 600,
            BLINK_MS = 250, DROP_MS = 900, POP_MS = 800, LEAVE_MS = 400;
    // OVERSHOOT: 0 -> 1 with a bounce past 1; BUMP: 0 -> 1 -> 0.
    private static final Interpolator OVERSHOOT = new OvershootInterpolator(), BUMP = new CycleInterpolator(0.5f),
            ACCELERATE = new AccelerateInterpolator(), EASE = new AccelerateDecelerateInterpolator();

    protected CreatureBehavior behavior;
    protected BubbleMode mode = BubbleMode.IN;
    protected float radius;
    protected float scaledRadius;
    // startTime is wall-clock ms; modeStartTime is ms after startTime.
    protected long startTime;
    protected long modeStartTime;
    protected Transform orientation;
    protected Point2D position = new Point2D();

    private final Mesh mesh;
    private final int index;
    private int eyesColor = Color.BLACK;
    private int bubbleColor = Color.WHITE;
    private boolean outline;
    private float lookX, lookY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    // The group is only used by creature behaviour.
    public Bubble(float radius, Mesh mesh, int index, BubbleGroup group) {
        this.radius = radius;
        // Eyes are laid out on half the body radius. For example, radius 40 gives 20.
        this.scaledRadius = radius * EYE_SCALE;
        this.mesh = mesh;
        this.index = index;
        // index must be a valid node of mesh, because every draw reads mesh.x[index].
        orientation = new Transform(mesh, index);
        initialize();
    }

    /**
     * Restarts the clock; the bubble comes in by itself after a short random delay.
     */
    public void initialize() {
        startTime = System.currentTimeMillis();
        // The random 50 to 300 ms delay keeps bubbles made together from coming in at the same
        // moment.
        activate(GeometryUtils.randomLong(50, 300));
    }

    private long now() {
        return System.currentTimeMillis() - startTime;
    }

    public void activate(long delayMs) {
        mode = BubbleMode.IN;
        // modeStartTime can lie in the future. Until then drawBody's IN case returns early, so
        // nothing is drawn.
        modeStartTime = now() + delayMs;
    }

    public void leave() {
        // A bubble still waiting to come in is left as it is and will still appear. One already
        // leaving keeps its clock.
        if (!isIdle()) {
            mode = BubbleMode.LEAVING;
            modeStartTime = now();
        }
    }

    /**
     * Off screen or on its way off: not come in yet, or leaving.
     */
    public boolean isIdle() {
        // && binds tighter than ||, so the time check applies only to IN.
        return mode == BubbleMode.LEAVING || mode == BubbleMode.IN && now() < modeStartTime;
    }

    // Actions are ignored while coming in or leaving.
    private void start(BubbleMode m) {
        // This also covers the 450 ms grow-in. Actions work once drawBody has switched IN to
        // NORMAL.
        if (mode != BubbleMode.IN && mode != BubbleMode.LEAVING) {
            mode = m;
            modeStartTime = now();
        }
    }

    /**
     * x, y in the mesh's local coordinates.
     */
    public void look(float x, float y) {
        lookX = x;
        lookY = y;
        start(BubbleMode.LOOK);
    }

    public void scare() {
        start(BubbleMode.SCARED);
    }

    public void blink() {
        start(BubbleMode.EYE_BLINK);
    }

    public void squint() {
        start(BubbleMode.EYE_SQUINT);
    }

    public void drop() {
        start(BubbleMode.DROP);
    }

    public void popGrow() {
        start(BubbleMode.POP_GROW);
    }

    private static long duration(BubbleMode m) {
        switch (m) {
            case IN: return IN_MS;
            case LOOK: return LOOK_MS;
            case SCARED: return SCARED_MS;
            case EYE_SQUINT: return SQUINT_MS;
            case EYE_BLINK: return BLINK_MS;
            case DROP: return DROP_MS;
            case POP_GROW: return POP_MS;
            // NORMAL and LEAVING never expire.
            default: return Long.MAX_VALUE;
        }
    }

    public void draw(Canvas canvas, float viewWidth, float viewHeight, boolean drawOutline) {
        outline = drawOutline;
        canvas.save();
        Transform.computePosition(orientation, position);
        canvas.translate(viewWidth / 2 + position.x, viewHeight / 2 + position.y);
        drawBody(canvas, now());
        canvas.restore();
    }

    /**
     * Draws around the origin; t is ms after startTime. Ends finished modes.
     */
    public void drawBody(Canvas canvas, long t) {
        // With an IN start still in the future this difference is negative, so the mode does not
        // switch early.
        if (t - modeStartTime >= duration(mode)) {
            mode = BubbleMode.NORMAL;
            modeStartTime = t;
        }
        if (mode == BubbleMode.NORMAL && behavior != null) {
            // The behaviour may start a new mode here, and the rest of this frame draws that new
            // mode.
            behavior.update(t);
        }
        long dt = t - modeStartTime, span = duration(mode);
        float scale = 1, sx = 1, sy = 1, dx = 0, dy = 0, eyeW = 1, eyeH = 1, lookAmount = 0;
        switch (mode) {
            case IN:
                if (dt < 0) return;
                scale = GeometryUtils.interpolate(dt, 0, span, 0, 1, OVERSHOOT);
                break;
            case NORMAL:
                // slow breathing, out of step between bubbles
                scale = 1 + 0.03f * (float) Math.sin(t / 500.0 + index);
                break;
            case LOOK:
                // Eyes move out over the first 150 ms, hold, and return over the last 150 ms. With
                // 1500 ms they are fully out from 150 to 1350.
                lookAmount = Math.min(GeometryUtils.mapClamped(dt, 0, 150, 0, 1), GeometryUtils.mapClamped(dt, span - 150, span, 1, 0));
                break;
            case SCARED:
                // shrinks, shivers and opens the eyes wide
                scale = 0.85f;
                // Shifts up to 6% of the radius sideways, with one shiver about every 63 ms.
                dx = radius * 0.06f * (float) Math.sin(dt * 0.1);
                eyeW = 1.2f;
                eyeH = 1.4f;
                break;
            case EYE_SQUINT:
                eyeH = GeometryUtils.interpolate(dt, 0, span, 1, 0.25f, BUMP);
                break;
            case EYE_BLINK:
                eyeH = GeometryUtils.interpolate(dt, 0, span, 1, 0.1f, BUMP);
                break;
            case DROP:
                // falls 1.5 radii, squashes on landing, then floats back up
                float land = 0.4f * span;
                dy = dt < land ? GeometryUtils.interpolate(dt, 0, land, 0, radius * 1.5f, ACCELERATE)
                        : GeometryUtils.interpolate(dt, land, span, radius * 1.5f, 0, EASE);
                float squash = GeometryUtils.mapClamped(Math.abs(dt - land), 0, 0.15f * span, 0.25f, 0);
                sx = 1 + squash;
                sy = 1 - squash;
                break;
            case POP_GROW:
                // swells, pops to nothing and grows back
                scale = dt < span / 4 ? GeometryUtils.mapClamped(dt, 0, span / 4f, 1, 1.3f)
                        : GeometryUtils.interpolate(dt, span / 4f, span, 0, 1, OVERSHOOT);
                break;
            case LEAVING:
                // After 400 ms nothing is drawn any more, but the mode stays LEAVING.
                if (dt >= LEAVE_MS) return;
                scale = GeometryUtils.interpolate(dt, 0, LEAVE_MS, 1, 0, ACCELERATE);
                break;
        }
        // Mesh scale is applied first, so dx, dy and radius are scaled by it as well.
        canvas.scale(mesh.scale, mesh.scale);
        canvas.translate(dx, dy);
        canvas.scale(scale * sx, scale * sy);

        paint.setStyle(Paint.Style.FILL);
        // A fully transparent body colour skips the body and its outline, but the eyes are still
        // drawn.
        if (Color.alpha(bubbleColor) != 0) {
            paint.setColor(bubbleColor);
            canvas.drawCircle(0, 0, radius, paint);
            if (outline) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius * 0.05f);
                paint.setColor(eyesColor);
                canvas.drawCircle(0, 0, radius, paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }

        // eyes shift towards the look point
        float er = scaledRadius, ex = 0, ey = 0;
        if (lookAmount > 0) {
            // position is written by draw(), so a direct drawBody call uses the last drawn
            // position.
            float vx = lookX - position.x, vy = lookY - position.y;
            float d = (float) Math.hypot(vx, vy);
            // Guards against division by zero when the look point is the bubble's own centre.
            if (d > 0) {
                ex = vx / d * er * 0.25f * lookAmount;
                ey = vy / d * er * 0.25f * lookAmount;
            }
        }
        // Example: er 20 gives eyes centred 10 from the middle, 6 wide and 8.4 high as half sizes.
        float w = er * 0.3f * eyeW, h = er * 0.42f * eyeH;
        paint.setColor(eyesColor);
        // side takes -1 and then 1, mirroring the two eyes.
        for (int side = -1; side <= 1; side += 2) {
            float cx = side * er * 0.5f + ex;
            oval.set(cx - w, ey - h, cx + w, ey + h);
            canvas.drawOval(oval, paint);
        }
    }

    public float getEyeScale() {
        return EYE_SCALE;
    }

    public int getEyesColor() {
        return eyesColor;
    }

    public void setEyesColor(int eyesColor) {
        this.eyesColor = eyesColor;
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
    }
}
