// Stand-in for Minecraft 1.20.1's MerchantInventory: the payment slot and the chosen offer, under its intermediary name.
package net.minecraft;

public class class_1725 implements class_1263 {
	public class_1799 payment = class_1799.EMPTY;
	public class_1914 offer;

	@Override
	public class_1799 method_5438(int slot) {
		return slot == 0 ? payment : class_1799.EMPTY;
	}

	@Override
	public int method_5439() {
		return 3;
	}

	public class_1914 method_7642() {
		return offer;
	}
}
