/*
 * Declares the mod's ten sword enchantments and queues them in one Forge DeferredRegister for the
 * enchantment registry under BetterSword.MOD_ID. Each static field passes a name and a constructor
 * supplier through the private register helper. Every entry is built as UNCOMMON, limited to
 * SWORD_CATEGORY and the main-hand slot. Class loading does not run the suppliers. The
 * enchantments are created only after register(IEventBus) has attached ENCHANTMENTS to a mod event
 * bus and that bus fires the registry event, so the RegistryObject fields hold nothing usable
 * before then.
 */
package com.welsavo.bettersword.enchantment;

import com.welsavo.bettersword.BetterSword;
import com.welsavo.bettersword.enchantment.custom.ArmorDecayEnchantment;
import com.welsavo.bettersword.enchantment.custom.BladeArmorBreakEnchantment;
import com.welsavo.bettersword.enchantment.custom.CreeperRestrainEnchantment;
import com.welsavo.bettersword.enchantment.custom.CritSurgeEnchantment;
import com.welsavo.bettersword.enchantment.custom.DurabilityMendEnchantment;
import com.welsavo.bettersword.enchantment.custom.ExpHarvestEnchantment;
import com.welsavo.bettersword.enchantment.custom.FlameShackleEnchantment;
import com.welsavo.bettersword.enchantment.custom.SoulDrainEnchantment;
import com.welsavo.bettersword.enchantment.custom.UndeadEraseEnchantment;
import com.welsavo.bettersword.enchantment.custom.WindRepelEnchantment;

import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BetterSwordEnchantments {
    /**
     * Declared before every RegistryObject field because static initialisers run top to bottom,
     * and each register call below needs this instance to exist already.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, BetterSword.MOD_ID);

    // Custom enchantment category for swords
    public static final EnchantmentCategory SWORD_CATEGORY = EnchantmentCategory.create("sword",
            item -> item instanceof SwordItem);

    /**
     * The registry name becomes MOD_ID:name. The constructor runs inside the lambda, so
     * SWORD_CATEGORY, which is set during class loading, is ready whenever the registry calls it.
     */
    public static final RegistryObject<Enchantment> BLADE_ARMORBREAK = register("blade_armorbreak",
            () -> new BladeArmorBreakEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> SOUL_DRAIN = register("soul_drain",
            () -> new SoulDrainEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> WIND_REPEL = register("wind_repel",
            () -> new WindRepelEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> FLAME_SHACKLE = register("flame_shackle",
            () -> new FlameShackleEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> ARMOR_DECAY = register("armor_decay",
            () -> new ArmorDecayEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> CRIT_SURGE = register("crit_surge",
            () -> new CritSurgeEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> DURABILITY_MEND = register("durability_mend",
            () -> new DurabilityMendEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));

    public static final RegistryObject<Enchantment> UNDEAD_ERASE = register("undead_erase",
            () -> new UndeadEraseEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> CREEPER_RESTRAIN = register("creeper_restrain",
            () -> new CreeperRestrainEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> EXP_HARVEST = register("exp_harvest",
            () -> new ExpHarvestEnchantment(Enchantment.Rarity.UNCOMMON, SWORD_CATEGORY, EquipmentSlot.MAINHAND));

    /**
     * T is inferred from the target type, so with the fields above declared as
     * RegistryObject<Enchantment> it resolves to Enchantment, not the concrete class.
     */
    private static <T extends Enchantment> RegistryObject<T> register(String name, Supplier<T> enchantment) {
        return ENCHANTMENTS.register(name, enchantment);
    }

    /**
     * Overloads the helper by parameter type. It must be called with the mod event bus during
     * setup, or none of the entries above ever reach the registry.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
