/*
 * Represents a two-valued enumeration as a mutable value object that holds a single int, value__,
 * with HTML as 0 and Image as 1. Equality, hashing, copying and cloning all work on value__ alone.
 * __Attrib reports the type to reflection as an enum and a value type based on System.Enum.
 */
package cyreLix;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.IClrInt;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.ValueType;

public class BrowserBornRenderType extends system.Enum implements Cloneable, ITypeableImplementable, IClrInt
{
	private static Class thisClass;
	public int value__;
	public static final int HTML = 0;
	public static final int Image = 1;
	public static final long serialVersionUID = 13303790;
	public static final long versionSignature = 1355918497;
	public Type _GetType() throws ClassNotFoundException
	{
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.BrowserBornRenderType")))
			!= getClass() ? null : __Attrib._INSTANCE;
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
					(thisClass = Class.forName("cyreLix.BrowserBornRenderType"))));
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	public BrowserBornRenderType()
	{}
	/**
	 * Any int is accepted, so value__ is not limited to the HTML or Image constants.
	 */
	public BrowserBornRenderType(int value)
	{
		value__ = value;
	}
	public void __ZeroInit__()
	{
		value__ = 0;
	}
	/**
	 * True only for another BrowserBornRenderType with the same value__; null or an object of any
	 * other type gives false.
	 */
	public boolean __Equals__(Object obj)
	{
		if (obj instanceof BrowserBornRenderType)
		{
			BrowserBornRenderType castObj = (BrowserBornRenderType)obj;
			if (Compare.cmp(value__, castObj.value__))
				return true;
		}
		return  false;
	}
	
	/**
	 * The cast throws ClassCastException unless a is a BrowserBornRenderType.
	 */
	public void __Copy__(Object a)
	{
		value__ = ((BrowserBornRenderType)a).value__;
	}
	
	/**
	 * Copies into a fresh instance, so a later setValue on either object leaves the other
	 * unchanged.
	 */
	public Object __Clone__()
	{
		ValueType newObj = new BrowserBornRenderType();
		newObj.__Copy__(this);
		return newObj;
	}
	
	/**
	 * Hashes the boxed int, so instances with equal value__ get equal hash codes, which keeps
	 * hashing consistent with __Equals__.
	 */
	public int __GetHashCode__()
	{
		return ObjectStaticWrapper.hashCode(Boxer.Box(this.value__));
	}
	/**
	 * Wraps an int in a new instance; for example, Box(1) holds the value of Image.
	 */
	public static  BrowserBornRenderType Box(int b)
	{
		return new BrowserBornRenderType(b );
	}
	public void setValue(int value)
	{
		value__ = value;
	}
	
	
	
	public int getValue()
	{
		return  value__;
	}
	
	
	
	/**
	 * Unlike getValue, returns value__ boxed as an object.
	 */
	public Object GetValue()
	{
		return  Boxer.Box(value__);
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
				"cyreLix.BrowserBornRenderType",
				"cyreLix",
				257,
				null,
				null,
				null
			);
			addBaseType("System.Enum");
		}	
		
		
		protected boolean IsValueTypeImpl()
		{
			return true;
		}
		
		
		protected boolean IsEnumImpl()
		{
			return true;
		}
		
		/**
		 * Lists value__ as Int32 and the two constants as typed to this enum, although in Java
		 * they are plain int fields.
		 */
		public void createFieldData()
		{
			addFieldData
			(
				"value__", 
				"value__", 
				"System.Int32", 
				1542, 
				null
			);
			
			addFieldData
			(
				"HTML", 
				"HTML", 
				"cyreLix.BrowserBornRenderType", 
				32854, 
				null
			);
			
			addFieldData
			(
				"Image", 
				"Image", 
				"cyreLix.BrowserBornRenderType", 
				32854, 
				null
			);
			
		}
	}
}
