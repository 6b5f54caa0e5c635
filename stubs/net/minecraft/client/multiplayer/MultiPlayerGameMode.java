// Stand-in for Minecraft's client game mode: a quick-move click moves the stack to the first free
// inventory slot, as a shift-click does; nothing moves when there is none.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, LocalPlayer player) {
        int free = player.getInventory().getFreeSlot();
        if (input != ContainerInput.QUICK_MOVE || free == -1) return;
        Slot from = player.containerMenu.getSlot(slot);
        player.getInventory().setItem(free, from.getItem());
        from.set(ItemStack.EMPTY);
    }
}
