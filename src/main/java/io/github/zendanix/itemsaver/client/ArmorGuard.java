package io.github.zendanix.itemsaver.client;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * When a worn armour piece drops to the configured durability it is quick-moved
 * from its slot into the inventory, like a shift-click.
 */
public final class ArmorGuard {
    /** Armour inventory slot numbers are 5..8 (helmet, chest, legs, boots). */
    private static final int ARMOR_SLOT_FIRST = 5;
    /**
     * Exclusive upper bound, so the loop visits slots 5 to 8 only.
     */
    private static final int ARMOR_SLOT_END = 9;

    /** Client ticks to wait between successive moves. */
    private static final int COOLDOWN_TICKS = 5;

    /** Ticks left before the next move may be attempted. */
    private int cooldown;
    /**
     * Set once the "inventory full" message has been shown, so it is not repeated every tick. It
     * is cleared when a free slot turns up or a pass finds nothing to move.
     */
    private boolean inventoryFullNotified;
    /**
     * Per armour piece (index 0 = helmet .. 3 = boots): the item already announced in the current
     * low-durability streak (glider warning or "can't remove"). A different item in the same slot
     * starts a new streak. Cleared once the piece moves or heals above the trigger.
     */
    private final Item[] notified = new Item[4];

    /**
     * Runs once per client tick. With no player, no game mode or the guard switched off, all state
     * is reset so old streaks cannot silence messages later.
     */
    public void tick(Minecraft client) {
        LocalPlayer player = client.player;
        if (player == null || client.gameMode == null) {
            reset();
            return;
        }
        ItemSaverConfig cfg = ItemSaverConfig.get();
        if (!cfg.armorGuard) {
            reset();
            return;
        }
        // Survival/adventure only: creative endangers nothing, spectators hold no items.
        if (player.isCreative() || player.isSpectator() || !player.isAlive()) return;
        // Leave worn gear alone while gliding.
        if (player.isFallFlying()) return;
        // Only act while no other container menu is open.
        if (player.containerMenu != player.inventoryMenu) return;

        // At most one move per cooldown period.
        if (cooldown > 0) {
            // The countdown only advances past the checks above, so gliding, an open menu or death
            // pause it.
            cooldown--;
            return;
        }

        for (int slot = ARMOR_SLOT_FIRST; slot < ARMOR_SLOT_END; slot++) {
            int piece = slot - ARMOR_SLOT_FIRST;
            ItemStack armor = player.inventoryMenu.getSlot(slot).getItem();
            // An empty, undamageable or healthy slot ends that piece's streak.
            if (!Durability.isDamageable(armor) || Durability.remaining(armor) > cfg.armorTrigger) {
                notified[piece] = null;
                continue;
            }
            // A different piece in this slot is a fresh streak.
            if (notified[piece] != armor.getItem()) notified[piece] = null;
            if (notified[piece] != null) continue;

            if (armor.has(DataComponents.GLIDER)) {
                // Gliders are not moved; warn instead and keep quiet until it heals above the trigger.
                player.sendOverlayMessage(Component.translatable("itemsaver.msg.glider_low",
                    armor.getHoverName(), Durability.remaining(armor)).withStyle(ChatFormatting.YELLOW));
                chime(client, cfg, SoundEvents.NOTE_BLOCK_PLING, 0.6F);
                notified[piece] = armor.getItem();
                continue;
            }

            // With no empty slot the whole pass stops and later pieces wait too. No cooldown is
            // set, so it retries next tick.
            if (player.getInventory().getFreeSlot() == -1) {
                if (!inventoryFullNotified) {
                    player.sendOverlayMessage(Component.translatable("itemsaver.msg.inventory_full")
                        .withStyle(ChatFormatting.RED));
                    inventoryFullNotified = true;
                }
                return;
            }
            inventoryFullNotified = false;

            Component itemName = armor.getHoverName();
            // Name and item are taken before the move, which changes what the slot holds.
            Item pieceItem = armor.getItem();

            // Same as a shift-click on the armour slot.
            client.gameMode.handleContainerInput(player.inventoryMenu.containerId, slot, 0,
                ContainerInput.QUICK_MOVE, player);
            // The cooldown starts whether or not the move worked.
            cooldown = COOLDOWN_TICKS;

            // Reads the client's own copy of the slot straight after the click; empty means the
            // move took effect locally.
            ItemStack after = player.inventoryMenu.getSlot(slot).getItem();
            if (after.isEmpty()) {
                player.sendOverlayMessage(Component.translatable("itemsaver.msg.armor_saved", itemName)
                    .withStyle(ChatFormatting.GREEN));
                chime(client, cfg, SoundEvents.ARMOR_EQUIP_GENERIC, 1.4F);
                notified[piece] = null;
                return;
            }

            // The piece is still in its slot: it cannot be moved. Announce once and stay quiet.
            player.sendOverlayMessage(Component.translatable("itemsaver.msg.cannot_remove", itemName)
                .withStyle(ChatFormatting.RED));
            // Keyed on the item, so a different piece swapped into this slot is tried again.
            notified[piece] = pieceItem;
            return;
        }

        // A full pass with nothing to move lets a later full inventory be announced again.
        inventoryFullNotified = false;
    }

    private void reset() {
        cooldown = 0;
        inventoryFullNotified = false;
        Arrays.fill(notified, null);
    }

    private static void chime(Minecraft client, ItemSaverConfig cfg, Holder<SoundEvent> sound, float pitch) {
        if (cfg.armorSound) client.getSoundManager().play(SimpleSoundInstance.forUI(sound, pitch));
    }
}
