// Stand-in of GeckoLib 4 (stubs/): only what the mod and the host call, not the real class.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
