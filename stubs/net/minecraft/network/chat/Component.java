// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.Component: a plain replacement, not the real class.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text (FormattedText.getString keeps its name in the host). A translatable gives its key. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
