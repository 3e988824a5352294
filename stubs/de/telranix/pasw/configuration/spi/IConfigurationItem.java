/* Stand-in for PASW's configuration item marker: PASW can't be had here. */
package de.telranix.pasw.configuration.spi;

public interface IConfigurationItem
{
}
