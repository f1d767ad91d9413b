// Stand-in for Minecraft 1.20.1's PlayerScreenHandler: a slot for each of the 41 inventory indices, at the game's positions, under its intermediary name.
package net.minecraft;

public class class_1723 extends class_1703 {
	public class_1723(class_1661 inventory) {
		for (int i = 0; i < 41; i++) {
			int x = i == 40 ? 77 : i >= 36 ? 8 : 8 + i % 9 * 18;
			int y = i == 40 ? 62 : i >= 36 ? 8 + (39 - i) * 18 : i < 9 ? 142 : 84 + (i / 9 - 1) * 18;
			field_7761.add(new class_1735(inventory, i, x, y));
		}
	}
}
