/*
 * Drives each mixin through the game class it hooks: a merchant trade for the emerald refund, the
 * HUD for the netherite armor row, an anvil for the lapis cap and the inventory screen for the set
 * hint. The HUD and hint helpers return the draw calls the context records, which the tests
 * compare as strings.
 */
package com.example.supertrims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1542;
import net.minecraft.class_1706;
import net.minecraft.class_1725;
import net.minecraft.class_1727;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_5134;
import net.minecraft.class_746;

class MixinJobsTest {
	/**
	 * Uses the same cost for offer and payment, completes one trade through class_1727 with a raw
	 * iron stack as the taken item, and returns the count in inventory slot 0, where the refund
	 * arrives.
	 */
	private static int emeraldsAfterTrade(Game game, class_1799 cost) {
		class_1725 merchant = new class_1725();
		merchant.offer = new class_1914(cost);
		merchant.payment = cost.method_7972();
		new class_1727(merchant).method_7667(game.player, new class_1799(class_1802.RAW_IRON));
		return game.player.method_31548().method_5438(0).method_7947();
	}

	@Test
	void emeraldSetGivesBackPartOfAnEmeraldPrice() {
		Game game = new Game().wear("emerald", "emerald", "emerald", "emerald").tick(1);
		assertEquals(3, emeraldsAfterTrade(game, new class_1799(class_1802.field_8687, 5)));
	}

	@Test
	void emeraldRefundRoundsDropsWhatDoesNotFitAndNeedsEmeraldsAndTheSet() {
		Game game = new Game().wear("emerald", "emerald", "emerald", "emerald").tick(1);
		// A price of 1 emerald, a raw iron price and a gold set each refund nothing, so slot 0
		// stays empty through all three.
		assertEquals(0, emeraldsAfterTrade(game, new class_1799(class_1802.field_8687, 1)));
		assertEquals(0, emeraldsAfterTrade(game, new class_1799(class_1802.RAW_IRON, 8)));
		assertEquals(0, emeraldsAfterTrade(new Game().wear("gold", "gold", "gold", "gold").tick(1), new class_1799(class_1802.field_8687, 8)));
		// Fills all 36 main slots with slot 0 two short of 64, so a 9-emerald price refunds 5: 2
		// top up slot 0 and the other 3 fall into the world as one item entity.
		for (int i = 0; i < 36; i++)
			game.player.method_31548().set(i, new class_1799(class_1802.field_8687, i == 0 ? 62 : 64));
		emeraldsAfterTrade(game, new class_1799(class_1802.field_8687, 9));
		assertEquals(64, game.player.method_31548().method_5438(0).method_7947());
		assertEquals(3, ((class_1542) game.world.entities.get(0)).stack.method_7947());
	}

	private static List<String> hud(String material, int armor, boolean hidden, boolean spectator) {
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746(new Game().world);
		for (int i = 0; i < 4; i++)
			client.field_1724.method_31548().set(36 + i, Game.trimmed(Game.ARMOR[i], material));
		client.field_1724.method_5996(class_5134.field_23724).base = armor;
		client.field_1690.field_1842 = hidden;
		client.field_1724.spectator = spectator;
		class_332 context = new class_332(320, 240);
		new class_329(client).render(context);
		// method_1551 hands every call the same client, so the hidden flag is put back for
		// whatever uses it next.
		client.field_1690.field_1842 = false;
		return context.calls;
	}

	@Test
	void netheriteHudRedrawsTheArmorRowWithAnEleventhIcon() {
		// On a 320×240 context the row starts at x 320/2 − 91 = 69, and with one heart row at y
		// 240 − 49 = 191; 22 points give ten icons plus an empty and a full one at 69 + 80 = 149,
		// twelve draws in all.
		List<String> calls = hud("netherite", 22, false, false);
		assertEquals(12, calls.size());
		assertEquals("texture supertrims:textures/gui/hud/netherite_armor_full.png 69 191", calls.get(0));
		assertEquals("texture supertrims:textures/gui/hud/netherite_armor_full.png 149 191", calls.get(11));
	}

	@Test
	void netheriteHudIconsAndHiddenCases() {
		List<String> calls = hud("netherite", 7, false, false);
		assertEquals(10, calls.size());
		// 7 points fill icons 0–2, halve icon 3 and add no eleventh icon; 21 points add an empty
		// and then a half at x 149.
		assertTrue(calls.get(2).contains("full") && calls.get(3).contains("half") && calls.get(4).contains("empty"));
		calls = hud("netherite", 21, false, false);
		assertTrue(calls.get(10).contains("empty") && calls.get(11).endsWith("half.png 149 191"));
		assertEquals(List.of(), hud("netherite", 22, true, false));
		assertEquals(List.of(), hud("netherite", 22, false, true));
		assertEquals(List.of(), hud("diamond", 22, false, false));
	}

	private static int anvilLevel(Game game, String id, int level) {
		class_1706 anvil = new class_1706(game.player);
		anvil.left = Game.enchanted(new class_1799(class_1802.field_8598), "StoredEnchantments", id, level);
		anvil.right = anvil.left.method_7972();
		anvil.method_24928();
		return Game.level(anvil.result, "StoredEnchantments");
	}

	@Test
	void lapisTrimInTheInventoryRaisesTheAnvilCap() {
		Game game = new Game();
		// Two equal books keep sharpness at 5 without the trim; a lapis-trimmed helmet anywhere in
		// the inventory, here slot 20, lets them reach 6, and mending 1 + 1 reaches 2.
		assertEquals(5, anvilLevel(game, "minecraft:sharpness", 5));
		game.player.method_31548().set(20, Game.trimmed(class_1802.IRON_HELMET, "lapis"));
		assertEquals(6, anvilLevel(game, "minecraft:sharpness", 5));
		assertEquals(2, anvilLevel(game, "minecraft:mending", 1));
	}

	private static List<String> hint(String[] materials, int mouseX, int mouseY) {
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746(new Game().world);
		for (int i = 0; i < 4; i++)
			client.field_1724.method_31548().set(36 + i, materials[i] == null ? class_1799.EMPTY : Game.trimmed(Game.ARMOR[i], materials[i]));
		class_490 screen = new class_490(client.field_1724);
		screen.init(client, 320, 240);
		class_332 context = new class_332(320, 240);
		screen.method_25394(context, mouseX, mouseY, 0);
		return context.calls;
	}

	@Test
	void inventoryShowsTheSetMaterialAboveTheOffhandSlot() {
		// The mouse at 150,90 is inside the 16-px box at 149,81, so the tooltip follows the fill,
		// border and item draws.
		List<String> calls = hint(new String[] { "iron", "iron", "iron", "iron" }, 150, 90);
		assertEquals(List.of("fill 149 81 165 97", "border 149 81 16 16", "item iron_block 149 81", "tooltip Time and battle leaves little more than a scratch."), calls);
	}

	@Test
	void inventoryHintShowsAQuestionForPartialSetsAndNothingWithoutTrims() {
		List<String> calls = hint(new String[] { "iron", "iron", "iron", null }, 164, 96);
		// 164,96 is the box's last pixel and still gets the tooltip; at x 165 the mouse is one
		// past the edge, so the mixed set yields only its three box draws, and no trims draws
		// nothing.
		assertEquals("text ? 157 85", calls.get(2));
		assertEquals("tooltip There is more to this world than cosmetics.", calls.get(3));
		assertEquals(3, hint(new String[] { "iron", "gold", "iron", "iron" }, 165, 90).size());
		assertEquals(List.of(), hint(new String[] { null, null, null, null }, 150, 90));
	}
}
