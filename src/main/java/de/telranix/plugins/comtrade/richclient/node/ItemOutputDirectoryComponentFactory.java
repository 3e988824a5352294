/*
 * Builds the detail panel for output-directory configuration items: createNew makes a
 * ConfigurationItemOutputDirectoryDialog and hands it the item, and getTargetClass names the item
 * type this factory serves.
 */
package de.telranix.plugins.comtrade.richclient.node;

import de.telranix.pasw.configuration.spi.IConfigSubComponentFactory;
import de.telranix.pasw.configuration.spi.IConfigurationItem;
import de.telranix.plugins.comtrade.core.api.IConfigurationItemOutputDirectory;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Create detail view component of config item
 */
public class ItemOutputDirectoryComponentFactory implements IConfigSubComponentFactory
{

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        // Checked only when assertions are enabled; Swing components must be built on the event
        // thread.
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        final ConfigurationItemOutputDirectoryDialog panel = new ConfigurationItemOutputDirectoryDialog();
        // A configuration item of another type makes this cast throw ClassCastException.
        panel.setConfiguration((IConfigurationItemOutputDirectory) configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IConfigurationItemOutputDirectory.class;
    }

}
