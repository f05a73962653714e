// Stands in for Minecraft's KnockbackEnchantment, the vanilla Knockback enchantment.
package net.minecraft.world.item.enchantment;

public class KnockbackEnchantment extends Enchantment {
    public KnockbackEnchantment() {
        super(Rarity.UNCOMMON, null);
    }
}
