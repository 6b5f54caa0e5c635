package io.github.zendanix.itemsaver.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;

/** The mod started once from fabric.mod.json through Main, and a fresh player for each test. */
final class Game {
    static final Minecraft CLIENT = Minecraft.getInstance();
    static final Path CONFIG = Path.of("config", "itemsaver.json");
    private static boolean started;

    static LocalPlayer fresh() throws IOException {
        if (!started) Main.start();
        started = true;
        // A tick without a player resets both watchers and drains pending key presses.
        CLIENT.player = null;
        run("tick");
        Files.writeString(CONFIG, "{}");
        ItemSaverConfig.load();
        CLIENT.player = new LocalPlayer();
        CLIENT.gameMode = new MultiPlayerGameMode();
        CLIENT.getSoundManager().last = null;
        return CLIENT.player;
    }

    static void run(String... commands) {
        for (String command : commands) Main.run(command);
    }

    static String overlay() {
        return CLIENT.player.lastOverlay == null ? null : CLIENT.player.lastOverlay.getString();
    }

    static String sound() {
        return CLIENT.getSoundManager().last.sound().location().path();
    }
}
