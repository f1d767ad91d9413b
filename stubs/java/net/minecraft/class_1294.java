// Stand-in for Minecraft 1.20.1's StatusEffects (those the mod uses), registered as in the game, under its intermediary name.
package net.minecraft;

public class class_1294 {
	public static final class_1291 field_5904 = of("speed", class_4081.BENEFICIAL), field_5917 = of("haste", class_4081.BENEFICIAL),
			field_5913 = of("jump_boost", class_4081.BENEFICIAL), field_5924 = of("regeneration", class_4081.BENEFICIAL),
			field_5907 = of("resistance", class_4081.BENEFICIAL), field_5918 = of("fire_resistance", class_4081.BENEFICIAL),
			field_5903 = of("hunger", class_4081.field_18272), field_5911 = of("weakness", class_4081.field_18272),
			field_5898 = of("absorption", class_4081.BENEFICIAL);

	private static class_1291 of(String id, class_4081 category) {
		return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", id), new class_1291(category, 0));
	}
}
