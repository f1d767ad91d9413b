// Stand-in for Minecraft 1.20.1's Block, under its intermediary name.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2248 {
	private final String id;
	private final class_1792 drop;
	final List<class_6862<class_2248>> tags;
	private final class_2680 defaultState;

	public class_2248(String id, class_1792 drop, List<class_6862<class_2248>> tags, Map<class_2769<?>, Comparable<?>> defaultValues) {
		this.id = id;
		this.drop = drop;
		this.tags = tags;
		this.defaultState = new class_2680(this, defaultValues);
	}

	public class_2680 method_9564() {
		return defaultState;
	}

	public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
		world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
	}

	public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
		// Always one of the fixed drop item whatever the tool; the game's loot tables heed silk
		// touch, fortune and more.
		class_1792 drop = state.getBlock().drop;
		return drop == null ? List.of() : List.of(new class_1799(drop));
	}

	@Override
	public String toString() {
		return id;
	}
}
