/*
 * Mutable float x, y pair with value equality, used by GeometryUtils as an output holder.
 */
package judi.com.kottlinbase.geometry;

public class Point2D {

    public float x, y;

    public Point2D() {
        this.x = 0;
        this.y = 0;
    }

    public Point2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so a subclass instance never equals a Point2D.
        if (o == null || Point2D.class != o.getClass()) return false;

        Point2D that = (Point2D) o;

        // Float.compare counts NaN equal to NaN and 0.0 distinct from -0.0.
        if (Float.compare(that.x, x) != 0) return false;
        if (Float.compare(that.y, y) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The test is also false for -0.0f, so both zeros add 0 to the hash.
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
