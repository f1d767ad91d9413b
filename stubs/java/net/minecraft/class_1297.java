// Stand-in for Minecraft 1.20.1's Entity, under its intermediary name.
package net.minecraft;

import java.util.List;

public class class_1297 {
	private final class_1299<?> type;
	protected class_1937 world;
	private double x, y, z;
	public boolean onGround, inPowderSnow;
	public int fireTicks;
	private int frozenTicks;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public class_1937 method_37908() {
		return world;
	}

	public class_243 method_19538() {
		return new class_243(x, y, z);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public void method_24203(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_238 method_5829() {
		double half = type.width / 2;
		return new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
	}

	public double method_5858(class_1297 other) {
		return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2);
	}

	public boolean method_24828() {
		return onGround;
	}

	public int method_32312() {
		return frozenTicks;
	}

	public int method_32315() {
		return 140;
	}

	public void method_32317(int ticks) {
		frozenTicks = ticks;
	}

	public void method_32319(boolean inPowderSnow) {
		this.inPowderSnow = inPowderSnow;
	}

	public void method_5646() {
		fireTicks = 0;
	}

	public Iterable<class_1799> method_5661() {
		return List.of();
	}

	/**
	 * Always true here, even for a removed entity; the game's Entity answers from its removed
	 * state.
	 */
	public boolean method_5805() {
		return true;
	}

	public boolean method_7325() {
		return false;
	}

	public boolean damage(class_1282 source, float amount) {
		return false;
	}

	/**
	 * Does nothing; the game's Entity runs its base tick here (fire, portals, fluids and more).
	 */
	public void tick() {
	}

	@Override
	public String toString() {
		return type + " at " + method_24515();
	}
}
