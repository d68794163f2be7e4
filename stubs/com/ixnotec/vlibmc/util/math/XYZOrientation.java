// Replacement for vlibmc's XYZOrientation, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;

/**
 * One of the 24 ways to turn a structure: a forward and an up direction at right angles, with
 * right = forward × up. A structure's x, y, z map to right, up and forward.
 */
public final class XYZOrientation {

    private static final List<XYZOrientation> ALL = createAll();

    private final Direction forward;
    private final Direction up;
    private final Direction right;

    private XYZOrientation(Direction forward, Direction up) {
        this.forward = forward;
        this.up = up;
        Vec3i f = forward.m_122436_();
        Vec3i u = up.m_122436_();
        this.right = fromNormal(
                f.m_123342_() * u.m_123343_() - f.m_123343_() * u.m_123342_(),
                f.m_123343_() * u.m_123341_() - f.m_123341_() * u.m_123343_(),
                f.m_123341_() * u.m_123342_() - f.m_123342_() * u.m_123341_());
    }

    private static List<XYZOrientation> createAll() {
        List<XYZOrientation> all = new ArrayList<>();
        for (Direction forward : Direction.values()) {
            for (Direction up : Direction.values()) {
                Vec3i f = forward.m_122436_();
                Vec3i u = up.m_122436_();
                int dot = f.m_123341_() * u.m_123341_() + f.m_123342_() * u.m_123342_() + f.m_123343_() * u.m_123343_();
                if (dot == 0) {
                    all.add(new XYZOrientation(forward, up));
                }
            }
        }
        return List.copyOf(all);
    }

    private static Direction fromNormal(int x, int y, int z) {
        for (Direction d : Direction.values()) {
            Vec3i n = d.m_122436_();
            if (n.m_123341_() == x && n.m_123342_() == y && n.m_123343_() == z) {
                return d;
            }
        }
        throw new IllegalStateException("no direction for " + x + "," + y + "," + z);
    }

    /** All 24 orientations, forward by forward in Direction order. */
    public static List<XYZOrientation> getAll() {
        return ALL;
    }

    /** The orientations whose {@code relative} points to {@code direction}. */
    public static List<XYZOrientation> getAllWith(Direction direction, RelativeDirection relative) {
        return getAllWith(direction, relative, ALL);
    }

    /** Those of {@code list} whose {@code relative} points to {@code direction}, in the list's order. */
    public static List<XYZOrientation> getAllWith(Direction direction, RelativeDirection relative, List<XYZOrientation> list) {
        return list.stream().filter(o -> o.getDirectionFrom(relative) == direction).toList();
    }

    public Direction getDirectionFrom(RelativeDirection relative) {
        return switch (relative) {
            case FORWARD -> forward;
            case BACKWARD -> forward.m_122424_();
            case UP -> up;
            case DOWN -> up.m_122424_();
            case RIGHT -> right;
            case LEFT -> right.m_122424_();
        };
    }

    /** The normal of {@code relative}'s direction, as a position. */
    public BlockPos getNewXYZFrom(RelativeDirection relative) {
        Vec3i n = getDirectionFrom(relative).m_122436_();
        return new BlockPos(n.m_123341_(), n.m_123342_(), n.m_123343_());
    }

    /** x·right + y·up + z·forward. */
    public BlockPos rotate(int x, int y, int z) {
        Vec3i r = right.m_122436_();
        Vec3i u = up.m_122436_();
        Vec3i f = forward.m_122436_();
        return new BlockPos(
                x * r.m_123341_() + y * u.m_123341_() + z * f.m_123341_(),
                x * r.m_123342_() + y * u.m_123342_() + z * f.m_123342_(),
                x * r.m_123343_() + y * u.m_123343_() + z * f.m_123343_());
    }

    @Override
    public String toString() {
        return "XYZOrientation{forward=" + forward + ", up=" + up + ", right=" + right + "}";
    }
}
