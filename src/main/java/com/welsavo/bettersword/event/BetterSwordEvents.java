/*
 * Reacts to Forge combat events using custom enchantment levels read from the stack returned by
 * m_21205_ on the attacker. Hurt events scale damage up, death events add item drops for undead
 * and experience-style rewards, and attack events record a timestamp on the player. Each handler
 * first requires the damage source or event entity to be the right kind, then checks each
 * enchantment level independently, so several effects can stack on one hit.
 */
package com.welsavo.bettersword.event;

import com.welsavo.bettersword.enchantment.BetterSwordEnchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BetterSwordEvents {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only sources whose m_7639_ result is a LivingEntity count; otherwise the event passes
        // through unchanged.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();

            // 刃甲克制
            int bladeArmorLevel = EnchantmentHelper.m_44843_(BetterSwordEnchantments.BLADE_ARMORBREAK.get(), weapon);
            if (bladeArmorLevel > 0 && event.getEntity() instanceof LivingEntity) {
                // 每级额外增加5%伤害
                float ignorePercent = bladeArmorLevel * 0.05f;
                // Level 3 gives 0.15, so a 10 damage hit becomes 11.5.
                event.setAmount(event.getAmount() * (1 + ignorePercent));
            }

            // 破甲
            int armorDecayLevel = EnchantmentHelper.m_44843_(BetterSwordEnchantments.ARMOR_DECAY.get(), weapon);
            if (armorDecayLevel > 0 && event.getEntity() instanceof LivingEntity target) {
                // The layer count is read from the target's persistent data under
                // "ArmorDecayLayers"; only a positive count changes damage.
                int layers = target.getPersistentData().m_128451_("ArmorDecayLayers");
                if (layers > 0) {
                    // Each stored layer adds 3% per enchantment level; 4 layers at level 2 gives
                    // 0.24, a further ×1.24 on top of any earlier scaling.
                    float defenseReduction = layers * (armorDecayLevel * 0.03f);
                    event.setAmount(event.getAmount() * (1 + defenseReduction));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            ItemStack weapon = attacker.m_21205_();
            
            // 不死净化
            int undeadEraseLevel = EnchantmentHelper.m_44843_(BetterSwordEnchantments.UNDEAD_ERASE.get(), weapon);
            if (undeadEraseLevel > 0 && isUndead(event.getEntity())) {
                LivingEntity target = event.getEntity();
                // 根据生物类型额外掉落物品
                if (target.m_217043_().m_188501_() < 1.0f) {
                    // Zombie is tested first, so a class matching both branches gets the zombie
                    // drop only.
                    if (target instanceof Zombie) {
                        target.m_20000_(Items.f_42583_, 1); 
                    } else if (target instanceof AbstractSkeleton) {
                        target.m_20000_(Items.f_42500_, 1); 
                        // The count is m_188503_(3) plus one on the target's random source.
                        target.m_19983_(new ItemStack(Items.f_42412_, target.m_217043_().m_188503_(3) + 1)); 
                    }
                }
            }
            
            // 感恩
            int expHarvestLevel = EnchantmentHelper.m_44843_(BetterSwordEnchantments.EXP_HARVEST.get(), weapon);
            if (expHarvestLevel > 0) {
                // 增加经验：基础值+每级15%+怪物类型奖励
                float expBonus = 1.0f + (expHarvestLevel * 0.15f); // 每级增加15%
                
                // 基于怪物类型添加额外奖励
                if (isEliteMob(event.getEntity())) {
                    expBonus *= 2.0f; // 精英怪物获得双倍额外经验
                }
                
                // 计算额外经验
                int originalExp = event.getEntity().m_213860_();
                // The bonus is truncated to an int, and an elite kill doubles the whole
                // multiplier, not just the per-level part.
                int bonusExp = (int)(originalExp * (expBonus - 1.0f));
                
                if (bonusExp > 0) {
                    // Integer division by ten sets the stack size, so each 10 bonus points yields
                    // one item.
                    event.getEntity().m_19983_(new ItemStack(Items.f_42612_, bonusExp / 10)); 
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack weapon = player.m_21205_();
            
            int durabilityMendLevel = EnchantmentHelper.m_44843_(BetterSwordEnchantments.DURABILITY_MEND.get(), weapon);
            if (durabilityMendLevel > 0) {
                // Only written when the held stack has DURABILITY_MEND; the value is the m_46467_
                // result from the player's m_9236_.
                player.getPersistentData().m_128356_("LastAttackTime", player.m_9236_().m_46467_());
            }
        }
    }

    private static boolean isUndead(Entity entity) {
        // Besides the two type checks, any class whose simple name contains "Skeleton" or "Zombie"
        // also counts.
        return entity instanceof Zombie || 
               entity instanceof AbstractSkeleton ||
               entity.getClass().getSimpleName().contains("Skeleton") ||
               entity.getClass().getSimpleName().contains("Zombie");
    }

    private static boolean isEliteMob(Entity entity) {
        // Matching is by substring of the simple class name, so a subclass with a different name
        // does not match.
        String className = entity.getClass().getSimpleName();
        return className.contains("Pillager") || className.contains("Vindicator") || 
               className.contains("PiglinBrute") || className.contains("Evoker");
    }
}
