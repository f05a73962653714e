/*
 * Tests each of the ten bettersword enchantments by having Steve attack mobs spawned through
 * TestHost and reading back health, motion, effects, persistent data and drops. Where a result
 * depends on chance, the mob's or Steve's random is given fixed floats, and LEVEL.gameTime is set
 * where a result depends on time. Expected health is written as arithmetic on the sword's 6
 * damage, so each bonus can be traced. tearDown resets the shared player and level after each
 * test.
 */
package com.welsavo.bettersword.enchantment;

import static com.welsavo.bettersword.TestHost.LEVEL;
import static com.welsavo.bettersword.TestHost.STEVE;
import static com.welsavo.bettersword.TestHost.hold;
import static com.welsavo.bettersword.TestHost.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welsavo.bettersword.TestHost;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Steve stands at (0, 0, 0) with an iron sword (6 damage); each mob is spawned 2 blocks away. */
class BetterSwordEnchantmentsTest {
    /**
     * Float sums such as 20 - 6.6f - 2.64f are not exact, so health and motion are compared within
     * this tolerance.
     */
    private static final float EPSILON = 1e-4f;

    @AfterEach
    void tearDown() {
        TestHost.reset();
    }

    private static List<String> drops() {
        // Each drop becomes "count name", so a comparison checks count, item and drop order
        // together.
        return LEVEL.drops.stream().map(stack -> stack.count + " " + stack.m_41720_().name).toList();
    }

    @Test
    void bladeArmorbreakHitsAgainAndRaisesAllDamage() {
        hold(Items.f_42383_, BetterSwordEnchantments.BLADE_ARMORBREAK.get(), 2);
        // The zombie's random is fixed at 0.1, so every run gives the same result.
        Zombie zombie = spawn(new Zombie(LEVEL), 2, 0.1f);
        ItemStack helmet = new ItemStack(Items.f_42388_);
        zombie.armor.set(0, helmet);
        STEVE.attack(zombie);
        // 6 and 2.4, each raised by 10%
        assertEquals(20 - 6.6f - 2.64f, zombie.m_21223_(), EPSILON);
        assertEquals(1, helmet.damage);
    }

    @Test
    void soulDrainHealsMoreOnAKillAndCapsAbsorptionAtFour() {
        hold(Items.f_42383_, BetterSwordEnchantments.SOUL_DRAIN.get(), 4);
        // Steve starts the test at 10 health after taking 10 damage.
        STEVE.m_6469_(STEVE.m_269291_().m_269425_(), 10);
        STEVE.attack(spawn(new Zombie(LEVEL), 2));
        // A hit that leaves the zombie alive heals Steve from 10 to 11.2.
        assertEquals(11.2f, STEVE.m_21223_(), EPSILON);
        Zombie weak = spawn(new Zombie(LEVEL), 2);
        weak.m_6469_(weak.m_269291_().m_269425_(), 15);
        STEVE.attack(weak);
        // Killing a zombie left at 5 health heals 3.2 more, from 11.2 to 14.4.
        assertEquals(14.4f, STEVE.m_21223_(), EPSILON);

        STEVE.m_5634_(20);
        STEVE.attack(spawn(new Zombie(LEVEL), 2));
        assertEquals(1, STEVE.m_6103_(), EPSILON);
        STEVE.m_7911_(3.5f);
        STEVE.attack(spawn(new Zombie(LEVEL), 2));
        // m_6103_ reads 4 rather than 3.5 + 1 = 4.5, which is the cap at four that the test name
        // states.
        assertEquals(4, STEVE.m_6103_(), EPSILON);
    }

    @Test
    void windRepelPushesAwayTwiceAsHardForFlyingMobs() {
        // Phantom adds no code to Zombie, so the doubled push and the extra damage can only come
        // from its type.
        class Phantom extends Zombie {
            Phantom(Level level) {
                super(level);
            }
        }
        hold(Items.f_42383_, BetterSwordEnchantments.WIND_REPEL.get(), 2);
        Zombie zombie = spawn(new Zombie(LEVEL), 2, 0.5f);
        STEVE.attack(zombie);
        assertEquals(2.0, zombie.m_20184_().x, EPSILON);
        // With a draw of 0.5 the zombie takes only the sword's 6 and is pushed 2.0 along x.
        assertEquals(14, zombie.m_21223_(), EPSILON);

        Phantom phantom = spawn(new Phantom(LEVEL), 2, 0.05f);
        STEVE.attack(phantom);
        // With a draw of 0.05 the Phantom is pushed 4.0, twice as far, and loses 7 instead of 6
        // (20 - 13).
        assertEquals(4.0, phantom.m_20184_().x, EPSILON);
        assertEquals(13, phantom.m_21223_(), EPSILON);
    }

