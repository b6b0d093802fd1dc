// Stand-in for the converter's runtime: System.Resources.ResourceManager.
package system.Resources;

import system.Reflection.Assembly;

/**
 * No GetString here, unlike .NET.
 */
public class ResourceManager
{
    private final String baseName;
    private final Assembly assembly;

    public ResourceManager(String baseName, Assembly assembly)
    {
        this.baseName = baseName;
        this.assembly = assembly;
    }
}
