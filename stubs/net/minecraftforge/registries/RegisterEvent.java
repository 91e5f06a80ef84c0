// Stand-in for Forge's RegisterEvent (Forge is not served here): the time to fill one registry.
package net.minecraftforge.registries;

public record RegisterEvent(Object registry) {
}
