/*
 * Builds the event selection panel for any IEventSelectionConfigurationItem. getTargetClass tells
 * a host which items this factory serves, and createNew makes an EventTypeDialog on the EDT and
 * hands it the item.
 */
package de.telranix.plugins.comtrade.richclient.node;

import de.telranix.pasw.configuration.spi.IConfigSubComponentFactory;
import de.telranix.pasw.configuration.spi.IConfigurationItem;
import de.telranix.plugins.comtrade.core.api.IEventSelectionConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Create detail view component of config item
 */
public class ItemEventSelectionComponentFactory implements IConfigSubComponentFactory
{

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        final EventTypeDialog panel = new EventTypeDialog();
        // The cast throws ClassCastException for items outside getTargetClass.
        panel.setConfiguration((IEventSelectionConfigurationItem) configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IEventSelectionConfigurationItem.class;
    }

}
