// Stand-in for GeckoLib's GeoBlockRenderer (GeckoLib is not served here): loads the model's three
// resources, runs the controllers and the model's custom animations, then draws one white vertex
// at the pivot of each bone that is not hidden.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class GeoBlockRenderer<T extends BlockEntity & GeoBlockEntity> implements BlockEntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void m_6922_(T animatable, float partialTick, PoseStack pose, MultiBufferSource buffers, int light,
                        int overlay) {
        ResourceLocation texture = model.getTextureResource(animatable);
        // A texture that cannot be opened throws here, whereas the game would draw with its
        // missing-texture pattern.
        try (InputStream in = texture.open("assets")) {
            // Only that the texture exists matters here.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ResourceLocation animationFile = model.getAnimationResource(animatable);
        JsonObject animations = animationFile.readJson("assets").getAsJsonObject("animations");
        long instanceId = animatable.m_58899_().hashCode();
        AnimationState<T> state = new AnimationState<>();
        for (AnimationController<?> controller
                : animatable.getAnimatableInstanceCache().getManagerForId(instanceId).getAnimationControllers().values()) {
            ((AnimationController<T>) controller).process(state);
            for (RawAnimation.Stage stage : controller.getCurrentRawAnimation().getAnimationStages()) {
                if (!animations.has(stage.animationName())) {
                    throw new IllegalStateException("No animation " + stage.animationName() + " in " + animationFile);
                }
            }
        }
        Iterable<GeoBone> bones = model.getBakedModel(model.getModelResource(animatable)).values();
        model.setCustomAnimations(animatable, instanceId, state);

        VertexConsumer buffer = buffers.m_6299_(model.getRenderType(animatable, texture));
        pose.m_85836_();
        // The block's facing is ignored here, whereas GeckoLib's block renderer turns the model to
        // match it.
        pose.m_85837_(0.5, 0, 0.5);
        for (GeoBone bone : bones) {
            if (!bone.isHidden()) {
                buffer.m_252986_(pose.m_85850_().m_252922_(), bone.pivotX / 16, bone.pivotY / 16, bone.pivotZ / 16)
                        .m_6122_(255, 255, 255, 255).m_5752_();
            }
        }
        pose.m_85849_();
    }
}
