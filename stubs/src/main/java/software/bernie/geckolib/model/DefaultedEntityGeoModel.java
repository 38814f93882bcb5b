// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    public DefaultedEntityGeoModel(ResourceLocation asset) { super(asset, "entity"); }
}
