// Stand-in for Minecraft 1.20.1's EntityType, under its intermediary name.
package net.minecraft;

import java.util.function.Function;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", 0, 0, class_1538::new);
	public static final class_1299<class_1588> field_6119 = new class_1299<>("wither", 0.9f, 3.5f, null), field_6116 = new class_1299<>("ender_dragon", 16, 8, null),
			field_38095 = new class_1299<>("warden", 0.9f, 2.9f, null), ZOMBIE = new class_1299<>("zombie", 0.6f, 1.8f, null);
	public static final class_1299<class_1657> PLAYER = new class_1299<>("player", 0.6f, 1.8f, null);
	public static final class_1299<class_1541> TNT = new class_1299<>("tnt", 0.98f, 0.98f, null);
	public static final class_1299<class_1542> ITEM = new class_1299<>("item", 0.25f, 0.25f, null);
	private final String id;
	final float width, height;
	private final Function<class_1937, T> factory;

	private class_1299(String id, float width, float height, Function<class_1937, T> factory) {
		this.id = id;
		this.width = width;
		this.height = height;
		this.factory = factory;
	}

	public T method_5883(class_1937 world) {
		// Gives null for every type but lightning, the only one given a factory; the game builds
		// entities of all these types but the player.
		return factory == null ? null : factory.apply(world);
	}

	@Override
	public String toString() {
		return id;
	}
}
