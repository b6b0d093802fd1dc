/*
 * Defines an empty GenericInstanceType subclass that has only a no-argument constructor.
 */
package cyreLix.My;

import system.GenericInstanceType;

public class MyProject$ThreadSafeObjectProvider_1$GenericInstanceType extends GenericInstanceType implements Cloneable
{

	public MyProject$ThreadSafeObjectProvider_1$GenericInstanceType()
	{
	}
}
