// Stand-in of Forge 47 (stubs/): only what the mod and the host call, not the real class.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Hands the event to every registered method whose parameter takes it. */
    void post(Event event);
}
