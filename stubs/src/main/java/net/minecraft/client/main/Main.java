// Stand-in for the game client's start: the host's part and no more. It loads the mod as Forge
// would, then the sound manager as LaunchWrapper would, and plays thunder as the client would.
package net.minecraft.client.main;

import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private Main() {
    }

    /** Plays vanilla thunder at each distance (in blocks along x) and runs the clock for 10 s. */
    public static void main(String[] args) throws Exception {
        loadMod();
        loadSoundManager();
        Minecraft.func_71410_x().field_71439_g = new ClientPlayerEntity(0, 0, 0);
        for (String distance : args) {
            play("entity.lightning_bolt.thunder", Double.parseDouble(distance));
        }
        for (int tick = 0; tick < 200; tick++) {
            Minecraft.func_71410_x().func_147118_V().tick();
            Thread.sleep(50);
        }
    }

    /** Constructs the @Mod class of META-INF/mods.toml's modId, found beside that file. */
    public static void loadMod() throws Exception {
        URI uri = Main.class.getClassLoader().getResource("META-INF/mods.toml").toURI();
        if ("jar".equals(uri.getScheme())) {
            FileSystems.newFileSystem(uri, Collections.<String, Object>emptyMap());
        }
        Path toml = Paths.get(uri);
        Path root = toml.getParent().getParent();
        String modId = Files.readAllLines(toml).stream().filter(line -> line.startsWith("modId=")).findFirst().get()
                .split("\"")[1];
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    IEventBus modBus = new IEventBus();
                    new FMLJavaModLoadingContext(modBus);
                    type.getConstructor().newInstance();
                    modBus.post(new RegistryEvent.Register());
                    System.out.println("Sound events registered: " + ForgeRegistries.SOUND_EVENTS.keySet());
                    return;
                }
            }
        }
        System.out.println("No @Mod(\"" + modId + "\") class beside META-INF/mods.toml: nothing loaded");
    }

    /** LaunchWrapper's part: two reloads in a row, then whether an unknown source is playing. */
    public static void loadSoundManager() throws Exception {
        LaunchClassLoader loader = new LaunchClassLoader(Main.class.getClassLoader());
        loader.registerTransformer("com.selviza.immersivethunder.core.SoundManagerTransformer");
        Class<?> manager = loader.loadClass("net.minecraft.client.audio.SoundManager");
        Method reload = manager.getMethod("reloadSoundSystem");
        Object instance = manager.getConstructor().newInstance();
        reload.invoke(instance);
        reload.invoke(instance);
        Class<?> thread = loader.loadClass("net.minecraft.client.audio.SoundManager$SoundSystemStarterThread");
        System.out.println("playing(\"unknown\"): "
                + thread.getMethod("playing", String.class).invoke(thread.getConstructor().newInstance(), "unknown"));
    }

    /** Plays the game's sound at volume 10000 and that x, as the client plays thunder. */
    public static void play(String path, double x) {
        Minecraft.func_71410_x().func_147118_V().func_147682_a(new SimpleSound(new ResourceLocation("minecraft", path),
                SoundCategory.WEATHER, 10000f, 1f, false, 0, ISound.AttenuationType.LINEAR, x, 0, 0, false));
    }
}
