// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** A translatable text, read from assets/<namespace>/lang/en_us.json; the key's second part names the namespace. */
public final class Component {
    private static final Map<String, Map<String, String>> LANG = new HashMap<>();
    private final String key;

    private Component(String key) { this.key = key; }

    public static Component m_237115_(String key) { return new Component(key); }

    /** The translated text, or the key where no lang file holds it. */
    public String getString() {
        String[] parts = key.split("\\.");
        return LANG.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", Component::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        try (InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return Map.of();
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
