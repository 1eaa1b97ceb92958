/*
 * Provides server and client registration entry points, and both have empty bodies, so calling
 * them does nothing.
 */
package ru.briromex.anomalia.network;

public class AnomalyNetworking {
    public static void registerServer() {
        // Пусто
    }
    public static void registerClient() {
        // Пусто
    }
}
