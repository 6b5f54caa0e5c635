// Stand-in for Minecraft's client player: inventory, menus, game mode and state, overlay messages.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer {
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;
    /** survival, creative or spectator. */
    public String mode = "survival";
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public boolean alive = true;
    public boolean fallFlying;
    public Component lastOverlay;

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(40);
    }

    public boolean isCreative() {
        return mode.equals("creative");
    }

    public boolean isSpectator() {
        return mode.equals("spectator");
    }

    /**
     * This only reads the flag; in Minecraft an entity is alive while it is not removed and its
     * health is above zero.
     */
    public boolean isAlive() {
        return alive;
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public void sendOverlayMessage(Component message) {
        lastOverlay = message;
        System.out.println("overlay (" + message.style() + "): " + message.getString());
    }
}
