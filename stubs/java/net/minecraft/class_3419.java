// Stand-in for Minecraft 1.20.1's SoundCategory, under its intermediary name.
package net.minecraft;

public enum class_3419 {
	field_15245, field_15248
}
