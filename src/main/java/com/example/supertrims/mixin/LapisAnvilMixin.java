package com.example.supertrims.mixin;

import com.example.supertrims.TrimUtils;

import java.lang.reflect.Field;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Raises every anvil enchantment cap by one while the player carries a lapis trim anywhere in the
 * inventory.
 */
@Mixin(class_1706.class)
public abstract class LapisAnvilMixin {

	// Redirect the call to Enchantment.getMaxLevel() inside updateResult so that the
	// max allowed level becomes base+1 when the player has any lapis trim.
	@Redirect(method = "updateResult", at = @At(value = "INVOKE", target = "Lnet/minecraft/enchantment/Enchantment;getMaxLevel()I"))
	private int supertrims$allowLapisOvercap(final class_1887 enchantment) {
		int vanillaMax = enchantment.method_8183();
		class_1706 self = (class_1706) (Object) this;
		class_1657 p = findPlayerOnHandler(self);
		if (p != null && TrimUtils.playerHasAnyLapisTrim(p)) {
			// Unlike enforceCaps, this adds 1 even when the base max is 1.
			return vanillaMax + 1;
		}
		return vanillaMax;
	}

	// Find the player on the handler via reflection.
	private class_1657 findPlayerOnHandler(final class_1706 handler) {
		// Returns the first non-null player-typed field, searching from the subclass upward; any
		// reflection failure yields null and the vanilla max.
		try {
			Class<?> cls = handler.getClass();
			// walk fields up the class hierarchy
			while (cls != null) {
				for (Field f : cls.getDeclaredFields()) {
					if (class_1657.class.isAssignableFrom(f.getType())) {
						f.setAccessible(true);
						Object val = f.get(handler);
						if (val instanceof class_1657 player) {
							return player;
						}
					}
				}
				cls = cls.getSuperclass();
			}
		} catch (Throwable ignored) {
			// ignore reflection failures
		}
		return null;
	}
}
