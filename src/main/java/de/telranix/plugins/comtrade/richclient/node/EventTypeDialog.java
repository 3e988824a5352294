/*
 * Lets the user choose which event types to export by ticking rows in a two-column table of tick
 * and event type. setConfiguration keeps the configuration item and offers those of seven fixed
 * event types that every selected device supports. It ticks the types already stored and adds a
 * mouse listener that toggles the selected rows and writes the ticked types back to the
 * configuration. A listener on the selected device list rebuilds the rows on the event thread
 * whenever that list changes, taking ticks from the stored types. findEntry maps an event type to
 * its row for both paths, and setConfiguration must be called after construction because the
 * constructor only builds the widgets.
 */
package de.telranix.plugins.comtrade.richclient.node;

import de.telranix.pasw.configuration.Element;
import de.telranix.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.telranix.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.telranix.pasw.value.core.measure.api.EventType;
import de.telranix.plugins.comtrade.core.api.IEventSelectionConfigurationItem;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.openide.util.NbBundle;

/**
 * Compiles these keys into the generated Bundle class, whose accessors such as
 * comtrade_Event_Title() are called below; the three dashes in the hint text mark line breaks that
 * initComponents turns into HTML.
 */
@NbBundle.Messages({
    "comtrade.Event.Title=Events",
    "comtrade.Export.Events=Event types to export",
    "ComtradeModeDialog.ExportsTitle.text=Exports",
    "EventTypeDialog.EventHint.text=Click a row to tick or untick its event type.---Ticked event types are exported."
})
public class EventTypeDialog extends javax.swing.JPanel
{

    /**
     * The event selection configuration shown in this panel
     */
    private IEventSelectionConfigurationItem m_Conf;

    /**
     * Creates new form EventTypeDialog
     */
    public EventTypeDialog() {
        initComponents();

        // Keeps the tick column between 10 and 15 pixels wide so the event type column takes the
        // rest; the column model exists only after initComponents has set the table model.
        listEvents.getColumnModel().getColumn(0).setPreferredWidth(10);
        listEvents.getColumnModel().getColumn(0).setMinWidth(10);
        listEvents.getColumnModel().getColumn(0).setMaxWidth(15);
    }

    @Override
    public String getName() {
        // Returns the localized Events title from the generated bundle instead of the "Form" name
        // set in initComponents.
        return Bundle.comtrade_Event_Title();
    }

