/*
 * Sword enchantment with up to 5 levels that deals extra damage to targets it classes as undead,
 * by type or by class-name text. After that hit it clears the target's m_21188_ value when it
 * points at this attacker. It refuses every DamageEnchantment, so it cannot share an item with
 * Sharpness-style enchantments. Targets that are not undead get no effect at all.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class UndeadEraseEnchantment extends Enchantment {
    public UndeadEraseEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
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
            if (isUndead(livingTarget)) {
                // Add +2.5 damage per level
                float extraDamage = pLevel * 2.5F;
                livingTarget.f_19802_ = 0; // Ends the hurt time that would swallow this hit
                livingTarget.m_6469_(livingTarget.m_269291_().m_269333_(pAttacker), extraDamage);
                
                // Clear the target's last attacker if it is the attacker
                if (livingTarget.m_21188_() == pAttacker) {
                    livingTarget.m_6703_(null);
                }
            }
        }
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    /**
     * The instanceof checks cover subclasses. The name checks catch any class whose simple name
     * contains Skeleton or Zombie, even outside those hierarchies.
     */
    private boolean isUndead(LivingEntity entity) {
        return entity instanceof Zombie
                || entity instanceof AbstractSkeleton
                || entity.getClass().getSimpleName().contains("Skeleton")
                || entity.getClass().getSimpleName().contains("Zombie");
    }

    /**
     * instanceof refuses every subclass of DamageEnchantment, not just one of them.
     */
    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // Incompatible with Smite and other damage enchantments
        return !(pOther instanceof DamageEnchantment);
    }
}
