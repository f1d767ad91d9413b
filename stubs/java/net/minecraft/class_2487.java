// Stand-in for Minecraft 1.20.1's NbtCompound: a map of tag values (Short, Integer, String, NbtList, NbtCompound), under its intermediary name.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
	private static int typeOf(Object value) {
		return value instanceof Short ? 2 : value instanceof Integer ? 3 : value instanceof String ? 8 : value instanceof class_2499 ? 9 : value instanceof class_2487 ? 10 : 0;
	}

	public boolean method_10545(String key) {
		return containsKey(key);
	}

	public boolean method_10573(String key, int type) {
		int actual = typeOf(get(key));
		// Only these five kinds have a type here and anything else is 0, so type 99 matches only
		// shorts and ints, where Minecraft also matches byte, long, float and double.
		return actual == type || type == 99 && (actual == 2 || actual == 3);
	}

	public int method_10550(String key) {
		return get(key) instanceof Number number ? number.intValue() : 0;
	}

	public short method_10568(String key) {
		return get(key) instanceof Number number ? number.shortValue() : 0;
	}

	public String method_10558(String key) {
		return get(key) instanceof String string ? string : "";
	}

	public class_2487 method_10562(String key) {
		return get(key) instanceof class_2487 compound ? compound : new class_2487();
	}

	public class_2499 method_10554(String key, int type) {
		return get(key) instanceof class_2499 list && (list.isEmpty() || type == 10) ? list : new class_2499();
	}

	public void method_10569(String key, int value) {
		put(key, value);
	}

	public void method_10575(String key, short value) {
		put(key, value);
	}

	public void method_10551(String key) {
		remove(key);
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		forEach((key, value) -> copy.put(key, value instanceof class_2487 compound ? compound.copy() : value instanceof class_2499 list ? list.copy() : value));
		return copy;
	}
}
