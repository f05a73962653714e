package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class CreeperRestrainEnchantment extends Enchantment {
    public CreeperRestrainEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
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
        if (!pAttacker.m_9236_().f_46443_ && pTarget instanceof Creeper creeper) {
            // Order matters: m_32310_ is read after the -1 call, and each level takes 20 more off,
            // so level 3 gives -61.
            creeper.m_32283_(-1); // Cancel swell
            int swellDir = creeper.m_32310_() - pLevel * 20; // Winds the fuse back
            creeper.m_32283_(swellDir);

            // Push the hit creeper away if it is close to the attacker
            double pushRange = 3.0 + pLevel * 0.5;
            double dx = creeper.m_20185_() - pAttacker.m_20185_();
            double dz = creeper.m_20189_() - pAttacker.m_20189_();
            double length = Math.sqrt(dx * dx + dz * dz);

            // The length check above zero avoids dividing by zero when both stand at the same x
            // and z; level 2 gives a 4.0 range.
            if (length < pushRange && length > 0) {
                // Sets horizontal speed to 0.5 along the unit direction and keeps the current
                // vertical speed.
                creeper.m_20334_(dx / length * 0.5, creeper.m_20184_().f_82480_, dz / length * 0.5);
            }
        }
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        return true;
    }
}
