package io.github.zendanix.itemsaver.client;

import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Watches the hotbar plus the off-hand slot and flags any damageable item that has dropped below
 * the configured warning threshold. The low set drives both the on-screen highlight
 * (ItemSaverHud) and the percentage label above the slot.
 *
 * A tool that leaves the slot is no longer flagged the next tick, so the highlight clears on its
 * own. Each tool is announced once per low-durability streak; a new streak starts when the slot
 * goes back above the threshold or holds a different item or custom name.
 */
public final class ToolWatch {
    /** Hotbar slots 0..8 plus the off-hand at index 9, which the overlay draws separately. */
    public static final int SLOT_COUNT = 10;
    /**
     * Not an inventory index here; tick() reads this entry from the off hand instead.
     */
    public static final int OFFHAND_INDEX = 9;

    private final boolean[] low = new boolean[SLOT_COUNT];
    private final int[] percent = new int[SLOT_COUNT];
    /** Last seen item per slot - a different item is a new streak. */
    private final Item[] seen = new Item[SLOT_COUNT];
    /** Last seen custom name per slot - a renamed copy of the same item is a new streak. */
    private final Component[] seenName = new Component[SLOT_COUNT];

    /**
     * index must be 0 to 9; any other value throws.
     */
    public boolean isLow(int index) {
        return low[index];
    }

    public int percentLeft(int index) {
        return percent[index];
    }

    public void tick(Minecraft client) {
        LocalPlayer player = client.player;
        ItemSaverConfig cfg = ItemSaverConfig.get();
        // Clearing stops the HUD drawing stale slots, and announcements start fresh when warnings
        // come back.
        if (player == null || !cfg.toolWarning || player.isCreative() || player.isSpectator()) {
            clear();
            return;
        }

        Inventory inventory = player.getInventory();
        for (int i = 0; i < SLOT_COUNT; i++) {
            ItemStack stack = (i == OFFHAND_INDEX) ? player.getOffhandItem() : inventory.getItem(i);
            boolean nowLow = Durability.isLow(stack, cfg.toolWarnPercent);
            // A swapped-in or renamed item that is low starts a new streak.
            Item item = stack.isEmpty() ? null : stack.getItem();
            // Null when the item has no custom name; Objects.equals below treats two nulls as
            // equal.
            Component name = stack.isEmpty() ? null : stack.get(DataComponents.CUSTOM_NAME);
            // Alerts when a slot turns low, or when it stays low but now holds another item or
            // name. Further wear within a streak stays silent.
            if (nowLow && (!low[i] || seen[i] != item || !Objects.equals(seenName[i], name))) {
                alert(client, player, stack, cfg);
            }
            low[i] = nowLow;
            // Always 0 when not low; the HUD only reads it for low slots.
            percent[i] = nowLow ? Durability.percent(stack) : 0;
            // Updated every tick, low or not, so the comparison is always against the previous
            // tick.
            seen[i] = item;
            seenName[i] = name;
        }
    }

    private void clear() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            low[i] = false;
            percent[i] = 0;
            seen[i] = null;
            seenName[i] = null;
        }
    }

    private static void alert(Minecraft client, LocalPlayer player, ItemStack stack, ItemSaverConfig cfg) {
        player.sendOverlayMessage(Component.translatable("itemsaver.msg.tool_low",
                stack.getHoverName(), Durability.percent(stack))
                .withStyle(ChatFormatting.RED));
        if (cfg.toolSound) {
            client.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_PLING, 0.6f));
        }
    }
}
