// Stand-in for Forge's registry events.
package net.minecraftforge.event;

public final class RegistryEvent {
    private RegistryEvent() {
    }

    /** The host posts it on a mod's bus once the mod is constructed. */
    public static class Register {
    }
}
