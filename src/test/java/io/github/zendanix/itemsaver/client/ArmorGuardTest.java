/*
 * Drives the armour guard through Game's shared client: each test puts items with Main's "put"
 * command, runs ticks, then checks which slots emptied and the overlay, colour and sound that
 * followed. Items are given as maximum then damage, so "363 353" leaves 10 points. With default
 * settings a piece at 10 points is moved and one at 29 is left alone, and a glider is warned about
 * instead of moved.
 */
package io.github.zendanix.itemsaver.client;

import static io.github.zendanix.itemsaver.client.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;

class ArmorGuardTest {
    @Test
    void pieceAtTriggerIsMovedToTheInventory() throws Exception {
        LocalPlayer player = fresh();
        ItemSaverConfig.get().toolWarning = false;
        // The helmet keeps 10 of 363 points and is moved to slot 0, the first free slot in the
        // stub game mode; the boots keep 29 of 429 and stay.
        run("put 39 diamond_helmet 363 353", "put 36 diamond_boots 429 400", "tick");
        assertTrue(player.getInventory().getItem(39).isEmpty());
        assertEquals("diamond_helmet", player.getInventory().getItem(0).getItem().name);
        assertEquals("diamond_boots", player.getInventory().getItem(36).getItem().name);
        assertEquals("diamond_helmet saved: moved to your inventory", overlay());
        assertEquals(ChatFormatting.GREEN, player.lastOverlay.style());
        assertEquals("item.armor.equip_generic", sound());
    }

    @Test
    void nextPieceWaitsOutTheCooldown() throws Exception {
        LocalPlayer player = fresh();
        // The helmet (3 left) moves on the first tick and the boots (4 left) are still on after
        // five more ticks; only the seventh tick moves them.
        run("put 39 diamond_helmet 363 360", "put 36 diamond_boots 429 425", "tick", "tick 5");
        assertFalse(player.getInventory().getItem(36).isEmpty());
        run("tick");
        assertTrue(player.getInventory().getItem(36).isEmpty());
    }

    @Test
    void gliderStaysOnAndIsWarnedOncePerStreak() throws Exception {
        LocalPlayer player = fresh();
        run("put 38 elytra 432 425 glider", "tick");
        assertEquals("elytra has 7 durability left - land soon!", overlay());
        assertEquals(ChatFormatting.YELLOW, player.lastOverlay.style());
        player.lastOverlay = null;
        run("tick 3");
        assertNull(overlay());
        assertFalse(player.getInventory().getItem(38).isEmpty());
        // Raising the elytra to 32 points for one tick ends the low streak, so dropping it back to
        // 7 warns again.
        run("put 38 elytra 432 400 glider", "tick", "put 38 elytra 432 425 glider", "tick");
        assertNotNull(overlay());
    }

    @Test
    void fullInventoryIsAnnouncedOnceAndStopsThePass() throws Exception {
        LocalPlayer player = fresh();
        // Dirt in slots 0 to 35 leaves the helmet no free slot to go to.
        for (int slot = 0; slot < 36; slot++) run("put " + slot + " dirt");
        // The overlay left is the full-inventory notice, not a warning for the low elytra in the
        // same pass.
        run("put 39 iron_helmet 165 160", "put 38 elytra 432 425 glider", "tick");
        assertEquals("Inventory full: armour can't be saved!", overlay());
        player.lastOverlay = null;
        run("tick");
        assertNull(overlay());
        assertFalse(player.getInventory().getItem(39).isEmpty());
    }

    @Test
    void pieceThatStaysAfterTheClickIsAnnouncedOnce() throws Exception {
        LocalPlayer player = fresh();
        // A game mode whose click does nothing, so the helmet is still in its slot after the guard
        // clicks it.
        CLIENT.gameMode = new MultiPlayerGameMode() {
            @Override
            public void handleContainerInput(int id, int slot, int button, ContainerInput input, LocalPlayer p) {
            }
        };
        run("put 39 iron_helmet 165 160", "tick");
        assertEquals("Can't remove iron_helmet!", overlay());
        player.lastOverlay = null;
        run("tick 12");
        assertNull(overlay());
    }

    @Test
    void nothingMovesWhenTheGuardMustNotAct() throws Exception {
        // Each condition is applied after the helmet is put and before the tick; a fresh player
        // for each round keeps one condition from leaking into the next.
        List<Consumer<LocalPlayer>> conditions = List.of(p -> p.mode = "creative", p -> p.mode = "spectator",
                p -> p.alive = false, p -> p.fallFlying = true, p -> p.containerMenu = new AbstractContainerMenu(1),
                p -> ItemSaverConfig.get().armorGuard = false);
        for (Consumer<LocalPlayer> condition : conditions) {
            LocalPlayer player = fresh();
            run("put 39 iron_helmet 165 160");
            condition.accept(player);
            run("tick");
            assertFalse(player.getInventory().getItem(39).isEmpty());
        }
    }

    @Test
    void guardSwitchedOffResetsTheStreak() throws Exception {
        LocalPlayer player = fresh();
        run("put 38 elytra 432 425 glider", "tick");
        player.lastOverlay = null;
        // The elytra was warned, then one tick runs with the guard off; the warning after
        // switching it back on shows that the off tick cleared the streak.
        ItemSaverConfig.get().armorGuard = false;
        run("tick");
        ItemSaverConfig.get().armorGuard = true;
        run("tick");
        assertNotNull(overlay());
    }
}
