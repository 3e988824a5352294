/* Stand-in for PASW's factory service: PASW can't be had here. */
package de.telranix.pasw.configuration.spi;

import javax.swing.JComponent;

/**
 * Creates the panel for configuration items of the target class
 */
public interface IConfigSubComponentFactory
{

    JComponent createNew(IConfigurationItem configItem);

    Class<? extends IConfigurationItem> getTargetClass();
}
