/*
 * Holds the one server all tests share: loading this class starts it through Main.load and takes
 * the first player and the level from it. Commands and Tab completion go straight to its
 * dispatcher as a source of a chosen permission level. Mobs join the level with optionally
 * scripted random floats, and items go into inventory slot 0. Because state carries over from one
 * test to the next, the test classes call reset after each test.
 */
package com.welsavo.bettersword;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/** The mod loaded once through the start's own loading, and the undoing of what a test left behind. */
public final class TestHost {
    public static final MinecraftServer SERVER = Main.load();
    public static final ServerPlayer STEVE = SERVER.players.get(0);
    public static final Level LEVEL = SERVER.level;
    public static final List<String> IDS = List.of("blade_armorbreak", "soul_drain", "wind_repel", "flame_shackle",
            "armor_decay", "crit_surge", "durability_mend", "undead_erase", "creeper_restrain", "exp_harvest");

    /** Runs a command as a source of that permission level and returns the feedback lines. */
    public static List<String> run(String command, int permission) throws CommandSyntaxException {
        List<String> output = new ArrayList<>();
        // Feedback reaches the list through output::add; a parse error propagates as
        // CommandSyntaxException instead, and then no list is returned.
        SERVER.commands.m_82094_().execute(command, new CommandSourceStack(SERVER, permission, output::add));
        return output;
    }

    public static List<String> suggest(String input) throws CommandSyntaxException {
        // The level is always 2 and feedback is discarded, because only the offered words matter
        // here.
        return SERVER.commands.m_82094_().suggest(input, new CommandSourceStack(SERVER, 2, line -> { }));
    }

    /** Puts the mob at (x, 0, 0) in the level; its random, when given, draws these floats in turn. */
    public static <T extends LivingEntity> T spawn(T mob, double x, float... draws) {
        mob.x = x;
        if (draws.length > 0) {
            mob.random = draws(draws);
        }
        LEVEL.entities.add(mob);
        return mob;
    }

    public static RandomSource draws(float... floats) {
        return new RandomSource() {
            private int next;

            @Override
            public float m_188501_() {
                // Clamping repeats the last float once the array runs out, so draws(0.24f, 0.1f)
                // yields 0.24, 0.1, 0.1 and so on; at least one float is needed, which spawn
                // ensures by checking the length first.
                return floats[Math.min(next++, floats.length - 1)];
            }

            @Override
            public int m_188503_(int bound) {
                // Scales the next float by the bound: 0.9f with bound 5 gives (int) 4.5 = 4.
                return (int) (m_188501_() * bound);
            }
        };
    }

    public static ItemStack hold(Item item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        // Overwrites slot 0, so a later hold in the same test replaces the earlier stack rather
        // than adding a second one.
        stack.m_41663_(enchantment, level);
        STEVE.m_150109_().items[0] = stack;
        return stack;
    }

    public static void reset() {
        // Every step undoes something a test may change on the shared player or level: items,
        // health, the value set through m_7911_, scripted draws, spawned mobs and dropped stacks.
        Arrays.fill(STEVE.m_150109_().items, ItemStack.EMPTY);
        STEVE.m_5634_(STEVE.m_21233_());
        STEVE.m_7911_(0);
        STEVE.random = new RandomSource();
        LEVEL.entities.clear();
        LEVEL.drops.clear();
    }
}
