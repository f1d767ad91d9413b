// Stand-in for Minecraft 1.20.1's ServerPlayerEntity; it joins the server it is made for, under its intermediary name.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public class_3222(MinecraftServer server) {
		super(server.world);
		server.method_3760().method_14571().add(this);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	/** Goes through a portal: the same player object, now in the other world. */
	public void changeDimension(class_3218 world) {
		this.world = world;
	}

	/** The block goes, its drops fall, then Fabric's AFTER event fires. */
	public void breakBlock(class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		class_2248.method_9609(state, method_51469(), pos, null, this, method_6047()).forEach(drop -> class_2248.method_9577(world, pos, drop));
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
	}
}
