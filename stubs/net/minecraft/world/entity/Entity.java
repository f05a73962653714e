// Stands in for Minecraft's Entity: position, motion, fire, hurt time, persistent data and drops.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final Level level;
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public double x, z;
    public int fireTicks;
    public int f_19802_;

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * Every entity gets the same box, 0.6 wide and 1.8 tall from y 0, while in the game its size
     * depends on the entity type and its height.
     */
    public AABB m_20191_() {
        return new AABB(x - 0.3, 0, z - 0.3, x + 0.3, 1.8, z + 0.3);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public void m_20254_(int seconds) {
        fireTicks = Math.max(fireTicks, seconds * 20);
    }

    /** Drops one of the item, yOffset blocks up; the stand-in keeps no height. */
    public void m_20000_(Item item, int yOffset) {
        m_19983_(new ItemStack(item));
    }

    public void m_19983_(ItemStack stack) {
        if (!stack.m_41619_()) {
            level.drops.add(stack);
        }
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public DamageSources m_269291_() {
        return new DamageSources();
    }
}
