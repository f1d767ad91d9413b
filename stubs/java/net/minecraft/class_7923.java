// Stand-in for Minecraft 1.20.1's Registries, under its intermediary name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
	public static final class_2378<class_1291> field_41174 = create();
	public static final class_2378<class_1887> field_41176 = create();

	static {
		// Only these four enchantments are registered here, unlike the game's full vanilla set.
		enchantment("sharpness", 5);
		enchantment("protection", 4);
		enchantment("unbreaking", 3);
		enchantment("mending", 1);
	}

	private static void enchantment(String id, int maxLevel) {
		class_2378.method_10230(field_41176, new class_2960("minecraft", id), new class_1887(maxLevel));
	}

	private static <T> class_2378<T> create() {
		Map<class_2960, T> entries = new LinkedHashMap<>();
		return () -> entries;
	}
}
