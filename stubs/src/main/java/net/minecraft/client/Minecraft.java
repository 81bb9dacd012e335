// Stand-in for the game client: the one instance, its player and its sound handler.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.ClientPlayerEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player; null until the host places one. */
    public ClientPlayerEntity field_71439_g;
    private final SoundHandler soundHandler = new SoundHandler();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }
}
