// Stand-in for Minecraft 1.20.1's StatusEffectInstance, under its intermediary name.
package net.minecraft;

public class class_1293 {
	final class_1291 effect;
	int duration;
	private final int amplifier;

	/**
	 * Ambient and both display flags are dropped; the game's class keeps them.
	 */
	public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int method_5578() {
		return amplifier;
	}

	public int method_5584() {
		return duration;
	}
}
