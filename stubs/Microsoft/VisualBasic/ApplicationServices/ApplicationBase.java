// Stand-in for VB's runtime: Microsoft.VisualBasic.ApplicationServices.ApplicationBase, the base of My.Application.
package Microsoft.VisualBasic.ApplicationServices;

import clr.compiler.ITypeable;

public class ApplicationBase extends system.Object
{
    public ApplicationBase()
    {
    }

    protected ApplicationBase(ITypeable typeable)
    {
        super(typeable);
    }
}
