package com.example.supertrims;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Utilities for checking armor trim materials stored in ItemStack NBT.
 *
 * Implementation notes: - Trim data is stored on the item stack under the key
 * "Trim" (CompoundTag). - The Trim compound contains a string "material" (for
 * example "minecraft:lapis" or "lapis").
 */
public final class TrimUtils {
	/**
	 * No instances; all members are static.
	 */
	private TrimUtils() {
	}

	/**
	 * Returns true if the given armor item stack has a lapis trim.
	 */
	public static boolean hasLapisTrim(final class_1799 stack) {
		// Both spellings count as lapis.
		return hasTrimMaterial(stack, "lapis", "lapis_lazuli");
	}

	/**
	 * Returns true if the given armor item stack has an iron trim.
	 */
	public static boolean hasIronTrim(final class_1799 stack) {
		return hasTrimMaterial(stack, "iron");
	}

	/**
	 * Returns true if the given armor item stack has a diamond trim.
	 */
	public static boolean hasDiamondTrim(final class_1799 stack) {
		return hasTrimMaterial(stack, "diamond");
	}

	/**
	 * Returns true if the given armor item stack has a netherite trim.
	 */
	public static boolean hasNetheriteTrim(final class_1799 stack) {
		return hasTrimMaterial(stack, "netherite");
	}

	/**
	 * Helper: normalize material id to lowercase and strip namespace "minecraft:"
	 * prefix if present.
	 */
	public static String getTrimMaterialId(final class_1799 stack) {
		if (stack == null || stack.method_7960())
			return null;
		class_2487 tag = stack.method_7969();
		if (tag == null)
			return null;
		// 10 = compound tag
		if (!tag.method_10573("Trim", 10))
			return null;
		class_2487 trim = tag.method_10562("Trim");
		// 8 = string tag
		if (!trim.method_10573("material", 8))
			return null;
		// "Minecraft:Iron" becomes "iron"; other namespaces are kept, so "othermod:iron" never
		// matches "iron".
		String raw = trim.method_10558("material").toLowerCase();
		if (raw.startsWith("minecraft:")) {
			raw = raw.substring("minecraft:".length());
		}
		return raw;
	}

	/**
	 * Exact match after normalisation only; passing no accepted ids always gives false.
	 */
	private static boolean hasTrimMaterial(final class_1799 stack, final String... acceptedMaterialIds) {
		String mat = getTrimMaterialId(stack);
		if (mat == null)
			return false;
		for (String accepted : acceptedMaterialIds) {
			if (mat.equals(accepted)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if the given player's inventory contains any item with
	 * lapis trim.
	 */
	public static boolean playerHasAnyLapisTrimInInventory(final class_1661 inv) {
		if (inv == null)
			return false;
		int size = inv.method_5439();
		// Checks every slot the inventory reports and stops at the first lapis trim; null or empty
		// slots give false in hasLapisTrim.
		for (int i = 0; i < size; i++) {
			if (hasLapisTrim(inv.method_5438(i)))
				return true;
		}
		return false;
	}

	/**
	 * Convenience: checks the player's armor and main inventory for any lapis trim.
	 */
	public static boolean playerHasAnyLapisTrim(final class_1657 player) {
		if (player == null)
			return false;
		// Inventory-wide, so a lapis-trimmed piece that is merely carried also counts.
		return playerHasAnyLapisTrimInInventory(player.method_31548());
	}
}
