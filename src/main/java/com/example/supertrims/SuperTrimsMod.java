/*
 * Grants armor-trim bonuses to players whose four armor pieces all carry the same trim material. A
 * server end-of-tick hook first recomputes each player's matching material in updatePlayerStatus,
 * which toggles attribute modifiers and the static per-material sets; the handle* methods called
 * after it in the same loop read those sets. Damage listeners and a block-break listener read the
 * same sets, or re-check the armor directly, to add sounds, effects, lightning or extra drops.
 * Redstone block edits and copper timers are kept per player in static maps, and each must be
 * undone or expired against the world time of the world it was recorded in.
 */
package com.example.supertrims;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1538;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

/**
 * All state below is static, so it is shared by every instance and every world. Each map and set
 * is keyed by the player object itself.
 */
public class SuperTrimsMod implements ModInitializer {
    public static final String MOD_ID = "supertrims";

    /**
     * Durations are in game ticks. The cooldown counts from activation, so it ends 3600 - 2400 =
     * 1200 ticks after empower ends. That is exactly the overloaded duration, so the overloaded
     * phase fills the gap until the cooldown ends.
     */
    private static final int COPPER_EMPOWER_DURATION_TICKS = 2400;
    private static final int COPPER_OVERLOADED_DURATION_TICKS = 1200;
    private static final int COPPER_COOLDOWN_DURATION_TICKS = 3600;
    private static final long FULL_SET_SOUND_COOLDOWN_TICKS = 600L;

    /**
     * Registered once, when the class loads. tryActivateCopperEmpower removes this effect, and
     * handleCopperTimers applies it after empower runs out.
     */
    public static final class_1291 OVERLOADED_EFFECT =
            class_2378.method_10230(class_7923.field_41174, new class_2960(MOD_ID, "overloaded"), new OverloadedStatusEffect());

    // --- HP Settings ---
    // Diamond: +2 Canlı (+4 HP)
    private static final UUID HEALTH_MODIFIER_ID = UUID.fromString("d9f5d31f-6d2d-4ffb-9f35-6b8e3a1b2c01");
    /**
     * A fixed UUID lets method_6199 look the modifier up each tick, so it is added once and can be
     * removed by id. This one adds 2.0 with the same operation as the health modifier.
     */
    private static final UUID NETHERITE_ARMOR_MODIFIER_ID = UUID.fromString("e6ac1e7d-fb2e-4db0-8a3a-d9ea952da7b1");

    /**
     * Shared instance reused for every player. updatePlayerStatus adds it only when no modifier
     * with its UUID is present, so it is never stacked twice.
     */
    private static final class_1322 HEALTH_MODIFIER = new class_1322(
            HEALTH_MODIFIER_ID, "supertrims:trim_health_bonus", 4.0,
            class_1322.class_1323.field_6328);
    private static final class_1322 NETHERITE_ARMOR_MODIFIER = new class_1322(
            NETHERITE_ARMOR_MODIFIER_ID, "supertrims:netherite_armor_bonus", 2.0,
            class_1322.class_1323.field_6328);

    // --- Bonus Holders ---
    private static final Set<class_3222> GOLD_BONUS_PLAYERS = new HashSet<>();
    /**
     * Each set holds the players whose full set matched the material word on the last tick.
     * updatePlayerStatus adds or removes every listed player each tick, so a listener firing
     * between ticks sees last tick's armor.
     */
    private static final Set<class_3222> AMETHYST_PLAYERS = new HashSet<>();
    private static final Set<class_3222> REDSTONE_BONUS_PLAYERS = new HashSet<>();
    private static final Set<class_3222> EMERALD_BONUS_PLAYERS = new HashSet<>();
    private static final Set<class_3222> NETHERITE_BONUS_PLAYERS = new HashSet<>();
    private static final Set<class_3222> COPPER_BONUS_PLAYERS = new HashSet<>();
    private static final Set<class_3222> QUARTZ_BONUS_PLAYERS = new HashSet<>();

    // --- Trackers ---
    private static final Map<class_3222, class_243> LAST_POSITIONS = new HashMap<>();
    /**
     * LAST_POSITIONS holds each player's position from the last grounded amethyst tick.
     * LAST_STEP_SOUND holds the world time of the last step sound played.
     */
    private static final Map<class_3222, Long> LAST_STEP_SOUND = new HashMap<>();

