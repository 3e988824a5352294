/*
 * Edits the output directory Element of one configuration item through a text field and a Browse
 * button. setConfiguration has to run before the user acts, because both listeners read m_Conf.
 * Typed text reaches the Element only on Enter, where an empty field stores null. Browse stores
 * the chosen directory and copies its path into the field, so field and Element stay in step.
 */
package de.telranix.plugins.comtrade.richclient.node;

import de.telranix.plugins.comtrade.core.api.IConfigurationItemOutputDirectory;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

/**
 * Shows and edits the output directory of the export
 */
@NbBundle.Messages({
    "ConfigurationItemOutputDirectoryDialog.Title=Output directory",
    "ConfigurationItemOutputDirectoryDialog.Label=Directory (Enter stores it):",
    "ConfigurationItemOutputDirectoryDialog.Browse=Browse..."
})
public class ConfigurationItemOutputDirectoryDialog extends javax.swing.JPanel
{

    /**
     * The output directory configuration shown in this panel
     */
    private IConfigurationItemOutputDirectory m_Conf;

    private final JTextField tfDirectory = new JTextField(30);

    public ConfigurationItemOutputDirectoryDialog() {
        final JButton btBrowse = new JButton(Bundle.ConfigurationItemOutputDirectoryDialog_Browse());
        // Example: "/tmp/comtrade" stores new File("/tmp/comtrade"). The text is not trimmed, so a
        // lone space stores a File, not null.
        tfDirectory.addActionListener(e -> m_Conf.getOutputDirectory().setValue(tfDirectory.getText().isEmpty() ? null : new File(tfDirectory.getText())));
        btBrowse.addActionListener(e -> browse());
        add(new JLabel(Bundle.ConfigurationItemOutputDirectoryDialog_Label()));
        add(tfDirectory);
        add(btBrowse);
    }

    @Override
    public String getName() {
        return Bundle.ConfigurationItemOutputDirectoryDialog_Title();
    }

    /**
     * Set the configuration
     *
     * @param iConfigurationItem the output directory configuration to show and edit
     */
    protected void setConfiguration(final IConfigurationItemOutputDirectory iConfigurationItem) {
        m_Conf = iConfigurationItem;
        final File directory = m_Conf.getOutputDirectory().getValue();
        // A null value shows as an empty field, which Enter turns back into null. Later changes
        // made to the Element elsewhere do not update the field.
        tfDirectory.setText(directory == null ? "" : directory.getPath());
    }

    private void browse() {
        // A null value starts the chooser in the user's default directory.
        final JFileChooser chooser = new JFileChooser(m_Conf.getOutputDirectory().getValue());
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling leaves both the Element and the field unchanged.
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            m_Conf.getOutputDirectory().setValue(chooser.getSelectedFile());
            tfDirectory.setText(chooser.getSelectedFile().getPath());
        }
    }
}
