// Stands in for Minecraft's AbstractSkeleton: the skeleton kinds.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster {
    protected AbstractSkeleton(Level level, String name) {
        super(level, name, 20);
    }
}
