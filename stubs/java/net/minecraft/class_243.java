// Stand-in for Minecraft 1.20.1's Vec3d, under its intermediary name.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public double method_1022(class_243 other) {
		return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
	}
}
