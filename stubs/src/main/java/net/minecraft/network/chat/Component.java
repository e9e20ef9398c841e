// Minecraft 1.20.1 stand-in
package net.minecraft.network.chat;

import java.util.*;

public interface Component {
    Map<String, String> LANGUAGE = new HashMap<>(); // en_us, as the host reads it

    String getString();

    static Component m_237115_(String key) { return () -> LANGUAGE.getOrDefault(key, key); }
}
