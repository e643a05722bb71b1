/*
 * Shows one creature, sized to 40% of the view's smaller side, as a preview of the chosen eye and
 * bubble colours. Each size change builds a new one-node Mesh with its node forced to the centre,
 * and a new SingleCreature tied to it through a group that holds only that creature. onDraw pushes
 * the current colours into the creature, draws it with an outline and schedules the next frame.
 */
package judi.com.kottlinbase.grap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import judi.com.kottlinbase.geometry.Bubble;
import judi.com.kottlinbase.geometry.BubbleGroup;
import judi.com.kottlinbase.geometry.Mesh;
import judi.com.kottlinbase.geometry.SingleCreature;

/**
 * Face editor preview: one live creature centred in the view.
 */
public class SingleCreaturesView extends View {
    /**
     * Backs the creature's BubbleGroup; after each size change it holds only the current creature.
     */
    private final List<Bubble> bubbles = new ArrayList<>();
    private SingleCreature creature;
    /**
     * The colours live in the view so they survive the creature being rebuilt on a size change.
     */
    private int eyesColor = Color.BLACK;
    private int bubbleColor = Color.WHITE;

    public SingleCreaturesView(Context context) {
        super(context);
    }

    public SingleCreaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEyesColor(int color) {
        eyesColor = color;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // a one-node mesh with its node at the centre; nothing moves it
        float radius = Math.min(w, h) * 0.4f;
        Mesh mesh = new Mesh(w, h, Collections.singletonList(radius));
        // The Mesh constructor puts the node at a random spot; zeroing it centres the creature,
        // because draw adds the node position to half the view size.
        mesh.x[0] = 0;
        mesh.y[0] = 0;
        // Cleared before the add so the group never keeps the creature built for a previous size.
        bubbles.clear();
        creature = new SingleCreature(radius, mesh, 0, new BubbleGroup(bubbles));
        bubbles.add(creature);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing exists to draw before the first onSizeChanged.
        if (creature == null) return;
        // Copied every frame, so colours set before the creature existed still apply.
        creature.setEyesColor(eyesColor);
        creature.setBubbleColor(bubbleColor);
        creature.draw(canvas, getWidth(), getHeight(), true);
        // keeps blinking and glancing while shown
        postInvalidateOnAnimation();
    }
}
