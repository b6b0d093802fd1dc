/*
 * Edits the opening tag of an HTML fragment held as a string, either adding an attribute or
 * putting text at the front of an existing one. Each method reads the string from an
 * ObjectRefWrapper, searches a lowercased copy for name= and for the first '>', cuts the original
 * string at those offsets and writes any new string back through the same wrapper. addClass and
 * appendClass are shortcuts for the class attribute, and __Attrib describes the four public
 * methods for reflection.
 */
package cyreLix;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class HTMLUtility extends system.Object implements Cloneable, ITypeableImplementable 
{
	private static Class thisClass;
	public static final long serialVersionUID = 13303790;
	public static final long versionSignature = 1355918497;
	/**
	 * Returns __Attrib._INSTANCE only for an exact HTMLUtility instance and null for a subclass,
	 * caching the Class lookup in thisClass.
	 */
	public Type _GetType() throws ClassNotFoundException
	{
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.HTMLUtility")))
			!= getClass() ? null : __Attrib._INSTANCE;
	}
	
	public HTMLUtility()
	{
		super();
	}
	
	/**
	 * Adds name="text" just before the first '>', unless name= already occurs before it, in which
	 * case the element is left as it is; if there is no '>', nothing changes. Example: "<div>"
	 * with ("id", "x") gives elmPos 4 and the result <div id="x">.
	 */
	public static void addAttribute(String attributeName, String attributeText, ObjectRefWrapper htmlElement)
	{
	    int elmPos;
	    int attrPos;
	    String tmp;
	    String[] parts;
	    
	    // The offsets are found in the lowercased copy but are applied to the original string, so
	    // the inserted text lands in the string with its original casing.
	    tmp = StringStaticWrapper.ToLower(((String)htmlElement.getValue()));
	    attrPos = StringStaticWrapper.IndexOf(tmp, StringStaticWrapper.Concat(attributeName, ("=")));
	    elmPos = StringStaticWrapper.IndexOf(tmp, (">"));
	    
	    if (elmPos == -1)
	    {
	        return;
	    }
	    else if (attrPos == -1 || attrPos > elmPos)
	    {
	        // The seven pieces are the tag up to '>', a space, the name, =", the text, the closing
	        // quote, and then the rest of the string from '>' onward.
	        parts = new String[7];
	        parts[0] = StringStaticWrapper.Substring(((String)htmlElement.getValue()), 0, elmPos);
	        parts[1] = " ";
	        parts[2] = attributeName;
	        parts[3] = "=\"";
	        parts[4] = attributeText;
	        parts[5] = "\"";
	        parts[6] = StringStaticWrapper.Substring(((String)htmlElement.getValue()), elmPos);
	        htmlElement.setValue(StringStaticWrapper.Concat(parts));
	    }
	}
	
	/**
	 * When name= occurs before the first '>', inserts attributeText followed by separator right
	 * after the opening quote, so the new text goes in front of the existing value. Otherwise it
	 * adds the attribute the way addAttribute does, but only when createIfNotPresent is true; if
	 * there is no '>', nothing changes.
	 */
	public static void appendAttribute(String attributeName, String attributeText, String separator, boolean createIfNotPresent, ObjectRefWrapper htmlElement)
	{
	    int elmPos;
	    int attrPos;
	    String tmp;
	    String[] parts;
	    
	    tmp = StringStaticWrapper.ToLower(((String)htmlElement.getValue()));
	    attrPos = StringStaticWrapper.IndexOf(tmp, StringStaticWrapper.Concat(attributeName, ("=")));
	    elmPos = StringStaticWrapper.IndexOf(tmp, (">"));
	    
	    if (elmPos == -1)
	    {
	        return;
	    }
	    else if (attrPos != -1 && attrPos < elmPos)
	    {
	        // attrPos plus the name length plus 2 skips the name, the '=' and the one character
	        // after it, which is expected to be the quote. Example: <p class="a"> with ("class",
	        // "b", " ") gives 3 + 5 + 2 = 10, cuts right after class=" and yields <p class="b a">.
	        htmlElement.setValue(StringStaticWrapper.Concat(
	                StringStaticWrapper.Substring(((String)htmlElement.getValue()),0,
	                OverflowArithmetics.add(OverflowArithmetics.add(attrPos,StringStaticWrapper.get_Length(attributeName)),2)),
	                attributeText,
	                separator,
	                StringStaticWrapper.Substring(((String)htmlElement.getValue()),
	                OverflowArithmetics.add(OverflowArithmetics.add(attrPos,
	                StringStaticWrapper.get_Length(attributeName)),2))));
	    }
	    else if (createIfNotPresent)
	    {
	        parts = new String[7];
	        parts[0] = StringStaticWrapper.Substring(((String)htmlElement.getValue()), 0, elmPos);
	        parts[1] = " ";
	        parts[2] = attributeName;
	        parts[3] = "=\"";
	        parts[4] = attributeText;
	        parts[5] = "\"";
	        parts[6] = StringStaticWrapper.Substring(((String)htmlElement.getValue()), elmPos);
	        htmlElement.setValue(StringStaticWrapper.Concat(parts));
	    }
	}
	
	/**
	 * Adds class="classText" only when the tag has no class attribute yet; an existing class
	 * attribute is left untouched.
	 */
	public static void addClass(String classText, ObjectRefWrapper htmlElement)
	{
	    addAttribute("class", classText, htmlElement);
	}
	
	/**
	 * Puts classText and a space in front of any existing class value, or creates the class
	 * attribute when it is absent.
	 */
	public static void appendClass(String classText, ObjectRefWrapper htmlElement)
	{
	    appendAttribute("class", classText, " ", true, htmlElement);
	}
	
	
	/**
	 * Writes the default fields, then raises the FormatterServices end-of-serialization event for
	 * this type; rethrow passes any Throwable on without wrapping it.
	 */
	private void writeObject
		(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
				FormatterServices.
					EndSerializationEvent
					(this, stream, (thisClass != null? thisClass :
					(thisClass = Class.forName("cyreLix.HTMLUtility"))));
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}	
	
	
	
	public HTMLUtility(ITypeable iTypeable)
	{
		super(iTypeable);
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
				"cyreLix.HTMLUtility",
				"cyreLix",
				1,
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
		
		
		
		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			java.lang.String[] retVal =
			{
				"addAttribute",
				"appendAttribute",
				"addClass",
				"appendClass"
			};
			
			return retVal;
		}
		
		
		
		/**
		 * Matches lowercase member names only, and unknown names give null. The leading null entry
		 * fills the return-value slot of these void methods. htmlElement, which Java receives as
		 * an ObjectRefWrapper, is described here as System.String.
		 */
		protected clr.compiler.MethodData[] createMethodData(java.lang.String memberName)
		{			
			if (memberName.equals("addattribute"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"addAttribute",
							"addAttribute",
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
		                            "attributeName",
		                            "System.String",
		                            1,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "attributeText",
		                            "System.String",
		                            2,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "htmlElement",
		                            "System.String",
		                            3,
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
			else if (memberName.equals("addclass"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"addClass",
							"addClass",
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
		                            "classText",
		                            "System.String",
		                            1,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "htmlElement",
		                            "System.String",
		                            2,
		                            32768,
		                            null
		                        )  
						    },
							null,
							0,
							0,
							2
				);
				return retVal;
			}
    		else if (memberName.equals("appendattribute"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"appendAttribute",
							"appendAttribute",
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
		                            "attributeName",
		                            "System.String",
		                            1,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "attributeText",
		                            "System.String",
		                            2,
		                            0,
		                            null
								),
								createParameterInfo
		                        (
		                            "separator",
		                            "System.String",
		                            3,
		                            0,
		                            null
								),
								createParameterInfo
		                        (
		                            "createIfNotPresent",
		                            "System.Boolean",
		                            4,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "htmlElement",
		                            "System.String",
		                            5,
		                            32768,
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
    		else if (memberName.equals("appendclass"))
			{
				clr.compiler.MethodData retVal[] = new MethodData[1];
				
				retVal[0] = TypeInfo.CreateMethodData
				(
							"appendClass",
							"appendClass",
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
		                            "classText",
		                            "System.String",
		                            1,
		                            0,
		                            null
		                        ),
		                        createParameterInfo
		                        (
		                            "htmlElement",
		                            "System.String",
		                            2,
		                            32768,
		                            null
		                        )  
						    },
							null,
							0,
							0,
							3
				);
				return retVal;
			}
			
			return null;
		}
	}	
}
