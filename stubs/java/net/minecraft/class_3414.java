// Stand-in for Minecraft 1.20.1's SoundEvent, under its intermediary name.
package net.minecraft;

public record class_3414(class_2960 id) {
	@Override
	public String toString() {
		return id.toString();
	}
}
