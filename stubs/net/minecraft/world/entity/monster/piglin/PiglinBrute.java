// Stands in for Minecraft's PiglinBrute, with 50 health.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class PiglinBrute extends Monster {
    public PiglinBrute(Level level) {
        super(level, "Piglin Brute", 50);
    }
}
