// Stand-in for Minecraft's kinds of click in a container.
package net.minecraft.world.inventory;

public enum ContainerInput {
    QUICK_MOVE
}
