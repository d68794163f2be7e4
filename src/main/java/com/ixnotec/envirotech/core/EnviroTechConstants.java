/*
 * Holds shared block property presets; VOID_MINER uses strength values 1 and 100000, requires a
 * tool and has a dynamic shape.
 */
package com.ixnotec.envirotech.core;

import com.ixnotec.vlibmc.world.level.block.base.BlockProps;

public class EnviroTechConstants {

    //BLOCK PROPERTIES

    public static final BlockProps VOID_MINER = new BlockProps()
            .strength(1F, 100000F)
            .requiresTool()
            .dynamicShape();

}
