/*
 * Draws a small hint box above the offhand slot of the inventory screen, showing which trim
 * material the player's worn armor shares. Each render reads the armor and reduces it to a
 * material path, "?" or null. It then picks an item icon and, while the mouse is over the box, a
 * tooltip for that result. Nothing is stored between frames, so the box follows armor changes on
 * the next render.
 */
package com.example.supertrims.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_8053;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryTrimHintMixin extends class_465<class_1723> {

	public InventoryTrimHintMixin(final class_1723 handler, final class_1661 inventory, final class_2561 title) {
		super(handler, inventory, title);
	}

	@Inject(method = "render", at = @At("TAIL"))
	private void supertrims$renderTrimHint(final class_332 context, final int mouseX, final int mouseY,
			final float delta, final CallbackInfo ci) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null) {
			return;
		}

		// Null means no armor piece carries a trim, so no box is drawn at all.
		String material = getTrimMaterialOrQuestion(client);
		if (material == null) {
			return;
		}

		class_1735 offhandSlot = findOffhandSlot();
		if (offhandSlot == null) {
			return;
		}

		// Hint box sits just above the offhand slot
		int x = this.field_2776 + offhandSlot.field_7873;
		// Placing the box 18 px above the slot's top, with a height of 16 px, leaves a 2 px gap
		// above the slot.
		int y = this.field_2800 + offhandSlot.field_7872 - 18;
		int size = 16;

		context.method_25294(x, y, x + size, y + size, 0xC0101010);
		context.method_49601(x, y, size, size, 0xFF8B8B8B);

		class_1799 iconStack = getIconStackForMaterial(material);
		if (iconStack != null) {
			context.method_51427(iconStack, x, y);
		} else {
			// Reached for "?" and also for any material path missing from the icon switch; the
			// text is centred at x + 8.
			context.method_25300(this.field_22793, "?", x + size / 2, y + 4, 0xFFFFFF);
		}

		// Bounds are half-open: a 16 px box at x = 100 covers mouse x from 100 through 115.
		if (mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size) {
			// "?" becomes null so the generic line is shown. A material path the switch does not
			// know yields no tooltip, even though a "?" icon was drawn.
			class_2561 tooltip = getTooltipForMaterial(material.equals("?") ? null : material);
			if (tooltip != null) {
				context.method_51438(this.field_22793, tooltip, mouseX, mouseY);
			}
		}
	}

	private class_1735 findOffhandSlot() {
		if (this.field_22787 == null || this.field_22787.field_1724 == null) {
			return null;
		}
		// Offhand is index 40 of the player inventory
		for (class_1735 slot : this.field_2797.field_7761) {
			// Matching both the backing inventory and the slot index means slots of other
			// inventories with index 40 are ignored.
			if (slot.field_7871 == this.field_22787.field_1724.method_31548() && slot.method_34266() == 40) {
				return slot;
			}
		}
		return null;
	}

	// Returns the shared trim material path when all four armor pieces carry the same
	// trim, "?" when some trim is worn but not a full matching set, or null when none.
	private String getTrimMaterialOrQuestion(final class_310 client) {
		boolean hasAnyTrim = false;
		class_2960 first = null;
		boolean fullMatch = true;
		int armorCount = 0;
		// An empty slot, an untrimmed piece or a trim material without a key rules out a full
		// match, but the loop still goes on to the remaining pieces.
		for (class_1799 stack : client.field_1724.method_5661()) {
			if (stack.method_7960()) {
				fullMatch = false;
				continue;
			}
			class_8053 trim = class_8053.method_48428(client.field_1724.method_37908().method_30349(), stack)
					.orElse(null);
			if (trim == null) {
				fullMatch = false;
				continue;
			}
			hasAnyTrim = true;
			// A trim whose material has no key still counts toward armorCount and hasAnyTrim, so
			// such a set returns "?" instead of null.
			armorCount++;
			class_2960 id = trim.method_48431().method_40230().map(key -> key.method_29177()).orElse(null);
			if (id == null) {
				fullMatch = false;
				continue;
			}
			if (first == null) {
				first = id;
			} else if (!first.equals(id)) {
				fullMatch = false;
			}
		}
		// Covers the armor iterable yielding fewer than four entries, which would otherwise leave
		// fullMatch true.
		if (armorCount != 4) {
			fullMatch = false;
		}
		if (!hasAnyTrim) {
			return null;
		}
		if (fullMatch && first != null) {
			// Only the path is returned, so "minecraft:iron" yields "iron", matching the switch
			// labels below.
			return first.method_12832();
		}
		return "?";
	}

	private class_2561 getTooltipForMaterial(final String materialPath) {
		if (materialPath == null) {
			return class_2561.method_43470("There is more to this world than cosmetics.");
		}
		return switch (materialPath) {
		case "redstone" -> class_2561.method_43470("You feel the power and motion of the earth glow red around you.");
		case "lapis", "lapis_lazuli" ->
			class_2561.method_43470("Your enchatments no longer feel limited. They yearn for greater power.");
		case "diamond" -> class_2561.method_43470("Pressure does not break you. It perfects you.");
		case "quartz" -> class_2561.method_43470("You walk untouched through the inferno.");
		case "iron" -> class_2561.method_43470("Time and battle leaves little more than a scratch.");
		case "gold" -> class_2561.method_43470("Wonder and wealth cling to you.");
		case "emerald" -> class_2561.method_43470("Your wealth is measured in influence, not emeralds.");
		case "amethyst" -> class_2561.method_43470("Each step carries a quiet resonance.");
		case "copper" -> class_2561.method_43470("Like Ben Franklin, you must harness the power of lightning.");
		case "netherite" -> class_2561.method_43470("There is nothing to fear but fear itself... and you.");
		default -> null;
		};
	}

	private class_1799 getIconStackForMaterial(final String materialPath) {
		if (materialPath == null || materialPath.equals("?")) {
			return null;
		}
		return switch (materialPath) {
		case "redstone" -> new class_1799(class_1802.field_8793);
		case "lapis", "lapis_lazuli" -> new class_1799(class_1802.field_8055);
		case "diamond" -> new class_1799(class_1802.field_8603);
		case "quartz" -> new class_1799(class_1802.field_20402);
		case "iron" -> new class_1799(class_1802.field_8773);
		case "gold" -> new class_1799(class_1802.field_8494);
		case "emerald" -> new class_1799(class_1802.field_8733);
		case "amethyst" -> new class_1799(class_1802.field_27064);
		case "copper" -> new class_1799(class_1802.field_27071);
		case "netherite" -> new class_1799(class_1802.field_22018);
		default -> null;
		};
	}
}
