// Stand-in for Minecraft 1.20.1's ArmorItem, under its intermediary name.
package net.minecraft;

public class class_1738 extends class_1792 {
	public class_1738(String id, int maxDamage) {
		super(id, 1, maxDamage);
	}
}
