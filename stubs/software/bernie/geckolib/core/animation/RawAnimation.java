// Stand-in for GeckoLib's RawAnimation (GeckoLib is not served here): named animations in order.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    private RawAnimation then(String animationName, String loopType) {
        stages.add(new Stage(animationName, loopType));
        return this;
    }

    public RawAnimation thenPlay(String animationName) {
        return then(animationName, "PLAY_ONCE");
    }

    public RawAnimation thenLoop(String animationName) {
        return then(animationName, "LOOP");
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        return then(animationName, "HOLD_ON_LAST_FRAME");
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    @Override
    public String toString() {
        return stages.toString();
    }

    /**
     * Loop types are plain strings here; GeckoLib's Stage holds a LoopType and extra wait ticks.
     */
    public record Stage(String animationName, String loopType) {
        @Override
        public String toString() {
            return animationName + " (" + loopType + ")";
        }
    }
}
