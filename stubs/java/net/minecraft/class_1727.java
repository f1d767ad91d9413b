// Stand-in for Minecraft 1.20.1's TradeOutputSlot: taking the trade's result pays its cost, under its intermediary name.
package net.minecraft;

public class class_1727 extends class_1735 {
	private final class_1725 field_7860;

	public class_1727(class_1725 merchantInventory) {
		super(merchantInventory, 2, 220, 37);
		this.field_7860 = merchantInventory;
	}

	public void method_7667(class_1657 player, class_1799 stack) {
		class_1799 payment = field_7860.method_5438(0);
		payment.method_7939(payment.method_7947() - field_7860.method_7642().method_8246().method_7947());
	}
}
