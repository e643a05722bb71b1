package judi.com.kottlinbase.geometry;

import java.util.List;

/**
 * What a creature does by itself while it rests: blinks now and then and glances at the others.
 */
public class CreatureBehavior {
    private final SingleCreature creature;
    private final BubbleGroup group;
    // creature times, ms after its startTime
    private long nextBlink = GeometryUtils.randomLong(1500, 5000);
    private long nextGlance = GeometryUtils.randomLong(3000, 8000);

    public CreatureBehavior(SingleCreature creature, BubbleGroup group) {
        this.creature = creature;
        this.group = group;
    }

    /**
     * Called from drawBody while the creature rests; starts at most one blink or glance.
     */
    void update(long t) {
        // Blinks come first. When both are due, the glance waits for a later call.
        if (t >= nextBlink) {
            nextBlink = t + GeometryUtils.randomLong(2000, 6000);
            creature.blink();
        } else if (t >= nextGlance) {
            nextGlance = t + GeometryUtils.randomLong(4000, 10000);
            List<Bubble> all = group.bubbles;
            // The random pick can be the creature itself, which leads to the same look aside.
            Bubble other = all.isEmpty() ? creature : GeometryUtils.randomElement(all);
            Point2D p = creature.position;
            if (other == creature) {
                // alone: just look aside
                creature.look(p.x + GeometryUtils.randomFloat(-1, 1), p.y + GeometryUtils.randomFloat(-1, 1));
            } else {
                creature.look(other.position.x, other.position.y);
            }
        }
    }
}
