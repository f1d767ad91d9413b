/*
 * Checks that building a server starts the mod: the supertrims:overloaded id is present in
 * class_7923.field_41174, and each of the four hooked classes has a declared method with the
 * supertrims$ prefix the mixins give their handlers.
 */
package com.example.supertrims;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1706;
import net.minecraft.class_1727;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_490;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

class StartTest {
	@Test
	void theGameStartsTheModAndAppliesItsFourMixins() {
		new MinecraftServer();
		assertTrue(class_7923.field_41174.method_10250(new class_2960("supertrims", "overloaded")));
		for (Class<?> target : new Class<?>[] { class_329.class, class_1727.class, class_490.class, class_1706.class })
			assertTrue(Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains("supertrims$")), target.getName());
	}
}
