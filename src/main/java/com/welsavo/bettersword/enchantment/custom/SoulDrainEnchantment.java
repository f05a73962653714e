/*
 * Sword enchantment with up to 5 levels that restores health to a Player attacker on each hit. The
 * amount is larger when the target has m_6084_ false. At full health it grants one absorption
 * point up to a cap of 4 instead of healing. Attackers that are not players get nothing.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class SoulDrainEnchantment extends Enchantment {

    public SoulDrainEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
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
        // Mobs carrying the enchantment skip the whole effect, because only a Player attacker
        // passes this check.
        if (!pAttacker.m_9236_().f_46443_ && pAttacker instanceof Player player) {
            float healAmount = pLevel * 0.3F;

            if (pTarget instanceof LivingEntity livingTarget && !livingTarget.m_6084_()) {
                // Level 2 gives 0.6 on an ordinary hit, plus 1.0 when m_6084_ is false, for 1.6 in
                // total.
                healAmount += pLevel * 0.5F; // Extra heal for kill
            }

            // False only when the level is 0 or below, since each term is level times a positive
            // constant.
            if (healAmount > 0) {
                float currentHealth = player.m_21223_();
                float maxHealth = player.m_21233_();

                // Healing and absorption never happen on the same hit. The absorption gain is a
                // flat 1.0 whatever the level, so 3.5 becomes 4.0 and 4.0 or more is left as is.
                if (currentHealth < maxHealth) {
                    player.m_5634_(healAmount); // Heal if below max
                } else if (player.m_6103_() < 4.0F) {
                    player.m_7911_(Math.min(player.m_6103_() + 1.0F, 4.0F)); // Add 1 absorption point (max 4)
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
