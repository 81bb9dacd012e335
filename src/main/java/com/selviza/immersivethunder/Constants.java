/*
 * Holds the mod's one shared log4j logger, named ImmersiveThunder; the class has no instances.
 */
package com.selviza.immersivethunder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Constants {
    public static final Logger LOG = LogManager.getLogger("ImmersiveThunder");

    private Constants() {
    }
}
