/*
 * Builds each panel through the IConfigSubComponentFactory found by Lookup for its item, on the
 * EDT. It then checks the JTable or JTextField inside against the configuration Elements behind
 * it. The devices Element is the event item's selected device list, so a test changes the
 * selection by setting it. Column 0 of the table is read as the tick and column 1 as the event
 * type.
 */
package de.telranix.plugins.comtrade.richclient.node;

import de.telranix.pasw.configuration.Element;
import de.telranix.pasw.configuration.spi.IConfigSubComponentFactory;
import de.telranix.pasw.configuration.spi.IConfigurationItem;
import de.telranix.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.telranix.pasw.device.api.DeviceInformation;
import de.telranix.pasw.value.core.measure.api.EventType;
import de.telranix.plugins.comtrade.core.ConfigurationItemOutputDirectory;
import de.telranix.plugins.comtrade.core.EventSelectionConfigurationItem;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.Lookup;

import static de.telranix.pasw.value.core.measure.api.EventType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The panels as PASW creates them: through the registered factories, on the EDT
 */
public class ComtradePanelsTest
{

    /**
     * JUnit 4 makes a new instance per test, so each test starts with no device selected.
     */
    private final Element<List<DeviceInformationListItem>> devices = new Element<List<DeviceInformationListItem>>(new ArrayList<>());

    /**
     * The lambda implements getSelectedElementsList and returns devices, so setValue on devices
     * changes what the item reports.
     */
    private final EventSelectionConfigurationItem events = new EventSelectionConfigurationItem(() -> devices);

    @Test
    public void eventListShowsTheTypesAllSelectedDevicesOfferAndTicksStoredOnes() throws Exception {
        // With no device selected, every EventType is expected as a row, in declaration order.
        assertEquals(Arrays.asList(EventType.values()), column(table(panel(events)), 1));

        // Both devices offer only CurrentOver, VoltageUnder and FrequencyOver. The rows are
        // expected in enum order, not in the order either set was given.
        devices.setValue(Arrays.asList(device(VoltageUnder, FrequencyOver, CurrentOver, VoltageOver), device(FrequencyOver, VoltageUnder, CurrentOver)));
        // Neither device offers RapidVoltageChange, so it gets no row; only VoltageUnder shows
        // ticked.
        events.getEventTypes().setValue(new ArrayList<>(Arrays.asList(RapidVoltageChange, VoltageUnder)));
        final JTable table = table(panel(events));
        assertEquals(Arrays.asList(CurrentOver, VoltageUnder, FrequencyOver), column(table, 1));
        assertEquals(Arrays.asList(false, true, false), column(table, 0));
    }

    @Test
    public void clickingARowTicksAndUnticksItsType() throws Exception {
        final JTable table = table(panel(events));
        // With no devices, rows follow enum order, so row 2 is VoltageOver. The second click is
        // expected to remove it again.
        click(table, 2);
        assertEquals(Arrays.asList(VoltageOver), events.getEventTypes().getValue());
        click(table, 2);
        assertEquals(Arrays.asList(), events.getEventTypes().getValue());
    }

    @Test
    public void deviceChangeRebuildsTheRowsAndClicksStillStore() throws Exception {
        events.getEventTypes().setValue(new ArrayList<>(Arrays.asList(FrequencyOver)));
        final JTable table = table(panel(events));
        devices.setValue(Arrays.asList(device(CurrentOver, VoltageOver)));
        // Waiting on an empty task lets work queued earlier on the EDT, such as a rebuild after
        // the device change, finish before the table is read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(Arrays.asList(CurrentOver, VoltageOver), column(table, 1));
        click(table, 1);
        // FrequencyOver was stored but is no longer offered, and after the click only VoltageOver
        // is expected to be stored.
        assertEquals(Arrays.asList(VoltageOver), events.getEventTypes().getValue());

        devices.setValue(Arrays.asList(device(VoltageOver, VoltageUnder)));
        SwingUtilities.invokeAndWait(() -> { });
        // VoltageOver stays ticked across the rebuild, so clicking row 0 is expected to untick it
        // and leave nothing stored.
        assertEquals(Arrays.asList(true, false), column(table, 0));
        click(table, 0);
        assertEquals(Arrays.asList(), events.getEventTypes().getValue());
    }

    @Test
    public void enterStoresTheOutputDirectoryAndAnEmptyFieldNone() throws Exception {
        final ConfigurationItemOutputDirectory output = new ConfigurationItemOutputDirectory();
        final JTextField field = find(panel(output), JTextField.class);
        SwingUtilities.invokeAndWait(() -> {
            field.setText("/tmp/comtrade");
            // postActionEvent fires the field's action listeners as pressing Enter does.
            field.postActionEvent();
        });
        assertEquals(new File("/tmp/comtrade"), output.getOutputDirectory().getValue());
        // An empty field is then expected to store null.
        SwingUtilities.invokeAndWait(() -> {
            field.setText("");
            field.postActionEvent();
        });
        assertNull(output.getOutputDirectory().getValue());
    }

    private static JComponent panel(IConfigurationItem item) throws Exception {
        final List<JComponent> panels = new ArrayList<>();
        // Runs on the EDT because ItemEventSelectionComponentFactory asserts it.
        SwingUtilities.invokeAndWait(() -> {
            for (IConfigSubComponentFactory factory : Lookup.getDefault().lookupAll(IConfigSubComponentFactory.class)) {
                if (factory.getTargetClass().isInstance(item)) {
                    panels.add(factory.createNew(item));
                }
            }
        });
        // Exactly one factory must match the item; none or several fail the test.
        assertEquals(1, panels.size());
        return panels.get(0);
    }

    private static DeviceInformationListItem device(EventType... eventTypes) {
        // EnumSet.copyOf throws IllegalArgumentException for an empty collection, so each device
        // needs at least one event type.
        return new DeviceInformationListItem(new DeviceInformation("device", EnumSet.copyOf(Arrays.asList(eventTypes))));
    }

    private static void click(JTable table, int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            table.setRowSelectionInterval(row, row);
            // Every release lands at point 5,5. Clicks on rows 1 and 2 work as the tests expect
            // only if the panel acts on the selected row, not on the row under the point.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
    }

    private static JTable table(JComponent panel) {
        return find(panel, JTable.class);
    }

    private static List<Object> column(JTable table, int column) {
        final List<Object> values = new ArrayList<>();
        for (int r = 0; r < table.getRowCount(); r++) {
            values.add(table.getValueAt(r, column));
        }
        return values;
    }

    /**
     * Searches depth-first in child order, so nested containers such as scroll panes are covered.
     * It returns the first match, or null when nothing matches.
     */
    private static <T> T find(Container container, Class<T> type) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                final T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
