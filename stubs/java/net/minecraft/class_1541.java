// Stand-in for Minecraft 1.20.1's TntEntity (primed TNT), under its intermediary name.
package net.minecraft;

public class class_1541 extends class_1297 {
	public final class_1309 owner;

	public class_1541(class_1937 world, double x, double y, double z, class_1309 owner) {
		super(class_1299.TNT, world);
		method_24203(x, y, z);
		this.owner = owner;
	}
}
