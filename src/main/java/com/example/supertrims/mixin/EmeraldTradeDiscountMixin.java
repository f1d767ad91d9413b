/*
 * Halves the emerald price of a trade for server-side players that SuperTrimsMod.hasEmeraldBonus
 * accepts, by paying emeralds back after the trade result is taken. The HEAD injection reads the
 * current offer's first cost stack and stores the refund in a per-instance field. The TAIL
 * injection gives that many emeralds and clears the field, so the two hooks work as a pair within
 * one onTakeItem call.
 */
package com.example.supertrims.mixin;

import com.example.supertrims.SuperTrimsMod;

import net.minecraft.class_1657;
import net.minecraft.class_1725;
import net.minecraft.class_1727;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1727.class)
public abstract class EmeraldTradeDiscountMixin {
	@Shadow
	@Final
	private class_1725 field_7860;

	@Unique
	private int supertrims$pendingRefund;

	@Inject(method = "onTakeItem", at = @At("HEAD"))
	private void supertrims$prepareEmeraldRefund(final class_1657 player, final class_1799 carried,
			final CallbackInfo ci) {
		// Reset first so that a value left from an earlier call is never paid out on a call that
		// does not qualify.
		supertrims$pendingRefund = 0;
		if (!(player instanceof class_3222 serverPlayer)) {
			return;
		}
		if (!SuperTrimsMod.hasEmeraldBonus(serverPlayer)) {
			return;
		}

		class_1914 offer = field_7860.method_7642();
		if (offer == null) {
			return;
		}

		supertrims$pendingRefund = getEmeraldRefund(offer.method_8246());
	}

	@Inject(method = "onTakeItem", at = @At("TAIL"))
	private void supertrims$applyEmeraldRefund(final class_1657 player, final class_1799 carried,
			final CallbackInfo ci) {
		if (supertrims$pendingRefund <= 0) {
			return;
		}

		if (!(player instanceof class_3222 serverPlayer)) {
			return;
		}

		class_1799 refund = new class_1799(class_1802.field_8687, supertrims$pendingRefund);
		boolean added = serverPlayer.method_31548().method_7394(refund);
		// If the insert fails or leaves part of the stack, the remainder is passed to method_7328
		// with false.
		if (!added || !refund.method_7960()) {
			serverPlayer.method_7328(refund, false);
		}
		supertrims$pendingRefund = 0;
	}

	// Return how many emeralds to refund so that the effective price is half the
	// emerald cost (rounded down, at least 1). Only applies when the cost stack is emeralds.
	private int getEmeraldRefund(final class_1799 cost) {
		if (cost.method_7960()) {
			return 0;
		}
		// Only apply when the cost item is emeralds
		if (!cost.method_31574(class_1802.field_8687)) {
			return 0;
		}

		// Example: a cost of 7 emeralds gives a price of 3 and a refund of 4. A cost of 1 gives a
		// price of 1 and a refund of 0, which the TAIL hook skips.
		int emeralds = cost.method_7947();
		int price = Math.max(1, emeralds / 2);
		return emeralds - price;
	}
}
