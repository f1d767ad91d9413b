package com.example.supertrims;

import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Heals iron-trimmed armor one damage point every 20th call, keeping the call count in the stack's
 * own tag.
 */
public class IronDurabilityHandler {

	private static final String IRON_REPAIR_TICK_KEY = "supertrims_iron_repair_tick";
	// Repair interval in ticks
	private static final int REPAIR_INTERVAL_TICKS = 20;

	public static void enforce(final class_1799 stack) {
		if (stack == null || stack.method_7960())
			return;

		// Only handle armor items
		if (!(stack.method_7909() instanceof class_1738))
			return;

		// If this stack cannot take damage, do nothing
		if (!stack.method_7963())
			return;

		// If no iron trim -> ensure repair timer cleared
		if (!TrimUtils.hasIronTrim(stack)) {
			// Dropping the counter means a stack that is trimmed again later starts counting from
			// zero.
			clearTimer(stack);
			return;
		}

		// Iron trimmed: increment internal timer
		class_2487 nbt = stack.method_7948();
		// A missing key reads as 0, so the first trimmed call stores 1.
		int timer = nbt.method_10550(IRON_REPAIR_TICK_KEY);
		timer++;

		if (timer >= REPAIR_INTERVAL_TICKS) {
			// The counter resets even when the stack was undamaged and nothing was repaired.
			timer = 0;
			// Repair one point if damaged
			if (stack.method_7919() > 0) {
				int newDamage = stack.method_7919() - 1;
				stack.method_7974(newDamage);
			}
		}

		nbt.method_10569(IRON_REPAIR_TICK_KEY, timer);
	}

	private static void clearTimer(final class_1799 stack) {
		class_2487 nbt = stack.method_7969();
		if (nbt == null)
			return;
		if (!nbt.method_10545(IRON_REPAIR_TICK_KEY))
			return;
		nbt.method_10551(IRON_REPAIR_TICK_KEY);
	}
}