    @Test
    void flameShackleBurnsSlowsAndDelaysNearbyMonsters() {
        hold(Items.f_42383_, BetterSwordEnchantments.FLAME_SHACKLE.get(), 3);
        // gameTime is set to 100 so that the stored delay, 140, lies 40 ticks past the moment of
        // the hit.
        LEVEL.gameTime = 100;
        Zombie zombie = spawn(new Zombie(LEVEL), 2);
        // near stands 2 blocks from the struck zombie and far stands 8, so only near is inside the
        // radius.
        Zombie near = spawn(new Zombie(LEVEL), 4);
        Zombie far = spawn(new Zombie(LEVEL), 10);
        STEVE.attack(zombie);
        assertEquals(120, zombie.fireTicks);
        MobEffectInstance slowness = zombie.effects.get(MobEffects.f_19597_);
        assertEquals(120, slowness.duration);
        assertEquals(1, slowness.amplifier);
        assertEquals(140, near.getPersistentData().m_128451_("BetterswordAggroDelay"));
        assertEquals(0, far.getPersistentData().m_128451_("BetterswordAggroDelay"));
    }

    @Test
    void armorDecayStacksThreeLayersThatRaiseTheDamage() {
        hold(Items.f_42383_, BetterSwordEnchantments.ARMOR_DECAY.get(), 3);
        PiglinBrute brute = spawn(new PiglinBrute(LEVEL), 2);
        // The hits come at game times 1 to 4, so layers build by one a hit up to the cap.
        for (long time = 1; time <= 4; time++) {
            LEVEL.gameTime = time;
            STEVE.attack(brute);
        }
        // 0, 1, 2, then 3 layers when hit: 9% more damage a layer
        assertEquals(50 - 6 - 6.54f - 7.08f - 7.62f, brute.m_21223_(), EPSILON);
        assertEquals(3, brute.getPersistentData().m_128451_("ArmorDecayLayers"));
        // The time stays at 3, the hit that reached three layers; the fourth hit, at time 4,
        // already at the cap, didn't rewrite it.
        assertEquals(3, brute.getPersistentData().m_128451_("ArmorDecayTime"));
    }

    @Test
    void critSurgeStrikesWithinItsChanceAndMayFollowUp() {
        hold(Items.f_42383_, BetterSwordEnchantments.CRIT_SURGE.get(), 5);
        // A first draw of 0.24 triggers the strike and a later 0.26 does not, so the chance at
        // level 5 lies between them; the second draw, 0.1, adds the follow-up, for 6 + 2 + 2.
        STEVE.random = TestHost.draws(0.24f, 0.1f);
        Zombie zombie = spawn(new Zombie(LEVEL), 2);
        STEVE.attack(zombie);
        assertEquals(20 - 6 - 2 - 2, zombie.m_21223_(), EPSILON);

        STEVE.random = TestHost.draws(0.26f);
        Zombie missed = spawn(new Zombie(LEVEL), 2);
        STEVE.attack(missed);
        assertEquals(14, missed.m_21223_(), EPSILON);
    }

    @Test
    void durabilityMendRecordsTheLastAttackOnlyWhileHeld() {
        hold(Items.f_42383_, BetterSwordEnchantments.DURABILITY_MEND.get(), 1);
        LEVEL.gameTime = 500;
        STEVE.attack(spawn(new Zombie(LEVEL), 2));
        // Replacing the sword with a plain one means the attack at 600 doesn't overwrite the 500
        // recorded while the enchanted sword was held.
        STEVE.m_150109_().items[0] = new ItemStack(Items.f_42383_);
        LEVEL.gameTime = 600;
        STEVE.attack(spawn(new Zombie(LEVEL), 2));
        assertEquals(500, STEVE.getPersistentData().m_128451_("LastAttackTime"));
    }

    @Test
    void undeadEraseHurtsTheUndeadAndTheirDeathsDropLoot() {
        hold(Items.f_42383_, BetterSwordEnchantments.UNDEAD_ERASE.get(), 2);
        Zombie zombie = spawn(new Zombie(LEVEL), 2);
        STEVE.attack(zombie);
        // The zombie loses 6 + 5 = 11 and is left at 9, and m_21188_ stays null for it.
        assertEquals(20 - 6 - 5, zombie.m_21223_(), EPSILON);
        assertNull(zombie.m_21188_());
        Creeper creeper = spawn(new Creeper(LEVEL), 2);
        // A creeper isn't undead, so it takes only the sword's 6, and m_21188_ returns Steve.
        STEVE.attack(creeper);
        assertEquals(14, creeper.m_21223_(), EPSILON);
        assertSame(STEVE, creeper.m_21188_());

        // A second 11 kills the zombie, which was left at 9; two hits of 11 kill the 20-health
        // skeleton, whose draws are fixed at 0.9 so its loot counts are repeatable.
        STEVE.attack(zombie);
        Skeleton skeleton = spawn(new Skeleton(LEVEL), 2, 0.9f);
        STEVE.attack(skeleton);
        STEVE.attack(skeleton);
        assertEquals(List.of("1 rotten_flesh", "1 bone", "3 arrow"), drops());
    }

