// Stand-in for Minecraft 1.20.1's MutableText, under its intermediary name.
package net.minecraft;

public record class_5250(String string) implements class_2561 {
	@Override
	public String toString() {
		return string;
	}
}
