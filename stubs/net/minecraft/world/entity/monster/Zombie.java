// Stands in for Minecraft's Zombie, with 20 health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level) {
        super(level, "Zombie", 20);
    }
}
