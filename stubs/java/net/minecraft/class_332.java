// Stand-in for Minecraft 1.20.1's DrawContext: records its draw calls, one line each, under its intermediary name.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> calls = new ArrayList<>();
	private final int width, height;

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() {
		return width;
	}

	public int method_51443() {
		return height;
	}

	/**
	 * Draws nothing; records only texture and position, ignoring UV and sizes.
	 */
	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		calls.add("texture " + texture + " " + x + " " + y);
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2);
	}

	public void method_49601(int x, int y, int width, int height, int color) {
		calls.add("border " + x + " " + y + " " + width + " " + height);
	}

	public void method_25300(class_327 textRenderer, String text, int x, int y, int color) {
		calls.add("text " + text + " " + x + " " + y);
	}

	public void method_51427(class_1799 stack, int x, int y) {
		calls.add("item " + stack.method_7909() + " " + x + " " + y);
	}

	/**
	 * Records only the text, ignoring position.
	 */
	public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
		calls.add("tooltip " + text);
	}
}
