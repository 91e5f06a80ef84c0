// Stand-in for Minecraft's CompoundTag (the host is not served here): named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public record CompoundTag(Map<String, Object> values) {

    public CompoundTag() {
        this(new HashMap<>());
    }

    public void m_128350_(String key, float value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public float m_128457_(String key) {
        // A value stored as another number type gives 0 here, whereas Minecraft's tag converts any
        // numeric tag.
        return values.get(key) instanceof Float f ? f : 0F;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Long l ? l : 0L;
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }
}
