// Stand-in for Minecraft's sound registry: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final Holder<SoundEvent> NOTE_BLOCK_PLING = sound("block.note_block.pling");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = sound("item.armor.equip_generic");

    private static Holder<SoundEvent> sound(String path) {
        // Builds an unregistered holder, unlike Minecraft, which registers each sound.
        return new Holder<>(new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", path)));
    }
}
