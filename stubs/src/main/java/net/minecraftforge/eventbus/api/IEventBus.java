// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Hands the event to every registered method whose parameter takes it. */
    void post(Event event);
}
