// Stand-in for Minecraft's Tiers (the host is not served here): the vanilla tool tiers.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(0), STONE(1), IRON(2), DIAMOND(3), GOLD(0), NETHERITE(4);

    private final float attackDamageBonus;

    Tiers(float attackDamageBonus) {
        this.attackDamageBonus = attackDamageBonus;
    }

    /** getAttackDamageBonus. */
    public float m_6631_() {
        return attackDamageBonus;
    }
}
