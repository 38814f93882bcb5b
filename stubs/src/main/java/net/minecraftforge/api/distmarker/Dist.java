// Stand-in of Forge 47 (stubs/): only what the mod and the host call, not the real class.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
