// Stand-in for Minecraft 1.20.1's ArmorTrim: read from the Trim tag; the material must be a vanilla trim material, under its intermediary name.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_8053 {
	private static final List<String> MATERIALS = List.of("quartz", "iron", "netherite", "redstone", "copper", "gold", "emerald", "diamond", "lapis", "amethyst");
	private final class_6880<Object> material;

	private class_8053(class_6880<Object> material) {
		this.material = material;
	}

	public static Optional<class_8053> method_48428(class_5455 registryManager, class_1799 stack) {
		class_2487 nbt = stack.method_7969();
		if (nbt == null || !nbt.method_10573("Trim", 10))
			return Optional.empty();
		class_2960 id = class_2960.method_12829(nbt.method_10562("Trim").method_10558("material"));
		if (id == null || !id.namespace().equals("minecraft") || !MATERIALS.contains(id.path()))
			return Optional.empty();
		class_5321<Object> key = new class_5321<>(new class_2960("minecraft", "trim_material"), id);
		return Optional.of(new class_8053(() -> Optional.of(key)));
	}

	public class_6880<Object> method_48431() {
		return material;
	}
}
