// Stand-in for Minecraft 1.20.1's Screen, under its intermediary name.
package net.minecraft;

public class class_437 {
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int width, height;

	/**
	 * The title is ignored; Minecraft's Screen stores it.
	 */
	protected class_437(class_2561 title) {
	}

	public void init(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22793 = new class_327();
		this.width = width;
		this.height = height;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}
}
