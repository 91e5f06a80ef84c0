// Stand-in for GeckoLib's AnimationController (GeckoLib is not served here): each frame its
// handler picks the animation to play.
package software.bernie.geckolib.core.animation;

public class AnimationController<T> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void process(AnimationState<T> state) {
        state.controller = this;
        handler.handle(state);
    }

    void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public interface AnimationStateHandler<A> {
        void handle(AnimationState<A> state);
    }
}
