/*
 * Wraps one Host and collects its printed output as UTF-8 text. Tests can then issue commands,
 * read the log back, and look up entities in the host level by class or by effect kind.
 */
package org.hp.thunderrelics;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.hp.thunderrelics.entity.ThunderFx;

import standin.Host;

/** The host as the README's start command runs it, with what it prints kept. */
final class Session {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    final Host host;

    Session() throws Exception {
        host = new Host(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    Session run(String... commands) {
        // Commands run in the order given, and run returns this session so calls can chain.
        for (String command : commands) host.run(command);
        return this;
    }

    String output() { return printed.toString(StandardCharsets.UTF_8); }

    LivingEntity summon(String type, double x, double y, double z) {
        run("summon " + type + " " + x + " " + y + " " + z);
        // Relies on the summoned mob being the last living entity added.
        return last(LivingEntity.class);
    }

    /** The entity of that class added last, or null. */
    <T extends Entity> T last(Class<T> type) {
        List<Entity> entities = host.level.entities();
        // Scans from the end of the level's list, so the most recently added match wins.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (type.isInstance(entities.get(i))) return type.cast(entities.get(i));
        }
        return null;
    }

    List<ThunderFx> fx(int kind) {
        return host.level.entities().stream().filter(e -> e instanceof ThunderFx fx && fx.kind() == kind).map(ThunderFx.class::cast).toList();
    }
}
