// Stand-in for Minecraft's chat text: a literal or a translation key with arguments, a colour and
// appended parts, equal by content.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public record Component(String text, boolean literal, List<Object> args, ChatFormatting style,
                        List<Component> siblings) {
    public static Component literal(String text) {
        return new Component(text, true, List.of(), null, List.of());
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, false, List.of(args), null, List.of());
    }

    public Component withStyle(ChatFormatting newStyle) {
        return new Component(text, literal, args, newStyle, siblings);
    }

    public Component append(Component sibling) {
        List<Component> all = new ArrayList<>(siblings);
        all.add(sibling);
        return new Component(text, literal, args, style, all);
    }

    /** The text as shown: a missing translation shows its key. */
    public String getString() {
        StringBuilder out = new StringBuilder(literal ? text : String.format(Language.TABLE.getOrDefault(text, text),
                args.stream().map(arg -> arg instanceof Component part ? part.getString() : arg).toArray()));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
