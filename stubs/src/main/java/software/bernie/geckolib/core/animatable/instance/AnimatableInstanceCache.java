// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    /** Made on first use, when the animatable registers its controllers. */
    public AnimatableManager getManager() {
        if (manager == null) manager = new AnimatableManager(animatable);
        return manager;
    }
}
