// Stand-in for Minecraft 1.20.1's NbtList, here a list of compounds, under its intermediary name.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2487> {
	public class_2487 method_10602(int index) {
		return index < size() ? get(index) : new class_2487();
	}

	public class_2499 copy() {
		class_2499 copy = new class_2499();
		forEach(compound -> copy.add(compound.copy()));
		return copy;
	}
}
