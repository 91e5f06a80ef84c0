/*
 * Registers a single creative tab, "main", in the "doormod" namespace. It takes its title from the
 * translation key itemGroup.doormod and uses the steel door item as its icon. Its contents come
 * from ModItems through lambdas, so the items are looked up only when the tab runs them, after
 * item registration.
 */
package com.dradalix.doormod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTRY =
            DeferredRegister.create(Registries.f_279569_, "doormod");

    /**
     * The icon supplier makes a new ItemStack on each call, which keeps the item lookup out of
     * class initialization.
     */
    public static final RegistryObject<CreativeModeTab> TAB = REGISTRY.register("main", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.doormod"))
            .m_257737_(() -> new ItemStack(ModItems.STEEL_DOOR.get()))
            .m_257501_((params, output) -> {
                // The tab lists items in call order: steel door, reinforced door, then wrench.
                output.m_246326_(ModItems.STEEL_DOOR.get());
                output.m_246326_(ModItems.REINFORCED_STEEL_DOOR.get());
                output.m_246326_(ModItems.WRENCH.get());
            })
            .m_257652_());

    private ModCreativeTabs() {}
}
