/*
 * Wraps a java.beans PropertyChangeSupport whose event source is this object, so model classes can
 * register listeners and fire property change events. Firing with equal non-null old and new
 * values notifies no one.
 */
package com.albevan.core.model;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class PropertyChangeable
{
    /**
     * Transient keeps the support and its listeners out of Java serialization.
     */
    private final transient PropertyChangeSupport _propertyChangeSupport = new PropertyChangeSupport(this);

    public void firePropertyChange(String propertyName, Object previousValue, Object nextValue)
    {
        _propertyChangeSupport.firePropertyChange(propertyName, previousValue, nextValue);
    }

    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener)
    {
        _propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
    }

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener)
    {
        _propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
    }

    public boolean hasPropertyChangeListener(PropertyChangeListener propertyChangeListener)
    {
        // Matches by identity, not equals; listeners registered for one named property come back
        // wrapped in proxies and so never match.
        for (PropertyChangeListener collectionListener : _propertyChangeSupport.getPropertyChangeListeners())
        {
            if (collectionListener == propertyChangeListener)
            {
                return true;
            }
        }

        return false;
    }
}
