// Stand-in for Bukkit's event priorities, in calling order.
package org.bukkit.event;

public enum EventPriority {
    /**
     * Only two of Bukkit's six levels.
     */
    NORMAL, HIGHEST
}
