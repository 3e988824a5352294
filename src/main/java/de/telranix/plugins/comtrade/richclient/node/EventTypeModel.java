/*
 * Renders table cells, showing an EventType as the localized text under "EventType." plus its
 * constant name. Any other value, null included, gets the default rendering.
 */
package de.telranix.plugins.comtrade.richclient.node;

import de.telranix.pasw.value.core.measure.api.EventType;

import javax.swing.table.DefaultTableCellRenderer;

import org.openide.util.NbBundle;

/**
 * Shows an event type by its readable name
 */
@NbBundle.Messages({
    "EventType.CurrentOver=Overcurrent",
    "EventType.VoltageOutage=Voltage outage",
    "EventType.VoltageOver=Overvoltage",
    "EventType.VoltageUnder=Undervoltage",
    "EventType.FrequencyOver=Overfrequency",
    "EventType.FrequencyUnder=Underfrequency",
    "EventType.RapidVoltageChange=Rapid voltage change"
})
public class EventTypeModel extends DefaultTableCellRenderer
{

    @Override
    protected void setValue(Object value) {
        // Example: VoltageUnder looks up "EventType.VoltageUnder" and shows "Undervoltage". A
        // constant with no key here makes getMessage throw MissingResourceException.
        super.setValue(value instanceof EventType ? NbBundle.getMessage(EventTypeModel.class, "EventType." + ((EventType) value).name()) : value);
    }
}
