// Stands in for Minecraft's Vindicator, with 24 health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Vindicator extends Monster {
    public Vindicator(Level level) {
        super(level, "Vindicator", 24);
    }
}
