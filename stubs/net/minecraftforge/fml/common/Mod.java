// Stands in for Forge's Mod annotation; the stand-in host does not scan for it.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
    }
}
