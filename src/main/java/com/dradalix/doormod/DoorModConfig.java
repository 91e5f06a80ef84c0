/*
 * Declares the mod's settings as two Forge config specs: a common one for sound and redstone
 * behaviour, and a client one for the door health bar. The static block passes each section
 * constructor to ForgeConfigSpec.Builder.configure. That call returns the filled section object
 * paired with its finished spec, and other code reads the object's value handles, as BigDoorBlock
 * does with COMMON.redstoneEnabled.get(). Each constructor pushes a category, defines its keys and
 * pops it, so every key is nested under that category name.
 */
package com.dradalix.doormod;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class DoorModConfig {

    public static final Common COMMON;
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Client CLIENT;
    public static final ForgeConfigSpec CLIENT_SPEC;

    static {
        // COMMON and COMMON_SPEC come from the same configure call, so the value handles held in
        // COMMON belong to COMMON_SPEC and are read through it.
        Pair<Common, ForgeConfigSpec> common = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = common.getLeft();
        COMMON_SPEC = common.getRight();

        Pair<Client, ForgeConfigSpec> client = new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT = client.getLeft();
        CLIENT_SPEC = client.getRight();
    }

    public static final class Common {
        public final ForgeConfigSpec.DoubleValue openCloseVolume;
        public final ForgeConfigSpec.IntValue openCloseLayers;
        public final ForgeConfigSpec.DoubleValue openClosePitch;
        public final ForgeConfigSpec.BooleanValue redstoneEnabled;
        public final ForgeConfigSpec.BooleanValue redstoneIgnoresLock;

        Common(ForgeConfigSpec.Builder builder) {
            // Each push must be matched by a pop; without the pop after the sound keys, the
            // redstone keys would nest inside sound, giving paths such as sound.redstone.enabled.
            builder.push("sound");
            openCloseVolume = builder
                    .comment("Volume of the open/close sound. Above 1.0 mainly extends how far it carries.")
                    .defineInRange("openCloseVolume", 3.0D, 0.0D, 10.0D);
            openCloseLayers = builder
                    .comment("How many copies of the sound to play at once. A single sound is capped at full",
                             "gain no matter the volume, so stacking is what actually makes it louder up close.")
                    .defineInRange("openCloseLayers", 2, 1, 4);
            openClosePitch = builder
                    .comment("Pitch of the open sound. Closing plays 0.15 lower.")
                    .defineInRange("openClosePitch", 1.0D, 0.5D, 2.0D);
            builder.pop();

            builder.push("redstone");
            redstoneEnabled = builder
                    .comment("Let a redstone signal open and close the doors.")
                    .define("enabled", true);
            redstoneIgnoresLock = builder
                    .comment("If true, redstone opens a door even while it is wrenched shut.")
                    .define("ignoresLock", false);
            builder.pop();
        }
    }

    public static final class Client {
        public final ForgeConfigSpec.EnumValue<HealthBarMode> healthBarMode;
        public final ForgeConfigSpec.BooleanValue healthBarLabels;
        public final ForgeConfigSpec.DoubleValue healthBarScale;
        public final ForgeConfigSpec.DoubleValue healthBarHeight;

        Client(ForgeConfigSpec.Builder builder) {
            builder.push("healthBar");
            healthBarMode = builder
                    .comment("SMART shows the bar when the door is damaged, when you look at it, or when you",
                             "hold an iron ingot or the wrench. ALWAYS keeps it up, DAMAGED_ONLY drops the",
                             "look-at and holding cases, HIDDEN removes it entirely.")
                    .defineEnum("mode", HealthBarMode.SMART);
            healthBarLabels = builder
                    .comment("Draw the door name and the health numbers.")
                    .define("labels", true);
            // Defined without a comment, so no description accompanies this key in the generated
            // config file.
            healthBarScale = builder
                    .defineInRange("scale", 1.0D, 0.25D, 4.0D);
            healthBarHeight = builder
                    .comment("Height of the bar above the bottom of the door, in blocks.")
                    .defineInRange("height", 2.25D, 0.0D, 6.0D);
            builder.pop();
        }
    }

    /**
     * Forge stores and checks this value by constant name, so renaming a constant changes which
     * saved values are accepted.
     */
    public enum HealthBarMode { SMART, ALWAYS, DAMAGED_ONLY, HIDDEN }

    /**
     * The class only holds static state, so it is never instantiated.
     */
    private DoorModConfig() {}
}
