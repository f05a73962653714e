// Stands in for Minecraft's Creeper, with 20 health.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    /**
     * Starts at 0 here; Minecraft's Creeper starts at -1.
     */
    private int swellDir;

    public Creeper(Level level) {
        super(level, "Creeper", 20);
    }

    public void m_32283_(int swellDir) {
        this.swellDir = swellDir;
    }

    public int m_32310_() {
        return swellDir;
    }
}
