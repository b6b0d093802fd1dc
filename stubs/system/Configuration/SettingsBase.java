// Stand-in for the converter's runtime: System.Configuration.SettingsBase.
package system.Configuration;

import clr.compiler.ITypeable;

public class SettingsBase extends system.Object
{
    private boolean isSynchronized;

    public SettingsBase()
    {
    }

    protected SettingsBase(ITypeable typeable)
    {
        super(typeable);
    }

    // the same settings, marked for access from several threads
    public static SettingsBase Synchronized(SettingsBase settings)
    {
        settings.isSynchronized = true;
        return settings;
    }
}
