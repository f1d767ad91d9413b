// Stand-in for Minecraft 1.20.1's AnvilScreenHandler: combines the enchantments of two stacks, each capped at its max level, under its intermediary name.
package net.minecraft;

public class class_1706 {
	private final class_1657 player;
	public class_1799 left = class_1799.EMPTY, right = class_1799.EMPTY, result = class_1799.EMPTY;

	public class_1706(class_1657 player) {
		this.player = player;
	}

	/**
	 * No level cost, repair, renaming or check that an enchantment fits the item, all of which the
	 * game's anvil applies.
	 */
	public void method_24928() {
		result = left.method_7972();
		class_2499 combined = enchantments(result);
		for (class_2487 added : enchantments(right.method_7972())) {
			String id = added.method_10558("id");
			class_1887 enchantment = (class_1887) class_7923.field_41176.method_10223(class_2960.method_12829(id));
			int level = added.method_10568("lvl");
			class_2487 present = combined.stream().filter(e -> e.method_10558("id").equals(id)).findFirst().orElse(null);
			if (present != null) {
				int current = present.method_10568("lvl");
				level = current == level ? level + 1 : Math.max(current, level);
				combined.remove(present);
			}
			added.method_10575("lvl", (short) Math.min(level, enchantment.method_8183()));
			combined.add(added);
		}
	}

	private static class_2499 enchantments(class_1799 stack) {
		String key = stack.method_31574(class_1802.field_8598) ? "StoredEnchantments" : "Enchantments";
		return (class_2499) stack.method_7948().computeIfAbsent(key, k -> new class_2499());
	}
}
