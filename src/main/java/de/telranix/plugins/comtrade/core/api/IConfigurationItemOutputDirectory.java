/*
 * Configuration item that exposes the export's output directory as an Element.
 */
package de.telranix.plugins.comtrade.core.api;

import de.telranix.pasw.configuration.Element;
import de.telranix.pasw.configuration.spi.IConfigurationItem;

import java.io.File;

/**
 * The directory the export writes to
 */
public interface IConfigurationItemOutputDirectory extends IConfigurationItem
{

    Element<File> getOutputDirectory();
}
