// Stands in for Minecraft's FireAspectEnchantment, the vanilla Fire Aspect enchantment.
package net.minecraft.world.item.enchantment;

public class FireAspectEnchantment extends Enchantment {
    public FireAspectEnchantment() {
        super(Rarity.UNCOMMON, null);
    }
}
