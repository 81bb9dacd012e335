/*
 * Mod entry point: its constructor registers the sound events on the mod event bus, runs client
 * setup only on the client side, and then logs that loading finished.
 */
package com.selviza.immersivethunder;

import com.selviza.immersivethunder.client.ClientEvents;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("immersivethunder")
public class ImmersiveThunderMod {
    public ImmersiveThunderMod() {
        // Deferred registers listen on the mod bus, so the sound register has to be attached to
        // this bus.
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register our sounds to the mod bus
        ModSounds.SOUND_EVENTS.register(bus);

        // Init client hooks
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientEvents::init);

        Constants.LOG.info("ImmersiveThunder loaded");
    }
}
