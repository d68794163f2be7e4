// Replacement for vlib's IDefaultedConfig, written from its callers in this project (not the maker's code).
package com.ixnotec.vlib.io.config;

/**
 * A module's configuration. The project reads nothing from it, so it has no members.
 */
public interface IDefaultedConfig {
}
