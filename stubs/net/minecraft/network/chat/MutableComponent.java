// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.MutableComponent: a plain replacement, not the real class.
package net.minecraft.network.chat;

/** A literal text or a translation key (the stand-in has no language files: a key reads as itself). */
public final class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.translatable == translatable && c.text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 2 + (translatable ? 1 : 0);
    }

    @Override
    public String toString() {
        return (translatable ? "translation{key='" : "literal{") + text + (translatable ? "'}" : "}");
    }
}
