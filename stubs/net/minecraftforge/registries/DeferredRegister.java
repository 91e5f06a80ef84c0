// Stand-in for Forge's DeferredRegister (Forge is not served here): makes its entries when the mod
// bus it was registered to fires registration for its registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modid, name));
        // Unlike Forge, a repeated name is not rejected; the later value wins in the registry.
        entries.put(entry, supplier);
        return entry;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        // A second call adds another listener, where Forge throws.
        bus.addListener(event -> {
            if (event instanceof RegisterEvent register && register.registry() == registry) {
                entries.forEach((entry, supplier) -> {
                    T value = supplier.get();
                    ((RegistryObject<T>) entry).value = value;
                    registry.register(entry.id, value);
                });
            }
        });
    }
}
