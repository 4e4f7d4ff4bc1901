// Stand-in for a Bukkit block state.
package org.bukkit.block;

public class BlockState {
}
