/*
 * Sword enchantment with up to 5 levels that adds a separate damage call on every hit against a
 * living target. It also has a 15% chance to wear one point off each damageable piece the target
 * wears. The extra hit comes after f_19802_ is cleared, so it is not absorbed by the main hit that
 * just landed. It is compatible with any other enchantment.
 */
package com.welsavo.bettersword.enchantment.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BladeArmorBreakEnchantment extends Enchantment {

    public BladeArmorBreakEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6586_() {
        return 5; // Max level 5
    }

    @Override
    public int m_6183_(int pLevel) {
        return 10 + (pLevel - 1) * 8; // Minimum cost scales
    }

    @Override
    public int m_6175_(int pLevel) {
        return this.m_6183_(pLevel) + 15; // Maximum cost scales
    }

    @Override
    public void m_7677_(LivingEntity pAttacker, Entity pTarget, int pLevel) {
        if (!pAttacker.m_9236_().f_46443_) {
            if (pTarget instanceof LivingEntity livingTarget) {
                // +1.2 damage per level, 15% chance to damage each armor piece
                float extraDamage = pLevel * 1.2F;
                livingTarget.f_19802_ = 0; // Ends the hurt time that would swallow this hit
                // The source comes from the attacker's m_269291_(), while most sibling
                // enchantments build it from the target's.
                livingTarget.m_6469_(pAttacker.m_269291_().m_269333_(pAttacker), extraDamage);

                // A single roll per hit: when it passes, every armor piece is damaged together,
                // never just some of them.
                if (livingTarget.m_217043_().m_188501_() < 0.15F) {
                    damageArmor(livingTarget, 1);
                }
            }
        }
        super.m_7677_(pAttacker, pTarget, pLevel);
    }

    @Override
    protected boolean m_5975_(Enchantment pOther) {
        return true;
    }

    private void damageArmor(LivingEntity entity, int amount) {
        for (ItemStack armor : entity.m_6168_()) {
            // Skips stacks where m_41619_ is true or m_41763_ is false. The empty callback means
            // nothing extra runs when a piece wears out.
            if (!armor.m_41619_() && armor.m_41763_()) {
                armor.m_41622_(amount, entity, p -> {});
            }
        }
    }
}
