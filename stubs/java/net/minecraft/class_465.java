// Stand-in for Minecraft 1.20.1's HandledScreen: its 176x166 background is centred in the window, under its intermediary name.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
	protected final T field_2797;
	protected int field_2776, field_2800;

	public class_465(T handler, class_1661 inventory, class_2561 title) {
		super(title);
		this.field_2797 = handler;
	}

	@Override
	public void init(class_310 client, int width, int height) {
		super.init(client, width, height);
		field_2776 = (width - 176) / 2;
		field_2800 = (height - 166) / 2;
	}
}
