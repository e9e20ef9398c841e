// Forge 47 stand-in
package net.minecraftforge.fml.javafmlmod;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;
import java.util.stream.Stream;
import com.google.gson.Gson;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

// The host's loading, from the classes and en_us.json files beside each mods.toml, and the mod bus.
public class FMLJavaModLoadingContext implements IEventBus {
    private static FMLJavaModLoadingContext instance;
    private final List<Consumer<Object>> listeners = new ArrayList<>();
    public final RegisterLayerDefinitions layers = new RegisterLayerDefinitions();
    public final RegisterRenderers renderers = new RegisterRenderers();

    /**
     * One instance serves every mod found, whereas Forge keeps a separate context and mod bus for
     * each mod.
     */
    public static FMLJavaModLoadingContext get() { return instance; }
    public IEventBus getModEventBus() { return this; }

    public static FMLJavaModLoadingContext load(Dist dist) throws Exception {
        instance = new FMLJavaModLoadingContext();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    if (name.endsWith("lang.en_us.json")) Component.LANGUAGE.putAll(new Gson().fromJson(Files.readString(file), Map.class));
                    if (!name.endsWith(".class")) continue;
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
                    else if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD && List.of(subscriber.value()).contains(dist)) instance.register(type);
                }
            }
        }
        // A single RegisterEvent covers all registries, where Forge posts one for each registry.
        instance.post(new RegisterEvent());
        if (dist == Dist.CLIENT) List.of(instance.layers, instance.renderers).forEach(instance::post);
        return instance;
    }

    // A class's (static) or an object's @SubscribeEvent methods hear the events they take.
    @Override
    public void register(Object target) {
        for (Method method : (target instanceof Class<?> type ? type : target.getClass()).getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class))
                listeners.add(event -> {
                    try {
                        if (method.getParameterTypes()[0].isInstance(event)) method.invoke(target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
    }

    @Override
    public boolean post(Object event) {
        listeners.forEach(listener -> listener.accept(event));
        // Always reports not cancelled, while Forge returns whether a cancelable event was
        // cancelled.
        return false;
    }
}
