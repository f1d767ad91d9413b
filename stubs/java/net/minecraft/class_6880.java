// Stand-in for Minecraft 1.20.1's RegistryEntry, under its intermediary name.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
	Optional<class_5321<T>> method_40230();
}
