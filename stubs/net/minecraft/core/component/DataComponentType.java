// Stand-in for Minecraft's typed item component key.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
