// Stand-in for Minecraft 1.20.1's PlayerEntity, under its intermediary name.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	public final class_1723 playerScreenHandler = new class_1723(inventory);

	public class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public Iterable<class_1799> method_5661() {
		return inventory.armor();
	}

	@Override
	public class_1799 method_6047() {
		return inventory.method_5438(0);
	}

	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		class_1542 entity = new class_1542(world, method_23317(), method_23318(), method_23321(), stack);
		world.method_8649(entity);
		return entity;
	}

	public void attack(class_1297 target) {
		// Always deals 1 damage; the game's attack scales with attack damage, enchantments and
		// cooldown.
		target.damage(new class_1282(class_8111.PLAYER_ATTACK, this, this), 1);
	}
}
