// Stand-in for Minecraft 1.20.1's World: blocks in a map (air by default), entities, the time and the sounds played, under its intermediary name.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
	public record Sound(class_3414 event, class_2338 pos, class_3419 category, float volume, float pitch) {
	}

	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private final class_5455 registryManager = new class_5455() {
	};
	protected long time;

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	/**
	 * Flags are ignored: no neighbour updates or listeners run, and it reports true even when the
	 * state is unchanged, where the game returns false.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		blocks.put(pos.method_10062(), state);
		return true;
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Sound(sound, pos, category, volume, pitch));
	}

	public long method_8510() {
		return time;
	}

	public class_5455 method_30349() {
		return registryManager;
	}
}
