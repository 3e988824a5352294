/* Stand-in for PASW's device list item: PASW can't be had here. */
package de.telranix.pasw.configurationitems.spi.devicelist;

import de.telranix.pasw.configuration.Element;

import java.util.List;

public interface IDeviceListConfigSubItem
{

    Element<List<DeviceInformationListItem>> getSelectedElementsList();
}
