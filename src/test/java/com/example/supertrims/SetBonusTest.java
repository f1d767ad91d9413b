/*
 * Checks the four-piece set bonuses on one player: a sound when a set is completed, then each
 * material's effect on health, drops, blocks, nearby mobs and incoming hits. Tests put on sets
 * through Game, place blocks and zombies in its world and read back effects, block states and the
 * recorded sound list.
 */
package com.example.supertrims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

class SetBonusTest {
	private static List<class_1937.Sound> sounds(Game game) {
		return game.world.sounds;
	}

	/**
	 * Sets the player as the zombie's target before adding it to the world, so the netherite tests
	 * can see that target cleared or kept.
	 */
	private static class_1588 zombie(Game game, double x) {
		class_1588 zombie = new class_1588(class_1299.ZOMBIE, game.world);
		zombie.method_24203(x, 0, 0);
		zombie.method_5980(game.player);
		game.world.method_8649(zombie);
		return zombie;
	}

	@Test
	void completingASetPlaysItsSoundOnce() {
		// Five ticks in a full set still record one sound, so it plays when the set is completed
		// and not on every tick.
		Game game = new Game().wear("iron", "iron", "iron", "iron").tick(5);
		assertEquals(1, sounds(game).size());
		assertSame(class_3417.field_14559, sounds(game).get(0).event());
		assertEquals(0.5f, sounds(game).get(0).pitch());
	}

	@Test
	void setSoundWaitsOutItsCooldownAndNeedsAFullMatchingSet() {
		Game game = new Game().wear("copper", "copper", "copper", "copper").tick(1);
		// Breaking the set for one tick and completing it again stays silent; with 600 ticks apart
		// it plays again at pitch 0.5. A mixed set, three pieces and the unknown "tin" material
		// record nothing.
		game.wear("copper", "copper", "copper", null).tick(1).wear("copper", "copper", "copper", "copper").tick(1);
		assertEquals(1, sounds(game).size());
		game.wear("copper", "copper", "copper", null).tick(600).wear("copper", "copper", "copper", "copper").tick(1);
		assertEquals(2, sounds(game).size());
		assertEquals(0.5f, sounds(game).get(1).pitch());
		assertTrue(sounds(new Game().wear("gold", "gold", "iron", "gold").tick(2)).isEmpty());
		assertTrue(sounds(new Game().wear("gold", "gold", "gold", null).tick(2)).isEmpty());
		assertTrue(sounds(new Game().wear("tin", "tin", "tin", "tin").tick(2)).isEmpty());
	}

	@Test
	void diamondSetAddsHealthAndAnswersHits() {
		Game game = new Game().wear("diamond", "diamond", "diamond", "diamond").tick(2);
		assertEquals(24f, game.player.method_6063());
		game.player.damage(new class_1282(class_8111.MOB_ATTACK, null, null), 11);
		assertEquals(60, game.player.method_6112(class_1294.field_5924).method_5584());
		assertEquals(0, game.player.method_6112(class_1294.field_5907).method_5578());
		assertEquals(100, game.player.method_6112(class_1294.field_5907).method_5584());
	}

	@Test
	void diamondRulesCapAndClamp() {
		Game game = new Game().wear("diamond", "diamond", "diamond", "diamond").tick(1);
		// At 60 ticks a hit, eleven hits would take field_5924 past 600, and the amplifier would
		// count from 0 to 10, so both are shown capped, at 600 and 9.
		for (int hit = 0; hit < 11; hit++)
			game.player.damage(new class_1282(class_8111.MOB_ATTACK, null, null), 11);
		assertEquals(600, game.player.method_6112(class_1294.field_5924).method_5584());
		assertEquals(9, game.player.method_6112(class_1294.field_5907).method_5578());
		// After 50 ticks field_5907 has 100 − 50 = 50 left, and a 10-point hit leaves it there,
		// unlike the 11-point hits.
		game.tick(50).player.damage(new class_1282(class_8111.MOB_ATTACK, null, null), 10);
		assertEquals(50, game.player.method_6112(class_1294.field_5907).method_5584());
		// Health is set to the full 24 before one piece changes, so lowering max health to 20 has
		// to clamp current health too.
		game.player.method_6033(24);
		game.wear("diamond", "diamond", "diamond", "iron").tick(1);
		assertEquals(20f, game.player.method_6063());
		assertEquals(20f, game.player.method_6032());
	}

