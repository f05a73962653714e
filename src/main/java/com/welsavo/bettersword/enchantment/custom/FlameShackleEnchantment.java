/*
 * Sword enchantment with up to 5 levels that sets a living target on fire and slows it. Both
 * effects last 2 seconds per level, with a slowness amplifier that rises at every second level. It
 * also stamps every Monster near the target with a delay value in its persistent data. It cannot
 * sit on the same item as Fire Aspect.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;

public class FlameShackleEnchantment extends Enchantment {
    public FlameShackleEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return 5; // Max level 5
    }

    @Override
    public int m_6183_(int pLevel) {
        return 10 + (pLevel - 1) * 8;
    }

    @Override
    public int m_6175_(int pLevel) {
        return this.m_6183_(pLevel) + 15;
    }

    @Override
    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (!pAttacker.m_9236_().f_46443_ && pTarget instanceof LivingEntity livingTarget) {
            // Set on fire: durationSeconds = 2 * level
            int fireDuration = pLevel * 2;
            // Level 3 passes 6 here, and the same 6 becomes 120 ticks of slowness below.
            livingTarget.m_20254_(fireDuration);

            // Slowness lasting as long as the fire, amplifier scales with level
            float slowFactor = 1.0F - (pLevel * 0.1F);
            // slowFactor only produces 0.4 * level, truncated by the int cast: levels 1 and 2 give
            // amplifier 0, levels 3 and 4 give 1, and level 5 gives 2.0, which becomes 2. Math.max
            // only matters for levels of 0 or below.
            MobEffectInstance slowness = new MobEffectInstance(MobEffects.f_19597_, fireDuration * 20,
                    Math.max(0, (int)((1.0F - slowFactor) * 4.0F)));
            livingTarget.m_7292_(slowness);

            // Delay aggro of nearby monsters (3-block radius)
            delayNearbyMonsterAggro(livingTarget, 3.0, 40); // 40 ticks = 2 seconds
        }
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    private void delayNearbyMonsterAggro(LivingEntity center, double radius, int delayTicks) {
        // The search box is the target's m_20191_() passed through m_82400_(radius). Each match
        // gets the current m_46467_() plus delayTicks under BetterswordAggroDelay, which
        // overwrites any earlier stamp.
        center.m_9236_().m_45976_(Monster.class, center.m_20191_().m_82400_(radius))
                .forEach(monster -> monster.getPersistentData().m_128356_("BetterswordAggroDelay", center.m_9236_().m_46467_() + delayTicks));
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // instanceof also refuses subclasses of FireAspectEnchantment.
        return !(pOther instanceof FireAspectEnchantment);
    }
}
