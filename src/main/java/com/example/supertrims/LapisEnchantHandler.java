/*
 * Clamps each enchantment level stored on a stack to the enchantment's registered maximum, or to
 * one above it when the stack itself has a lapis trim. Levels are read and rewritten in place
 * inside the stack's NBT list. Entries with a missing or malformed id or level, or with an id that
 * is not registered, are left untouched.
 */
package com.example.supertrims;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class LapisEnchantHandler {

	// Enforce caps on an ItemStack: clip enchantment levels to either base max or
	// base+1 when lapis-trimmed
	public static void enforceCaps(final class_1799 stack) {
		if (stack == null || stack.method_7960())
			return;

		boolean hasLapis = TrimUtils.hasLapisTrim(stack);

		class_2499 enchantments = getEnchantmentsList(stack);
		if (enchantments == null)
			return; // nothing to do

		for (int i = 0; i < enchantments.size(); i++) {
			class_2487 tag = enchantments.method_10602(i);
			// 8 = string tag
			if (!tag.method_10573("id", 8))
				continue;
			// 99 = any numeric tag
			if (!tag.method_10573("lvl", 99))
				continue;

			class_2960 id = class_2960.method_12829(tag.method_10558("id"));
			if (id == null)
				continue;
			if (!class_7923.field_41176.method_10250(id))
				continue;
			class_1887 enchantment = class_7923.field_41176.method_10223(id);

			int baseMax = enchantment.method_8183();
			int allowedMax = baseMax;
			// Maxima of 1 get no bonus: a base of 5 with lapis allows 6, while a base of 1 stays
			// 1.
			if (hasLapis && baseMax > 1) {
				allowedMax = baseMax + 1;
			}

			int cur = tag.method_10568("lvl");
			// Levels are only ever lowered: a stored 7 with base 5 and lapis becomes 6, while a
			// stored 3 is kept as is.
			if (cur > allowedMax) {
				tag.method_10575("lvl", (short) allowedMax);
			}
		}
	}

	private static class_2499 getEnchantmentsList(final class_1799 stack) {
		// Null means there is no tag or no enchantment list, which makes enforceCaps return early.
		class_2487 nbt = stack.method_7969();
		if (nbt == null)
			return null;

		// Book (Enchanted Book) uses StoredEnchantments; 9 = list tag, 10 = compound tag
		if (stack.method_31574(class_1802.field_8598)) {
			if (!nbt.method_10573("StoredEnchantments", 9))
				return null;
			return nbt.method_10554("StoredEnchantments", 10);
		}

		if (!nbt.method_10573("Enchantments", 9))
			return null;
		return nbt.method_10554("Enchantments", 10);
	}
}
