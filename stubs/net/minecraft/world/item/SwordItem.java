// Stands in for Minecraft's SwordItem: an item that carries its attack damage.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final float damage;

    public SwordItem(String name, int durability, float damage) {
        super(name, durability);
        this.damage = damage;
    }
}
