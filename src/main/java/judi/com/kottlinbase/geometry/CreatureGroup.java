/*
 * Groups a list of bubbles, passing it unchanged to the BubbleGroup constructor.
 */
package judi.com.kottlinbase.geometry;

import java.util.List;

public class CreatureGroup extends BubbleGroup {
    public CreatureGroup(List<Bubble> bubbles) {
        super(bubbles);
    }
}
