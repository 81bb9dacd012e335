/*
 * Declares the mod's three thunder sound events in a deferred register under the
 * "immersivethunder" namespace, and the client thunder handler reads them back by distance band.
 */
package com.selviza.immersivethunder;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class ModSounds
{
    /**
     * The namespace here must match the one in register, or the register's ids and the sounds'
     * resource locations diverge.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
        DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "immersivethunder");

    public static final RegistryObject<SoundEvent> THUNDER_CLOSE = register("thunder_close");
    public static final RegistryObject<SoundEvent> THUNDER_MEDIUM = register("thunder_medium");
    public static final RegistryObject<SoundEvent> THUNDER_FAR = register("thunder_far");

    private ModSounds()
    {
    }

    private static RegistryObject<SoundEvent> register(final String name)
    {
        // The supplier runs later, so each SoundEvent is created lazily, with its location reusing
        // the registry name.
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("immersivethunder", name)));
    }
}
