// Stand-in for Minecraft 1.20.1's PlayerInventory: main 0-35, armor 36-39 (feet to head), offhand 40, under its intermediary name.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class class_1661 implements class_1263 {
	private final List<class_1799> slots = new ArrayList<>(Collections.nCopies(41, class_1799.EMPTY));

	@Override
	public class_1799 method_5438(int slot) {
		return slots.get(slot);
	}

	@Override
	public int method_5439() {
		return slots.size();
	}

	public void set(int slot, class_1799 stack) {
		slots.set(slot, stack);
	}

	List<class_1799> armor() {
		return slots.subList(36, 40);
	}

	/** Fills stacks of the same item and empty main slots in order; true when any of the stack went in. */
	public boolean method_7394(class_1799 stack) {
		int before = stack.method_7947();
		for (int i = 0; i < 36 && !stack.method_7960(); i++) {
			class_1799 slot = slots.get(i);
			if (slot.method_7960()) {
				slots.set(i, slot = stack.method_7972());
				slot.method_7939(0);
			}
			if (slot.method_7909() == stack.method_7909() && Objects.equals(slot.method_7969(), stack.method_7969())) {
				int moved = Math.min(stack.method_7947(), stack.method_7909().maxCount - slot.method_7947());
				slot.method_7939(slot.method_7947() + moved);
				stack.method_7939(stack.method_7947() - moved);
			}
		}
		return stack.method_7947() < before;
	}
}
