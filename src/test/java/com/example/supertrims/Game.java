/*
 * Sets up one server, its world and a player, with helpers the tests chain: wear fills the four
 * armor slots, tick advances the server, and the static helpers build trimmed or enchanted stacks
 * and read a level back.
 */
package com.example.supertrims;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Example;
import net.minecraft.server.MinecraftServer;

/** A stand-in server with one player, as the tests play it. */
final class Game {
	/**
	 * Feet first, so index i matches inventory slot 36 + i in wear.
	 */
	static final class_1792[] ARMOR = { class_1802.IRON_BOOTS, class_1802.IRON_LEGGINGS, class_1802.IRON_CHESTPLATE, class_1802.IRON_HELMET };
	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = server.world;
	final class_3222 player = new class_3222(server);

	/** Puts on four pieces trimmed with these materials, feet first; null leaves a slot empty. */
	Game wear(String... materials) {
		// Reads materials[0] to [3], so fewer than four arguments throw; all four slots are
		// overwritten, so no earlier piece stays behind.
		for (int i = 0; i < 4; i++)
			player.method_31548().set(36 + i, materials[i] == null ? class_1799.EMPTY : trimmed(ARMOR[i], materials[i]));
		return this;
	}

	Game tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
		return this;
	}

	static class_1799 trimmed(class_1792 item, String material) {
		return Example.trimmed(item, material);
	}

	static class_1799 enchanted(class_1799 stack, String key, String id, int level) {
		stack.method_7948().put(key, Example.enchantments(id, level));
		return stack;
	}

	static int level(class_1799 stack, String key) {
		// Reads only the first compound (NBT type 10) in the list under key, which is the one
		// entry a stack built by enchanted holds.
		return stack.method_7969().method_10554(key, 10).method_10602(0).method_10568("lvl");
	}
}
