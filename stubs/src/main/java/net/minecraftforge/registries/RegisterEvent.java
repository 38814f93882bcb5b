// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted by the host once for each registry. */
public class RegisterEvent extends Event {
    final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) { this.registry = registry; }
}
