// Stand-in for Minecraft's inventory menu: slots 0-4 crafting, 5-8 head, chest, legs, feet.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(0);
        Inventory crafting = new Inventory();
        for (int i = 0; i < 5; i++) slots.add(new Slot(crafting, i));
        for (int i = 5; i < 9; i++) slots.add(new Slot(inventory, 44 - i));
    }
}
