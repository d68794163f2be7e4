// Replacement for vlibmc's IFinalInit, written from its callers in this project (not the maker's code).
package com.ixnotec.vlibmc.mod.base;

import com.ixnotec.vlib.io.config.IDefaultedConfig;
import com.ixnotec.vlibmc.util.side.Side;

/**
 * A module that wants a last call once every module's assets are registered.
 */
public interface IFinalInit {

    void finalInit(Side side, IDefaultedConfig cfg);
}
