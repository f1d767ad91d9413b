// Stand-in for Minecraft 1.20.1's Item, under its intermediary name.
package net.minecraft;

public class class_1792 implements class_1935 {
	private final String id;
	public final int maxCount, maxDamage;

	public class_1792(String id, int maxCount, int maxDamage) {
		this.id = id;
		this.maxCount = maxCount;
		this.maxDamage = maxDamage;
	}

	@Override
	public class_1792 asItem() {
		return this;
	}

	@Override
	public String toString() {
		return id;
	}
}
