// Stand-in for Minecraft 1.20.1's Random, under its intermediary name.
package net.minecraft;

public interface class_5819 {
	float method_43057();
}
