/*
 * Checks that createPath joins parts with exactly one platform separator, whether or not the parts
 * already carry one, and returns an empty string when given no parts.
 */
package com.albevan.core.io.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import org.junit.jupiter.api.Test;

class PathFactoryTest
{
    @Test
    void createPathPutsOneSeparatorBetweenParts()
    {
        String s = File.separator;
        assertEquals("a" + s + "b" + s + "c", PathFactory.createPath("a" + s, s + "b", "c"));
        assertEquals("a" + s + "b", PathFactory.createPath("a", "b"));
        assertEquals("", PathFactory.createPath());
    }
}