    // Redstone Utils
    private static final Map<class_3222, class_2338> REDSTONE_LIGHT_POSITIONS = new HashMap<>();
    /**
     * Holds the state each aura position had before it was first forced. The entry is carried
     * forward while the position stays in the aura, so re-forcing never overwrites the true
     * original.
     */
    private static final Map<class_3222, Map<class_2338, class_2680>> REDSTONE_AURA_ORIGINAL_STATES = new HashMap<>();
    /**
     * Holds the state that was written. A block is restored only while it still equals this exact
     * state.
     */
    private static final Map<class_3222, Map<class_2338, class_2680>> REDSTONE_AURA_FORCED_STATES = new HashMap<>();
    /**
     * The world the light and aura edits were made in, so clearing can undo them there after a
     * dimension change.
     */
    private static final Map<class_3222, class_3218> REDSTONE_BLOCKS_WORLDS = new HashMap<>();
    /**
     * Holds the absolute world-time tick at which empower ends for each player.
     */
    private static final Map<class_3222, Long> COPPER_EMPOWER_END_TICKS = new HashMap<>();
    /**
     * Holds the absolute world-time tick at which a new activation is allowed.
     */
    private static final Map<class_3222, Long> COPPER_COOLDOWN_END_TICKS = new HashMap<>();
    /**
     * Marks that the overloaded phase was applied during the current cooldown, so it is applied
     * once rather than every tick.
     */
    private static final Set<class_3222> COPPER_OVERLOADED_APPLIED = new HashSet<>();
    /**
     * Holds the material name from the last tick, so the activation sound plays only when it
     * changes.
     */
    private static final Map<class_3222, String> LAST_FULL_SET_MATERIAL = new HashMap<>();
    /**
     * Per player, per material: the world time before which that material's activation sound stays
     * silent.
     */
    private static final Map<class_3222, Map<String, Long>> FULL_SET_SOUND_COOLDOWNS = new HashMap<>();

    /**
     * Each qualifying hit adds 60 ticks of regeneration, capped at 600 in total. A hit above 10.0
     * also refreshes resistance for 100 ticks, raising its amplifier by one up to 9.
     */
    private static final int DIAMOND_REGEN_ADD_TICKS = 60;
    private static final int DIAMOND_REGEN_MAX_TICKS = 600;
    private static final int DIAMOND_RESISTANCE_REFRESH_TICKS = 100;
    private static final int DIAMOND_RESISTANCE_MAX_AMPLIFIER = 9;
    private static final float DIAMOND_HEAVY_HIT_THRESHOLD = 10.0f;

