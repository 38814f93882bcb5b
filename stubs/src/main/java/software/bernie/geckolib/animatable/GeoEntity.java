// Stand-in of GeckoLib 4 (stubs/): only what the mod and the host call, not the real class.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
