// Stand-in for Minecraft's loaded language: translation key to text, filled by the host.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    public static final Map<String, String> TABLE = new HashMap<>();
}
