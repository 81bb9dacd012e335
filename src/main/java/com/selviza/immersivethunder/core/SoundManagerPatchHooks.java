package com.selviza.immersivethunder.core;

public final class SoundManagerPatchHooks {
    private static final long MIN_RELOAD_INTERVAL_MILLIS = 5_000L;
    private static long lastReloadStarted;

    private SoundManagerPatchHooks() {
    }

    /**
     * Returns true, meaning skip, when the last recorded reload began under 5,000 ms ago. Skipped
     * calls do not move the window, so a reload at 10,000 ms blocks further reloads until 15,000
     * ms.
     */
    public static synchronized boolean shouldSkipReload(Object soundManager) {
        long now = System.currentTimeMillis();
        // Zero means no reload has been recorded yet.
        if (lastReloadStarted != 0L && now - lastReloadStarted < MIN_RELOAD_INTERVAL_MILLIS) {
            return true;
        }
        lastReloadStarted = now;
        return false;
    }

    // Swallows the failure unless it is a thread stop or a fatal VM error other than a missing native library.
    public static void handlePlayingFailure(Throwable throwable) {
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof VirtualMachineError && !(throwable instanceof UnsatisfiedLinkError)) {
            throw (VirtualMachineError) throwable;
        }
    }
}
