// Stand-in for Fabric Loader: as the JVM's system class loader it reads fabric.mod.json, applies the mixin configs it
// names with the real Mixin library to the game's, Fabric API's and the mod's classes, and starts the main entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;

public class ModClassLoader extends ClassLoader {
	static {
		registerAsParallelCapable();
	}

	static ModClassLoader instance;
	static IMixinTransformer transformer;
	private static JsonObject modJson;
	private static boolean started;

	public ModClassLoader(ClassLoader parent) {
		super(parent);
		instance = this;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Only classes under these three prefixes are defined here and run through Mixin; Fabric
		// Loader's Knot loader defines and transforms the game's and every mod's classes.
		if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("com.example."))
			return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = readClass(name);
				if (bytes == null)
					throw new ClassNotFoundException(name);
				bootMixin();
				bytes = transformer.transformClassBytes(name, name, bytes);
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			if (resolve)
				resolveClass(loaded);
			return loaded;
		}
	}

	byte[] readClass(String name) {
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	private static synchronized void bootMixin() {
		if (modJson != null)
			return;
		try (InputStreamReader reader = new InputStreamReader(instance.getResourceAsStream("fabric.mod.json"))) {
			modJson = new JsonParser().parse(reader).getAsJsonObject();
			MixinBootstrap.init();
			for (JsonElement config : modJson.getAsJsonArray("mixins"))
				Mixins.addConfiguration(config.getAsString());
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		} catch (Exception e) {
			throw new IllegalStateException("Mixin could not start", e);
		}
	}

	/** Called by the game as it starts: creates each main entrypoint and runs its onInitialize, once. */
	public static synchronized void startMods() {
		if (started)
			return;
		started = true;
		// Each entry must be a class name whose no-argument constructor builds a ModInitializer;
		// Fabric Loader also takes adapter objects and Class::member references, and runs client
		// entrypoints too.
		for (JsonElement entrypoint : modJson.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			try {
				((ModInitializer) Class.forName(entrypoint.getAsString(), true, instance).getConstructor().newInstance()).onInitialize();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Could not start " + entrypoint, e);
			}
		}
	}
}
