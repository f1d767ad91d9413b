// Stand-in for Minecraft 1.20.1's IntProperty, under its intermediary name.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
	public class_2758(String name) {
		super(name);
	}
}
