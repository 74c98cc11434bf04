/*
 * Checks that BinaryStorage writes a stream to its file and gives back the same bytes, creating
 * missing parent folders, and that loading an absent file throws FileNotFoundException.
 */
package com.albevan.core.io.storage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BinaryStorageTest
{
    @TempDir
    Path _directory;

    @Test
    void storedStreamLoadsBackIntoNewFolder() throws Exception
    {
        byte[] bytes = new byte[3000];
        for (int i = 0; i < bytes.length; i++)
        {
            // The cast wraps past 127, so the array repeats every byte value; for example, index
            // 200 becomes -56.
            bytes[i] = (byte) i;
        }
        // The folder "missing" does not exist yet, so store has to create it.
        BinaryStorage storage = new BinaryStorage(new File(_directory.toFile(), "missing/data.bin"));

        storage.store(new ByteArrayInputStream(bytes));

        try (InputStream inputStream = storage.load())
        {
            assertArrayEquals(bytes, inputStream.readAllBytes());
        }
    }

    @Test
    void loadingMissingFileThrows()
    {
        BinaryStorage storage = new BinaryStorage(new File(_directory.toFile(), "absent.bin"));
        assertThrows(FileNotFoundException.class, storage::load);
    }
}
