// Stand-in for the converter's runtime: System.Configuration.ApplicationSettingsBase, the base of My.Settings.
package system.Configuration;

import clr.compiler.ITypeable;

public class ApplicationSettingsBase extends SettingsBase
{
    public ApplicationSettingsBase()
    {
    }

    protected ApplicationSettingsBase(ITypeable typeable)
    {
        super(typeable);
    }
}
