// Stands in for Minecraft's DamageEnchantment, behind Sharpness, Smite and Bane of Arthropods.
package net.minecraft.world.item.enchantment;

public class DamageEnchantment extends Enchantment {
    public DamageEnchantment() {
        super(Rarity.UNCOMMON, null);
    }
}
