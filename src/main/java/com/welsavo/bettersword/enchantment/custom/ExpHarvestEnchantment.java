/*
 * Sword enchantment with up to 5 levels. When a hit finds the target with m_6084_ false, it
 * computes an experience bonus factor. The factor is doubled for Pillager, Vindicator and
 * PiglinBrute, and it is stored on the attacker's persistent data under ExpHarvestRange. The
 * stored number is the only output, and each qualifying hit replaces it.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ExpHarvestEnchantment extends Enchantment {
    public ExpHarvestEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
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
        // Hits where m_6084_ returns true, or where the target is not a LivingEntity, store
        // nothing and leave any earlier value in place.
        if (!pAttacker.m_9236_().f_46443_ && pTarget instanceof LivingEntity livingTarget && !livingTarget.m_6084_()) {
            // Level 5 gives 1.0 + 0.75 = 1.75, and 3.5 against one of the elite types.
            float expBonus = 1.0F + pLevel * 0.15F;

            // Double if it's an elite mob
            if (isEliteMob(livingTarget)) {
                expBonus *= 2.0F;
            }

            // Each qualifying hit overwrites the stored bonus.
            pAttacker.getPersistentData().m_128347_("ExpHarvestRange", expBonus);
        }

        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    /**
     * Uses instanceof, so subclasses of these three types also count as elite.
     */
    private boolean isEliteMob(LivingEntity entity) {
        return entity instanceof Pillager
                || entity instanceof Vindicator
                || entity instanceof PiglinBrute;
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        return true;
    }
}
