/*
 * A bubble drawn as a creature: it starts in IN mode with CreatureBehavior and keeps scaledRadius
 * at radius times the eye scale. Each draw returns SCARED to IN once t minus modeStartTime exceeds
 * 600 ms, then moves the canvas to the view center plus the position computed from orientation and
 * draws the body.
 */
package judi.com.kottlinbase.geometry;

import android.graphics.Canvas;
import android.util.Log;

public class SingleCreature extends Bubble {
    private float eyeScale = 0.8f;
    public SingleCreature(float radius, Mesh mesh, int index, BubbleGroup group) {
        super(radius, mesh, index, group);
        behavior = new CreatureBehavior(this, group);
        mode = BubbleMode.IN;
        // Field initializers run once super returns, so eyeScale is already 0.8 here.
        this.scaledRadius = radius * getEyeScale();
    }

    @Override
    public void draw(Canvas canvas, float viewWidth, float viewHeight, boolean drawOutline) {
        Log.d("SingleCreature", "draw: "+radius+" / "+scaledRadius);
        final long currentTime = System.currentTimeMillis();
        final long t = currentTime - startTime;
        switch (mode) {
           case SCARED:
                long modeDt = t - modeStartTime;
                if (modeDt > 600) {
                    mode = BubbleMode.IN;
                }
                break;
        }

        // Save and restore keep both translations from reaching later draws on the canvas.
        canvas.save();
        Transform.computePosition(orientation, position);
        canvas.translate(viewWidth / 2, viewHeight / 2);
        canvas.translate(position.x, position.y);
        drawBody(canvas, t);
        canvas.restore();
    }

    public void setEyeScale(float eyeScale) {
        Log.d("SingleCreature", "setEyeScale: "+eyeScale);
        this.eyeScale = eyeScale;
        // Recomputed here so scaledRadius follows every eye scale change.
        this.scaledRadius = radius * eyeScale;
    }

    @Override
    public float getEyeScale() {
        return eyeScale;
    }

}
