// Stands in for Minecraft's MinecraftServer: its commands, one level and the players online.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    public Commands commands = new Commands();
    public final Level level = new Level(false);
    public final List<ServerPlayer> players = new ArrayList<>();
}
