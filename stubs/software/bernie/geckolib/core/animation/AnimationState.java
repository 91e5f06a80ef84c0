// Stand-in for GeckoLib's AnimationState (GeckoLib is not served here): one frame of an
// animatable, handed to each controller in turn.
package software.bernie.geckolib.core.animation;

public class AnimationState<T> {
    public final T animatable;
    public final float partialTick;
    AnimationController<T> controller;

    public AnimationState(T animatable, float partialTick) {
        this.animatable = animatable;
        this.partialTick = partialTick;
    }

    public void setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
    }
}
