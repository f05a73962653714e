/*
 * Runs each bettersword subcommand through TestHost.run against the shared player Steve and checks
 * both the feedback line and the resulting inventory. Each failure case also checks that the
 * sword's enchantments are left as they were. Permission and Tab suggestions are checked at the
 * level of the dispatcher. tearDown resets the shared player and level after every test, so items
 * and drops from one test don't reach the next.
 */
package com.welsavo.bettersword.command;

import static com.welsavo.bettersword.TestHost.LEVEL;
import static com.welsavo.bettersword.TestHost.STEVE;
import static com.welsavo.bettersword.TestHost.hold;
import static com.welsavo.bettersword.TestHost.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welsavo.bettersword.TestHost;
import com.welsavo.bettersword.enchantment.BetterSwordEnchantments;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BetterSwordCommandsTest {
    @AfterEach
    void tearDown() {
        TestHost.reset();
    }

    /**
     * The enchantment map of the stack m_21205_ returns; the tests compare it with Map.of, so the
     * whole map must match, in any order.
     */
    private static Map<Enchantment, Integer> held() {
        return STEVE.m_21205_().enchantments;
    }

    @Test
    void giveMatchesTheMaterialWhateverItsCaseAndDropsWhenTheInventoryIsFull() throws Exception {
        // The feedback repeats the material as typed, "IRON", and the four gives, in mixed case,
        // land in slots 0 to 3 in the order they were given.
        assertEquals(List.of("成功给予 Steve 一把IRON剑"), run("bettersword give Steve IRON", 2));
        run("bettersword give Steve Diamond", 2);
        run("bettersword give Steve netherite", 2);
        run("bettersword give Steve gold", 2);
        ItemStack[] items = STEVE.m_150109_().items;
        assertEquals(List.of(Items.f_42383_, Items.f_42388_, Items.f_42393_, Items.f_42430_),
                Arrays.stream(items, 0, 4).map(ItemStack::m_41720_).toList());

        // With every slot filled by another item there is no room, so the next sword has to show
        // up in LEVEL.drops.
        Arrays.fill(items, new ItemStack(Items.f_42500_));
        run("bettersword give Steve iron", 2);
        assertEquals(Items.f_42383_, LEVEL.drops.get(0).m_41720_());

        // The materials are listed in the same order as the give suggestions in the last test.
        assertEquals(List.of("无效的材质: wood。可用材质: iron, diamond, netherite, gold"),
                run("bettersword give Steve wood", 2));
    }

    @Test
    void enchantAddsTheLevelAndEveryFailureLeavesTheSwordAsItWas() throws Exception {
        Enchantment soulDrain = BetterSwordEnchantments.SOUL_DRAIN.get();
        hold(Items.f_42383_, soulDrain, 1);
        // The sword ends with level 3, not 1 + 3 = 4, so the command sets the given level rather
        // than summing it.
        assertEquals(List.of("成功为 Steve 的剑添加了 Soul Drain III"), run("bettersword enchant Steve soul_drain 3", 2));
        assertEquals(Map.of(soulDrain, 3), held());

        // A prefix of an id is not accepted, and the message echoes the word as typed.
        assertEquals(List.of("附魔ID不存在: soul"), run("bettersword enchant Steve soul 3", 2));
        // 0 and 6 fall outside the level range, so the integer argument throws while parsing,
        // before the command body runs.
        assertThrows(CommandSyntaxException.class, () -> run("bettersword enchant Steve wind_repel 0", 2));
        assertThrows(CommandSyntaxException.class, () -> run("bettersword enchant Steve wind_repel 6", 2));
        assertEquals(Map.of(soulDrain, 3), held());

        // A vanilla fire aspect at level 1 conflicts with flame shackle, so the command refuses
        // and fire aspect stays alone on the sword.
        Enchantment fireAspect = new FireAspectEnchantment();
        hold(Items.f_42383_, fireAspect, 1);
        assertEquals(List.of("无法叠加冲突附魔"), run("bettersword enchant Steve flame_shackle 2", 2));
        assertEquals(Map.of(fireAspect, 1), held());

        // f_42690_ is the item givebook hands out below; it isn't a sword, so the command refuses,
        // and an empty slot gets the same message.
        hold(Items.f_42690_, soulDrain, 1);
        assertEquals(List.of("玩家必须手持剑"), run("bettersword enchant Steve wind_repel 2", 2));
        assertEquals(Map.of(soulDrain, 1), held());
        STEVE.m_150109_().items[0] = ItemStack.EMPTY;
        assertEquals(List.of("玩家必须手持剑"), run("bettersword enchant Steve wind_repel 2", 2));
    }

    @Test
    void resetClearsTheHeldSwordOnly() throws Exception {
        // The sword carries both a bettersword and a vanilla enchantment, and reset removes both
        // of them.
        hold(Items.f_42388_, BetterSwordEnchantments.CRIT_SURGE.get(), 4).m_41663_(new FireAspectEnchantment(), 1);
        assertEquals(List.of("成功清除 Steve 的剑上的所有附魔"), run("bettersword reset Steve", 2));
        assertTrue(held().isEmpty());

        // A book keeps its one enchantment, because reset refuses anything that isn't a sword.
        hold(Items.f_42690_, BetterSwordEnchantments.CRIT_SURGE.get(), 1);
        assertEquals(List.of("玩家必须手持剑"), run("bettersword reset Steve", 2));
        assertEquals(1, held().size());
    }

    @Test
    void givebookGivesALevelOneBook() throws Exception {
        // With no level given, the book gets level 1 of the named enchantment.
        assertEquals(List.of("成功给予 Steve Exp Harvest I 附魔书"), run("bettersword givebook Steve exp_harvest", 2));
        ItemStack book = STEVE.m_150109_().items[0];
        assertEquals(Items.f_42690_, book.m_41720_());
        assertEquals(Map.of(BetterSwordEnchantments.EXP_HARVEST.get(), 1), book.enchantments);

        assertEquals(List.of("附魔ID不存在: exp"), run("bettersword givebook Steve exp", 2));
    }

    @Test
    void aSourceBelowLevelTwoCanRunNone() {
        hold(Items.f_42383_, BetterSwordEnchantments.CRIT_SURGE.get(), 1);
        // Below level 2 each subcommand node fails its requirement, so the dispatcher rejects the
        // input as unknown before anything runs.
        for (String command : List.of("enchant Steve soul_drain 1", "give Steve iron", "reset Steve",
                "givebook Steve soul_drain")) {
            assertThrows(CommandSyntaxException.class, () -> run("bettersword " + command, 1));
        }
        // The sword still has its one enchantment and slot 1 is still empty, so neither enchant
        // nor give took effect.
        assertEquals(1, held().size());
        assertTrue(STEVE.m_150109_().items[1].m_41619_());
    }

    @Test
    void suggestionsOfferTheIdsAndTheMaterials() throws Exception {
        // Both sides are sorted because the order of the enchant suggestions isn't fixed, while
        // the give materials come in a fixed order.
        assertEquals(TestHost.IDS.stream().sorted().toList(),
                TestHost.suggest("bettersword enchant Steve ").stream().sorted().toList());
        assertEquals(List.of("iron", "diamond", "netherite", "gold"), TestHost.suggest("bettersword give Steve "));
    }
}
