// Stand-in for Minecraft 1.20.1's BlockState, under its intermediary name.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
	public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
		super(block, values);
	}

	@Override
	protected class_2680 with(Map<class_2769<?>, Comparable<?>> values) {
		return new class_2680(owner, values);
	}

	public class_2248 getBlock() {
		return owner;
	}

	public boolean method_26164(class_6862<class_2248> tag) {
		return owner.tags.contains(tag);
	}

	public boolean method_26215() {
		// Only field_10124 counts; Minecraft's isAir also accepts cave and void air.
		return owner == class_2246.field_10124;
	}

	public boolean method_27852(class_2248 block) {
		return owner == block;
	}
}
