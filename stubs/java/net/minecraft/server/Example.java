// Stand-in game session, not the game's code: plays the game's part for the mod with one trim material and prints
// what the game saw. Run through the stand-in loader (README).
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.*;

/**
 * Plays the game's side for one run: a server and player whose four iron armour pieces carry a
 * trim of the chosen material ("diamond" when no argument is given) and 10 damage each. It then
 * walks the player along a stone strip holding redstone blocks, an ore and a zombie, ticking the
 * server each step. It prints block changes, combat, trade, anvil, sound, effect, attribute and
 * durability results, then the draw calls made by the client HUD and the inventory screen.
 */
public class Example {
	public static void main(String[] args) {
		String material = args.length > 0 ? args[0] : "diamond";
		MinecraftServer server = new MinecraftServer();
		class_3218 world = server.world;
		class_3222 player = new class_3222(server);
		class_1792[] armor = { class_1802.IRON_BOOTS, class_1802.IRON_LEGGINGS, class_1802.IRON_CHESTPLATE, class_1802.IRON_HELMET };
		for (int i = 0; i < 4; i++) {
			player.method_31548().set(36 + i, trimmed(armor[i], material));
			player.method_31548().method_5438(36 + i).method_7974(10);
		}
		class_1799 chestplate = player.method_31548().method_5438(38), sword = new class_1799(class_1802.DIAMOND_SWORD);
		chestplate.method_7948().put("Enchantments", enchantments("minecraft:protection", 9));
		sword.method_7948().put("Enchantments", enchantments("minecraft:sharpness", 9));
		player.method_31548().set(0, sword);
		for (int x = -2; x <= 12; x++)
			for (int z = -2; z <= 2; z++)
				world.method_8652(new class_2338(x, 0, z), class_2246.STONE.method_9564(), 3);
		world.method_8652(new class_2338(2, 1, 1), class_2246.REDSTONE_LAMP.method_9564(), 3);
		world.method_8652(new class_2338(3, 1, -1), class_2246.LEVER.method_9564(), 3);
		world.method_8652(new class_2338(4, 0, 1), class_2246.REDSTONE_WIRE.method_9564(), 3);
		world.method_8652(new class_2338(9, 0, 0), class_2246.field_10375.method_9564(), 3);
		world.method_8652(new class_2338(11, 1, 1), class_2246.IRON_ORE.method_9564(), 3);
		class_1588 zombie = new class_1588(class_1299.ZOMBIE, world);
		zombie.method_24203(6, 1, 2);
		zombie.method_5980(player);
		world.method_8649(zombie);

		System.out.println("material " + material + ": walking from x 0.5 to 10.5");
		player.onGround = true;
		player.fireTicks = 100;
		// The snapshot covers only x -2 to 13, y -1 to 2 and z -2 to 2, so a change outside that
		// box is never printed.
		Map<class_2338, class_2680> before = snapshot(world);
		for (int tick = 0; tick <= 40; tick++) {
			player.method_24203(0.5 + tick * 0.25, 1, 0.5);
			server.tick();
			if (tick == 10)
				printChanges("blocks at x 3", before, world);
		}
		printChanges("blocks at x 10.5", before, world);
		System.out.println("zombie: frozen ticks " + zombie.method_32312() + ", target " + (zombie.method_5968() == player ? "player" : "none"));

		player.damage(new class_1282(class_8111.MOB_ATTACK, zombie, zombie), 12);
		player.damage(new class_1282(class_8111.field_42336, null, null), 5);
		for (int hit = 0; hit < 10; hit++)
			player.attack(zombie);
		server.tick();
		System.out.println("after a mob hit, a lightning hit and 10 hits on the zombie: entities " + world.entities + ", zombie " + effects(zombie));
		world.entities.clear();
		player.breakBlock(new class_2338(11, 1, 1));
		System.out.println("ore broken: " + world.entities);

		class_1725 merchant = new class_1725();
		merchant.offer = new class_1914(new class_1799(class_1802.field_8687, 5));
		merchant.payment = new class_1799(class_1802.field_8687, 5);
		int emeraldsBefore = count(player, class_1802.field_8687);
		new class_1727(merchant).method_7667(player, new class_1799(class_1802.RAW_IRON));
		System.out.println("trade paid 5 emeralds, given back " + (count(player, class_1802.field_8687) - emeraldsBefore));

		class_1706 anvil = new class_1706(player);
		anvil.left = new class_1799(class_1802.field_8598);
		anvil.left.method_7948().put("StoredEnchantments", enchantments("minecraft:sharpness", 5));
		anvil.right = anvil.left.method_7972();
		anvil.method_24928();
		System.out.println("anvil: sharpness 5 + sharpness 5 = " + anvil.result.method_7969().get("StoredEnchantments"));

		for (int tick = 0; tick < 20; tick++)
			server.tick();
		System.out.println("sounds: " + world.sounds.stream().map(s -> s.event() + " " + s.pitch()).distinct().toList());
		System.out.println("effects: " + effects(player) + "; burning ticks " + player.fireTicks);
		System.out.println("max health " + player.method_6063() + ", armor " + player.method_6096());
		System.out.println("enchantments: sword " + sword.method_7969().get("Enchantments") + ", chestplate " + chestplate.method_7969().get("Enchantments"));
		System.out.println("armor damage: " + ((List<class_1799>) player.method_5661()).stream().map(class_1799::method_7919).toList() + " (was 10)");

		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746(world);
		for (int i = 0; i < 4; i++)
			client.field_1724.method_31548().set(36 + i, trimmed(armor[i], material));
		client.field_1724.method_5996(class_5134.field_23724).base = 21;
		class_332 hud = new class_332(320, 240);
		new class_329(client).render(hud);
		System.out.println("HUD draws: " + hud.calls);
		class_490 screen = new class_490(client.field_1724);
		screen.init(client, 320, 240);
		class_332 inventory = new class_332(320, 240);
		screen.method_25394(inventory, 72 + 77 + 8, 37 + 62 - 10, 0);
		System.out.println("inventory draws: " + inventory.calls);
	}

