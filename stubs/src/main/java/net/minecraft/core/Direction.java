// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public enum Axis { X, Y, Z }
}
