// Stand-in for Minecraft 1.20.1's StatusEffectCategory, under its intermediary name.
package net.minecraft;

public enum class_4081 {
	BENEFICIAL, field_18272
}