	@Test
	void goldSetDropsOneMoreOre() {
		Game game = new Game().wear("gold", "gold", "gold", "gold").tick(1);
		game.world.method_8652(new class_2338(1, 0, 0), class_2246.IRON_ORE.method_9564(), 3);
		// The ore gives its own raw iron plus one from the gold set, two item entities.
		game.player.breakBlock(new class_2338(1, 0, 0));
		assertEquals(2, game.world.entities.stream().filter(e -> ((class_1542) e).stack.method_31574(class_1802.RAW_IRON)).count());
	}

	@Test
	void goldBonusIsForOresAndGoldSetsOnly() {
		Game game = new Game().wear("gold", "gold", "gold", "gold").tick(1);
		game.world.method_8652(new class_2338(1, 0, 0), class_2246.STONE.method_9564(), 3);
		game.player.breakBlock(new class_2338(1, 0, 0));
		assertEquals(1, game.world.entities.size());
		Game plain = new Game().wear("iron", "iron", "iron", "iron").tick(1);
		plain.world.method_8652(new class_2338(1, 0, 0), class_2246.IRON_ORE.method_9564(), 3);
		plain.player.breakBlock(new class_2338(1, 0, 0));
		assertEquals(1, plain.world.entities.size());
	}

	@Test
	void amethystSetChimesOnStepsAndHits() {
		Game game = new Game().wear("amethyst", "amethyst", "amethyst", "amethyst");
		game.player.onGround = true;
		// 13 ticks on the ground walk 0.2 a tick up to x 2.4, and the jump to x 5 is made with
		// onGround false; only two field_26946 chimes come of it all.
		for (int tick = 0; tick < 13; tick++) {
			game.player.method_24203(tick * 0.2, 0, 0);
			game.tick(1);
		}
		game.player.method_24203(5, 0, 0);
		game.player.onGround = false;
		game.tick(10);
		assertEquals(2, sounds(game).stream().filter(s -> s.event() == class_3417.field_26946).count());
		game.player.damage(new class_1282(class_8111.MOB_ATTACK, null, null), 1);
		assertSame(class_3417.field_26942, sounds(game).get(sounds(game).size() - 1).event());
	}

	@Test
	void redstoneSetLightsPowersAndPrimesTnt() {
		Game game = new Game().wear("redstone", "redstone", "redstone", "redstone");
		class_2338 lamp = new class_2338(1, 0, 0), tnt = new class_2338(8, -1, 0);
		game.world.method_8652(lamp, class_2246.REDSTONE_LAMP.method_9564(), 3);
		game.world.method_8652(tnt, class_2246.field_10375.method_9564(), 3);
		// Standing in block (0,0,0), one tick lights the lamp next to it and fills the player's
		// own block with a state whose field_12538 is 7.
		game.player.method_24203(0.5, 0, 0.5);
		game.tick(1);
		assertTrue(game.world.method_8320(lamp).method_11654(class_2741.field_12548));
		assertEquals(7, game.world.method_8320(new class_2338(0, 0, 0)).method_11654(class_2741.field_12538));
		// Moving 8 blocks on turns the lamp off and empties (0,0,0); the tnt block under the new
		// spot at (8,-1,0) becomes an entity owned by the player.
		game.player.method_24203(8.5, 0, 0.5);
		game.tick(1);
		assertFalse(game.world.method_8320(lamp).method_11654(class_2741.field_12548));
		assertTrue(game.world.method_8320(new class_2338(0, 0, 0)).method_26215());
		assertTrue(game.world.method_8320(tnt).method_26215());
		assertSame(game.player, ((class_1541) game.world.entities.get(0)).owner);
		assertSame(class_3417.field_15079, sounds(game).get(sounds(game).size() - 1).event());
		// Taking the set off clears the block placed at the player's new spot, (8,0,0).
		game.wear(null, null, null, null).tick(1);
		assertTrue(game.world.method_8320(new class_2338(8, 0, 0)).method_26215());
	}

