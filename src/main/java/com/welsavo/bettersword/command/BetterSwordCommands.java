/*
 * Builds the /bettersword command tree with four operator-only subcommands, enchant, give, reset
 * and givebook, and routes each to a private handler that reports failure with an error message
 * and result 0, or success with a message and result 1. A static table from string ids to
 * Enchantment objects feeds both the tab suggestions and the lookups in enchant and givebook, so a
 * new enchantment needs an entry there to be reachable by command. The handlers act on the player
 * named by the player argument.
 */
package com.welsavo.bettersword.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.welsavo.bettersword.enchantment.BetterSwordEnchantments;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class BetterSwordCommands {

    /**
     * Keys are matched exactly and case-sensitively by get, so "Soul_Drain" finds nothing while
     * "soul_drain" does; the same key set drives the suggestion providers.
     */
    private static final Map<String, Enchantment> ENCHANTMENT_MAP = new HashMap<>();

    static {
        // Filled once when the class is first loaded, so each getter below is read at that moment
        // and the stored objects are reused for every later command.
        ENCHANTMENT_MAP.put("blade_armorbreak", BetterSwordEnchantments.BLADE_ARMORBREAK.get());
        ENCHANTMENT_MAP.put("soul_drain", BetterSwordEnchantments.SOUL_DRAIN.get());
        ENCHANTMENT_MAP.put("wind_repel", BetterSwordEnchantments.WIND_REPEL.get());
        ENCHANTMENT_MAP.put("flame_shackle", BetterSwordEnchantments.FLAME_SHACKLE.get());
        ENCHANTMENT_MAP.put("armor_decay", BetterSwordEnchantments.ARMOR_DECAY.get());
        ENCHANTMENT_MAP.put("crit_surge", BetterSwordEnchantments.CRIT_SURGE.get());
        ENCHANTMENT_MAP.put("durability_mend", BetterSwordEnchantments.DURABILITY_MEND.get());
        ENCHANTMENT_MAP.put("undead_erase", BetterSwordEnchantments.UNDEAD_ERASE.get());
        ENCHANTMENT_MAP.put("creeper_restrain", BetterSwordEnchantments.CREEPER_RESTRAIN.get());
        ENCHANTMENT_MAP.put("exp_harvest", BetterSwordEnchantments.EXP_HARVEST.get());
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires predicate sits on the root literal, so it gates all four subcommands at
        // once; every branch then takes a player argument before its own arguments.
        dispatcher.register(Commands.m_82127_("bettersword")
                .requires(source -> source.m_6761_(2)) // 需要OP权限
                .then(Commands.m_82127_("enchant")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("enchantId", StringArgumentType.word())
                                        .suggests((context, builder) -> {
                                            // Suggestions only help typing: word() accepts any
                                            // unquoted word, so an unknown id still reaches
                                            // enchantSword, which rejects it through the null
                                            // lookup.
                                            ENCHANTMENT_MAP.keySet().forEach(builder::suggest);
                                            return builder.buildFuture();
                                        })
                                        .then(Commands.m_82129_("level", IntegerArgumentType.integer(1, 5))
                                                .executes(context -> enchantSword(
                                                        context.getSource(),
                                                        EntityArgument.m_91474_(context, "player"),
                                                        StringArgumentType.getString(context, "enchantId"),
                                                        IntegerArgumentType.getInteger(context, "level")
                                                ))
                                        )
                                )
                        )
                )
                .then(Commands.m_82127_("give")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("material", StringArgumentType.word())
                                        .suggests((context, builder) -> {
                                            // These four names mirror the switch in giveSword;
                                            // adding a material means changing both places, or it
                                            // ends up either unsuggested or rejected.
                                            builder.suggest("iron");
                                            builder.suggest("diamond");
                                            builder.suggest("netherite");
                                            builder.suggest("gold");
                                            return builder.buildFuture();
                                        })
                                        .executes(context -> giveSword(
                                                context.getSource(),
                                                EntityArgument.m_91474_(context, "player"),
                                                StringArgumentType.getString(context, "material")
                                        ))
                                )
                        )
                )
                .then(Commands.m_82127_("reset")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(context -> resetSword(
                                        context.getSource(),
                                        EntityArgument.m_91474_(context, "player")
                                ))
                        )
                )
                .then(Commands.m_82127_("givebook")
                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("enchantId", StringArgumentType.word())
                                        .suggests((context, builder) -> {
                                            // Same suggestion source as enchant, so both
                                            // subcommands offer the same ten ids.
                                            ENCHANTMENT_MAP.keySet().forEach(builder::suggest);
                                            return builder.buildFuture();
                                        })
                                        .executes(context -> giveEnchantedBook(
                                                context.getSource(),
                                                EntityArgument.m_91474_(context, "player"),
                                                StringArgumentType.getString(context, "enchantId")
                                        ))
                                )
                        )
                )
        );
    }

    /**
     * Runs only after Brigadier has parsed level within 1 to 5, so level needs no range check
     * here; the early returns of 0 come in order: unknown id, held item not a SwordItem, conflict.
     */
    private static int enchantSword(CommandSourceStack source, ServerPlayer player, String enchantId, int level) {
        Enchantment enchantment = ENCHANTMENT_MAP.get(enchantId);
        if (enchantment == null) {
            source.m_81352_(Component.m_237113_("附魔ID不存在: " + enchantId));
            return 0;
        }

        ItemStack sword = player.m_21205_();
        if (!(sword.m_41720_() instanceof SwordItem)) {
            source.m_81352_(Component.m_237113_("玩家必须手持剑"));
            return 0;
        }

        // 检查与现有附魔的冲突
        boolean hasConflictingEnchant = false;
        // Walks every enchantment already on the stack and stops at the first one for which
        // m_44695_ returns false; an unenchanted sword skips the loop and passes the check.
        for (Enchantment existingEnchant : EnchantmentHelper.m_44831_(sword).keySet()) {
            if (!enchantment.m_44695_(existingEnchant)) {
                hasConflictingEnchant = true;
                break;
            }
        }

        if (hasConflictingEnchant) {
            source.m_81352_(Component.m_237113_("无法叠加冲突附魔"));
            return 0;
        }

        // 添加附魔
        sword.m_41663_(enchantment, level);

        // 发送成功消息
        source.m_288197_(() -> Component.m_237113_("成功为 " + player.m_7755_().getString() + " 的剑添加了 " +
                enchantment.m_44700_(level).getString()), true);

        return 1;
    }

    private static int giveSword(CommandSourceStack source, ServerPlayer player, String material) {
        ItemStack sword;
        // Lower-casing lets "Diamond" or "IRON" select a sword, but the success message still
        // shows the text as typed, e.g. "Diamond".
        switch (material.toLowerCase()) {
            case "iron" -> sword = new ItemStack(Items.f_42383_);
            case "diamond" -> sword = new ItemStack(Items.f_42388_);
            case "netherite" -> sword = new ItemStack(Items.f_42393_);
            case "gold" -> sword = new ItemStack(Items.f_42430_);
            // Any other word, including a misspelled suggested name, returns 0 before any item is
            // created.
            default -> {
                source.m_81352_(Component.m_237113_("无效的材质: " + material + "。可用材质: iron, diamond, netherite, gold"));
                return 0;
            }
        }

        // 将剑给予玩家
        if (!player.m_150109_().m_36054_(sword)) {
            // Reached only when m_36054_ returns false for the stack; the command still returns 1
            // in that case.
            player.m_36176_(sword, false);
        }

        // 发送成功消息
        source.m_288197_(() -> Component.m_237113_("成功给予 " + player.m_7755_().getString() + " 一把" + material + "剑"), true);

        return 1;
    }

    /**
     * Same held-item check as enchantSword but no id lookup, so a sword without enchantments still
     * succeeds with result 1.
     */
    private static int resetSword(CommandSourceStack source, ServerPlayer player) {
        ItemStack sword = player.m_21205_();
        if (!(sword.m_41720_() instanceof SwordItem)) {
            source.m_81352_(Component.m_237113_("玩家必须手持剑"));
            return 0;
        }

        // 移除所有附魔
        EnchantmentHelper.m_44865_(new HashMap<>(), sword);

        // 发送成功消息
        source.m_288197_(() -> Component.m_237113_("成功清除 " + player.m_7755_().getString() + " 的剑上的所有附魔"), true);

        return 1;
    }

    private static int giveEnchantedBook(CommandSourceStack source, ServerPlayer player, String enchantId) {
        Enchantment enchantment = ENCHANTMENT_MAP.get(enchantId);
        if (enchantment == null) {
            source.m_81352_(Component.m_237113_("附魔ID不存在: " + enchantId));
            return 0;
        }

        // 创建附魔书
        ItemStack book = new ItemStack(Items.f_42690_);
        // The book always carries level 1; unlike enchant there is no level argument and no
        // conflict check, since the new book starts with no other enchantment.
        EnchantmentHelper.m_44865_(Map.of(enchantment, 1), book);

        // 将附魔书给予玩家
        if (!player.m_150109_().m_36054_(book)) {
            player.m_36176_(book, false);
        }

        // 发送成功消息
        source.m_288197_(() -> Component.m_237113_("成功给予 " + player.m_7755_().getString() + " " +
                enchantment.m_44700_(1).getString() + " 附魔书"), true);

        return 1;
    }
}
