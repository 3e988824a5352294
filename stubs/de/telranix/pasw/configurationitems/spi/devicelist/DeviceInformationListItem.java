/* Stand-in for PASW's device list entry: PASW can't be had here. */
package de.telranix.pasw.configurationitems.spi.devicelist;

import de.telranix.pasw.device.api.DeviceInformation;

public class DeviceInformationListItem
{

    private final DeviceInformation m_DeviceInformation;

    public DeviceInformationListItem(DeviceInformation deviceInformation) {
        m_DeviceInformation = deviceInformation;
    }

    public DeviceInformation getDeviceInformation() {
        return m_DeviceInformation;
    }

    @Override
    public String toString() {
        return m_DeviceInformation.getName();
    }
}
