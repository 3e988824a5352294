/* Stand-in for PASW's device information: PASW can't be had here. */
package de.telranix.pasw.device.api;

import de.telranix.pasw.value.core.measure.api.EventType;

import java.util.Set;

public class DeviceInformation
{

    private final String m_Name;

    private final Set<EventType> m_EventTypes;

    private final Device m_Device = new Device(this);

    public DeviceInformation(String name, Set<EventType> eventTypes) {
        m_Name = name;
        m_EventTypes = eventTypes;
    }

    public String getName() {
        return m_Name;
    }

    public Set<EventType> getEventTypes() {
        return m_EventTypes;
    }

    public Device getDevice() {
        return m_Device;
    }
}
