/*
 * Checks that the one-time load in TestHost registers every id in TestHost.IDS as a bettersword
 * enchantment, adds a bettersword command that Tab still offers for "better" after a reload, and
 * installs BetterSwordConfig.SPEC as the common config.
 */
package com.welsavo.bettersword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.welsavo.bettersword.config.BetterSwordConfig;

import java.util.List;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BetterSwordTest {

    @Test
    void loadingRegistersTheEnchantmentsTheCommandAndTheConfig() throws Exception {
        for (String id : TestHost.IDS) {
            // Looking up the value and taking its key back checks that the id round-trips to the
            // same namespaced name.
            assertEquals("bettersword:" + id, ForgeRegistries.ENCHANTMENTS.getKey(
                    ForgeRegistries.ENCHANTMENTS.getValue("bettersword:" + id)));
        }
        assertEquals(List.of("bettersword"), TestHost.suggest("better"));
        TestHost.run("reload", 2);
        assertEquals(List.of("bettersword"), TestHost.suggest("better"));
        assertSame(BetterSwordConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
    }
}
