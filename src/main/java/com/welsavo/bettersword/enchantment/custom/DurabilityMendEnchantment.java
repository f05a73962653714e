/*
 * Sword enchantment with up to 5 levels that defines only its cost range and which enchantments it
 * refuses. No hit behaviour is written here.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DurabilityMendEnchantment extends Enchantment {
    public DurabilityMendEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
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
    protected boolean m_5975_(Enchantment pOther) {
        // Prevent conflict with Unbreaking and Mending
        String otherClassName = pOther.getClass().getSimpleName();
        // Matching is by exact simple class name, not instanceof, so a subclass with a different
        // name is accepted.
        return !otherClassName.equals("DigDurabilityEnchantment") && !otherClassName.equals("MendingEnchantment");
    }
}
