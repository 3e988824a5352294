/* Stand-in for PASW's event types: PASW can't be had here. */
package de.telranix.pasw.value.core.measure.api;

public enum EventType
{
    CurrentOver, VoltageOutage, VoltageOver, VoltageUnder, FrequencyOver, FrequencyUnder, RapidVoltageChange
}
