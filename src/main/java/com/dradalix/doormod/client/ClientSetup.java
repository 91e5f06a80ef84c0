/*
 * On the physical client only, subscribes to the mod event bus and, when renderers are registered,
 * binds the big door block entity type to its renderer.
 */
package com.dradalix.doormod.client;

import com.dradalix.doormod.client.render.BigDoorRenderer;
import com.dradalix.doormod.registry.ModBlockEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doormod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientSetup {

    private ClientSetup() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The factory ignores the supplied context and builds a fresh renderer on each call.
        event.registerBlockEntityRenderer(ModBlockEntities.BIG_DOOR.get(), context -> new BigDoorRenderer());
    }
}
