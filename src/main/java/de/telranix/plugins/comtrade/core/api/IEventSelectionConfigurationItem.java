/*
 * Configuration item that pairs a device list with an Element of chosen event types.
 */
package de.telranix.plugins.comtrade.core.api;

import de.telranix.pasw.configuration.Element;
import de.telranix.pasw.configuration.spi.IConfigurationItem;
import de.telranix.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.telranix.pasw.value.core.measure.api.EventType;

import java.util.List;

/**
 * The event types to export for the selected devices
 */
public interface IEventSelectionConfigurationItem extends IConfigurationItem
{

    IDeviceListConfigSubItem getDeviceListConfigItem();

    /**
     * Callers read and replace the chosen list through this Element's getValue and setValue.
     */
    Element<List<EventType>> getEventTypes();
}
