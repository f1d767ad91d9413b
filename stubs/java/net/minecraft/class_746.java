// Stand-in for Minecraft 1.20.1's ClientPlayerEntity, under its intermediary name.
package net.minecraft;

public class class_746 extends class_1657 {
	public boolean spectator;

	public class_746(class_1937 world) {
		super(world);
	}

	@Override
	public boolean method_7325() {
		return spectator;
	}
}
