/*
 * Runs VoidMinerStart.main for tier 1 with the envirotech:multi program and checks its printed
 * report for formation, the coal weight and a drop map after 400 ticks.
 */
package com.ixnotec.envirotech.m_voidminer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import standin.VoidMinerStart;

class StartTest {

    @Test
    void startMinesWithTheModsOwnData() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            VoidMinerStart.main(new String[] {"1", "envirotech:multi"});
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text.contains("formed: true, tier 1"), text);
        assertTrue(text.contains("coal weight 40"), text);
        assertTrue(text.matches("(?s).*mined in 400 ticks: \\{.*=\\d+.*\\}.*"), text);
    }
}
