// Stand-in for Minecraft 1.20.1's Properties, under its intermediary name.
package net.minecraft;

public class class_2741 {
	public static final class_2746 field_12484 = new class_2746("powered"), field_12537 = new class_2746("open"), field_12548 = new class_2746("lit");
	public static final class_2758 field_12511 = new class_2758("power"), field_12538 = new class_2758("level");
}
