// Stand-in for the game's text: translated through the language table, which the launcher fills.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public class Component {

    /** An unknown key shows as itself. */
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("options.on", "ON", "options.off", "OFF"));

    private final Supplier<String> text;
    private final List<Component> siblings = new ArrayList<>();

    private Component(Supplier<String> text) {
        this.text = text;
    }

    public static Component translatable(String key) {
        return new Component(() -> LANGUAGE.getOrDefault(key, key));
    }

    public Component append(String text) {
        return append(new Component(() -> text));
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        StringBuilder string = new StringBuilder(text.get());
        siblings.forEach(sibling -> string.append(sibling.getString()));
        return string.toString();
    }
}
