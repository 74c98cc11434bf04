/*
 * Checks the JSON round trip of a record through JsonStorage and the notices it sends. A
 * registered observer hears a store and then a load, while one removed before any call hears
 * nothing. A load that fails to parse throws IOException and tells no observer.
 */
package com.albevan.core.io.storage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonStorageTest
{
    /**
     * A record compares by its components, so the equality check after loading tests the stored
     * fields, not identity.
     */
    record Point(String name, int x)
    {
    }

    static class RecordingObserver implements StorageObserver<Point>
    {
        /**
         * Keeps events in arrival order, each as its kind plus the record's text, so the test can
         * assert on their sequence.
         */
        final List<String> _events = new ArrayList<>();

        @Override
        public void onModelLoaded(Point model)
        {
            _events.add("loaded " + model);
        }

        @Override
        public void onModelStored(Point model)
        {
            _events.add("stored " + model);
        }
    }

    @TempDir
    Path _directory;

    @Test
    void storedModelLoadsBackAndObserversAreTold() throws Exception
    {
        JsonStorage<Point> storage = new JsonStorage<>(Point.class, new File(_directory.toFile(), "point.json"));
        RecordingObserver observer = new RecordingObserver();
        RecordingObserver removed = new RecordingObserver();
        storage.addObserver(observer);
        storage.addObserver(removed);
        // Removed before any store or load, to show that removal holds for every later call.
        storage.removeObserver(removed);
        Point point = new Point("origine", 3);

        storage.store(point);
        Point loaded = storage.load();

        assertEquals(point, loaded);
        // Exactly two events in this order, and the loaded notice carries a model equal to the
        // stored point.
        assertEquals(List.of("stored " + point, "loaded " + point), observer._events);
        assertTrue(removed._events.isEmpty());
    }

    @Test
    void malformedJsonThrowsAndTellsNoObserver() throws Exception
    {
        File file = new File(_directory.toFile(), "bad.json");
        // Malformed JSON is written directly, bypassing store, so the only event that could occur
        // would come from load.
        Files.writeString(file.toPath(), "{ not json");
        JsonStorage<Point> storage = new JsonStorage<>(Point.class, file);
        RecordingObserver observer = new RecordingObserver();
        storage.addObserver(observer);

        assertThrows(IOException.class, storage::load);
        assertTrue(observer._events.isEmpty());
    }
}
