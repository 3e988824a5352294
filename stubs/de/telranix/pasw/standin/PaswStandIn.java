/*
 * Stand-in for the PASW application, which can't be had here: it does PASW's part for this
 * plug-in (sample devices, the configuration items, the registered factories' panels) and no more.
 */
package de.telranix.pasw.standin;

import de.telranix.pasw.configuration.Element;
import de.telranix.pasw.configuration.spi.IConfigSubComponentFactory;
import de.telranix.pasw.configuration.spi.IConfigurationItem;
import de.telranix.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.telranix.pasw.device.api.DeviceInformation;
import de.telranix.pasw.value.core.measure.api.EventType;
import de.telranix.plugins.comtrade.core.ConfigurationItemOutputDirectory;
import de.telranix.plugins.comtrade.core.EventSelectionConfigurationItem;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.openide.util.Lookup;

public class PaswStandIn
{

    public static void main(String[] args) {
        SwingUtilities.invokeLater(PaswStandIn::show);
    }

    private static void show() {
        final JList<DeviceInformationListItem> devices = new JList<>(new DeviceInformationListItem[] {
            device("Meter A (all events)", EnumSet.allOf(EventType.class)),
            device("Meter B (no frequency events)", EnumSet.complementOf(EnumSet.of(EventType.FrequencyOver, EventType.FrequencyUnder))),
            device("Meter C (over/under)", EnumSet.of(EventType.CurrentOver, EventType.VoltageOver, EventType.VoltageUnder)) });
        final Element<List<DeviceInformationListItem>> selected = new Element<List<DeviceInformationListItem>>(new ArrayList<>());
        devices.addListSelectionListener(e -> selected.setValue(devices.getSelectedValuesList()));

        final EventSelectionConfigurationItem events = new EventSelectionConfigurationItem(() -> selected);
        final ConfigurationItemOutputDirectory output = new ConfigurationItemOutputDirectory();
        final JTabbedPane tabs = new JTabbedPane();
        for (IConfigurationItem item : new IConfigurationItem[] { events, output }) {
            for (IConfigSubComponentFactory factory : Lookup.getDefault().lookupAll(IConfigSubComponentFactory.class)) {
                if (factory.getTargetClass().isInstance(item)) {
                    final JComponent panel = factory.createNew(item);
                    tabs.addTab(panel.getName(), panel);
                }
            }
        }

        final JFrame frame = new JFrame("PASW stand-in: COMTRADE export");
        frame.add(new JScrollPane(devices), BorderLayout.WEST);
        frame.add(tabs, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                System.out.println("Devices: " + selected.getValue());
                System.out.println("Event types: " + events.getEventTypes().getValue());
                System.out.println("Output directory: " + output.getOutputDirectory().getValue());
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
    }

    private static DeviceInformationListItem device(String name, EnumSet<EventType> eventTypes) {
        return new DeviceInformationListItem(new DeviceInformation(name, eventTypes));
    }
}
