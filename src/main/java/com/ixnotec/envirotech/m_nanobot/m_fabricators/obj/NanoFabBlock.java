/*
 * Declares a class with no members in the fabricators object package.
 */
package com.ixnotec.envirotech.m_nanobot.m_fabricators.obj;

public class NanoFabBlock {
}
