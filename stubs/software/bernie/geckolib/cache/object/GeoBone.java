// Stand-in for GeckoLib's GeoBone (GeckoLib is not served here): a named part of a model.
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final String name;
    /** In model pixels. */
    public final float pivotX;
    public final float pivotY;
    public final float pivotZ;
    private boolean hidden;

    public GeoBone(String name, float pivotX, float pivotY, float pivotZ) {
        this.name = name;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
