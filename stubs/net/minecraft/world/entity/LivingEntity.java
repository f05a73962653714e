// Stands in for Minecraft's LivingEntity: health, absorption, effects, knockback and hurt.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final float maxHealth;
    private float health;
    private float absorption;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    public RandomSource random = new RandomSource();
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));

    protected LivingEntity(Level level, String name, float maxHealth) {
        super(level, name);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public ItemStack m_21205_() {
        return ItemStack.EMPTY;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public int m_213860_() {
        return 0;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public void m_5634_(float amount) {
        if (health > 0) {
            health = Math.min(health + amount, maxHealth);
        }
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float amount) {
        absorption = Math.max(0, amount);
    }

    /**
     * Replaces any instance of the same effect, while the game merges them and keeps the higher
     * amplifier or the longer duration.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public void m_6703_(LivingEntity attacker) {
        lastHurtByMob = attacker;
    }

    /** (x, z) points from this entity towards the one that pushes it. */
    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        double nx = length == 0 ? 0 : x / length;
        double nz = length == 0 ? 0 : z / length;
        Vec3 old = m_20184_();
        m_20334_(old.x / 2 - nx * strength, old.f_82480_, old.z / 2 - nz * strength);
    }

    public Iterable<ItemStack> m_6168_() {
        return armor;
    }

    public boolean m_6084_() {
        return health > 0;
    }

    /**
     * Posts LivingHurtEvent, takes its amount from absorption then health, and dies at 0. A hit starts 20 ticks of
     * hurt time (f_19802_); while more than 10 are left, only the part above the last hit lands.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurtTime = f_19802_ > 10;
        if (!m_6084_() || hurtTime && amount <= lastHurt) {
            return false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, hurtTime ? amount - lastHurt : amount);
        lastHurt = amount;
        f_19802_ = hurtTime ? f_19802_ : 20;
        MinecraftForge.EVENT_BUS.post(event);
        float absorbed = Math.min(absorption, event.getAmount());
        absorption -= absorbed;
        health = Math.max(0, health - (event.getAmount() - absorbed));
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
        }
        if (health == 0) {
            level.entities.remove(this);
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        }
        return true;
    }
}