	@Test
	void redstoneAuraRestoresOnlyWhatItStillForces() {
		Game game = new Game().wear("redstone", "redstone", "redstone", "redstone");
		class_2338 lever = new class_2338(1, 0, 0), wire = new class_2338(0, -1, 1), stone = new class_2338(0, 0, 0);
		game.world.method_8652(lever, class_2246.LEVER.method_9564(), 3);
		game.world.method_8652(wire, class_2246.REDSTONE_WIRE.method_9564(), 3);
		game.world.method_8652(stone, class_2246.STONE.method_9564(), 3);
		game.player.method_24203(0.5, 0, 0.5);
		// Two ticks power the wire at (0,-1,1) to 15, while the stone the player stands in is left
		// in place.
		game.tick(2);
		assertEquals(15, game.world.method_8320(wire).method_11654(class_2741.field_12511));
		assertSame(class_2246.STONE, game.world.method_8320(stone).getBlock());
		class_2680 changed = class_2246.OAK_DOOR.method_9564();
		// The lever's spot is turned into a door before the set breaks, so the restore must leave
		// that door and only reset the wire to 0.
		game.world.method_8652(lever, changed, 3);
		game.wear("redstone", "redstone", "redstone", null).tick(1);
		assertEquals(changed, game.world.method_8320(lever));
		assertEquals(0, game.world.method_8320(wire).method_11654(class_2741.field_12511));
		// Changing dimension, then leaving the game, undoes the blocks in the world they were changed in.
		game.wear("redstone", "redstone", "redstone", "redstone").tick(1);
		class_3218 nether = new class_3218();
		// In the nether the overworld wire goes back to 0 and the player's block there gets
		// field_12538 of 7; coming back reverses both, and removing the player from the player
		// list resets the wire again.
		game.player.changeDimension(nether);
		game.tick(1);
		assertEquals(0, game.world.method_8320(wire).method_11654(class_2741.field_12511));
		assertEquals(7, nether.method_8320(stone).method_11654(class_2741.field_12538));
		game.player.changeDimension(game.world);
		game.tick(1);
		assertTrue(nether.method_8320(stone).method_26215());
		assertEquals(15, game.world.method_8320(wire).method_11654(class_2741.field_12511));
		game.server.method_3760().method_14571().remove(game.player);
		game.tick(1);
		assertEquals(0, game.world.method_8320(wire).method_11654(class_2741.field_12511));
	}

	@Test
	void netheriteSetArmorsFreezesAndWeakens() {
		Game game = new Game().wear("netherite", "netherite", "netherite", "netherite");
		class_1588 zombie = zombie(game, 5);
		game.tick(1);
		// One tick gives the player 2 armor points and freezes the zombie 5 blocks away, with
		// method_32312 at 140 and the target zombie() gave it cleared.
		assertEquals(2, game.player.method_6096());
		assertTrue(zombie.inPowderSnow);
		assertEquals(140, zombie.method_32312());
		assertNull(zombie.method_5968());
		game.player.damage(new class_1282(class_8111.MOB_ATTACK, zombie, zombie), 2);
		assertEquals(100, zombie.method_6112(class_1294.field_5911).method_5584());
	}

