// Stand-in for Minecraft 1.20.1's LightningEntity, under its intermediary name.
package net.minecraft;

public class class_1538 extends class_1297 {
	public class_1538(class_1937 world) {
		super(class_1299.field_6112, world);
	}
}
