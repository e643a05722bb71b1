/*
 * Static helpers for random values, linear mapping and a warped-square transform matrix. The
 * random helpers share one Random and map its output in [0,1) onto a range through lerp, lerpInt
 * or lerpLong. buildSquareMatrix warps the four corners of a square with warpPoint, then hands the
 * plain and warped corners to setQuadToQuad to fill the caller's Matrix. Both methods write into
 * static scratch arrays and a static point that every call reuses.
 */
package judi.com.kottlinbase.geometry;

import android.graphics.Matrix;
import android.view.animation.Interpolator;

import java.util.List;
import java.util.Random;

public class GeometryUtils {

    public static final Random random;
    /**
     * Each holds four x, y pairs in corner order and is overwritten on every setQuadToQuad call.
     */
    private static float[] srcPoints;
    private static float[] dstPoints;
    /**
     * Receives each warped corner, which must be read before the next warpPoint call overwrites
     * it.
     */
    private static Point2D tmpPoint;

    static {
        random = new Random();
        srcPoints = new float[8];
        dstPoints = new float[8];
        tmpPoint = new Point2D();
    }

    /**
     * Example: time 5 in 0..10 with a linear interpolator, from 0 to 100, gives 50; end equal to
     * start divides by zero.
     */
    public static float interpolate(float time, float start, float end, float from, float to, Interpolator interpolator) {
        float frac = (time - start) / (end - start);
        frac = interpolator.getInterpolation(frac);
        return from + frac * (to - from);
    }

    /**
     * nextFloat lies in [0,1), so for min below max the result lies in [min, max).
     */
    public static float randomFloat(float min, float max) {
        return lerp(random.nextFloat(), 0, 1, min, max);
    }

    public static int randomInt(int min, int max) {
        // The upper bound is max + 1 so max gets an equal share after rounding down; nextFloat is
        // below 1, but float rounding can still land on max + 1, which is folded back to max.
        // Example: min 0, max 2 maps [0,1) onto [0,3).
        int num = lerpInt(random.nextFloat(), 0, 1, min, max + 1);
        if (num == max + 1) {
            return max;
        }
        return num;
    }

    /**
     * Same scheme as randomInt using nextDouble; example: min 5, max 7 maps [0,1) onto [5,8).
     */
    public static long randomLong(long min, long max) {
        long x = lerpLong(random.nextDouble(), 0, 1, min, max + 1);

        if (x == max + 1) {
            return max;
        }
        return x;
    }

    /**
     * Both quads list corners clockwise from top-left, so setPolyToPoly pairs each corner with its
     * warped copy; warpPoint measures corners from the coordinate origin, not from centerX,
     * centerY.
     */
    public static void buildSquareMatrix(float centerX, float centerY, float radius, float warpRadius, float warpAmount, Matrix outMatrix) {

        float left = centerX - radius;
        float top = centerY - radius;
        float right = centerX + radius;
        float bottom = centerY + radius;
        warpPoint(left, top, warpRadius, warpAmount, tmpPoint);
        float l1 = tmpPoint.x;
        float t1 = tmpPoint.y;
        warpPoint(right, top, warpRadius, warpAmount, tmpPoint);
        float r1 = tmpPoint.x;
        float t2 = tmpPoint.y;
        warpPoint(right, bottom, warpRadius, warpAmount, tmpPoint);
        float r2 = tmpPoint.x;
        float b1 = tmpPoint.y;
        warpPoint(left, bottom, warpRadius, warpAmount, tmpPoint);
        float l2 = tmpPoint.x;
        float b2 = tmpPoint.y;

        setQuadToQuad(
                left, top,
                right, top,
                right, bottom,
                left, bottom,
                l1, t1,
                r1, t2,
                r2, b1,
                l2, b2, outMatrix);

    }

    public static void setQuadToQuad(
            float x0, float y0,
            float x1, float y1,
            float x2, float y2,
            float x3, float y3,
            float x0p, float y0p,
            float x1p, float y1p,
            float x2p, float y2p,
            float x3p, float y3p,
            Matrix matrix) {

        srcPoints[0] = x0;
        srcPoints[1] = y0;
        srcPoints[2] = x1;
        srcPoints[3] = y1;
        srcPoints[4] = x2;
        srcPoints[5] = y2;
        srcPoints[6] = x3;
        srcPoints[7] = y3;

        dstPoints[0] = x0p;
        dstPoints[1] = y0p;
        dstPoints[2] = x1p;
        dstPoints[3] = y1p;
        dstPoints[4] = x2p;
        dstPoints[5] = y2p;
        dstPoints[6] = x3p;
        dstPoints[7] = y3p;
        // A count of four gives a full perspective mapping.
        matrix.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4);

    }

    /**
     * Keeps the angle and rescales the distance: a is distance over r, capped at 1, blended
     * between sqrt(a) and a. Example: r 100, distance 25, coefficient 1 gives a 0.25, sqrt 0.5, so
     * 50, pushed outward; points beyond r land at distance r, and coefficient 0 leaves points
     * within r unchanged.
     */
    private static void warpPoint(float inX, float inY, float r, float warpCoeff, Point2D outPoint) {

        double angle = Math.atan2(inY, inX);
        double a = Math.hypot(inX, inY);
        a = Math.min(1f, (a / r));
        a = warpCoeff * Math.sqrt(a) + (1 - warpCoeff) * a;
        outPoint.x = (float) (r * a * Math.cos(angle));
        outPoint.y = (float) (r * a * Math.sin(angle));
    }

    /**
     * Probability 0 is never true, and 1 or more is always true.
     */
    public static boolean randomChance(float probability) {
        return random.nextFloat() < probability;
    }

    /**
     * An empty list makes nextInt(0) throw IllegalArgumentException.
     */
    public static <T> T randomElement(List<T> list) {
        return list.get(random.nextInt(list.size()));
    }

    /**
     * Example: x 5 over 0..10 to 100..200 gives 150; equal input bounds never divide, since one of
     * the two checks returns first.
     */
    public static float mapClamped(float x, float in_min, float in_max, float out_min, float out_max) {

        if (x <= in_min) {
            return out_min;
        }
        if (x >= in_max) {
            return out_max;
        }
        return (x - in_min) / (in_max - in_min) * (out_max - out_min) + out_min;
    }

    /**
     * Rounds down, below zero too.
     */
    public static int lerpInt(float x, float x0, float x1, int y0, int y1) {
        // Example: 0.5 over 0..1 to 0..3 gives 1.5, floored to 1.
        return (int) Math.floor(y0 + ((x - x0) / (x1 - x0)) * (y1 - y0));
    }

    public static long lerpLong(double x, double x0, double x1, long y0, long y1) {
        // Computed in double, so longs beyond 2^53 lose precision.
        return (long) Math.floor((double) y0 + (x - x0) / (x1 - x0) * (y1 - y0));
    }

    public static float lerp(float x, float x0, float x1, float y0, float y1) {
        // No clamping: x outside x0..x1 extrapolates, and x0 equal to x1 divides by zero.
        return y0 + ((x - x0) / (x1 - x0)) * (y1 - y0);
    }
}
