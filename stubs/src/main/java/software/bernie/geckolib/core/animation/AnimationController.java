// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.core.animation;

import javax.annotation.Nullable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;
    @Nullable private RawAnimation animation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    /** Runs the handler, as each draw does; STOP leaves no animation playing. */
    public PlayState process() {
        PlayState state = handler.handle(new AnimationState<>(this));
        if (state == PlayState.STOP) animation = null;
        return state;
    }

    public void setAnimation(RawAnimation animation) { this.animation = animation; }
    @Nullable public RawAnimation getCurrentRawAnimation() { return animation; }
    /** The stand-in moves no bones, so the speed changes nothing. */
    public void setAnimationSpeed(double speed) {}

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
