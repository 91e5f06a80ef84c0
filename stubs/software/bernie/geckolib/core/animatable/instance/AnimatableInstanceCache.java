// Stand-in for GeckoLib's AnimatableInstanceCache (GeckoLib is not served here): asks its
// animatable for controllers once, when they are first needed.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoBlockEntity animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoBlockEntity animatable) {
        this.animatable = animatable;
    }

    public AnimatableManager getManagerForId(long uniqueId) {
        if (manager == null) {
            manager = new AnimatableManager(animatable);
        }
        return manager;
    }
}
