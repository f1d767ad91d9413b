// Stand-in for Minecraft 1.20.1's Items (those the mod and its example meet), under its intermediary name.
package net.minecraft;

public class class_1802 {
	/**
	 * None of these items goes into a registry, unlike the game's Items, which registers each one.
	 */
	public static final class_1792 field_8687 = new class_1792("emerald", 64, 0), field_8598 = new class_1792("enchanted_book", 1, 0),
			field_20402 = block("quartz_block"), field_22018 = block("netherite_block"), field_27064 = block("amethyst_block"),
			field_27071 = block("copper_block"), field_8055 = block("lapis_block"), field_8494 = block("gold_block"),
			field_8603 = block("diamond_block"), field_8733 = block("emerald_block"), field_8773 = block("iron_block"),
			field_8793 = block("redstone_block"), COBBLESTONE = block("cobblestone"), RAW_IRON = new class_1792("raw_iron", 64, 0),
			DIAMOND_SWORD = new class_1792("diamond_sword", 1, 1561);
	public static final class_1738 IRON_BOOTS = new class_1738("iron_boots", 195), IRON_LEGGINGS = new class_1738("iron_leggings", 225),
			IRON_CHESTPLATE = new class_1738("iron_chestplate", 240), IRON_HELMET = new class_1738("iron_helmet", 165);

	private static class_1792 block(String id) {
		return new class_1792(id, 64, 0);
	}
}
