// Stand-in for Minecraft's Registries (the host is not served here): the creative tab registry
// stands where the game names its key.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.IForgeRegistry;

public final class Registries {
    public static final IForgeRegistry<CreativeModeTab> f_279569_ = new IForgeRegistry<>();

    private Registries() {}
}
