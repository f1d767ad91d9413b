// Stand-in for Minecraft 1.20.1's SoundEvents (three ids not looked up are named by their field), under its intermediary name.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14559 = of("block.anvil.use"), field_14703 = of("block.beacon.activate"), field_14709 = of("field_14709"),
			field_14865 = of("entity.lightning_bolt.thunder"), field_14891 = of("block.beacon.power_select"), field_14896 = of("field_14896"),
			field_15019 = of("entity.illusioner.prepare_blindness"), field_15079 = of("entity.tnt.primed"), field_23116 = of("field_23116"),
			field_26942 = of("block.amethyst_cluster.break"), field_26946 = of("block.amethyst_cluster.step"),
			field_26980 = of("block.amethyst_block.chime"), field_43154 = of("block.amethyst_block.resonate");

	private static class_3414 of(String id) {
		return new class_3414(new class_2960("minecraft", id));
	}
}
