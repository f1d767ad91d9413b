// Stand-in for Minecraft 1.20.1's Vec3i, under its intermediary name.
package net.minecraft;

public class class_2382 {
	private final int x, y, z;

	public class_2382(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int method_10263() {
		return x;
	}

	public int method_10264() {
		return y;
	}

	public int method_10260() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof class_2382 vec && vec.x == x && vec.y == y && vec.z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}

	@Override
	public String toString() {
		// Prints x,y,z; the game's class prints a labelled form.
		return x + "," + y + "," + z;
	}
}
