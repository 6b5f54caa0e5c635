// Stand-in for Minecraft's item: one instance per name, as in the game's registry.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class Item {
    private static final Map<String, Item> REGISTRY = new HashMap<>();
    public final String name;

    private Item(String name) {
        this.name = name;
    }

    public static Item byName(String name) {
        return REGISTRY.computeIfAbsent(name, Item::new);
    }
}
