// Stand-in for Minecraft 1.20.1's TradeOffer, under its intermediary name.
package net.minecraft;

public class class_1914 {
	private final class_1799 firstBuyItem;

	public class_1914(class_1799 firstBuyItem) {
		this.firstBuyItem = firstBuyItem;
	}

	public class_1799 method_8246() {
		return firstBuyItem;
	}
}
