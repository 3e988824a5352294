/*
 * Holds the export's output directory in one Element whose value starts as null, so no directory
 * is set yet.
 */
package de.telranix.plugins.comtrade.core;

import de.telranix.pasw.configuration.Element;
import de.telranix.plugins.comtrade.core.api.IConfigurationItemOutputDirectory;

import java.io.File;

/**
 * The directory the export writes to, unset at first
 */
public class ConfigurationItemOutputDirectory implements IConfigurationItemOutputDirectory
{

    /**
     * Final, so every caller of getOutputDirectory shares this one Element.
     */
    private final Element<File> m_OutputDirectory = new Element<File>(null);

    @Override
    public Element<File> getOutputDirectory() {
        return m_OutputDirectory;
    }
}
