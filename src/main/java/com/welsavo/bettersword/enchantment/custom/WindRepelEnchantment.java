/*
 * Sword enchantment with up to 5 levels that knocks a living target back on each hit. The strength
 * grows with level and doubles for targets whose class name marks them as Phantom, Ghast or
 * EnderDragon. It also has a 10% chance of 1 extra damage from a source not tied to the attacker.
 * It cannot share an item with Knockback.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;

public class WindRepelEnchantment extends Enchantment {
    public WindRepelEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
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
            // Knockback strength grows with level
            double knockbackMultiplier = 1.0 + pLevel * 0.5;
            
            // Check for Phantoms, Ghasts or the Ender Dragon
            boolean isFlyingMob = pTarget.getClass().getSimpleName().contains("Phantom") 
                                || pTarget.getClass().getSimpleName().contains("Ghast")
                                || pTarget.getClass().getSimpleName().contains("EnderDragon");
            
            // Matched on the simple class name by substring, so any class whose name contains one
            // of these words is doubled. At level 5 that gives 3.5 * 2 = 7.0.
            if (isFlyingMob) {
                knockbackMultiplier *= 2.0; // Double knockback for flying creatures
            }

            // Knock the target away from the attacker
            livingTarget.m_147240_(
                (float) knockbackMultiplier,
                pAttacker.m_20185_() - livingTarget.m_20185_(),
                pAttacker.m_20189_() - livingTarget.m_20189_()
            );
            
            // 10% chance for 1 extra damage
            if (livingTarget.m_217043_().m_188501_() < 0.10F) {
                // Rolled on the target's own m_217043_(), unlike CritSurge, which rolls on the
                // attacker's.
                livingTarget.f_19802_ = 0; // Ends the hurt time that would swallow this hit
                // m_269425_() takes no attacker, so this extra point of damage is not credited to
                // the wielder the way the m_269333_(pAttacker) sources in the sibling enchantments
                // are.
                livingTarget.m_6469_(livingTarget.m_269291_().m_269425_(), 1.0F);
            }
        }
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    /**
     * instanceof also refuses subclasses of KnockbackEnchantment.
     */
    @Override
    protected boolean m_5975_(Enchantment pOther) {
        // Incompatible with Knockback
        return !(pOther instanceof KnockbackEnchantment);
    }
}
