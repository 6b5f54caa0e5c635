// Stand-in for Minecraft's player inventory: 0-8 hotbar, 9-35 main, 36 feet, 37 legs, 38 chest,
// 39 head, 40 off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
    }

    /** The first empty slot of the hotbar and main inventory, or -1. */
    public int getFreeSlot() {
        for (int slot = 0; slot < 36; slot++) {
            if (items[slot].isEmpty()) return slot;
        }
        return -1;
    }
}
