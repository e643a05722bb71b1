package judi.com.kottlinbase.geometry;

import java.util.List;

/**
 * The bubbles drawn together; creatures glance at each other through it.
 */
public class BubbleGroup {
    // The renderer's live list, filled after the group is made.
    final List<Bubble> bubbles;

    public BubbleGroup(List<Bubble> bubbles) {
        // The list itself is kept, not a copy, so later adds are seen by the behaviour.
        this.bubbles = bubbles;
    }
}