    /**
     * Set the configuration
     *
     * @param iConfigurationItem the event selection configuration to show and edit
     */
    protected void setConfiguration(final IEventSelectionConfigurationItem iConfigurationItem) {
        m_Conf = iConfigurationItem;
        // Listens to the selected device list so the offered event types follow later device
        // changes; the listener keeps its own reference to that element.
        IDeviceListConfigSubItem deviceListConfigItem = iConfigurationItem.getDeviceListConfigItem();

        final Element<List<DeviceInformationListItem>> selectedElementsList = deviceListConfigItem.getSelectedElementsList();
        selectedElementsList.addPropertyChangeListener(new PropertyChangeListenerImpl(selectedElementsList));

        // Replaces the Exports title set by initComponents with the event-type heading.
        lbEventsTitle.setText(Bundle.comtrade_Export_Events());

        // May be null; the ticking step below then leaves every row unticked.
        List<EventType> eventtypes = m_Conf.getEventTypes().getValue();

        final DefaultTableModel dtm = (DefaultTableModel) listEvents.getModel();
        listEvents.getColumnModel().getColumn(1).setCellRenderer(new EventTypeModel());
        final List<EventType> etl = new ArrayList<EventType>();


        final List<DeviceInformationListItem> devListItem = m_Conf.getDeviceListConfigItem().getSelectedElementsList().getValue();
        // Starts from seven event types in this display order; retainAll keeps that order while it
        // drops types.
        etl.addAll(Arrays.asList(EventType.CurrentOver,
                EventType.VoltageOutage, EventType.VoltageOver, EventType.VoltageUnder,
                EventType.FrequencyOver, EventType.FrequencyUnder, EventType.RapidVoltageChange));
        // With no devices selected all seven types are offered. Otherwise each device narrows the
        // list: devices supporting {CurrentOver, VoltageOver} and {VoltageOver, FrequencyOver}
        // leave only VoltageOver, and a device supporting none empties the table.
        if (!devListItem.isEmpty()) {
            for (DeviceInformationListItem dev : devListItem) {
                Set<EventType> eventTypes = dev.getDeviceInformation().getDevice().getDeviceInformation().getEventTypes();
                etl.retainAll(eventTypes);
            }
        }

        // Clears any earlier rows so a repeated fill does not duplicate them.
        dtm.setRowCount(0);
        for (EventType et : etl) {
            dtm.addRow(new Object[] {false, et });
        }

        if (eventtypes != null) {
            int[] indices = new int[eventtypes.size()];
            for (int i = 0; i < indices.length; i++) {
                // A stored type the devices no longer offer yields -1 and is skipped, so it is
                // neither shown nor ticked but stays in the configuration.
                indices[i] = findEntry(dtm, eventtypes.get(i));
                if (indices[i] < 0) continue;
                // Selects and ticks each stored type's row, so the table opens showing the saved
                // choice.
                listEvents.addRowSelectionInterval(indices[i], indices[i]);
                listEvents.setValueAt(true, indices[i], 0);
            }
        }

        // Rows are not editable, so this listener is the only path by which a click changes a
        // tick.
        listEvents.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Acts on every selected row, so a multi-row selection toggles each of its rows at
                // once.
                int[] selectedRows = listEvents.getSelectedRows();
                DefaultTableModel dlm = (DefaultTableModel) listEvents.getModel();
                List<EventType> evtType = new ArrayList<EventType>();
                List<EventType> evtTypeRemove = new ArrayList<EventType>();
                for (int i = 0; i < selectedRows.length; i++) {
                    // Flips the tick, then sorts the row into the ticked or the unticked list by
                    // its new value.
                    listEvents.setValueAt(!(boolean) listEvents.getValueAt(selectedRows[i], 0), selectedRows[i], 0);
                    if ((boolean) listEvents.getValueAt(selectedRows[i], 0)) {
                        evtType.add((EventType) listEvents.getValueAt(selectedRows[i], 1));
                    }
                    else {
                        evtTypeRemove.add((EventType) listEvents.getValueAt(selectedRows[i], 1));
                    }
                }
                // Rebuilds the stored list. Types unticked by this click are removed from the list
                // getValue returns, and each remaining stored type that is still offered is
                // re-ticked and appended. Example: with [VoltageOver] stored, a click on an
                // unticked VoltageUnder row gives [VoltageUnder, VoltageOver], while a click on
                // the VoltageOver row gives an empty list.
                List<EventType> eventtypes = m_Conf.getEventTypes().getValue();
                if (eventtypes != null) {
                    eventtypes.removeAll(evtTypeRemove);
                    int[] indices = new int[eventtypes.size()];
                    for (int i = 0; i < indices.length; i++) {
                        indices[i] = findEntry(dlm, eventtypes.get(i));
                        if (indices[i] < 0) continue;
                        listEvents.addRowSelectionInterval(indices[i], indices[i]);
                        listEvents.setValueAt(true, indices[i], 0);
                        evtType.add((EventType) listEvents.getValueAt(indices[i], 1));
                    }
                }
                // Writes the combined list back; if the stored list was null, only the types
                // ticked by this click are kept.
                m_Conf.getEventTypes().setValue(evtType);
            }
        });
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        this.jPanel1 = new javax.swing.JPanel();
        this.lbEventsTitle = new javax.swing.JLabel();
        this.jScrollPane1 = new javax.swing.JScrollPane();
        this.listEvents = new javax.swing.JTable();
        this.EventHint = new javax.swing.JLabel();

        this.setMinimumSize(new java.awt.Dimension(20, 18));
        this.setName("Form"); // NOI18N

        this.jPanel1.setName("jPanel1"); // NOI18N

        this.lbEventsTitle.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        this.lbEventsTitle.setText(NbBundle.getMessage(EventTypeDialog.class, "ComtradeModeDialog.ExportsTitle.text")); // NOI18N
        this.lbEventsTitle.setName("lbEventsTitle"); // NOI18N

        this.jScrollPane1.setName("jScrollPane1"); // NOI18N

        this.listEvents.setModel(new DefaultTableModel(
                new Object[][] {

                },
                new String[] {
                        "", ""
                }) {

            // A Boolean first column makes JTable draw its cells as check boxes.
            Class[] types = new Class[] { Boolean.class, Object.class };
            // No cell is editable, so ticks change only through setValueAt calls in this class.
            boolean[] canEdit = new boolean[] { false, false };

            @Override
            public Class getColumnClass(int columnIndex) {
                return this.types[columnIndex];
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return this.canEdit[columnIndex];
            }
        });
        this.listEvents.setName("listEvents");
        this.jScrollPane1.setViewportView(this.listEvents);

        // Wraps the hint in HTML so the label can break lines, and turns each three-dash marker
        // into a line break.
        this.EventHint.setText(("<html>" + NbBundle.getMessage(EventTypeDialog.class, "EventTypeDialog.EventHint.text") + "</html>").replace("---", "<br>"));
        this.EventHint.setFocusable(false);
        this.EventHint.setName("EventHint"); // NOI18N

        final javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(this.lbEventsTitle, javax.swing.GroupLayout.PREFERRED_SIZE, 258, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 405, Short.MAX_VALUE)
                                        .addComponent(this.EventHint, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.lbEventsTitle)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 334, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.EventHint, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(34, Short.MAX_VALUE)));

        final javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(547, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }// </editor-fold>//GEN-END:initComponents

    private javax.swing.JLabel EventHint;

    private javax.swing.JPanel jPanel1;

    private javax.swing.JScrollPane jScrollPane1;

    private javax.swing.JLabel lbEventsTitle;

    // Rows hold a Boolean tick in column 0 and an EventType in column 1.
    private javax.swing.JTable listEvents;

    // Returns the first row whose event-type cell prints as the given type's name, or -1 when none
    // matches; the scan covers at most seven rows.
    private int findEntry(DefaultTableModel dlm, EventType eventType) {
        for (int r = 0; r < dlm.getRowCount(); r++) {
            if (dlm.getValueAt(r, 1).toString().equals(eventType.name())) {
                return r;
            }
        }
        return -1;
    }

    /**
     * Adapter for property change if selectedDevices changes
     */
    private class PropertyChangeListenerImpl implements PropertyChangeListener
    {

        /**
         * The device list element this listener re-reads on each change.
         */
        private final Element<List<DeviceInformationListItem>> selectedElementsList;

        public PropertyChangeListenerImpl(Element<List<DeviceInformationListItem>> selectedElementsList) {
            this.selectedElementsList = selectedElementsList;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Recomputes the offered types from the device list's current value, in the same way
            // as setConfiguration.
            final List<DeviceInformationListItem> devListItem = selectedElementsList.getValue();
            final DefaultTableModel dtm = (DefaultTableModel) listEvents.getModel();
            listEvents.getColumnModel().getColumn(1).setCellRenderer(new EventTypeModel());
            final List<EventType> etl = new ArrayList<EventType>();
            etl.addAll(Arrays.asList(EventType.CurrentOver,
                    EventType.VoltageOutage, EventType.VoltageOver, EventType.VoltageUnder,
                    EventType.FrequencyOver, EventType.FrequencyUnder, EventType.RapidVoltageChange));

            if (!devListItem.isEmpty()) {
                for (DeviceInformationListItem dev : devListItem) {
                    Set<EventType> eventTypes = dev.getDeviceInformation().getDevice().getDeviceInformation().getEventTypes();
                    etl.retainAll(eventTypes);
                }
            }
            // update later with SwingUtilities.iLI (in case this model is not
            // changed from EDT..., will anyway not hurt)
            SwingUtilities.invokeLater(() -> {
                // Reading the stored types inside the task ties each row's tick to the
                // configuration as it is when the rows are rebuilt, and a null list leaves all
                // rows unticked. Row selection is not restored here.
                final List<EventType> eventtypes = m_Conf.getEventTypes().getValue();
                dtm.setRowCount(0);
                for (EventType et : etl) {
                    dtm.addRow(new Object[] {eventtypes != null && eventtypes.contains(et), et });
                }
            });
        }
    }
}
