/*
 * Subscribes a new ThunderSoundHandler instance to the Forge event bus so it receives sound
 * events.
 */
package com.selviza.immersivethunder.client;

import net.minecraftforge.common.MinecraftForge;

public final class ClientEvents
{
    private ClientEvents()
    {
    }

    public static void init()
    {
        MinecraftForge.EVENT_BUS.register(new ThunderSoundHandler());
    }
}
