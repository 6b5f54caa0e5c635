/*
 * Checks the wiring from fabric.mod.json: the HUD element is registered under
 * itemsaver:durability_warning, ticks reach the armour guard, and key presses flip settings, save
 * the config and announce the new state.
 */
package io.github.zendanix.itemsaver.client;

import static io.github.zendanix.itemsaver.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;

class ItemSaverClientTest {
    @Test
    void startedFromFabricModJsonTheTickAndHudReachTheMod() throws Exception {
        LocalPlayer player = fresh();
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(Identifier.fromNamespaceAndPath("itemsaver", "durability_warning")));
        run("put 39 diamond_helmet 363 362", "tick");
        assertTrue(player.getInventory().getItem(39).isEmpty());
        assertFalse(Main.frame().isEmpty());
    }

    @Test
    void keyPressFlipsSavesAndAnnouncesInTheSameTick() throws Exception {
        LocalPlayer player = fresh();
        // The press takes effect in the same tick, before any move, so the helmet at 5 points
        // stays; the saved file is JSON indented by two spaces.
        run("put 39 iron_helmet 165 160", "press 51", "tick");
        assertFalse(ItemSaverConfig.get().armorGuard);
        assertFalse(player.getInventory().getItem(39).isEmpty());
        assertEquals("Armour guard: OFF", overlay());
        assertTrue(Files.readString(CONFIG).contains("\n  \"armorGuard\": false,"));
        run("press 52", "tick");
        assertEquals("Tool warning: OFF", overlay());
    }

    @Test
    void twoPressesInOneTickCancelOut() throws Exception {
        fresh();
        // Each queued press flips the setting once, so two presses return it to ON and the last
        // announcement reads ON.
        run("press 52", "press 52", "tick");
        assertTrue(ItemSaverConfig.get().toolWarning);
        assertEquals("Tool warning: ON", overlay());
    }

    @Test
    void pressWithoutPlayerStillSaves() throws Exception {
        fresh();
        CLIENT.player = null;
        run("press 52", "tick");
        assertTrue(Files.readString(CONFIG).contains("\"toolWarning\": false"));
    }
}
