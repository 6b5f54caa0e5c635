// Stand-in for Minecraft's sound output: prints each sound and keeps the last.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public SimpleSoundInstance last;

    public void play(SimpleSoundInstance sound) {
        last = sound;
        System.out.println("sound: " + sound.sound().location() + " pitch " + sound.pitch());
    }
}
