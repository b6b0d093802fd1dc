/*
 * Finds the offset of the first UTF-8 encoding of a string in a stream by reading forward byte by
 * byte from a start offset. Search reads from the public stream field, which the no-argument
 * constructor leaves null, so that field must be assigned before any call, and Search moves that
 * stream's position as it reads. The nested __Attrib class describes the type, its constructor,
 * its field and its method for reflection, and _GetType returns it.
 */
package cyreLix;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.OverflowConvert;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrUInt8Array;
import system.IO.Stream;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.Encoding;
import system.Type;

public class BinarySearch extends system.Object implements Cloneable, ITypeableImplementable 
{
	private static Class thisClass;
	public Stream stream;
	public static final long serialVersionUID = 13303790;
	public static final long versionSignature = 1355918497;
	/**
	 * Returns the shared __Attrib only when the runtime class is exactly BinarySearch, so an
	 * instance of a subclass gets null; the Class is looked up once by name and cached in
	 * thisClass.
	 */
	public Type _GetType() throws ClassNotFoundException
	{
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.BinarySearch")))
			!= getClass() ? null : __Attrib._INSTANCE;
	}
	
	public BinarySearch()
	{
		super();
		stream = null;
	}
	
	/**
	 * Returns the start offset of the match, or -1 if the stream ends first. bufferPosition counts
	 * the pattern bytes matched so far, and rewindPos holds a later offset where another match
	 * could begin. Example: searching "abc" in "xxabc" from 0 completes at position 5 and returns
	 * 5 - 3 = 2.
	 */
	public final int Search(String stringToLookFor, int StartIndex)
	{
	    int i;
	    ClrUInt8Array byteStringToLookFor;
	    int bufferPosition;
	    int rewindPos;
	    
	    byteStringToLookFor = Encoding.get_UTF8().GetBytes(stringToLookFor);
	    bufferPosition = 0;
	    rewindPos = 0;
	    // The search begins with a seek, so the stream must allow setting Position; ReadByte
	    // returns -1 at the end of the stream, which ends the loop.
	    stream.set_Position(StartIndex);
	    i = stream.ReadByte();
	    
	    while (i != -1)
	    {
	      // while inside a partial match, remember where a new match could start so the search can resume there
	      if (bufferPosition > 0 && rewindPos == 0 && i == (byteStringToLookFor.getValue(0) & 0xFF))
	      {
	        // Position is already past the byte just read, so subtracting 1 gives that byte's own
	        // offset; only the first candidate is kept while rewindPos is 0.
	        rewindPos = OverflowConvert.signed_to_i4(OverflowArithmetics.sub(stream.get_Position(),1));
	      }
	  
	      // The & 0xFF maps the signed pattern byte to 0..255 so it can equal the unsigned value
	      // ReadByte returns.
	      if (i == (byteStringToLookFor.getValue(bufferPosition) & 0xFF))
	      {
	        bufferPosition = (int) OverflowArithmetics.add(bufferPosition,1);
	        if (bufferPosition == byteStringToLookFor.getLength())
	        {
	          // position where the match started
	          return  OverflowConvert.signed_to_i4(OverflowArithmetics.sub(stream.get_Position(),byteStringToLookFor.getLength()));
	        }
	      }
	      else
	      {
	        // A mismatch restarts the count and, if a candidate was recorded, seeks back to it.
	        // Example: "aab" in "aaab": the 'a' at 1 is recorded, the 'a' at 2 fails against 'b',
	        // the scan rewinds to 1 and matches there, returning 1.
	        bufferPosition = 0;
	        if (rewindPos != 0)
	        {
	          stream.set_Position(rewindPos);
	          rewindPos = 0;
	        }
	      }
	      i = stream.ReadByte();
	    }
	    return  -1;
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
					(thisClass = Class.forName("cyreLix.BinarySearch"))));
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}	
	
	
	public BinarySearch(ITypeable iTypeable)
	{
		super(iTypeable);
	}
	
	
	/**
	 * Throws t unchanged. The unchecked cast to the type parameter lets a checked exception escape
	 * without a throws clause, and the return type exists only so callers can write throw
	 * rethrow(t).
	 */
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
				"cyreLix.BinarySearch",
				"cyreLix",
				0,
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
				"stream", 
				"stream", 
				"System.IO.Stream", 
				3, 
				null
			);
		}
		
		
		
		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			java.lang.String[] retVal =
			{
				"Search"
			};
			
			return retVal;
		}
		
		
		
		/**
		 * memberName must already be lowercase, and any other name yields null. The nameless entry
		 * at position 0 carries the Int32 return type, ahead of the two real parameters.
		 */
		protected clr.compiler.MethodData[] createMethodData(java.lang.String memberName)
		{			
			if (memberName.equals("search"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"Search",
							"Search",
							3, 
							0, 
							null,
							null,
							"",
							new ParameterInfo[] 
							{
								createParameterInfo(
									null,
									"System.Int32",
		                            0,
		                            0,
		                            null),
		                        createParameterInfo
		                        (
		                            "stringToLookFor",
		                            "System.String",
		                            1,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
			    	            (
			    	                "StartIndex",
			                        "System.Int32",
			                        2,
			                        0,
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
			return null;
		}
	}	
}
