// Stands in for Forge's Event: what the buses carry.
package net.minecraftforge.eventbus.api;

public class Event {
}
