// Stand-in for Minecraft 1.20.1's EntityAttributes, under its intermediary name.
package net.minecraft;

public class class_5134 {
	public static final class_1320 field_23716 = new class_1320(), field_23724 = new class_1320();
}
