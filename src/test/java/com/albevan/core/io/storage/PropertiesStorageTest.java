/*
 * Checks that PropertiesStorage writes properties that load back equal, and that it puts the
 * constructor's comment on the file's first line.
 */
package com.albevan.core.io.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PropertiesStorageTest
{
    @TempDir
    Path _directory;

    @Test
    void storedPropertiesLoadBackUnderTheirComment() throws Exception
    {
        File file = new File(_directory.toFile(), "settings.properties");
        PropertiesStorage storage = new PropertiesStorage(file, "Settings");
        Properties properties = new Properties();
        properties.setProperty("langue", "fr");

        storage.store(properties);

        assertEquals(properties, storage.load());
        // Line zero must be exactly the comment after a hash sign, so nothing may be written
        // before it.
        assertEquals("#Settings", Files.readAllLines(file.toPath()).get(0));
    }
}
