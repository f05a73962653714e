/*
 * Declares the mod's common config with two bounded settings, a loot chance and an emerald cap,
 * built once in the static block into SPEC, which the main class registers.
 */
package com.welsavo.bettersword.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BetterSwordConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue CHEST_LOOT_CHANCE;
    public static final ForgeConfigSpec.IntValue MAX_EMERALD_TRADE;

    static {
        // push and pop must pair before build, so both keys sit inside one section.
        BUILDER.push("BetterSword Configuration");

        CHEST_LOOT_CHANCE = BUILDER.comment("附魔书在地牢宝箱中的生成概率 (0.0 - 1.0)")
                .defineInRange("chestLootChance", 0.12, 0.0, 1.0);
        MAX_EMERALD_TRADE = BUILDER.comment("村民交易附魔书的最高绿宝石数量")
                .defineInRange("maxEmeraldTrade", 15, 1, 64);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
