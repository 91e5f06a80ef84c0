// Stand-in for GeckoLib's GeckoLibUtil (GeckoLib is not served here).
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
    public static AnimatableInstanceCache createInstanceCache(GeoBlockEntity animatable) {
        return new AnimatableInstanceCache(animatable);
    }

    private GeckoLibUtil() {}
}
