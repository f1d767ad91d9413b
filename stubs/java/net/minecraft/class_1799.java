// Stand-in for Minecraft 1.20.1's ItemStack; like the game it keeps damage in the Damage tag, under its intermediary name.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private class_2487 nbt;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public class_1792 method_7909() {
		return item;
	}

	public boolean method_31574(class_1792 other) {
		return item == other;
	}

	public int method_7947() {
		return count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public class_2487 method_7969() {
		return nbt;
	}

	public class_2487 method_7948() {
		if (nbt == null)
			nbt = new class_2487();
		return nbt;
	}

	public boolean method_7963() {
		// Ignores the Unbreakable tag, which makes the game's answer false.
		return item != null && item.maxDamage > 0;
	}

	public int method_7919() {
		return nbt == null ? 0 : nbt.method_10550("Damage");
	}

	public void method_7974(int damage) {
		method_7948().method_10569("Damage", Math.max(0, damage));
	}

	public class_1799 method_7972() {
		// An empty stack copies to a new stack here; the game returns the shared empty stack.
		class_1799 copy = new class_1799(item, count);
		copy.nbt = nbt == null ? null : nbt.copy();
		return copy;
	}

	@Override
	public String toString() {
		return count + " " + item + (nbt == null ? "" : " " + nbt);
	}
}
