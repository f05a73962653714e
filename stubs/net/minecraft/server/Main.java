// Stands in for the game's dedicated server start: loads the mod, then plays standard input a tick a line.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welsavo.bettersword.BetterSword;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    private static final Map<String, Function<Level, LivingEntity>> KINDS = Map.of("zombie", Zombie::new,
            "skeleton", Skeleton::new, "creeper", Creeper::new, "pillager", Pillager::new,
            "vindicator", Vindicator::new, "piglin_brute", PiglinBrute::new);
    private static final Map<String, LivingEntity> TARGETS = new HashMap<>();
    private static MinecraftServer server;

    /** Loads the mod as the game does, once per JVM: the start and the tests share this. */
    public static synchronized MinecraftServer load() {
        if (server == null) {
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            new BetterSword();
            modBus.post(new RegisterEvent());
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new BuildCreativeModeTabContentsEvent());
            server = new MinecraftServer();
            // A player, Steve, joins at load, while a game server starts with no one online.
            server.players.add(new ServerPlayer(server.level, "Steve"));
        }
        return server;
    }

    /** args[0]: Steve's permission level, 4 (an op) unless given. */
    public static void main(String[] args) throws IOException {
        MinecraftServer server = load();
        ServerPlayer steve = server.players.get(0);
        CommandSourceStack source = new CommandSourceStack(server, args.length > 0 ? Integer.parseInt(args[0]) : 4,
                System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            server.level.gameTime++;
            // Only Steve's hurt time counts down, one tick per line; in the game every living
            // entity's counts down each tick, so here a target's stays until Player.attack caps
            // it.
            steve.f_19802_ = Math.max(0, steve.f_19802_ - 1);
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "attack" -> attack(server.level, steve, rest);
                    case "hurt" -> {
                        steve.m_6469_(steve.m_269291_().m_269425_(), Float.parseFloat(rest));
                        System.out.println(describe(steve));
                    }
                    case "inventory" -> inventory(steve);
                    case "suggest" -> System.out.println(server.commands.m_82094_().suggest(rest, source));
                    default -> server.commands.m_82094_().execute(line.trim(), source);
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /** Steve attacks the living mob of that kind, spawned at (2, 0, 0) when there is none. */
    private static void attack(Level level, ServerPlayer steve, String kind) {
        if (!KINDS.containsKey(kind)) {
            System.out.println("Unknown mob: " + kind + ", one of " + KINDS.keySet());
            return;
        }
        LivingEntity target = TARGETS.get(kind);
        if (target == null || !target.m_6084_()) {
            target = KINDS.get(kind).apply(level);
            target.x = 2;
            level.entities.add(target);
            TARGETS.put(kind, target);
        }
        steve.attack(target);
        String effects = target.effects.values().stream()
                .map(effect -> effect.effect.name + " " + effect.duration + "t amp " + effect.amplifier).toList().toString();
        LivingEntity attacker = target.m_21188_();
        System.out.printf("%s%s motion (%.2f, %.2f, %.2f) fire %d effects %s last attacker %s%s%n", describe(target),
                target.m_6084_() ? " alive" : " dead", target.m_20184_().x, target.m_20184_().f_82480_,
                target.m_20184_().z, target.fireTicks, effects,
                attacker == null ? "none" : attacker.m_7755_().getString(),
                target instanceof Creeper creeper ? " swell dir " + creeper.m_32310_() : "");
        System.out.println(describe(steve));
        level.drops.forEach(stack -> System.out.println("dropped " + stack.count + " " + stack.m_41720_().name));
        // Drops are printed and then discarded, while in the game they lie in the world as item
        // entities.
        level.drops.clear();
    }

    private static String describe(LivingEntity entity) {
        return String.format("%s %.2f/%.1f absorption %.1f tags %s", entity.m_7755_().getString(), entity.m_21223_(),
                entity.m_21233_(), entity.m_6103_(), entity.getPersistentData());
    }

    private static void inventory(ServerPlayer steve) {
        ItemStack[] items = steve.m_150109_().items;
        for (int slot = 0; slot < items.length; slot++) {
            if (!items[slot].m_41619_()) {
                StringBuilder line = new StringBuilder(slot + (slot == 0 ? " (held) " : " ") + items[slot].m_41720_().name);
                items[slot].enchantments.forEach((enchantment, level) -> line.append(", ")
                        .append(enchantment.m_44700_(level).getString()));
                System.out.println(line);
            }
        }
    }
}
