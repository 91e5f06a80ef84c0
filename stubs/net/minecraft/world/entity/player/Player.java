// Stand-in for Minecraft's Player (the host is not served here): a player in a level, facing a
// horizontal direction, who keeps the messages shown to them.
package net.minecraft.world.entity.player;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;

public class Player extends LivingEntity {
    private static JsonArray pickaxeMineable;

    public final Level level;
    public final Direction facing;
    public final List<Component> messages = new ArrayList<>();
    private final Abilities abilities = new Abilities();

    public Player(Level level, Direction facing) {
        this.level = level;
        this.facing = facing;
    }

    /** displayClientMessage. */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative. */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** hasCorrectToolForDrops. */
    public boolean m_36298_(BlockState state) {
        if (!state.m_60734_().properties.requiresCorrectToolForDrops) {
            return true;
        }
        if (pickaxeMineable == null) {
            pickaxeMineable = new ResourceLocation("minecraft", "tags/blocks/mineable/pickaxe.json")
                    .readJson("data").getAsJsonArray("values");
        }
        // Any pickaxe passes here whatever its tier, whereas Minecraft asks the held item, which
        // also weighs its tier against the block.
        return m_21205_().m_41720_() instanceof PickaxeItem
                && pickaxeMineable.contains(new JsonPrimitive(String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_()))));
    }
}
