package judi.com.kottlinbase.geometry;

/**
 * Ties a bubble to its mesh node.
 */
public class Transform {
    final Mesh mesh;
    final int index;

    public Transform(Mesh mesh, int index) {
        this.mesh = mesh;
        this.index = index;
    }

    /**
     * Writes the node's centre, relative to the view centre, into position.
     */
    public static void computePosition(Transform orientation, Point2D position) {
        // Live mesh arrays are read on each call, so the result follows Mesh.update and setHolds.
        position.x = orientation.mesh.x[orientation.index];
        position.y = orientation.mesh.y[orientation.index];
    }
}
