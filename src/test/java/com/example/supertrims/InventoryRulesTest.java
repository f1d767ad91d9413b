/*
 * Checks the rules run on the inventory each server tick: enchantment levels on carried stacks are
 * cut back to a cap, and iron-trimmed pieces regain durability on a 20-tick cycle whose counter is
 * kept in the stack's NBT. Each test puts stacks straight into inventory slots and then runs one
 * tick or more.
 */
package com.example.supertrims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

class InventoryRulesTest {
	@Test
	void enchantmentsAreCutToTheirCapEveryTick() {
		Game game = new Game();
		class_1799 sword = Game.enchanted(new class_1799(class_1802.DIAMOND_SWORD), "Enchantments", "minecraft:sharpness", 9);
		class_1799 helmet = Game.enchanted(Game.trimmed(class_1802.IRON_HELMET, "lapis"), "Enchantments", "minecraft:protection", 9);
		// Slot 3 is a plain inventory slot and 39 the helmet's armor slot, so the cap is checked
		// in both; the helmet's lapis trim does not lift its own cap from 9 down to 5.
		game.player.method_31548().set(3, sword);
		game.player.method_31548().set(39, helmet);
		game.tick(1);
		assertEquals(5, Game.level(sword, "Enchantments"));
		assertEquals(5, Game.level(helmet, "Enchantments"));
	}

	@Test
	void capsKeepSingleLevelLowerAndUnknownEnchantmentsAndReadBooks() {
		Game game = new Game();
		class_1799 mending = Game.enchanted(Game.trimmed(class_1802.IRON_BOOTS, "lapis_lazuli"), "Enchantments", "minecraft:mending", 3);
		class_1799 low = Game.enchanted(new class_1799(class_1802.DIAMOND_SWORD), "Enchantments", "minecraft:sharpness", 3);
		class_1799 unknown = Game.enchanted(new class_1799(class_1802.DIAMOND_SWORD), "Enchantments", "minecraft:unknown", 50);
		class_1799 book = Game.enchanted(new class_1799(class_1802.field_8598), "StoredEnchantments", "minecraft:unbreaking", 7);
		class_1799[] stacks = { mending, low, unknown, book };
		for (int i = 0; i < stacks.length; i++)
			game.player.method_31548().set(i, stacks[i]);
		game.tick(1);
		// Mending 3 drops to 1 and the book's stored unbreaking 7 to 3, while sharpness 3 is
		// already under its cap and the unknown id keeps its 50.
		assertEquals(1, Game.level(mending, "Enchantments"));
		assertEquals(3, Game.level(low, "Enchantments"));
		assertEquals(50, Game.level(unknown, "Enchantments"));
		assertEquals(3, Game.level(book, "StoredEnchantments"));
	}

	@Test
	void ironTrimRepairsOnePointEveryTwentiethTick() {
		Game game = new Game();
		class_1799 chestplate = Game.trimmed(class_1802.IRON_CHESTPLATE, "iron");
		chestplate.method_7974(10);
		game.player.method_31548().set(5, chestplate);
		// The repair lands on the 20th tick and not the 19th, so a change to the period fails
		// here.
		game.tick(19);
		assertEquals(10, chestplate.method_7919());
		game.tick(1);
		assertEquals(9, chestplate.method_7919());
	}

	@Test
	void ironCounterIsDroppedWithTheTrimAndOtherTrimIdsFollowTheRules() {
		Game game = new Game();
		class_1799 upper = Game.trimmed(class_1802.IRON_BOOTS, "Minecraft:IRON"), other = Game.trimmed(class_1802.IRON_LEGGINGS, "othermod:iron");
		upper.method_7974(1);
		other.method_7974(1);
		game.player.method_31548().set(1, upper);
		game.player.method_31548().set(2, other);
		// 45 ticks are two 20-tick rounds plus 5: the first round repairs the single point of
		// damage, and the counter keeps running once the stack is whole, ending at 5.
		// "Minecraft:IRON" counts as iron despite its case, while "othermod:iron" gets neither
		// repair nor counter.
		game.tick(45);
		assertEquals(0, upper.method_7919());
		assertEquals(5, upper.method_7969().method_10550("supertrims_iron_repair_tick"));
		assertEquals(1, other.method_7919());
		assertFalse(other.method_7969().method_10545("supertrims_iron_repair_tick"));
		upper.method_7969().remove("Trim");
		game.tick(1);
		assertFalse(upper.method_7969().method_10545("supertrims_iron_repair_tick"));
	}
}
