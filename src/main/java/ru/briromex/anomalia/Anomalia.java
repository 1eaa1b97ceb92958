package ru.briromex.anomalia;

import net.fabricmc.api.ModInitializer;

import ru.briromex.anomalia.network.AnomalyNetworking;
import ru.briromex.anomalia.registry.ModItems;

/**
 * Main entrypoint. The anomalies themselves are applied by the mixins.
 */
public class Anomalia implements ModInitializer {
    @Override
    public void onInitialize() {
        ModItems.register();
        AnomalyNetworking.registerServer();
    }
}
