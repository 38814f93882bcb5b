// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.eventbus.api;

public class Event {
}
