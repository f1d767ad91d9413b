// Stand-in for Minecraft 1.20.1's EntityAttributeInstance: its value is the base plus the ADDITION modifiers, under its intermediary name.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
	public double base;
	private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

	public class_1324(double base) {
		this.base = base;
	}

	public void method_26837(class_1322 modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public class_1322 method_6199(UUID id) {
		return modifiers.get(id);
	}

	public void method_6200(UUID id) {
		modifiers.remove(id);
	}

	public double value() {
		return base + modifiers.values().stream().mapToDouble(class_1322::value).sum();
	}
}
