// Stand-in for Minecraft's Mth (the host is not served here).
package net.minecraft.util;

public final class Mth {
    public static float m_14036_(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int m_14167_(float value) {
        return (int) Math.ceil(value);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /**
     * Floors delta times (end - start), unlike Minecraft, which floors delta times (end - start -
     * 1) and adds one when delta > 0: with delta 0.05 and 0 to 10, this gives 0 and the game gives
     * 1.
     */
    public static int m_269140_(float delta, int start, int end) {
        return start + (int) Math.floor(delta * (end - start));
    }

    private Mth() {}
}
