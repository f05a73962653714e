// Stands in for Minecraft's Skeleton, so that a skeleton can be spawned.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Skeleton extends AbstractSkeleton {
    public Skeleton(Level level) {
        super(level, "Skeleton");
    }
}
