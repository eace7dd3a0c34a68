// Stand-in for Fabric Loader: the system class loader that defines the game's and the mod's
// classes through the Mixin transformer, and the launch that calls the mod's entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import net.fabricmc.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class StubLoader extends ClassLoader {
    static IMixinTransformer transformer;

    public StubLoader(ClassLoader parent) { super(parent); }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.zaltaren.")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            if (transformer == null) startMixin();
            byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private static JsonObject mod() {
        return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }

    private static void startMixin() {
        MixinBootstrap.init();
        // Each mixins entry is read as a plain string here, while Fabric Loader also accepts
        // objects that name a config and an environment.
        for (JsonElement config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls each main entrypoint's onInitialize, then each client entrypoint's onInitializeClient. */
    public static void launch() throws ReflectiveOperationException {
        JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
        // Client entrypoints run here whatever the side, even from the server Main, while Fabric
        // Loader calls them only in a client environment.
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement entry : entrypoints.getAsJsonArray(side)) {
                Object mod = Class.forName(entry.getAsString(), true, getSystemClassLoader()).getDeclaredConstructor().newInstance();
                if (mod instanceof ModInitializer main) main.onInitialize();
                else ((ClientModInitializer) mod).onInitializeClient();
            }
        }
    }
}
