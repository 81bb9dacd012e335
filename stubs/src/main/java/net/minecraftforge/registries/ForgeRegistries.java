// Stand-in for Forge's registries: entries by modid:name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.SoundEvent;

public final class ForgeRegistries {
    public static final Map<String, SoundEvent> SOUND_EVENTS = new LinkedHashMap<>();

    private ForgeRegistries() {
    }
}
