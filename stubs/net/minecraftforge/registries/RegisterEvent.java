// Stands in for Forge's RegisterEvent, the mod-bus event on which registries are filled.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
}
