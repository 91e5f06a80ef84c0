// Stand-in for Minecraft's Component (the host is not served here): translatable text, shown from
// assets/NAMESPACE/lang/en_us.json with %s filled from its arguments.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public final class Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    /** The shown text; a key the language file lacks shows as itself, as in the game. */
    public String getString() {
        String namespace = key.split("\\.")[1];
        JsonObject lang = LANGUAGES.computeIfAbsent(namespace,
                ns -> new ResourceLocation(ns, "lang/en_us.json").readJson("assets"));
        return lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
    }

    @Override
    public String toString() {
        return getString();
    }
}
