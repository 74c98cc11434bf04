/*
 * Checks that PropertyChangeable adds and removes a listener, and that it passes on a change only
 * when the old and new values differ.
 */
package com.albevan.core.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PropertyChangeableTest
{
    @Test
    void listenerGetsChangesButNotEqualValues()
    {
        PropertyChangeable model = new PropertyChangeable();
        List<PropertyChangeEvent> events = new ArrayList<>();
        // The method reference collects each delivered event, so their count and content can be
        // checked.
        PropertyChangeListener listener = events::add;

        model.addPropertyChangeListener(listener);
        assertTrue(model.hasPropertyChangeListener(listener));
        model.firePropertyChange("nom", "a", "b");
        // Same old and new value, so no event is expected and the count below stays at one.
        model.firePropertyChange("nom", "b", "b");

        assertEquals(1, events.size());
        assertEquals("nom", events.get(0).getPropertyName());
        assertEquals("a", events.get(0).getOldValue());
        assertEquals("b", events.get(0).getNewValue());

        // After removal the listener must no longer be reported as registered.
        model.removePropertyChangeListener(listener);
        assertFalse(model.hasPropertyChangeListener(listener));
    }
}
