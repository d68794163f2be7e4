// Stand-in for Minecraft 1.20.1's net.minecraft.world.entity.Entity: a plain replacement, not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final double x;
    private final double y;
    private final double z;

    /** STAND-IN constructor: an entity of a level at a position. */
    protected Entity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }
}
