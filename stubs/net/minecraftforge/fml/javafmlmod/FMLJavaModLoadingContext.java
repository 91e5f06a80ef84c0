// Stand-in for Forge's FMLJavaModLoadingContext (Forge is not served here); its load plays
// Forge's part in starting a mod.
package net.minecraftforge.fml.javafmlmod;

import net.minecraft.core.registries.Registries;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

import java.util.List;

public final class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final IEventBus modEventBus = new IEventBus();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /**
     * Constructs the @Mod class with its own mod bus as the current context, registers the
     * @Mod.EventBusSubscriber classes on that bus, fires registration in the game's order (blocks,
     * items, block entity types, creative tabs), then the renderer registration.
     */
    public static void load(Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            current.modEventBus.register(subscriber);
        }
        for (Object registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
            current.modEventBus.post(new RegisterEvent(registry));
        }
        current.modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
    }
}
