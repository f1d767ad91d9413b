// Stand-in for Minecraft 1.20.1's InventoryScreen, under its intermediary name.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
	public class_490(class_1657 player) {
		super(player.playerScreenHandler, player.method_31548(), class_2561.method_43470("Crafting"));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}
}
