package com.example.supertrims;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Only category and color are set; the effect adds no behaviour here.
 */
public class OverloadedStatusEffect extends class_1291 {
	public OverloadedStatusEffect() {
		// Mark as negative and pick a color
		super(class_4081.field_18272, 0xE67E22);
	}
}
