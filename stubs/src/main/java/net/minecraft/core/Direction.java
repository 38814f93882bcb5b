// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public enum Axis { X, Y, Z }
}
