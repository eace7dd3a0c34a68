package com.zaltaren.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Empty on purpose. Teleports, sounds and particles all come from the server-side code in
 * ElevatorBlock.
 */
@Environment(EnvType.CLIENT)
public class ZaltaRenClient implements ClientModInitializer {

    // Client side does nothing — all logic is server-side.

    @Override
    public void onInitializeClient() {
    }
}
