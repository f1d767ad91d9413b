/*
 * Draws an armor row with custom netherite textures on the status bar HUD when all four worn armor
 * pieces have a netherite trim. It places the row at the vanilla armor height and fills ten icons
 * from the player's armor value capped at 20. Up to two points beyond 20 are shown in an eleventh
 * icon. Rendering stops early when there is no player, when an options flag is set, or when
 * method_7325 is true.
 */
package com.example.supertrims.mixin;

import com.example.supertrims.TrimUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class NetheriteArmorHudMixin {
	private static final class_2960 NETHERITE_ARMOR_EMPTY = new class_2960("supertrims",
			"textures/gui/hud/netherite_armor_empty.png");
	private static final class_2960 NETHERITE_ARMOR_HALF = new class_2960("supertrims",
			"textures/gui/hud/netherite_armor_half.png");
	private static final class_2960 NETHERITE_ARMOR_FULL = new class_2960("supertrims",
			"textures/gui/hud/netherite_armor_full.png");

	@Shadow
	@Final
	private class_310 field_2035;

	@Inject(method = "renderStatusBars", at = @At("TAIL"))
	private void supertrims$renderNetheriteArmorHud(final class_332 context, final CallbackInfo ci) {
		if (field_2035 == null || field_2035.field_1724 == null) {
			return;
		}
		if (field_2035.field_1690.field_1842) {
			return;
		}
		if (field_2035.field_1724.method_7325()) {
			return;
		}

		class_1657 player = field_2035.field_1724;
		if (hasFullNetheriteTrim(player) == false) {
			return;
		}

		int left = context.method_51421() / 2 - 91;
		// As in the game, the armor row sits above the heart rows: each row past the first lifts it by
		// 10 px, less once there are many, 3 px at the least.
		int heartRows = (int) Math.ceil((Math.max(player.method_6063(), (float) Math.ceil(player.method_6032())) + (float) Math.ceil(player.method_6067())) / 20.0f);
		int top = context.method_51443() - 49 - (heartRows - 1) * Math.max(10 - (heartRows - 2), 3);
		int armorPoints = Math.max(0, player.method_6096());
		int clampedVanillaArmor = Math.min(20, armorPoints);

		for (int icon = 0; icon < 10; icon++) {
			int x = left + icon * 8;
			// Each icon holds two points: with 15 armor, icon 7 gets 1 and draws half, and icon 8
			// gets -1 and draws empty.
			int points = clampedVanillaArmor - icon * 2;

			class_2960 texture = NETHERITE_ARMOR_EMPTY;
			if (points >= 2) {
				texture = NETHERITE_ARMOR_FULL;
			} else if (points == 1) {
				texture = NETHERITE_ARMOR_HALF;
			}

			context.method_25290(texture, x, top, 0, 0, 9, 9, 9, 9);
		}

		// Only points 21 and 22 are shown. An armor value of 21 gives a half icon at left + 80,
		// just past the ten-icon row, and 30 still shows one full icon.
		int extraArmorPoints = Math.max(0, Math.min(2, armorPoints - 20));
		if (extraArmorPoints > 0) {
			// Visually indicate extra armor beyond 10 vanilla icons with a single
			// netherite icon.
			int extraX = left + 80;
			// The empty texture is laid down first as the background under the half or full one.
			context.method_25290(NETHERITE_ARMOR_EMPTY, extraX, top, 0, 0, 9, 9, 9, 9);
			class_2960 texture = extraArmorPoints == 1 ? NETHERITE_ARMOR_HALF : NETHERITE_ARMOR_FULL;
			context.method_25290(texture, extraX, top, 0, 0, 9, 9, 9, 9);
		}
	}

	private boolean hasFullNetheriteTrim(final class_1657 player) {
		int netheriteCount = 0;
		for (class_1799 stack : player.method_5661()) {
			if (stack.method_7960()) {
				// Any empty slot or non-netherite trim fails at once; the count then requires
				// exactly four armor entries.
				return false;
			}
			if (TrimUtils.hasNetheriteTrim(stack) == false) {
				return false;
			}
			netheriteCount++;
		}
		return netheriteCount == 4;
	}
}
