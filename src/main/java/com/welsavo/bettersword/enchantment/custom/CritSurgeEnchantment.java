/*
 * Sword enchantment with up to 5 levels that may land a bonus hit on a living target. The chance
 * and the multiplier both grow with level. When the bonus lands, a second roll can add a flat 2.0
 * follow-up. Both hits clear f_19802_ first so each one registers separately.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CritSurgeEnchantment extends Enchantment {

    public CritSurgeEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return 5;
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
            // Level 1 gives 0.09 and level 5 gives 0.25, rolled against the attacker's
            // m_217043_().
            float critChance = 0.05F + pLevel * 0.04F; // +4% per level
            if (pAttacker.m_217043_().m_188501_() < critChance) {
                // With a fixed base of 1.0, the bonus equals the multiplier itself: level 5 gives
                // 1.5 + 0.5 = 2.0 damage, whatever the sword deals.
                float critMultiplier = 1.5F + pLevel * 0.1F;
                float baseDamage = 1.0F;
                float critDamage = baseDamage * critMultiplier;

                livingTarget.f_19802_ = 0; // Ends the hurt time that would swallow this hit
                livingTarget.m_6469_(livingTarget.m_269291_().m_269333_(pAttacker), critDamage);

                // 20% chance for follow-up strike (2.0 flat damage)
                if (pAttacker.m_217043_().m_188501_() < 0.20F) {
                    // The follow-up roll happens only after the first one passes, so at level 5 it
                    // fires on about 0.25 * 0.20 = 5% of hits.
                    livingTarget.f_19802_ = 0; // Ends the hurt time that would swallow this hit
                    livingTarget.m_6469_(livingTarget.m_269291_().m_269333_(pAttacker), 2.0F);
                }
            }
        }
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        return true;
    }
}
