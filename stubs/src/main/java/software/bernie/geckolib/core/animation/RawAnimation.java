// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

/** The names of the animations to play, in order. */
public final class RawAnimation {
    private final List<String> names = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String name) {
        names.add(name);
        return this;
    }

    public List<String> names() { return names; }
}