	@Test
	void netheriteLeavesStrongFarAndProvokedMobsAndFindsTheSourceEntity() {
		Game game = new Game().wear("netherite", "netherite", "netherite", "netherite");
		// Four mobs are spared: one with an attribute base of 21 at x 3, one at x 17, a
		// field_38095 mob, and one the player attacks, which keeps the player as its target.
		class_1588 strong = zombie(game, 3), far = zombie(game, 17), provoked = zombie(game, 4);
		strong.method_5996(class_5134.field_23716).base = 21;
		class_1588 warden = new class_1588(class_1299.field_38095, game.world);
		game.world.method_8649(warden);
		game.player.attack(provoked);
		game.tick(1);
		for (class_1588 left : List.of(strong, far, warden))
			assertFalse(left.inPowderSnow);
		assertSame(game.player, provoked.method_5968());
		// Only the second constructor argument names strong, with null as the third, and
		// field_5911 still lands on it.
		game.player.damage(new class_1282(class_8111.MOB_ATTACK, strong, null), 2);
		assertNotNull(strong.method_6112(class_1294.field_5911));
		// Taking the set off takes the 2 armor points away again.
		game.wear(null, null, null, null).tick(1);
		assertEquals(0, game.player.method_6096());
	}

	@Test
	void copperSetIsEmpoweredByLightning() {
		Game game = new Game().wear("copper", "copper", "copper", "copper").tick(1);
		game.player.damage(new class_1282(class_8111.field_42336, null, null), 5);
		assertEquals(5, game.player.method_6112(class_1294.field_5904).method_5578());
		assertEquals(9, game.player.method_6112(class_1294.field_5898).method_5578());
		assertEquals(2400, game.player.method_6112(class_1294.field_5917).method_5584());
		class_1588 zombie = zombie(game, 3);
		// A fixed roll of 0.1 makes the attack summon a class_1538 entity at the zombie's x of 3.
		game.player.random = () -> 0.1f;
		game.player.attack(zombie);
		assertTrue(game.world.entities.stream().anyMatch(e -> e instanceof class_1538 && e.method_23317() == 3));
	}

	@Test
	void copperCooldownOverloadAndOtherDamage() {
		Game game = new Game().wear("copper", "copper", "copper", "copper").tick(1);
		game.player.damage(new class_1282(class_8111.MOB_ATTACK, null, null), 5);
		assertNull(game.player.method_6112(class_1294.field_5904));
		game.player.damage(new class_1282(class_8111.field_42336, null, null), 1);
		class_1588 zombie = zombie(game, 3);
		// A roll of 0.5 summons nothing, so the zombie stays the only entity.
		game.player.random = () -> 0.5f;
		game.player.attack(zombie);
		assertEquals(1, game.world.entities.size());
		// The earlier field_42336 hit started 2400 ticks; 100 ticks on, 2400 − 100 = 2300 remain,
		// so this second hit inside the cooldown does not refresh them.
		game.tick(100).player.damage(new class_1282(class_8111.field_42336, null, null), 1);
		assertEquals(2300, game.player.method_6112(class_1294.field_5904).method_5584());
		// When those 2300 ticks run out the player is overloaded and gets field_5903, which is
		// gone 5 ticks later.
		game.tick(2300);
		assertNotNull(game.player.method_6112(SuperTrimsMod.OVERLOADED_EFFECT));
		assertTrue(game.player.method_6016(class_1294.field_5903));
		game.tick(5);
		assertNull(game.player.method_6112(class_1294.field_5903));
		// 1200 ticks after that, a new field_42336 hit grants the full 2400 again.
		game.tick(1200).player.damage(new class_1282(class_8111.field_42336, null, null), 1);
		assertEquals(2400, game.player.method_6112(class_1294.field_5904).method_5584());
	}

	@Test
	void quartzSetExtinguishesAndKeepsFireResistance() {
		Game game = new Game().wear("quartz", "quartz", "quartz", "quartz");
		// One tick puts out 100 fire ticks and gives 220 ticks of field_5918; 140 ticks later 220
		// − 140 = 80 remain, and the next tick tops it back up to 220.
		game.player.fireTicks = 100;
		game.tick(1);
		assertEquals(0, game.player.fireTicks);
		assertEquals(220, game.player.method_6112(class_1294.field_5918).method_5584());
		game.tick(140);
		assertEquals(80, game.player.method_6112(class_1294.field_5918).method_5584());
		game.tick(1);
		assertEquals(220, game.player.method_6112(class_1294.field_5918).method_5584());
	}
}
