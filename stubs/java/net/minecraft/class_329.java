// Stand-in for Minecraft 1.20.1's InGameHud, under its intermediary name.
package net.minecraft;

public class class_329 {
	private final class_310 field_2035;

	public class_329(class_310 client) {
		this.field_2035 = client;
	}

	public void render(class_332 context) {
		method_1760(context);
	}

	private void method_1760(class_332 context) {
	}
}
