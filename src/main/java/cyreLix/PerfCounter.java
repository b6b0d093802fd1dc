/*
 * Measures elapsed wall-clock time in seconds using tick counts taken from the current local time.
 * Start stores the current ticks into a caller-supplied ClrInt64, and Duration later takes that
 * tick count back as a plain long and returns the seconds that have passed since then. Both
 * methods are static and ignore lFrequency. The instance field lStartTime is only created and
 * copied, by the constructor and the struct-field hooks.
 */
package cyreLix;

import Microsoft.VisualBasic.DateAndTime;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;
import java.io.Serializable;

import system.ClrInt64;
import system.DateTime;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.TimeSpan;
import system.Type;

public class PerfCounter extends system.Object implements Cloneable, ITypeableImplementable, Serializable 
{
	private static Class thisClass;
	private DateTime lStartTime;
	public static final long serialVersionUID = 13303790;
	public static final long versionSignature = 1355918497;
	public Type _GetType() throws ClassNotFoundException
	{
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.PerfCounter")))
			!= getClass() ? null : __Attrib._INSTANCE;
	}
	
	public PerfCounter()
	{
		super();
		lStartTime = new DateTime ();
	}
	
	
	/**
	 * lStart is an output: its value is replaced with the current time's ticks, and that tick
	 * count is meant to be passed unchanged to Duration.
	 */
	public static void Start(ClrInt64 lStart, ClrInt64 lFrequency)
	{
	    DateTime lEnd = DateAndTime.get_Now();
	    lStart.setValue(lEnd.get_Ticks());
	}
	
	/**
	 * Rebuilds a DateTime from the lStart ticks, subtracts it from the current time and divides
	 * the total milliseconds by 1000. Example: 2500 ms elapsed returns 2.5. An lStart later than
	 * the current time gives a negative result.
	 */
	public static double Duration(long lStart, long lFrequency)
	{
	    DateTime lEnd = new DateTime ();
	    DateTime BaseDate = new DateTime ();
	    
	    TimeSpan diff = new TimeSpan ();
	    
	    BaseDate.__Ctor__(lStart, null);
	        
	    lEnd = DateAndTime.get_Now();
	    // Subtract receives a clone, so BaseDate itself is never handed to the callee.
	    diff = lEnd.Subtract((DateTime) BaseDate.__Clone__());
	
	    return diff.get_TotalMilliseconds() / 1000;
	}
	
	
	
	private void writeObject
		(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
				FormatterServices.
					EndSerializationEvent
					(this, stream, (thisClass != null? thisClass :
					(thisClass = Class.forName("cyreLix.PerfCounter"))));
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}	
	
	
	
	public PerfCounter(ITypeable iTypeable)
	{
		super(iTypeable);
	}
	
	/**
	 * Gives lStartTime a fresh DateTime after the base class has initialized its own struct
	 * fields.
	 */
	protected void InitStructFields()
	{
		super.InitStructFields();
		lStartTime = new DateTime ();
	}
	
	/**
	 * Replaces the copied reference with a clone, so a cloned PerfCounter does not share its
	 * lStartTime object with the original.
	 */
	protected void CloneStructFields()
	{
		super.CloneStructFields();
		lStartTime = (DateTime) lStartTime.__Clone__();
	}
	
	
	private static <T extends Throwable> RuntimeException 
		rethrow(Throwable t) throws T
	{
		throw (T) t;
	}	
	
	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();
		public static final long versionSignature = 1355918497;
		public void createTypeData()
		{
			addTypeData
			(
				"cyreLix.PerfCounter",
				"cyreLix",
				8193,
				null,
				null,
				null
			);
			addBaseType("System.Object");
		}
		
		
		
		public void createConstructorData()
		{
			addConstructorData
			(
				".ctor", 
				6150, 
				0, 
				null, 
				null, 
				new ParameterInfo[] { null }, 
				null
			);
		}
		
		
		
		public void createFieldData()
		{
			addFieldData
			(
				"lStartTime", 
				"lStartTime", 
				"System.DateTime", 
				1, 
				null
			);
		}
		
		
		
		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			java.lang.String[] retVal =
			{
				"Start","Duration"
			};
			
			return retVal;
		}
		
		/**
		 * Matches lowercase member names only, and anything else returns null. Both parameters of
		 * Start carry the same nonzero flag that HTMLUtility gives its by-reference htmlElement.
		 * The parameters of Duration carry 0 and follow a Double return entry.
		 */
		protected clr.compiler.MethodData[] createMethodData(java.lang.String memberName)
		{			
			if (memberName.equals("start"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"Start",
							"Start",
							22, 
							0, 
							null,
							null,
							"",
							new ParameterInfo[] 
							{
								null,
		                        createParameterInfo
		                        (
		                            "lStart",
		                            "System.Int64",
		                            1,
		                            32768,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "lFrequency",
		                            "System.Int64",
		                            2,
		                            32768,
		                            null
						    )
						    },
							null,
							0,
							0,
							0
				);
				return retVal;
			}
			else if (memberName.equals("duration"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"Duration",
							"Duration",
							22, 
							0, 
							null,
							null,
							"",
							new ParameterInfo[] 
							{
								createParameterInfo(
									null,
									"System.Double",
		                            0,
		                            0,
		                            null), 
		                       createParameterInfo
	    	            		(
	    	                    "lStart",
	                        	"System.Int64",
	                        	1,
	                        	0,
	                        	null
	            				),
	            			createParameterInfo
	    	            		(
	    	                    "lFrequency",
	                        	"System.Int64",
	                        	2,
	                        	0,
	                        	null
	            				)
						    },
							null,
							0,
							0,
						1
				);
				return retVal;
			}
			
			return null;
		}
	}	
}
