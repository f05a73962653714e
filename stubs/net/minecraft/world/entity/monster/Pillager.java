// Stands in for Minecraft's Pillager, with 24 health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Pillager extends Monster {
    public Pillager(Level level) {
        super(level, "Pillager", 24);
    }
}
