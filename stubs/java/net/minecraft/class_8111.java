// Stand-in for Minecraft 1.20.1's DamageTypes (keys), under its intermediary name.
package net.minecraft;

public class class_8111 {
	public static final class_5321<Object> field_42336 = of("lightning_bolt"), MOB_ATTACK = of("mob_attack"), PLAYER_ATTACK = of("player_attack");

	private static class_5321<Object> of(String id) {
		return new class_5321<>(new class_2960("minecraft", "damage_type"), new class_2960("minecraft", id));
	}
}
