// Stand-in for Minecraft 1.20.1's LivingEntity: health, attributes and status effects; damage asks Fabric's ALLOW_DAMAGE first, under its intermediary name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	private final Map<class_1320, class_1324> attributes = new HashMap<>(Map.of(class_5134.field_23716, new class_1324(20), class_5134.field_23724, new class_1324(0)));
	private final Map<class_1291, class_1293> effects = new HashMap<>();
	private float health = 20;
	public float absorption;
	private class_1309 attacker;
	public class_5819 random = new java.util.Random()::nextFloat;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public class_1324 method_5996(class_1320 attribute) {
		return attributes.get(attribute);
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(health, method_6063()));
	}

	public float method_6063() {
		return (float) method_5996(class_5134.field_23716).value();
	}

	public float method_6067() {
		return absorption;
	}

	public int method_6096() {
		return (int) Math.floor(method_5996(class_5134.field_23724).value());
	}

	@Override
	public boolean method_5805() {
		return health > 0;
	}

	public class_1309 method_6065() {
		return attacker;
	}

	public class_5819 method_6051() {
		return random;
	}

	public class_1799 method_6047() {
		return class_1799.EMPTY;
	}

	public boolean method_6092(class_1293 effect) {
		// Replaces any instance of the same effect, where the game keeps the stronger or longer
		// one.
		effects.put(effect.effect, effect);
		return true;
	}

	public boolean method_6016(class_1291 effect) {
		return effects.remove(effect) != null;
	}

	public class_1293 method_6112(class_1291 effect) {
		return effects.get(effect);
	}

	@Override
	public boolean damage(class_1282 source, float amount) {
		if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount))
			return false;
		if (source.method_5529() instanceof class_1309 living)
			attacker = living;
		// Health drops by the full amount, with no armor, absorption or invulnerability ticks,
		// which the game's LivingEntity applies.
		method_6033(health - amount);
		return true;
	}

	@Override
	public void tick() {
		effects.values().removeIf(effect -> --effect.duration <= 0);
	}
}