    @Override
    public void onInitialize() {
        // Order matters. Departed players are cleaned up first. Then updatePlayerStatus runs
        // before the handlers for each player, because they read the sets it has just rebuilt.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // A player gone from the list (disconnected, or replaced by a new player object on
            // respawn) is never ticked again, so its redstone light and aura are undone here.
            Set<class_3222> gone = new HashSet<>(REDSTONE_BONUS_PLAYERS);
            gone.removeAll(server.method_3760().method_14571());
            REDSTONE_BONUS_PLAYERS.removeAll(gone);
            gone.forEach(this::clearRedstoneBonusBlocks);
            for (class_3222 player : server.method_3760().method_14571()) {
                updatePlayerStatus(player);
                handleAmethystStepSound(player);
                handleRedstoneBonus(player);
                handleNetheriteBonus(player);
                handleQuartzBonus(player);
                handleCopperTimers(player);

                // Enforce enchantment caps on all player items every tick
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 stack = player.method_31548().method_5438(i);
                    LapisEnchantHandler.enforceCaps(stack);
                    // Enforce iron durability every tick on all inventory items
                    IronDurabilityHandler.enforce(stack);
                }
            }
        });

        // Amethyst set: plays a sound whenever the player is about to take damage. The pitch is
        // 0.8 plus up to 0.4 times a random value. The listener always returns true, so it never
        // cancels damage.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((class_1309 entity, class_1282 source, float amount) -> {
            if (entity instanceof class_3222 player) {
                if (!AMETHYST_PLAYERS.contains(player)) return true;
                player.method_37908().method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_26942,
                        class_3419.field_15248,
                        0.8f,
                        0.8f + player.method_6051().method_43057() * 0.4f
                );
            }
            // Return true so other listeners also process
            return true;
        });

        // Diamond full set reactive defense
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((class_1309 entity, class_1282 source, float amount) -> {
            // Reads the armor at hit time through TrimUtils.hasDiamondTrim rather than the set
            // filled on the last tick.
            if (!(entity instanceof class_3222 player)) return true;
            if (!hasFullDiamondTrimSet(player)) return true;

            // ALLOW_DAMAGE runs before damage is applied, so the effects are granted even if
            // another listener returns false and cancels the hit.
            applyDiamondReactiveDefense(player, amount);

            return true;
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((class_1309 entity, class_1282 source, float amount) -> {
            if (!(entity instanceof class_3222 player)) return true;
            if (!hasFullNetheriteTrimSet(player)) return true;

            // Falls back to the second entity from the source when the first is null. Either may
            // be null, which applyNetheriteRetaliation absorbs through its instanceof check.
            class_1297 attacker = source.method_5529();
            if (attacker == null) {
                attacker = source.method_5526();
            }

            applyNetheriteRetaliation(attacker);

            return true;
        });

        ServerLivingEntityEvents.ALLOW_DAMAGE.register((class_1309 entity, class_1282 source, float amount) -> {
            if (!(entity instanceof class_3222 player)) return true;
            if (!COPPER_BONUS_PLAYERS.contains(player)) return true;
            // Only damage whose type matches this one key starts the copper empower. Other damage
            // passes through untouched.
            if (!source.method_49708(class_8111.field_42336)) return true;

            tryActivateCopperEmpower(player);
            return true;
        });

        // Copper set: applies to any living victim of a player whose empower window is open,
        // regardless of whether that player still wears copper.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((class_1309 entity, class_1282 source, float amount) -> {
            class_1297 attacker = source.method_5529();
            if (!(attacker instanceof class_3222 player)) return true;
            if (!hasCopperEmpower(player)) return true;

            if (!(entity.method_37908() instanceof class_3218 world)) return true;
            // Gives a 20% chance per hit. For example, a roll of 0.13 goes on to spawn; a roll of
            // 0.5 returns here.
            if (player.method_6051().method_43057() >= 0.20f) return true;

            class_1538 lightning = class_1299.field_6112.method_5883(world);
            // The entity factory can return null, in which case nothing is spawned.
            if (lightning == null) return true;

            // The spawned entity is placed at the victim's coordinates, not the attacker's.
            lightning.method_24203(entity.method_23317(), entity.method_23318(), entity.method_23321());
            world.method_8649(lightning);
            return true;
        });

        // Gold set: after breaking a block in the common c:ores tag, the drops are computed again
        // with the held tool. One item of the first stack is dropped as a copy. So a break
        // yielding three of one item adds a fourth, however many there were.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!(world instanceof class_3218 serverWorld)) return;
            if (!(player instanceof class_3222 serverPlayer)) return;
            if (!GOLD_BONUS_PLAYERS.contains(serverPlayer)) return;

            if (!state.method_26164(class_6862.method_40092(class_7924.field_41254, new class_2960("c", "ores")))) return;

            List<class_1799> drops = class_2248.method_9609(state, serverWorld, pos, blockEntity, player, player.method_6047());
            if (!drops.isEmpty()) {
                class_1799 extra = drops.get(0).method_7972();
                extra.method_7939(1);
                class_2248.method_9577(world, pos, extra);
            }
        });
    }

    /**
     * The loop stops at the first empty slot, untrimmed piece or different material. The result is
     * a single material string only when all pieces agree.
     */
    private void updatePlayerStatus(class_3222 player) {
        String firstMaterial = null;
        boolean allMatch = true;
        int armorPieces = 0;

        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7960()) { allMatch = false; break; }
            String material = TrimUtils.getTrimMaterialId(stack);
            if (material == null) { allMatch = false; break; }

            if (firstMaterial == null) firstMaterial = material;
            else if (!firstMaterial.equals(material)) { allMatch = false; break; }
            armorPieces++;
        }
        // Even if every piece seen agreed, fewer than four counted pieces means no full set.
        if (armorPieces != 4) allMatch = false;

        boolean hasGoldBonus = false;
        boolean hasDiamondHealthBonus = false;
        boolean hasAmethystBonus = false;
        boolean hasRedstoneBonus = false;
        boolean hasEmeraldBonus = false;
        boolean hasNetheriteBonus = false;
        boolean hasCopperBonus = false;
        boolean hasQuartzBonus = false;

        // Matching is by substring of the material id. An id containing two of these words would
        // set both flags.
        if (allMatch && firstMaterial != null) {
            if (firstMaterial.contains("gold")) hasGoldBonus = true;
            if (firstMaterial.contains("diamond")) hasDiamondHealthBonus = true;
            if (firstMaterial.contains("amethyst")) hasAmethystBonus = true;
            if (firstMaterial.contains("redstone")) hasRedstoneBonus = true;
            if (firstMaterial.contains("emerald")) hasEmeraldBonus = true;
            if (firstMaterial.contains("netherite")) hasNetheriteBonus = true;
            if (firstMaterial.contains("copper")) hasCopperBonus = true;
            if (firstMaterial.contains("quartz")) hasQuartzBonus = true;
        }

        // Picks one name for the activation sound, in this priority order. Lapis and iron get a
        // name here but no bonus set. Iron is tested after lapis, so it wins if an id contains
        // both words.
        String fullSetMaterial = null;
        if (hasGoldBonus) {
            fullSetMaterial = "gold";
        } else if (hasDiamondHealthBonus) {
            fullSetMaterial = "diamond";
        } else if (hasAmethystBonus) {
            fullSetMaterial = "amethyst";
        } else if (hasRedstoneBonus) {
            fullSetMaterial = "redstone";
        } else if (hasEmeraldBonus) {
            fullSetMaterial = "emerald";
        } else if (hasNetheriteBonus) {
            fullSetMaterial = "netherite";
        } else if (hasCopperBonus) {
            fullSetMaterial = "copper";
        } else if (hasQuartzBonus) {
            fullSetMaterial = "quartz";
        } else if (allMatch && firstMaterial != null) {
            if (firstMaterial.contains("lapis")) fullSetMaterial = "lapis";
            if (firstMaterial.contains("iron")) fullSetMaterial = "iron";
        }

        class_1324 maxHealth = player.method_5996(class_5134.field_23716);
        if (maxHealth != null) {
            // Added only when absent and removed only when present, so repeated ticks do nothing.
            // After removal, current health is clamped down to the new maximum.
            if (hasDiamondHealthBonus && maxHealth.method_6199(HEALTH_MODIFIER_ID) == null) {
                maxHealth.method_26837(HEALTH_MODIFIER);
            } else if (!hasDiamondHealthBonus && maxHealth.method_6199(HEALTH_MODIFIER_ID) != null) {
                maxHealth.method_6200(HEALTH_MODIFIER_ID);
                if (player.method_6032() > player.method_6063()) player.method_6033(player.method_6063());
            }
        }

        class_1324 armor = player.method_5996(class_5134.field_23724);
        if (armor != null) {
            // Same add-once and remove-once rule for the armor modifier of the netherite set.
            if (hasNetheriteBonus && armor.method_6199(NETHERITE_ARMOR_MODIFIER_ID) == null) {
                armor.method_26837(NETHERITE_ARMOR_MODIFIER);
            } else if (!hasNetheriteBonus && armor.method_6199(NETHERITE_ARMOR_MODIFIER_ID) != null) {
                armor.method_6200(NETHERITE_ARMOR_MODIFIER_ID);
            }
        }

        if (hasGoldBonus) GOLD_BONUS_PLAYERS.add(player); else GOLD_BONUS_PLAYERS.remove(player);
        if (hasAmethystBonus) AMETHYST_PLAYERS.add(player); else AMETHYST_PLAYERS.remove(player);
        if (hasRedstoneBonus) {
            REDSTONE_BONUS_PLAYERS.add(player);
        } else {
            // Losing the redstone set undoes the light and aura at once, rather than waiting for
            // the next handler call.
            REDSTONE_BONUS_PLAYERS.remove(player);
            clearRedstoneBonusBlocks(player);
        }
        if (hasEmeraldBonus) EMERALD_BONUS_PLAYERS.add(player); else EMERALD_BONUS_PLAYERS.remove(player);
        if (hasNetheriteBonus) NETHERITE_BONUS_PLAYERS.add(player); else NETHERITE_BONUS_PLAYERS.remove(player);
        if (hasCopperBonus) COPPER_BONUS_PLAYERS.add(player); else COPPER_BONUS_PLAYERS.remove(player);
        if (hasQuartzBonus) QUARTZ_BONUS_PLAYERS.add(player); else QUARTZ_BONUS_PLAYERS.remove(player);

        handleFullSetActivationSound(player, fullSetMaterial);
    }

    // Public accessors
    public static boolean hasEmeraldBonus(class_3222 player) { return EMERALD_BONUS_PLAYERS.contains(player); }

    // --- Diğer Metotlar ---
    private void handleAmethystStepSound(class_3222 player) {
        // Amethyst set: plays a step sound while walking on the ground.
        if (!AMETHYST_PLAYERS.contains(player)) return;
        // While airborne the stored position is not updated. The first grounded tick after landing
        // therefore measures from the last grounded position.
        if (!player.method_24828()) return;
        class_243 lastPos = LAST_POSITIONS.get(player);
        class_243 currentPos = player.method_19538();
        // Stored before the null check, so the first tick only seeds a position and plays nothing.
        LAST_POSITIONS.put(player, currentPos);
        if (lastPos == null) return;
        double moved = currentPos.method_1022(lastPos);
        // Movement under 0.15 blocks since the last tick counts as standing still.
        if (moved < 0.15) return;

        long now = player.method_37908().method_8510();
        long lastSound = LAST_STEP_SOUND.getOrDefault(player, 0L);
        // At least 6 ticks between sounds. For example, after a sound at tick 100, the next can
        // play at tick 106.
        if (now - lastSound < 6L) return;

        LAST_STEP_SOUND.put(player, now);
        player.method_37908().method_8396(
                null,
                player.method_24515(),
                class_3417.field_26946,
                class_3419.field_15248,
                0.6f,
                0.9f + player.method_6051().method_43057() * 0.2f
        );
    }

    /**
     * Redstone set: each tick it keeps a light block at the feet and a forced-power aura around
     * the block below them.
     */
    private void handleRedstoneBonus(class_3222 player) {
        if (!REDSTONE_BONUS_PLAYERS.contains(player)) {
            clearRedstoneBonusBlocks(player);
            return;
        }

        class_3218 world = player.method_51469();
        // After a change of dimension, the light and aura left in the previous world are undone
        // there first.
        if (REDSTONE_BLOCKS_WORLDS.getOrDefault(player, world) != world) clearRedstoneBonusBlocks(player);
        REDSTONE_BLOCKS_WORLDS.put(player, world);
        class_2338 feetPos = player.method_24515();
        class_2338 standingOnPos = feetPos.method_10074();

        placeRedstoneLight(world, player, feetPos);
        applySyntheticRedstonePower(world, player, standingOnPos);
    }

    /**
     * Moves the light with the player. The old spot is cleared only if it still holds our level-7
     * light, so other blocks placed there are kept.
     */
    private void placeRedstoneLight(class_3218 world, class_3222 player, class_2338 feetPos) {
        class_2338 lastPos = REDSTONE_LIGHT_POSITIONS.get(player);
        if (lastPos != null && !lastPos.equals(feetPos)) {
            removeIfOurLight(world, lastPos);
            REDSTONE_LIGHT_POSITIONS.remove(player);
        }

        class_2680 current = world.method_8320(feetPos);
        // Only air or an existing light block is replaced, so solid blocks and fluids at the feet
        // are never overwritten.
        if (!canPlaceAuraBlock(current, true)) return;

        class_2680 light = class_2246.field_31037.method_9564().method_11657(class_2741.field_12538, 7);
        world.method_8652(feetPos, light, 3);
        REDSTONE_LIGHT_POSITIONS.put(player, feetPos.method_10062());
    }

    /**
     * Returns true for air, and for the light block when allowLightBlock is set. Anything else
     * returns false.
     */
    private boolean canPlaceAuraBlock(class_2680 state, boolean allowLightBlock) {
        if (state.method_26215()) return true;
        if (allowLightBlock && state.method_27852(class_2246.field_31037)) return true;
        return false;
    }

    /**
     * Standing on the block that primeTnt handles drops the whole aura and primes it instead.
     * Otherwise the aura covers the 27 positions around the block below the feet, which includes
     * the feet level. Each tick it restores positions that left the aura and writes forced states
     * where they differ.
     */
    private void applySyntheticRedstonePower(class_3218 world, class_3222 player, class_2338 standingOnPos) {
        Map<class_2338, class_2680> previousOriginal = REDSTONE_AURA_ORIGINAL_STATES.getOrDefault(player, Map.of());
        Map<class_2338, class_2680> previousForced = REDSTONE_AURA_FORCED_STATES.getOrDefault(player, Map.of());

        if (world.method_8320(standingOnPos).method_27852(class_2246.field_10375)) {
            restoreSyntheticPower(world, player);
            primeTnt(world, standingOnPos, player);
            return;
        }

        Map<class_2338, class_2680> nextOriginal = new HashMap<>();
        Map<class_2338, class_2680> nextForced = new HashMap<>();
        Set<class_2338> auraPositions = getRedstoneAuraPositions(standingOnPos);

        for (class_2338 pos : auraPositions) {
            class_2680 state = world.method_8320(pos);
            class_2680 forced = getPoweredVariant(state);
            if (forced == null) continue;

            // A position already in the aura now holds its forced state, so the original recorded
            // on the previous tick is reused. For example, an unlit lamp is recorded as unlit on
            // tick 1; on tick 2 it reads lit, but unlit is kept. Without this, the lit state would
            // become the original and never be undone.
            class_2680 original = previousOriginal.getOrDefault(pos, state);
            nextOriginal.put(pos.method_10062(), original);
            nextForced.put(pos.method_10062(), forced);
        }

        // Positions that left the aura since the last tick are put back, but only where the block
        // still equals what was forced.
        for (var entry : previousForced.entrySet()) {
            class_2338 pos = entry.getKey();
            if (nextForced.containsKey(pos)) continue;

            class_2680 previousOriginalState = previousOriginal.get(pos);
            if (previousOriginalState != null) {
                restoreIfStillForced(world, pos, previousOriginalState, entry.getValue());
            }
        }

        for (var entry : nextForced.entrySet()) {
            class_2338 pos = entry.getKey();
            class_2680 forced = entry.getValue();
            class_2680 current = world.method_8320(pos);
            // Writing only when the state differs avoids resending identical block updates every
            // tick.
            if (!current.equals(forced)) {
                world.method_8652(pos, forced, 3);
            }
        }

        // An empty aura drops the player's entries, so restoreSyntheticPower later finds nothing
        // to undo.
        if (nextForced.isEmpty()) {
            REDSTONE_AURA_ORIGINAL_STATES.remove(player);
            REDSTONE_AURA_FORCED_STATES.remove(player);
        } else {
            REDSTONE_AURA_ORIGINAL_STATES.put(player, nextOriginal);
            REDSTONE_AURA_FORCED_STATES.put(player, nextForced);
        }
    }

    /**
     * Builds the 3×3×3 cube around center, offsets -1 to 1 on each axis, giving 27 positions.
     */
    private Set<class_2338> getRedstoneAuraPositions(class_2338 center) {
        Set<class_2338> positions = new HashSet<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    positions.add(center.method_10069(dx, dy, dz).method_10062());
                }
            }
        }
        return positions;
    }

    /**
     * Sets each of the four properties the state has to its on value, with the integer one raised
     * to 15. A state with the integer at 4 comes back at 15. A state with none of the four returns
     * null and is left out of the aura.
     */
    private class_2680 getPoweredVariant(class_2680 state) {
        class_2680 result = state;
        boolean supportsPower = false;

        // Powered true (levers, pressure plates etc.)
        if (result.method_28498(class_2741.field_12484)) {
            supportsPower = true;
            if (!result.method_11654(class_2741.field_12484)) result = result.method_11657(class_2741.field_12484, true);
        }

        // Lit true (redstone lamps, furnaces etc.)
        if (result.method_28498(class_2741.field_12548)) {
            supportsPower = true;
            if (!result.method_11654(class_2741.field_12548)) result = result.method_11657(class_2741.field_12548, true);
        }

        // Power level max
        if (result.method_28498(class_2741.field_12511)) {
            supportsPower = true;
            if (result.method_11654(class_2741.field_12511) < 15) result = result.method_11657(class_2741.field_12511, 15);
        }

        // Open true (doors, trapdoors, fence gates etc.)
        if (result.method_28498(class_2741.field_12537)) {
            supportsPower = true;
            if (!result.method_11654(class_2741.field_12537)) result = result.method_11657(class_2741.field_12537, true);
        }

        return supportsPower ? result : null;
    }

    /**
     * Removes both maps before restoring, so a second call finds nothing to do. Each position is
     * restored only if it is still in its forced state.
     */
    private void restoreSyntheticPower(class_3218 world, class_3222 player) {
        Map<class_2338, class_2680> originalStates = REDSTONE_AURA_ORIGINAL_STATES.remove(player);
        Map<class_2338, class_2680> forcedStates = REDSTONE_AURA_FORCED_STATES.remove(player);
        if (originalStates == null || forcedStates == null) return;

        for (var entry : forcedStates.entrySet()) {
            class_2338 pos = entry.getKey();
            class_2680 original = originalStates.get(pos);
            if (original != null) {
                restoreIfStillForced(world, pos, original, entry.getValue());
            }
        }
    }

    private void restoreIfStillForced(class_3218 world, class_2338 pos, class_2680 original, class_2680 forced) {
        class_2680 current = world.method_8320(pos);
        // A block changed by anything else since it was forced no longer equals forced and is left
        // as it is.
        if (current.equals(forced) && !current.equals(original)) {
            world.method_8652(pos, original, 3);
        }
    }

    /**
     * Replaces the block with the field_10124 default state using flag 11, which is flag 3 plus 8.
     * It then spawns the entity at the block's x/z centre with the player passed as its owner.
     * Once replaced, the block no longer matches, so each block is primed only once.
     */
    private void primeTnt(class_3218 world, class_2338 pos, class_3222 player) {
        if (!world.method_8320(pos).method_27852(class_2246.field_10375)) return;

        world.method_8652(pos, class_2246.field_10124.method_9564(), 11);
        class_1541 tnt = new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, player);
        world.method_8649(tnt);
        world.method_8396(null, pos, class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);
    }

    /**
     * Clears the light and aura for a player, falling back to the player's current world when no
     * world was recorded.
     */
    private void clearRedstoneBonusBlocks(class_3222 player) {
        // The blocks are undone in the world they were changed in.
        class_3218 world = REDSTONE_BLOCKS_WORLDS.getOrDefault(player, player.method_51469());
        REDSTONE_BLOCKS_WORLDS.remove(player);
        class_2338 lightPos = REDSTONE_LIGHT_POSITIONS.remove(player);
        if (lightPos != null) removeIfOurLight(world, lightPos);
        restoreSyntheticPower(world, player);
    }
    private void removeIfOurLight(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Only a light block at exactly level 7 is treated as ours. A light block at any other
        // level is left alone.
        if (state.method_27852(class_2246.field_31037) && state.method_28498(class_2741.field_12538) && state.method_11654(class_2741.field_12538) == 7) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
    }

    /**
     * Netherite set: affects class_1588 entities within the box grown by 16 and within squared
     * distance 256, i.e. 16 blocks.
     */
    private void handleNetheriteBonus(class_3222 player) {
        if (!NETHERITE_BONUS_PLAYERS.contains(player)) return;

        class_3218 world = player.method_51469();
        List<class_1588> nearbyHostiles = world.method_8390(
                class_1588.class,
                player.method_5829().method_1014(16.0),
                entity -> entity.method_5805() && player.method_5858(entity) <= 256.0
        );

        for (class_1588 hostile : nearbyHostiles) {
            // Skips the three listed entity types and anything with a maximum health of 21 or
            // more.
            if (hostile.method_5864() == class_1299.field_6119 || hostile.method_5864() == class_1299.field_6116 || hostile.method_5864() == class_1299.field_38095 || hostile.method_6063() >= 21.0f) continue;

            hostile.method_32319(true);
            // Raises the method_32312 counter to at least method_32315, with a floor of 1.
            int visualFreeze = Math.max(1, hostile.method_32315());
            hostile.method_32317(Math.max(hostile.method_32312(), visualFreeze));

            class_1309 target = hostile.method_5968();
            // Drops the mob's target only if it is this player and method_6065 does not return
            // this player.
            if (target == player && hostile.method_6065() != player) {
                hostile.method_5980(null);}
        }
    }

    /**
     * Starts empower unless the cooldown is running. For example, activation at tick 1000 sets
     * empower to end at 3400 and the cooldown at 4600. Six effects then last the full 2400 ticks,
     * with amplifiers 5, 9, 0, 0, 2 and 4. Any overloaded effect still active is removed.
     */
    private void tryActivateCopperEmpower(class_3222 player) {
        long now = player.method_51469().method_8510();
        long cooldownEnd = COPPER_COOLDOWN_END_TICKS.getOrDefault(player, 0L);
        if (now < cooldownEnd) {
            return;
        }

        COPPER_EMPOWER_END_TICKS.put(player, now + COPPER_EMPOWER_DURATION_TICKS);
        COPPER_COOLDOWN_END_TICKS.put(player, now + COPPER_COOLDOWN_DURATION_TICKS);
        COPPER_OVERLOADED_APPLIED.remove(player);

        player.method_6092(new class_1293(class_1294.field_5904, COPPER_EMPOWER_DURATION_TICKS, 5, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5898, COPPER_EMPOWER_DURATION_TICKS, 9, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5924, COPPER_EMPOWER_DURATION_TICKS, 0, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5918, COPPER_EMPOWER_DURATION_TICKS, 0, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5913, COPPER_EMPOWER_DURATION_TICKS, 2, false, false, true));
        player.method_6092(new class_1293(class_1294.field_5917, COPPER_EMPOWER_DURATION_TICKS, 4, false, false, true));
        player.method_6016(OVERLOADED_EFFECT);
    }

    /**
     * Runs for every player, not only copper wearers, so timers keep counting after the armor is
     * removed.
     */
    private void handleCopperTimers(class_3222 player) {
        long now = player.method_51469().method_8510();
        long empowerEnd = COPPER_EMPOWER_END_TICKS.getOrDefault(player, 0L);
        long cooldownEnd = COPPER_COOLDOWN_END_TICKS.getOrDefault(player, 0L);

        // Also covers players who never activated: both ends default to 0, which is never after
        // the current time.
        if (cooldownEnd <= now) {
            COPPER_EMPOWER_END_TICKS.remove(player);
            COPPER_COOLDOWN_END_TICKS.remove(player);
            COPPER_OVERLOADED_APPLIED.remove(player);
            return;
        }

        // Applies the overloaded phase once, on the first tick at or after the empower end. In the
        // example above that is tick 3400, for 1200 ticks.
        if (now >= empowerEnd && !COPPER_OVERLOADED_APPLIED.contains(player)) {
            player.method_6092(new class_1293(OVERLOADED_EFFECT, COPPER_OVERLOADED_DURATION_TICKS, 0, false, false, true));
            player.method_6092(new class_1293(class_1294.field_5903, COPPER_OVERLOADED_DURATION_TICKS, 1, false, false, true));
            COPPER_OVERLOADED_APPLIED.add(player);
        }
    }

    private boolean hasCopperEmpower(class_3222 player) {
        long now = player.method_51469().method_8510();
        // With no entry the end defaults to 0, so this is false.
        return now < COPPER_EMPOWER_END_TICKS.getOrDefault(player, 0L);
    }

    /**
     * Plays the sound only when the material differs from the last tick's, and then only if that
     * material's 600-tick cooldown has passed. For example, gold at tick 100 plays and sets the
     * next allowed tick to 700. Removing it at 150 and re-wearing it at 200 counts as a change but
     * stays silent.
     */
    private void handleFullSetActivationSound(class_3222 player, String fullSetMaterial) {
        if (fullSetMaterial == null) {
            LAST_FULL_SET_MATERIAL.remove(player);
            return;
        }

        String previous = LAST_FULL_SET_MATERIAL.get(player);
        if (fullSetMaterial.equals(previous)) return;

        // Recorded even when the cooldown then silences the sound, so the same material will not
        // retry on the next tick.
        LAST_FULL_SET_MATERIAL.put(player, fullSetMaterial);

        long now = player.method_51469().method_8510();
        Map<String, Long> cooldowns = FULL_SET_SOUND_COOLDOWNS.computeIfAbsent(player, p -> new HashMap<>());
        long nextAllowed = cooldowns.getOrDefault(fullSetMaterial, 0L);
        if (now < nextAllowed) return;

        cooldowns.put(fullSetMaterial, now + FULL_SET_SOUND_COOLDOWN_TICKS);
        playFullSetActivationSound(player, fullSetMaterial);
    }

    private void playFullSetActivationSound(class_3222 player, String material) {
        class_1937 world = player.method_37908();
        class_2338 pos = player.method_24515();

        // There is no default branch, so a name outside these ten plays nothing. Iron and copper
        // play at pitch 0.5, the rest at 1.0.
        switch (material) {
            case "emerald" -> world.method_8396(null, pos, class_3417.field_43154, class_3419.field_15248, 1.0f, 1.0f);
            case "redstone" -> world.method_8396(null, pos, class_3417.field_23116, class_3419.field_15248, 1.0f, 1.0f);
            case "lapis" -> world.method_8396(null, pos, class_3417.field_15019, class_3419.field_15248, 1.0f, 1.0f);
            case "amethyst" -> world.method_8396(null, pos, class_3417.field_26980, class_3419.field_15248, 1.0f, 1.0f);
            case "quartz" -> world.method_8396(null, pos, class_3417.field_14891, class_3419.field_15248, 1.0f, 1.0f);
            case "netherite" -> world.method_8396(null, pos, class_3417.field_14896, class_3419.field_15248, 1.0f, 1.0f);
            case "diamond" -> world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15248, 1.0f, 1.0f);
            case "gold" -> world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15248, 1.0f, 1.0f);
            case "iron" -> world.method_8396(null, pos, class_3417.field_14559, class_3419.field_15248, 1.0f, 0.5f);
            case "copper" -> world.method_8396(null, pos, class_3417.field_14865, class_3419.field_15248, 1.0f, 0.5f);
        }
    }

    /**
     * Quartz set: calls method_5646 every tick and keeps the field_5918 effect at amplifier 0.
     */
    private void handleQuartzBonus(class_3222 player) {
        if (!QUARTZ_BONUS_PLAYERS.contains(player)) return;
        player.method_5646();
        class_1293 current = player.method_6112(class_1294.field_5918);
        // Re-applied for 220 ticks when missing, below 80 ticks or at another amplifier, so the
        // remaining time stays between 80 and 220. For example, 79 remaining is reset to 220.
        if (current == null || current.method_5584() < 80 || current.method_5578() != 0) {
            player.method_6092(new class_1293(class_1294.field_5918, 220, 0, false, false, false));
        }
    }

    private void applyDiamondReactiveDefense(class_3222 player, float damageAmount) {
        class_1293 currentRegen = player.method_6112(class_1294.field_5924);
        int regenDuration = DIAMOND_REGEN_ADD_TICKS;
        // Extends only an existing regeneration effect at amplifier 0. For example, 570 remaining
        // becomes 630, then is capped to 600.
        if (currentRegen != null && currentRegen.method_5578() == 0) {
            regenDuration += currentRegen.method_5584();
        }
        regenDuration = Math.min(regenDuration, DIAMOND_REGEN_MAX_TICKS);
        player.method_6092(new class_1293(class_1294.field_5924, regenDuration, 0, false, false, true));

        // A hit of exactly 10.0 does not count as heavy.
        if (damageAmount <= DIAMOND_HEAVY_HIT_THRESHOLD) {
            return;
        }

        class_1293 currentResistance = player.method_6112(class_1294.field_5907);
        int nextAmplifier = 0;
        // Escalates from any existing resistance effect, whatever granted it. Three heavy hits
        // within 100 ticks of each other give amplifiers 0, 1 and 2.
        if (currentResistance != null) {
            nextAmplifier = Math.min(currentResistance.method_5578() + 1, DIAMOND_RESISTANCE_MAX_AMPLIFIER);
        }
        player.method_6092(new class_1293(class_1294.field_5907, DIAMOND_RESISTANCE_REFRESH_TICKS, nextAmplifier, false, false, true));
    }

    /**
     * Gives a living attacker the field_5911 effect at amplifier 0 for 100 ticks. Non-living or
     * null attackers are ignored.
     */
    private void applyNetheriteRetaliation(class_1297 attacker) {
        if (!(attacker instanceof class_1309 livingAttacker)) return;

        class_1293 weakness = livingAttacker.method_6112(class_1294.field_5911);
        // Since the effect starts at exactly 100 ticks and counts down, any hit after the tick it
        // was applied refreshes it.
        if (weakness == null || weakness.method_5584() < 100 || weakness.method_5578() != 0) {
            livingAttacker.method_6092(new class_1293(class_1294.field_5911, 100, 0, false, true, true));
        }
    }

    /**
     * Returns false at the first empty or non-diamond piece. Exactly four pieces must pass.
     */
    private boolean hasFullDiamondTrimSet(class_3222 player) {
        int count = 0;
        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7960()) return false;
            if (!TrimUtils.hasDiamondTrim(stack)) return false;
            count++;
        }
        return count == 4;
    }

    /**
     * Same rule as the diamond check, using TrimUtils.hasNetheriteTrim on each piece at hit time.
     */
    private boolean hasFullNetheriteTrimSet(class_3222 player) {
        int count = 0;
        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7960()) return false;
            if (!TrimUtils.hasNetheriteTrim(stack)) return false;
            count++;
        }
        return count == 4;
    }
}
