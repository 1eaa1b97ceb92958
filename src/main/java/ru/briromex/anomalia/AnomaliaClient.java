package ru.briromex.anomalia;

import net.fabricmc.api.ClientModInitializer;

import ru.briromex.anomalia.network.AnomalyNetworking;

/**
 * Client entrypoint.
 */
public class AnomaliaClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        AnomalyNetworking.registerClient();
    }
}
