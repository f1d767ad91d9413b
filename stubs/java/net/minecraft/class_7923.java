// Stand-in for Minecraft 1.20.1's Registries, under its intermediary name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
	public static final class_2378<class_1291> field_41174 = create();
	public static final class_2378<class_1887> field_41176 = create();

	static {
		for (String entry : "sharpness 5 protection 4 unbreaking 3 mending 1".split(" (?=[a-z])")) {
			String[] idAndMax = entry.split(" ");
			class_2378.method_10230(field_41176, new class_2960("minecraft", idAndMax[0]), new class_1887(Integer.parseInt(idAndMax[1])));
		}
	}

	private static <T> class_2378<T> create() {
		Map<class_2960, T> entries = new LinkedHashMap<>();
		return () -> entries;
	}
}
