// Stand-in for Minecraft's NBT tag compound: string tags.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, String> {
    public String getString(String key) {
        return getOrDefault(key, "");
    }

    public void setString(String key, String value) {
        put(key, value);
    }
}
