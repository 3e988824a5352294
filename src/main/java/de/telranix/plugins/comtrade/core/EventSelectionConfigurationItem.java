/*
 * Keeps the device list given to the constructor next to an Element of chosen event types, which
 * starts as an empty ArrayList rather than null.
 */
package de.telranix.plugins.comtrade.core;

import de.telranix.pasw.configuration.Element;
import de.telranix.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.telranix.pasw.value.core.measure.api.EventType;
import de.telranix.plugins.comtrade.core.api.IEventSelectionConfigurationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The event types to export for the devices of a device list
 */
public class EventSelectionConfigurationItem implements IEventSelectionConfigurationItem
{

    private final IDeviceListConfigSubItem m_DeviceList;

    /**
     * Each item gets its own starting ArrayList, which can be changed in place until setValue
     * replaces it.
     */
    private final Element<List<EventType>> m_EventTypes = new Element<List<EventType>>(new ArrayList<EventType>());

    public EventSelectionConfigurationItem(IDeviceListConfigSubItem deviceList) {
        // Stored as given, with no null check, and returned unchanged by getDeviceListConfigItem.
        m_DeviceList = deviceList;
    }

    @Override
    public IDeviceListConfigSubItem getDeviceListConfigItem() {
        return m_DeviceList;
    }

    @Override
    public Element<List<EventType>> getEventTypes() {
        return m_EventTypes;
    }
}
