package judi.com.kottlinbase.geometry;

import java.util.List;

import judi.com.kottlinbase.model.Hold;

/**
 * Lays out one node per bubble, relative to the surface centre. Free nodes drift, push apart and
 * stay on the surface; nodes placed by setHolds stay put.
 */
public class Mesh {
    /**
     * Coordinates are relative to the surface centre. Transform and the views read and write them
     * directly.
     */
    public final float[] x, y;
    private final float[] r, vx, vy;
    private final boolean[] pinned;
    // texture to surface scale of the hold sizes; bubbles draw with it
    float scale = 1;
    private int width, height;
    private long lastUpdate;

    public Mesh(int width, int height, List<Float> sizes) {
        int n = sizes.size();
        x = new float[n];
        y = new float[n];
        r = new float[n];
        vx = new float[n];
        vy = new float[n];
        pinned = new boolean[n];
        this.width = width;
        this.height = height;
        // Example: a 1080 × 1920 surface gives 43.2 px per second, and each node gets half to all
        // of it.
        float speed = Math.min(width, height) * 0.04f; // px per second
        for (int i = 0; i < n; i++) {
            r[i] = sizes.get(i);
            // random spots on screen until one is clear of the nodes placed before
            for (int tries = 0; tries < 100 && (tries == 0 || overlapsBefore(i)); tries++) {
                // The max(0, …) clamps a node wider than half the surface to the centre line.
                x[i] = GeometryUtils.randomFloat(-1, 1) * Math.max(0, width / 2f - r[i]);
                y[i] = GeometryUtils.randomFloat(-1, 1) * Math.max(0, height / 2f - r[i]);
            }
            double a = GeometryUtils.randomFloat(0, (float) (2 * Math.PI));
            float v = speed * GeometryUtils.randomFloat(0.5f, 1);
            vx[i] = (float) Math.cos(a) * v;
            vy[i] = (float) Math.sin(a) * v;
        }
    }

    private boolean overlapsBefore(int i) {
        for (int j = 0; j < i; j++) {
            // Unscaled radii are used here, because scale is still 1 during construction.
            if (Math.hypot(x[i] - x[j], y[i] - y[j]) < r[i] + r[j]) return true;
        }
        return false;
    }

    /**
     * Puts node i on hold i, mapping texture pixels onto the surface; those nodes stay put.
     */
    public void setHolds(List<Hold> holds, int textureWidth, int textureHeight) {
        // an unknown texture size (no texture) leaves the holds in surface pixels
        float sx = textureWidth > 0 ? width / (float) textureWidth : 1;
        float sy = textureHeight > 0 ? height / (float) textureHeight : 1;
        // Radii use only the horizontal factor, so a stretched texture does not change bubble
        // sizes vertically.
        scale = sx;
        // Extra holds are ignored. Nodes beyond the holds stay free.
        for (int i = 0; i < holds.size() && i < x.length; i++) {
            Hold h = holds.get(i);
            // Example: texture width 1000, surface width 500, hold x 600 gives 300 - 250 = 50.
            x[i] = h.getX() * sx - width / 2f;
            y[i] = h.getY() * sy - height / 2f;
            pinned[i] = true;
        }
    }

    /**
     * Index of the bubble under a screen point (the nearest centre if several), -1 for none.
     */
    public int findIndex(float px, float py) {
        px -= width / 2f;
        py -= height / 2f;
        int found = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < x.length; i++) {
            // Squared distances avoid a square root. The strict < keeps the earlier index on ties.
            float dx = px - x[i], dy = py - y[i], d2 = dx * dx + dy * dy, rr = r[i] * scale;
            if (d2 <= rr * rr && d2 < best) {
                best = d2;
                found = i;
            }
        }
        return found;
    }

    /**
     * A screen point relative to the surface centre.
     */
    public float[] localCoords(float px, float py) {
        return new float[]{px - width / 2f, py - height / 2f};
    }

    /**
     * Moves the layout on by the time since the last call.
     */
    public void update(int width, int height) {
        this.width = width;
        this.height = height;
        long now = System.currentTimeMillis();
        // capped so a pause does not make a jump
        float dt = lastUpdate == 0 ? 0 : Math.min(now - lastUpdate, 50) / 1000f;
        lastUpdate = now;
        int n = x.length;
        for (int i = 0; i < n; i++) {
            if (!pinned[i]) {
                x[i] += vx[i] * dt;
                y[i] += vy[i] * dt;
            }
        }
        // overlapping pairs move apart and turn away from each other
        for (int i = 0; i < n; i++) {
            for (int j = i + 1; j < n; j++) {
                if (pinned[i] && pinned[j]) continue;
                float dx = x[j] - x[i], dy = y[j] - y[i], min = (r[i] + r[j]) * scale;
                float d2 = dx * dx + dy * dy;
                if (d2 >= min * min) continue;
                float d = (float) Math.sqrt(d2);
                // Coincident centres are pushed apart along the x axis.
                float nx = d > 0 ? dx / d : 1, ny = d > 0 ? dy / d : 0, push = min - d;
                // Two free nodes split the push in half. A pinned node never moves, and its
                // partner takes the whole push.
                float wi = pinned[i] ? 0 : pinned[j] ? 1 : 0.5f;
                x[i] -= nx * push * wi;
                y[i] -= ny * push * wi;
                x[j] += nx * push * (1 - wi);
                y[j] += ny * push * (1 - wi);
                turnAway(i, nx, ny);
                turnAway(j, -nx, -ny);
            }
        }
        // walls
        for (int i = 0; i < n; i++) {
            if (pinned[i]) continue;
            // Pinned nodes are exempt from the walls, and radii are scaled as in the overlap test.
            float lx = Math.max(0, width / 2f - r[i] * scale), ly = Math.max(0, height / 2f - r[i] * scale);
            if (Math.abs(x[i]) > lx) {
                x[i] = Math.copySign(lx, x[i]);
                // The speed is set to point back inwards, whatever its sign was before.
                vx[i] = -Math.copySign(Math.abs(vx[i]), x[i]);
            }
            if (Math.abs(y[i]) > ly) {
                y[i] = Math.copySign(ly, y[i]);
                vy[i] = -Math.copySign(Math.abs(vy[i]), y[i]);
            }
        }
    }

    // Reflects node i's speed if it heads along (nx, ny).
    private void turnAway(int i, float nx, float ny) {
        // vn > 0 means the node moves towards the other. The reflection keeps its speed.
        float vn = vx[i] * nx + vy[i] * ny;
        if (vn > 0) {
            vx[i] -= 2 * vn * nx;
            vy[i] -= 2 * vn * ny;
        }
    }
}