    @Test
    void creeperRestrainWindsTheSwellBackAndPushesOnlyNearCreepers() {
        hold(Items.f_42383_, BetterSwordEnchantments.CREEPER_RESTRAIN.get(), 3);
        Creeper creeper = spawn(new Creeper(LEVEL), 2);
        STEVE.attack(creeper);
        // Creeper restrain level 3 leaves m_32310_ at -61 after one hit.
        assertEquals(-61, creeper.m_32310_());
        assertEquals(0.5, creeper.m_20184_().x, EPSILON);
        Creeper far = spawn(new Creeper(LEVEL), 5);
        STEVE.attack(far);
        // At 5 blocks the creeper gets no push, while the one at 2 blocks is pushed 0.5.
        assertEquals(0, far.m_20184_().x, EPSILON);
    }

    @Test
    void expHarvestDropsABottlePerTenBonusExperienceDoubledForElites() {
        hold(Items.f_42383_, BetterSwordEnchantments.EXP_HARVEST.get(), 5);
        Zombie zombie = spawn(new Zombie(LEVEL), 2);
        zombie.m_6469_(zombie.m_269291_().m_269425_(), 15);
        STEVE.attack(zombie);
        // The zombie's kill at level 5 yields too little bonus experience for a bottle.
        assertEquals(List.of(), drops());
        Pillager pillager = spawn(new Pillager(LEVEL), 2);
        pillager.m_6469_(pillager.m_269291_().m_269425_(), 20);
        // The pillager counts as an elite: left at 4 health, its kill yields one bottle.
        STEVE.attack(pillager);
        assertEquals(List.of("1 experience_bottle"), drops());
        // 1.75 doubled for the elite
        assertEquals(3, STEVE.getPersistentData().m_128451_("ExpHarvestRange"));
    }

    @Test
    void compatibilityRules() {
        // These local classes extend Enchantment directly and share only their simple names with
        // vanilla's unbreaking and mending classes.
        class DigDurabilityEnchantment extends Enchantment {
            DigDurabilityEnchantment() {
                super(Rarity.UNCOMMON, null);
            }
        }
        class MendingEnchantment extends Enchantment {
            MendingEnchantment() {
                super(Rarity.UNCOMMON, null);
            }
        }
        assertFalse(BetterSwordEnchantments.FLAME_SHACKLE.get().m_44695_(new FireAspectEnchantment()));
        assertFalse(BetterSwordEnchantments.WIND_REPEL.get().m_44695_(new KnockbackEnchantment()));
        assertFalse(BetterSwordEnchantments.UNDEAD_ERASE.get().m_44695_(new DamageEnchantment()));
        Enchantment durabilityMend = BetterSwordEnchantments.DURABILITY_MEND.get();
        assertFalse(durabilityMend.m_44695_(new DigDurabilityEnchantment()));
        assertFalse(durabilityMend.m_44695_(new MendingEnchantment()));
        // durabilityMend still accepts fire aspect, so only the two durability enchantments are
        // excluded.
        assertTrue(durabilityMend.m_44695_(new FireAspectEnchantment()));
        List<Enchantment> ten = List.of(BetterSwordEnchantments.BLADE_ARMORBREAK.get(),
                BetterSwordEnchantments.SOUL_DRAIN.get(), BetterSwordEnchantments.WIND_REPEL.get(),
                BetterSwordEnchantments.FLAME_SHACKLE.get(), BetterSwordEnchantments.ARMOR_DECAY.get(),
                BetterSwordEnchantments.CRIT_SURGE.get(), durabilityMend, BetterSwordEnchantments.UNDEAD_ERASE.get(),
                BetterSwordEnchantments.CREEPER_RESTRAIN.get(), BetterSwordEnchantments.EXP_HARVEST.get());
        // Every ordered pair of the ten, each one paired with itself as well, has to be
        // compatible, so the check runs in both directions.
        for (Enchantment one : ten) {
            for (Enchantment other : ten) {
                assertTrue(one.m_44695_(other));
            }
        }
    }
}
