/* Stand-in for PASW's device: PASW can't be had here, nor a device. */
package de.telranix.pasw.device.api;

public class Device
{

    private final DeviceInformation m_DeviceInformation;

    Device(DeviceInformation deviceInformation) {
        m_DeviceInformation = deviceInformation;
    }

    public DeviceInformation getDeviceInformation() {
        return m_DeviceInformation;
    }
}
