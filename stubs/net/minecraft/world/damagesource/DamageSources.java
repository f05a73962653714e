// Stands in for Minecraft's DamageSources: makes damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity attacker) {
        return new DamageSource(attacker);
    }

    public DamageSource m_269425_() {
        return new DamageSource(null);
    }
}
