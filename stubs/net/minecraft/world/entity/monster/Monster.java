// Stands in for Minecraft's Monster: a hostile mob worth 5 experience.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Monster extends LivingEntity {
    protected Monster(Level level, String name, float maxHealth) {
        super(level, name, maxHealth);
    }

    @Override
    public int m_213860_() {
        return 5;
    }
}
