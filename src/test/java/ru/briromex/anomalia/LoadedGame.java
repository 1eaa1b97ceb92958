package ru.briromex.anomalia;

import net.fabricmc.loader.launch.Launcher;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the mod before any test, so JUnit loads the tests through the game's class loader.
 */
public class LoadedGame implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.load());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
