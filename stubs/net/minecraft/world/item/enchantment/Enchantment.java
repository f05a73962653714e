// Stands in for Minecraft's Enchantment: levels, compatibility, the post-attack hook and the display name.
package net.minecraft.world.item.enchantment;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    private static final String[] ROMAN = {"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    public enum Rarity {
        UNCOMMON
    }

    /**
     * Rarity, category and slots are dropped here, while Minecraft's Enchantment keeps them for
     * the enchanting table and item checks.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) {
    }

    public int m_6586_() {
        return 1;
    }

    public int m_6183_(int level) {
        return 1 + level * 10;
    }

    public int m_6175_(int level) {
        return m_6183_(level) + 5;
    }

    public void m_7677_(LivingEntity attacker, Entity target, int level) {
    }

    protected boolean m_5975_(Enchantment other) {
        return this != other;
    }

    public final boolean m_44695_(Enchantment other) {
        return m_5975_(other) && other.m_5975_(this);
    }

    /** The language file's name for the registry key, then the level unless the max level is 1. */
    public Component m_44700_(int level) {
        String[] key = ForgeRegistries.ENCHANTMENTS.getKey(this).split(":");
        String name = translate(key[0], "enchantment." + key[0] + "." + key[1]);
        return Component.m_237113_(m_6586_() == 1 ? name : name + " " + ROMAN[level]);
    }

    /** Reads assets/namespace/lang/en_us.json; a missing key shows as the key. */
    private static String translate(String namespace, String key) {
        InputStream in = Enchantment.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) {
            return key;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Object name = new Gson().fromJson(reader, Map.class).get(key);
            return name == null ? key : name.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
