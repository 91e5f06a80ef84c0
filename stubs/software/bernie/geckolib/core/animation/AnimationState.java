// Stand-in for GeckoLib's AnimationState (GeckoLib is not served here): one frame of an
// animatable, handed to each controller in turn.
package software.bernie.geckolib.core.animation;

public class AnimationState<T> {
    AnimationController<T> controller;

    public void setAndContinue(RawAnimation animation) {
        controller.setAnimation(animation);
    }
}
