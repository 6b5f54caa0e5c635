// Stand-in for the game's start: loads the mod from fabric.mod.json as Fabric Loader does, then plays
// the commands read from standard input (listed in the README).
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class Main {
    private static final Minecraft CLIENT = Minecraft.getInstance();

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                run(line);
            } catch (RuntimeException e) {
                System.out.println("unknown command: " + line);
            }
        }
    }

    /** Loads the mod's language file, creates a survival player and starts each client entrypoint. */
    public static void start() throws IOException {
        JsonObject mod = json("fabric.mod.json");
        json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(entry -> Language.TABLE.put(entry.getKey(), entry.getValue().getAsString()));
        // A survival player exists from start here, unlike Minecraft, where the player is null
        // until a world is joined.
        CLIENT.player = new LocalPlayer();
        CLIENT.gameMode = new MultiPlayerGameMode();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            try {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                        .onInitializeClient();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void run(String line) {
        String[] words = line.split("\\s+");
        LocalPlayer player = CLIENT.player;
        switch (words[0]) {
            case "put" -> player.getInventory().setItem(Integer.parseInt(words[1]), stack(line, words));
            case "press" -> KeyMapping.click(Integer.parseInt(words[1]));
            case "mode" -> {
                if (!words[1].matches("survival|creative|spectator")) throw new IllegalArgumentException(line);
                player.mode = words[1];
            }
            case "arm" -> player.mainArm = HumanoidArm.valueOf(words[1].toUpperCase());
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                // A tick here only fires the end-of-tick event; in Minecraft the client also
                // handles input and advances the world before that event.
                for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
                frame().forEach(call -> System.out.println("draw: " + call));
            }
            case "inv" -> {
                for (int slot = 0; slot < 41; slot++) {
                    ItemStack stack = player.getInventory().getItem(slot);
                    if (stack.isEmpty()) continue;
                    System.out.println("slot " + slot + ": " + stack.getHoverName().getString() + (stack.isDamageableItem()
                            ? " " + (stack.getMaxDamage() - stack.getDamageValue()) + "/" + stack.getMaxDamage() : ""));
                }
            }
            default -> throw new IllegalArgumentException(line);
        }
    }

    /** One HUD frame on the 427 x 240 GUI (854 x 480 at scale 2): the draw calls of each element. */
    public static List<String> frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(427, 240);
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.extractRenderState(graphics, new DeltaTracker()));
        return graphics.calls;
    }

    /** put SLOT ITEM [MAX DAMAGE] [glider] [name=TEXT], or put SLOT empty. */
    private static ItemStack stack(String line, String[] words) {
        if (words[2].equals("empty")) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(Item.byName(words[2]));
        for (int i = 3; i < words.length; i++) {
            if (words[i].startsWith("name=")) {
                stack.set(DataComponents.CUSTOM_NAME, Component.literal(line.substring(line.indexOf("name=") + 5)));
                break;
            }
            if (words[i].equals("glider")) stack.set(DataComponents.GLIDER, true);
            else stack.set(stack.has(DataComponents.MAX_DAMAGE) ? DataComponents.DAMAGE : DataComponents.MAX_DAMAGE,
                    Integer.parseInt(words[i]));
        }
        return stack;
    }

    private static JsonObject json(String path) throws IOException {
        try (var in = new InputStreamReader(Main.class.getResourceAsStream("/" + path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
