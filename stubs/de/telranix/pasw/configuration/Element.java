/* Stand-in for PASW's configuration Element: PASW can't be had here. */
package de.telranix.pasw.configuration;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A configuration value that tells its listeners when it changes
 */
public class Element<T>
{

    private final PropertyChangeSupport m_Support = new PropertyChangeSupport(this);

    private T m_Value;

    public Element(T value) {
        m_Value = value;
    }

    public T getValue() {
        return m_Value;
    }

    public void setValue(T value) {
        final T old = m_Value;
        m_Value = value;
        m_Support.firePropertyChange("value", old, value);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        m_Support.addPropertyChangeListener(listener);
    }
}
