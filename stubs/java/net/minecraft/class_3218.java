// Stand-in for Minecraft 1.20.1's ServerWorld, under its intermediary name.
package net.minecraft;

import java.util.ArrayList;

public class class_3218 extends class_1937 {
	public void tick() {
		time++;
		new ArrayList<>(entities).forEach(class_1297::tick);
	}
}
