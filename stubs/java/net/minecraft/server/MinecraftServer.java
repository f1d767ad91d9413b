// Stand-in for Minecraft 1.20.1's MinecraftServer: one world and its players. Its creation starts the mods, as the game's start does.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
	public final class_3218 world = new class_3218();
	private final class_3324 playerManager = new class_3324();

	public MinecraftServer() {
		ModClassLoader.startMods();
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public void tick() {
		world.tick();
		playerManager.method_14571().forEach(class_3222::tick);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