	/** A stack with a trim of this material (an id, or a vanilla material's name). */
	public static class_1799 trimmed(class_1792 item, String material) {
		class_1799 stack = new class_1799(item);
		class_2487 trim = new class_2487();
		trim.put("material", material.contains(":") ? material : "minecraft:" + material);
		trim.put("pattern", "minecraft:coast");
		stack.method_7948().put("Trim", trim);
		return stack;
	}

	public static class_2499 enchantments(String id, int level) {
		class_2487 enchantment = new class_2487();
		enchantment.put("id", id);
		enchantment.method_10575("lvl", (short) level);
		class_2499 list = new class_2499();
		list.add(enchantment);
		return list;
	}

	private static int count(class_1657 player, class_1792 item) {
		int count = 0;
		for (int i = 0; i < player.method_31548().method_5439(); i++)
			if (player.method_31548().method_5438(i).method_31574(item))
				count += player.method_31548().method_5438(i).method_7947();
		return count;
	}

	private static Map<class_2338, class_2680> snapshot(class_1937 world) {
		Map<class_2338, class_2680> blocks = new HashMap<>();
		for (int x = -2; x <= 13; x++)
			for (int y = -1; y <= 2; y++)
				for (int z = -2; z <= 2; z++)
					blocks.put(new class_2338(x, y, z), world.method_8320(new class_2338(x, y, z)));
		return blocks;
	}

	private static void printChanges(String title, Map<class_2338, class_2680> before, class_1937 world) {
		StringBuilder changes = new StringBuilder();
		snapshot(world).forEach((pos, state) -> {
			if (!state.equals(before.get(pos)))
				changes.append(" ").append(pos).append(" ").append(state);
		});
		System.out.println(title + ":" + changes + "; entities " + world.entities);
	}

	private static String effects(class_1309 entity) {
		StringBuilder text = new StringBuilder();
		class_7923.field_41174.entries().forEach((id, effect) -> {
			class_1293 instance = entity.method_6112(effect);
			if (instance != null)
				text.append(" ").append(id.method_12832()).append(" ").append(instance.method_5578()).append("/").append(instance.method_5584());
		});
		return text.toString().trim();
	}
}
