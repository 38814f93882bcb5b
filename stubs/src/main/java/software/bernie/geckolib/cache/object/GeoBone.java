// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3d;

public class GeoBone {
    private final String name;
    private final Vector3d pivot;
    private final List<double[]> cubes = new ArrayList<>();
    private final List<GeoBone> children = new ArrayList<>();
    private final Vector3d localPosition = new Vector3d();
    private boolean trackingMatrices;

    /** The pivot is in pixels, as the geo file gives it. */
    public GeoBone(String name, Vector3d pivot) {
        this.name = name;
        this.pivot = pivot;
    }

    public String getName() { return name; }
    public Vector3d getPivot() { return pivot; }
    /** Each cube as its two corners in blocks: x0, y0, z0, x1, y1, z1. */
    public List<double[]> getCubes() { return cubes; }
    public List<GeoBone> getChildBones() { return children; }
    public void setTrackingMatrices(boolean tracking) { trackingMatrices = tracking; }
    public boolean isTrackingMatrices() { return trackingMatrices; }
    /** Set while a tracked bone is drawn: its pivot in blocks, relative to the entity. */
    public Vector3d getLocalPosition() { return localPosition; }
}
