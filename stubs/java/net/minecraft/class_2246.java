// Stand-in for Minecraft 1.20.1's Blocks (those the mod and its example meet), under its intermediary name.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2246 {
	/**
	 * Unlike the game, the oak door here has only the open property and redstone wire only power
	 * among their block-state properties.
	 */
	public static final class_2248 field_10124 = block("air", null), field_10375 = block("tnt", null), STONE = block("stone", class_1802.COBBLESTONE),
			field_31037 = new class_2248("light", null, List.of(), Map.of(class_2741.field_12538, 15)),
			IRON_ORE = new class_2248("iron_ore", class_1802.RAW_IRON, List.of(class_6862.method_40092(class_7924.field_41254, new class_2960("c", "ores"))), Map.of()),
			REDSTONE_LAMP = new class_2248("redstone_lamp", null, List.of(), Map.of(class_2741.field_12548, false)),
			LEVER = new class_2248("lever", null, List.of(), Map.of(class_2741.field_12484, false)),
			OAK_DOOR = new class_2248("oak_door", null, List.of(), Map.of(class_2741.field_12537, false)),
			REDSTONE_WIRE = new class_2248("redstone_wire", null, List.of(), Map.of(class_2741.field_12511, 0));

	private static class_2248 block(String id, class_1792 drop) {
		return new class_2248(id, drop, List.of(), Map.of());
	}
}
