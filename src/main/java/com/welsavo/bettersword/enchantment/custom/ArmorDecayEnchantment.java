/*
 * Sword enchantment with up to 5 levels. On a hit against a living target it adds one stack to an
 * ArmorDecayLayers counter in the target's persistent data and records a time value beside it. The
 * level changes only the enchanting cost, not how many stacks a hit adds.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class ArmorDecayEnchantment extends Enchantment {

    public ArmorDecayEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return 5; // Max level 5
    }

    @Override
    public int m_6183_(int pLevel) {
        // Level 1 gives 10 and level 3 gives 10 + 2 * 8 = 26. m_6175_ adds 15, so level 3 spans 26
        // to 41.
        return 10 + (pLevel - 1) * 8;
    }

    @Override
    public int m_6175_(int pLevel) {
        return this.m_6183_(pLevel) + 15;
    }

    @Override
    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (!pAttacker.m_9236_().f_46443_) {
            if (pTarget instanceof LivingEntity livingTarget) {
                // Set a decay counter
                int currentLayers = livingTarget.getPersistentData().m_128451_("ArmorDecayLayers");
                // Hits raise the count by one until it reaches 3. After that, further hits change
                // nothing, and ArmorDecayTime is not refreshed either.
                if (currentLayers < 3) {
                    livingTarget.getPersistentData().m_128405_("ArmorDecayLayers", currentLayers + 1);
                    livingTarget.getPersistentData().m_128356_("ArmorDecayTime", livingTarget.m_9236_().m_46467_());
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
