// Stands in for Minecraft's Item: a name and a durability (0: not damageable).
package net.minecraft.world.item;

public class Item {
    public final String name;
    public final int durability;

    public Item(String name, int durability) {
        this.name = name;
        this.durability = durability;
    }
}
