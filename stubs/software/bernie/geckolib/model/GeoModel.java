// Stand-in for GeckoLib's GeoModel (GeckoLib is not served here): names an animatable's geometry,
// texture and animations, and holds the bones of the geometry last drawn.
package software.bernie.geckolib.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public abstract class GeoModel<T> {
    private final Map<ResourceLocation, Map<String, GeoBone>> bakedModels = new HashMap<>();
    private Map<String, GeoBone> bones = Map.of();

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public RenderType getRenderType(T animatable, ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }

    /** Reads the geometry's bones once, and makes them the ones getBone finds. */
    public Map<String, GeoBone> getBakedModel(ResourceLocation location) {
        // Bones are kept flat, without parents or cubes, and a bone without a pivot sits at zero;
        // GeckoLib instead bakes a nested model from the cache it fills when resources load.
        bones = bakedModels.computeIfAbsent(location, l -> {
            Map<String, GeoBone> read = new LinkedHashMap<>();
            JsonObject geometry = l.readJson("assets").getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
            for (JsonElement element : geometry.getAsJsonArray("bones")) {
                JsonObject bone = element.getAsJsonObject();
                float[] pivot = new float[3];
                for (int i = 0; bone.has("pivot") && i < 3; i++) {
                    pivot[i] = bone.getAsJsonArray("pivot").get(i).getAsFloat();
                }
                String name = bone.get("name").getAsString();
                read.put(name, new GeoBone(name, pivot[0], pivot[1], pivot[2]));
            }
            return read;
        });
        return bones;
    }

    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }
}
