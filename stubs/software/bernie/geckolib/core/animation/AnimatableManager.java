// Stand-in for GeckoLib's AnimatableManager (GeckoLib is not served here): the controllers of one
// animatable, by name.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.GeoBlockEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoBlockEntity animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        /**
         * Takes one controller, where GeckoLib's add accepts several at once.
         */
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
