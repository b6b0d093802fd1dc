/*
 * Packs a file into an encrypted container and unpacks it again. EncryptFile writes the marker
 * "lgx" in UTF-16 (6 bytes), then the password encrypted by EncryptString with TripleDES, then the
 * file content encrypted with Rijndael, into FilePath + ".encrypted", and can move the result to a
 * chosen path. IsEncrypted checks those first 6 bytes. DecryptFile(path) finds the end of the
 * password record by trial decryption and returns the decrypted content. DecryptFile(path,
 * password) compares the stored password first and then overwrites the file with the decrypted
 * XML. The create* factories build streams either directly or through remoting proxies, and cache
 * each looked-up stream type in a static field, while __Attrib supplies reflection metadata for
 * the class.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.ArraysOps;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.OverflowConvert;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrUInt8Array;
import system.GenericParameterType;
import system.IO.File;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.Reflection.ConstructorInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.J2EE.RemotingHelper;
import system.Runtime.Serialization.FormatterServices;
import system.Security.Cryptography.CryptoStream;
import system.Security.Cryptography.CryptoStreamMode;
import system.Security.Cryptography.ICryptoTransform;
import system.Security.Cryptography.RijndaelManaged;
import system.Security.Cryptography.TripleDESCryptoServiceProvider;
import system.Text.ASCIIEncoding;
import system.Text.Encoding;
import system.Text.UTF8Encoding;
import system.Text.UnicodeEncoding;
import system.Type;
import system.Xml.XmlDocument;

public final class lgxEncryption extends system.Object implements Cloneable, ITypeableImplementable
{
    /**
     * Class object looked up on first use and reused by _GetType and writeObject.
     */
    private static Class lgxEncryptionClass;
    
    public Type _GetType() throws ClassNotFoundException {
        // Returns the shared metadata singleton when the runtime class is this class, and null
        // otherwise.
        return (((lgxEncryptionClass == null) ? (lgxEncryptionClass = Class.forName("cyreLix.lgxEncryption")) : lgxEncryptionClass) == this.getClass()) ? __Attrib._INSTANCE : null;
    }
    
    /**
     * Returns false for a missing file, a file whose first 6 bytes differ from the marker, or any
     * exception raised while reading.
     */
    public static boolean IsEncrypted(final String FilePath) {
        boolean blnReturn = false;
        int intData = 0;
        String strLgx = null;
        FileStream objFileStream = null;
        UnicodeEncoding objUnicodeEncoding;
        ClrUInt8Array bytLgx;
        try {
            if (!File.Exists(FilePath)) {
                return blnReturn;
            }
            File.GetAttributes(FilePath);
            objUnicodeEncoding = new UnicodeEncoding();
            // Mode 3 is FileMode.Open and access 1 is FileAccess.Read, so an absent file or a
            // locked one throws and ends up in the catch.
            objFileStream = createFileStream(FilePath, 3, 1);
            // Three spaces in UTF-16 give a 6-byte buffer, the size of "lgx" at 2 bytes per
            // character. If the file is shorter, the unread bytes stay as spaces and the
            // comparison fails.
            bytLgx = objUnicodeEncoding.GetBytes("   ");
            intData = objFileStream.Read(bytLgx, 0, 6);
            objFileStream.Close();
            // An empty file reads 0 bytes and keeps the result false.
            if (intData > 0) {
                strLgx = StringStaticWrapper.StringCtor(objUnicodeEncoding.GetChars(bytLgx));
                // The comparison is ordinal, so only the exact bytes written by EncryptFile match.
                blnReturn = StringStaticWrapper.Equals(strLgx, "lgx");
            }
        }
        catch (Throwable t) {
            // The error is recorded in and then cleared from the Visual Basic project-error state,
            // and the method returns false instead of throwing.
            ProjectData.SetProjectError(t);
            blnReturn = false;
            ProjectData.ClearProjectError();
            return blnReturn;
        }
        finally {
            if (objFileStream != null) {
                objFileStream.Close();
            }
        }
        return blnReturn;
    }
    
    // Creates the stream through a transparent proxy when remoting proxy activation is enabled.
    public static FileStream createFileStream(final String path, final int mode, final int access) {
        // Type.GetType with true throws if the name cannot be resolved. The cached type is shared
        // with the two-argument overload.
        if (RemotingHelper.IsProxyActivationEnabled((fileStreamType == null) ? (fileStreamType = Type.GetType("System.IO.FileStream", true)) : fileStreamType)) {
            return (FileStream)RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.String;System.IO.FileMode;System.IO.FileAccess;)", fileStreamType), new Object[] { path, FileMode.Box(mode), FileAccess.Box(access) });
        }
        return new FileStream(path, mode, access);
    }
    
    /**
     * Output layout: 6 marker bytes, then the TripleDES password record (a multiple of 8 bytes
     * with no length prefix), then the Rijndael ciphertext. There is no catch, so any I/O or
     * crypto failure propagates to the caller.
     */
    public static boolean EncryptFile(final String Password, final String FilePath, final String EncryptedFilePath, final boolean SuppressErrors) {
        boolean blnReturn = false;
        String strPath = null;
        // Each 8-character string encodes to 16 bytes in UTF-16, which gives a 128-bit Rijndael
        // key and a 16-byte IV that matches the default 128-bit block. DecryptToMemoryStream must
        // use the same two strings.
        final String strKey = "12345678";
        final String strIV = "ABCDEFGH";
        final UnicodeEncoding objUnicodeEncoding = new UnicodeEncoding();
        final ClrUInt8Array bytKey = objUnicodeEncoding.GetBytes(strKey);
        final ClrUInt8Array bytIV = objUnicodeEncoding.GetBytes(strIV);
        // Mode 3 opens the existing source file, and the call throws if the file is absent.
        final FileStream objFileStream = createFileStream(FilePath, 3);
        final String strEncryptedFileName = StringStaticWrapper.Concat(FilePath, ".encrypted");
        // Mode 2 is FileMode.Create, so an earlier ".encrypted" file at this path is overwritten.
        final FileStream objTempFileStream = createFileStream(strEncryptedFileName, 2);
        final ClrUInt8Array bytLgx = objUnicodeEncoding.GetBytes("lgx");
        // The marker is written in plain form before the crypto stream wraps the file, so
        // IsEncrypted can read it without a key.
        objTempFileStream.Write(bytLgx, 0, bytLgx.getLength());
        // The padded TripleDES output grows to the next multiple of 8. For example, a 5-byte
        // password gives 8 bytes and an 8-byte password gives 16.
        final ClrUInt8Array bytPassword = EncryptString(Password);
        objTempFileStream.Write(bytPassword, 0, bytPassword.getLength());
        final RijndaelManaged objRMCrypto = new RijndaelManaged();
        // Mode 1 is CryptoStreamMode.Write. Bytes written here are encrypted and appended after
        // the marker and password record.
        final CryptoStream objCryptoStream = createCryptoStream(objTempFileStream, objRMCrypto.CreateEncryptor(bytKey, bytIV), 1);
        // (length − 1) + 1 equals the file length, which must fit in an int. An empty source gives
        // a zero-length buffer.
        final ClrUInt8Array bytInput = ArraysOps.CreateByteArray(OverflowArithmetics.add(OverflowConvert.signed_to_i4(OverflowArithmetics.sub(objFileStream.get_Length(), 1L)), 1));
        objFileStream.Read(bytInput, 0, OverflowConvert.signed_to_i4(objFileStream.get_Length()));
        objCryptoStream.Write(bytInput, 0, bytInput.getLength());
        objFileStream.Close();
        // Closing the crypto stream writes the final padded block, so it has to happen before the
        // underlying file stream is closed.
        objCryptoStream.Close();
        objTempFileStream.Close();
        // With an empty target path the result stays at FilePath + ".encrypted"; otherwise it is
        // moved to the target.
        if (StringStaticWrapper.get_Length(EncryptedFilePath) == 0) {
            strPath = strEncryptedFileName;
        }
        else {
            // File.Move throws when the destination already exists, so an existing target is
            // deleted first.
            if (File.Exists(EncryptedFilePath)) {
                File.Delete(EncryptedFilePath);
            }
            File.Move(strEncryptedFileName, EncryptedFilePath);
            strPath = EncryptedFilePath;
        }
        blnReturn = true;
        return blnReturn;
    }
    
    // Creates the stream through a transparent proxy when remoting proxy activation is enabled.
    public static FileStream createFileStream(final String path, final int mode) {
        if (RemotingHelper.IsProxyActivationEnabled((fileStreamType == null) ? (fileStreamType = Type.GetType("System.IO.FileStream", true)) : fileStreamType)) {
            return (FileStream)RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.String;System.IO.FileMode;)", fileStreamType), new Object[] { path, FileMode.Box(mode) });
        }
        return new FileStream(path, mode);
    }
    
    // Creates the stream through a transparent proxy when remoting proxy activation is enabled.
    public static CryptoStream createCryptoStream(final Stream stream, final ICryptoTransform transform, final int mode) {
        // Mode 0 is CryptoStreamMode.Read and mode 1 is Write. The CryptoStream type is cached in
        // its own static field.
        if (RemotingHelper.IsProxyActivationEnabled((cryptoStreamType == null) ? (cryptoStreamType = Type.GetType("System.Security.Cryptography.CryptoStream", true)) : cryptoStreamType)) {
            return (CryptoStream)RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.IO.Stream;System.Security.Cryptography.ICryptoTransform;System.Security.Cryptography.CryptoStreamMode;)", cryptoStreamType), new Object[] { stream, transform, CryptoStreamMode.Box(mode) });
        }
        return new CryptoStream(stream, transform, mode);
    }
    
    /**
     * Turns raw bytes into text using the encoding named in an XML-style declaration. When no name
     * is found, it falls back to the ASCII reading or the UTF-16 reading.
     */
    public static String DecryptFileWithEncoding(final ClrUInt8Array byts) {
        String strReturn = null;
        int intData = 0;
        String strData = null;
        int intStart = 0;
        Encoding somenc = null;
        String ret = "";
        final ASCIIEncoding objEncoder = new ASCIIEncoding();
        // ASCII decoding turns each byte above 127 into '?', which makes the UTF-16 check below
        // possible.
        final String strOutput = objEncoder.GetString(byts);
        String strOutputu;
        // A UTF-16 little-endian byte-order mark (two bytes above 127) followed by '<' and a zero
        // byte reads in ASCII as "??<", so in that case the bytes are decoded again as UTF-16.
        if (StringStaticWrapper.StartsWith(strOutput, "??<")) {
            final UnicodeEncoding objUnicodeEncoder = new UnicodeEncoding();
            strOutputu = objUnicodeEncoder.GetString(byts);
        }
        else {
            strOutputu = strOutput;
        }
        // The upper-cased copy makes the keyword search case-insensitive. The positions found are
        // then applied to the original string. The first "ENCODING" anywhere in the text is used.
        strData = StringStaticWrapper.ToUpper(strOutputu);
        intStart = StringStaticWrapper.IndexOf(strData, "ENCODING");
        if (intStart > -1) {
            // Example: in <?xml version="1.0" encoding="utf-8"?> the keyword is at 20, the first
            // quote after it is at 29 and the next at 35.
            final int intstart2 = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(strOutputu, "\"", OverflowArithmetics.add(intStart, 1));
            intData = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(strOutputu, "\"", OverflowArithmetics.add(intstart2, 1));
            // The length is closing − opening − 1. Continuing the example: Substring(30, 35 − 29 −
            // 1 = 5) gives "utf-8".
            ret = StringStaticWrapper.Substring(strOutputu, OverflowArithmetics.add(intstart2, 1), OverflowArithmetics.sub(OverflowArithmetics.sub(intData, intstart2), 1));
        }
        if (StringStaticWrapper.get_Length(ret) > 0) {
            // GetEncoding throws for a name it does not recognise. The original bytes are then
            // decoded again with the named encoding.
            somenc = Encoding.GetEncoding(ret);
            strReturn = somenc.GetString(byts);
        }
        else {
            strReturn = strOutputu;
        }
        return strReturn;
    }
    
    /**
     * Applies the same encoding detection as DecryptFileWithEncoding, but to the document's
     * OuterXml after encoding it as UTF-8.
     */
    public static String DecryptFileWithEncodingXml(final XmlDocument xDoc) {
        String strReturn = null;
        int intData = 0;
        String strData = null;
        int intStart = 0;
        Encoding somenc = null;
        String ret = "";
        final ASCIIEncoding objEncoder = new ASCIIEncoding();
        // GetBytes adds no byte-order mark, so the bytes begin directly with the first character
        // of the markup.
        final ClrUInt8Array byts = Encoding.get_UTF8().GetBytes(xDoc.get_OuterXml());
        final String strOutput = objEncoder.GetString(byts);
        String strOutputu2;
        if (StringStaticWrapper.StartsWith(strOutput, "??<")) {
            final UnicodeEncoding objUnicodeEncoder = new UnicodeEncoding();
            strOutputu2 = objUnicodeEncoder.GetString(byts);
        }
        else {
            strOutputu2 = strOutput;
        }
        strData = StringStaticWrapper.ToUpper(strOutputu2);
        intStart = StringStaticWrapper.IndexOf(strData, "ENCODING");
        if (intStart > -1) {
            final int intstart2 = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(strOutputu2, "\"", OverflowArithmetics.add(intStart, 1));
            intData = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(strOutputu2, "\"", OverflowArithmetics.add(intstart2, 1));
            ret = StringStaticWrapper.Substring(strOutputu2, OverflowArithmetics.add(intstart2, 1), OverflowArithmetics.sub(OverflowArithmetics.sub(intData, intstart2), 1));
        }
        if (StringStaticWrapper.get_Length(ret) > 0) {
            somenc = Encoding.GetEncoding(ret);
            strReturn = somenc.GetString(byts);
        }
        else {
            strReturn = strOutputu2;
        }
        return strReturn;
    }
    
    /**
     * Does not check any password. It skips the marker and the password record, then
     * Rijndael-decrypts the rest into a memory stream that is rewound for the caller.
     */
    public static MemoryStream DecryptFile(final String FilePath) {
        FileStream objInputFileStream = null;
        long lngLength = 0L;
        ClrUInt8Array bytArray = null;
        ClrUInt8Array bytPassword = null;
        ClrUInt8Array bytLGX = null;
        UnicodeEncoding objUnicodeEncoding = null;
        MemoryStream objMemoryStream = null;
        objUnicodeEncoding = new UnicodeEncoding();
        objInputFileStream = createFileStream(FilePath, 3, 1);
        bytLGX = objUnicodeEncoding.GetBytes("lgx");
        // Starting empty, each pass grows the trial buffer by one 8-byte block: 8, 16, 24, and so
        // on.
        bytPassword = ArraysOps.CreateByteArray(0);
        // the stored password takes 8 bytes a block and ends with the first block that decrypts with valid padding
        do {
            bytPassword = ArraysOps.CreateByteArray(OverflowArithmetics.add(bytPassword.getLength(), 8));
            // Every pass rewinds to just after the 6-byte marker, because the previous Read moved
            // the position forward.
            objInputFileStream.set_Position(bytLGX.getLength());
            objInputFileStream.Read(bytPassword, 0, bytPassword.getLength());
        } while (StringStaticWrapper.Equals(DecryptByte(bytPassword), "Bad_Password") && bytPassword.getLength() < objInputFileStream.get_Length());
        // Content length = file length − record − marker. Example: 1,046 − 16 − 6 = 1,024 bytes.
        lngLength = OverflowArithmetics.sub(OverflowArithmetics.sub(objInputFileStream.get_Length(), bytPassword.getLength()), bytLGX.getLength());
        bytArray = ArraysOps.CreateByteArray(OverflowArithmetics.add(OverflowConvert.signed_to_i4(OverflowArithmetics.sub(lngLength, 1L)), 1));
        // the loop has left the stream at the start of the content
        objInputFileStream.Read(bytArray, 0, OverflowConvert.signed_to_i4(lngLength));
        objInputFileStream.Close();
        // The cast holds because DecryptToMemoryStream builds a MemoryStream.
        objMemoryStream = (MemoryStream)DecryptToMemoryStream(bytArray);
        // The decrypted stream ends at its last byte after being filled, so it is rewound so the
        // caller reads from the start.
        objMemoryStream.set_Position(0L);
        return objMemoryStream;
    }
    
    /**
     * Returns true after replacing the file's content with the decrypted XML. A wrong password
     * throws instead of returning false.
     */
    public static boolean DecryptFile(final String FilePath, final String Password) {
        try {
            XmlDocument xmlDecrypted = null;
            FileStream objInputFileStream = null;
            long lngLength = 0L;
            ClrUInt8Array bytPassword = null;
            ClrUInt8Array bytPasswordFromFile = null;
            String strPasswordFromFile = null;
            final UnicodeEncoding objUnicodeEncoding = new UnicodeEncoding();
            final ClrUInt8Array bytLGX = objUnicodeEncoding.GetBytes("lgx");
            // EncryptString always uses the same fixed key and IV, so a matching password encrypts
            // to a record of the same length as the stored one. That length is used below to read
            // the stored record.
            bytPassword = EncryptString(Password);
            objInputFileStream = createFileStream(FilePath, 3, 1);
            lngLength = OverflowArithmetics.sub(OverflowArithmetics.sub(objInputFileStream.get_Length(), bytPassword.getLength()), bytLGX.getLength());
            final ClrUInt8Array bytArray = ArraysOps.CreateByteArray(OverflowArithmetics.add(OverflowConvert.signed_to_i4(OverflowArithmetics.sub(lngLength, 1L)), 1));
            bytPasswordFromFile = ArraysOps.CreateByteArray(OverflowArithmetics.add(OverflowArithmetics.sub(bytPassword.getLength(), 1), 1));
            objInputFileStream.set_Position(bytLGX.getLength());
            // Reads exactly as many bytes after the marker as the supplied password's ciphertext
            // occupies.
            objInputFileStream.Read(bytPasswordFromFile, 0, bytPassword.getLength());
            objInputFileStream.Close();
            // A wrong password either fails to decrypt and yields "Bad_Password", or yields
            // different text. Either way the equality check below fails.
            strPasswordFromFile = DecryptByte(bytPasswordFromFile);
            if (StringStaticWrapper.Equals(strPasswordFromFile, Password)) {
                // The file was closed above, and the single-argument overload reopens it to locate
                // and decrypt the content.
                final MemoryStream objStream = DecryptFile(FilePath);
                xmlDecrypted = new XmlDocument();
                // The decrypted content must parse as XML, or Load throws. Save then overwrites
                // the encrypted file with the plain document.
                xmlDecrypted.Load(objStream);
                xmlDecrypted.Save(FilePath);
                return true;
            }
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(StringStaticWrapper.Concat("The password you entered does not match the encryption password stored with the file ", FilePath, ".")));
        }
        catch (Throwable undeclared) {
            // Any exception, including the mismatch above, is passed on unchanged rather than
            // wrapped.
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Rijndael-decrypts a whole buffer. The key and IV come from the same strings EncryptFile
     * uses, so the two must stay in step.
     */
    private static Stream DecryptToMemoryStream(final ClrUInt8Array bytArray) {
        final long lngLength = bytArray.getLength();
        ClrUInt8Array bytKey = null;
        ClrUInt8Array bytIV = null;
        final UnicodeEncoding objUnicodeEncoding = new UnicodeEncoding();
        bytKey = objUnicodeEncoding.GetBytes("12345678");
        bytIV = objUnicodeEncoding.GetBytes("ABCDEFGH");
        final MemoryStream objEncryptedMemoryStream = createMemoryStream(bytArray, 0, OverflowConvert.signed_to_i4(lngLength));
        final RijndaelManaged objRMCrypto = new RijndaelManaged();
        // Mode 0 is Read, so ciphertext is decrypted as bytes are pulled from the buffer.
        final CryptoStream objCryptoStream = createCryptoStream(objEncryptedMemoryStream, objRMCrypto.CreateDecryptor(bytKey, bytIV), 0);
        final MemoryStream objDecryptedMemoryStream = new MemoryStream();
        // Reads one byte at a time until ReadByte returns −1. The decryptor removes the padding at
        // the end, so only content bytes are copied.
        int intData = objCryptoStream.ReadByte();
        while (intData > -1) {
            objDecryptedMemoryStream.WriteByte((byte)OverflowConvert.to_u1(intData));
            intData = objCryptoStream.ReadByte();
        }
        objEncryptedMemoryStream.Close();
        // The returned stream is left positioned at its end, so callers must rewind it, as
        // DecryptFile does.
        objCryptoStream.Close();
        return objDecryptedMemoryStream;
    }
    
    // Creates the stream through a transparent proxy when remoting proxy activation is enabled.
    public static MemoryStream createMemoryStream(final ClrUInt8Array buffer, final int index, final int count) {
        if (RemotingHelper.IsProxyActivationEnabled((memoryStreamType == null) ? (memoryStreamType = Type.GetType("System.IO.MemoryStream", true)) : memoryStreamType)) {
            return (MemoryStream)RemotingHelper.CreateTransparentProxy(ConstructorInfo.CreateConstructorInfo(".ctor(System.Byte[];System.Int32;System.Int32;)", memoryStreamType), new Object[] { buffer, Boxer.Box(index), Boxer.Box(count) });
        }
        return new MemoryStream(buffer, index, count);
    }
    
    /**
     * TripleDES-encrypts the UTF-8 bytes of the text with a 24-byte key and an 8-byte IV, both
     * fixed. The output is therefore the same for the same input, and its length is a multiple of
     * 8.
     */
    public static ClrUInt8Array EncryptString(final String plainText) {
        UTF8Encoding utf8encoder = null;
        CryptoStream cryptStream;
        TripleDESCryptoServiceProvider tdesProvider;
        ClrUInt8Array inputInBytes;
        ICryptoTransform cryptoTransform;
        MemoryStream encryptedStream;
        ClrUInt8Array result;
        utf8encoder = new UTF8Encoding();
        inputInBytes = utf8encoder.GetBytes(plainText);
        tdesProvider = new TripleDESCryptoServiceProvider();
        final ClrUInt8Array bytKey = utf8encoder.GetBytes("ABCDEFGHIJKLMNOPQRSTUVWX");
        final ClrUInt8Array bytIV = utf8encoder.GetBytes("12345678");
        cryptoTransform = tdesProvider.CreateEncryptor(bytKey, bytIV);
        encryptedStream = new MemoryStream();
        cryptStream = createCryptoStream(encryptedStream, cryptoTransform, 1);
        cryptStream.Write(inputInBytes, 0, inputInBytes.getLength());
        // FlushFinalBlock writes the padded last block into the memory stream before its length is
        // read.
        cryptStream.FlushFinalBlock();
        // Rewinds the memory stream so the following Read copies from the first encrypted byte.
        encryptedStream.set_Position(0L);
        // (length − 1) + 1 is the total ciphertext length, so the array holds every encrypted
        // byte.
        result = ArraysOps.CreateByteArray(OverflowArithmetics.add(OverflowConvert.signed_to_i4(OverflowArithmetics.sub(encryptedStream.get_Length(), 1L)), 1));
        encryptedStream.Read(result, 0, OverflowConvert.signed_to_i4(encryptedStream.get_Length()));
        cryptStream.Close();
        return result;
    }
    
    /**
     * Reverses EncryptString with the same key and IV. Any failure returns the sentinel
     * "Bad_Password", which DecryptFile's search loop tests for.
     */
    public static String DecryptByte(final ClrUInt8Array inputInBytes) {
        UTF8Encoding utf8encoder = null;
        String strReturn = null;
        CryptoStream cryptStream;
        TripleDESCryptoServiceProvider tdesProvider;
        ICryptoTransform cryptoTransform;
        MemoryStream decryptedStream;
        ClrUInt8Array result;
        try {
            utf8encoder = new UTF8Encoding();
            tdesProvider = new TripleDESCryptoServiceProvider();
            final ClrUInt8Array bytKey = utf8encoder.GetBytes("ABCDEFGHIJKLMNOPQRSTUVWX");
            final ClrUInt8Array bytIV = utf8encoder.GetBytes("12345678");
            cryptoTransform = tdesProvider.CreateDecryptor(bytKey, bytIV);
            decryptedStream = new MemoryStream();
            // A decryptor in Write mode turns the ciphertext written into it into plaintext in the
            // memory stream.
            cryptStream = createCryptoStream(decryptedStream, cryptoTransform, 1);
            cryptStream.Write(inputInBytes, 0, inputInBytes.getLength());
            // Padding is checked and stripped here. Invalid padding or a length that is not a
            // multiple of 8 throws, and the catch turns that into the sentinel.
            cryptStream.FlushFinalBlock();
            decryptedStream.set_Position(0L);
            result = ArraysOps.CreateByteArray(OverflowArithmetics.add(OverflowConvert.signed_to_i4(OverflowArithmetics.sub(decryptedStream.get_Length(), 1L)), 1));
            decryptedStream.Read(result, 0, OverflowConvert.signed_to_i4(decryptedStream.get_Length()));
            cryptStream.Close();
            final UTF8Encoding myutf = new UTF8Encoding();
            strReturn = myutf.GetString(result);
        }
        catch (Throwable t) {
            ProjectData.SetProjectError(t);
            // The project error is recorded and cleared, and the sentinel string is returned
            // instead of an exception.
            strReturn = "Bad_Password";
            ProjectData.ClearProjectError();
        }
        return strReturn;
    }
    
    /**
     * Java serialization hook: writes the default fields and then reports the end of serialization
     * to FormatterServices with this class.
     */
    private void writeObject(final ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, (lgxEncryptionClass == null) ? (lgxEncryptionClass = Class.forName("cyreLix.lgxEncryption")) : lgxEncryptionClass);
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Passes the type descriptor on to the base object.
     */
    public lgxEncryption(final ITypeable typeable) {
        super(typeable);
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    /**
     * Reflection metadata for the class: its type data and base type, the names of its methods
     * grouped by visibility, their signatures and its custom attributes.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        /**
         * Returns a one-element array. It holds a StandardModuleAttribute when inherit is false, a
         * boxed true when inherit is true, and null when the type is not assignable from that
         * attribute type.
         */
        public Object[] typeCustomAttribs(final Type type, final boolean inherit) {
            final Object[] attribs = new Object[1];
            // The attribute type is looked up once and cached in standardModuleAttributeType.
            if (type.IsAssignableFrom((__Attrib.standardModuleAttributeType == null) ? (__Attrib.standardModuleAttributeType = Type.GetType("Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute", true)) : __Attrib.standardModuleAttributeType)) {
                if (!inherit) {
                    attribs[0] = new StandardModuleAttribute();
                }
                else if (type != null) {
                    attribs[0] = Boxer.Box(true);
                }
            }
            return attribs;
        }
        
        public void createTypeData() {
            addTypeData("cyreLix.lgxEncryption", "cyreLix", 256, "typeCustomAttribs", null, null);
            addBaseType("System.Object");
        }
        
        private static Type standardModuleAttributeType;
        
        protected String[] GetPrivateMethodsNames() {
            // Lists DecryptToMemoryStream as the only private method. GetNonPrivateMethodsNames
            // lists the public ones.
            final String[] returnStrings = { "DecryptToMemoryStream" };
            return returnStrings;
        }
        
        protected String[] GetNonPrivateMethodsNames() {
            final String[] returnStrings = { "IsEncrypted", "EncryptFile", "DecryptFileWithEncoding", "DecryptFileWithEncodingXml", "DecryptFile", "EncryptString", "DecryptByte" };
            return returnStrings;
        }
        
        /**
         * Looks up a method by its lower-case name and returns null for any name it does not know.
         * In each ParameterInfo list, entry 0 describes the return type.
         */
        protected MethodData[] createMethodData(final String name) {
            if (name.equals("decryptbyte")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("DecryptByte", "DecryptByte", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, generics), createParameterInfo("inputInBytes", "System.Byte[]", 1, 0, generics) }, generics, 0, 0, 8);
                return returnMData;
            }
            if (name.equals("decryptfile")) {
                final MethodData[] returnMData = new MethodData[2];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("DecryptFile", "DecryptFile", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.IO.MemoryStream", 0, 0, generics), createParameterInfo("FilePath", "System.String", 1, 0, generics) }, generics, 0, 0, 4);
                GenericParameterType[] generics2 = null;
                // DecryptFile has two entries, one per overload: the MemoryStream version and the
                // Boolean version with a password.
                returnMData[1] = TypeInfo.CreateMethodData("DecryptFile", "DecryptFile", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Boolean", 0, 0, generics2), createParameterInfo("FilePath", "System.String", 1, 0, generics2), createParameterInfo("Password", "System.String", 2, 0, generics2) }, generics2, 0, 0, 5);
                return returnMData;
            }
            if (name.equals("decryptfilewithencoding")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("DecryptFileWithEncoding", "DecryptFileWithEncoding", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, generics), createParameterInfo("byts", "System.Byte[]", 1, 0, generics) }, generics, 0, 0, 2);
                return returnMData;
            }
            if (name.equals("decryptfilewithencodingxml")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("DecryptFileWithEncodingXml", "DecryptFileWithEncodingXml", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, generics), createParameterInfo("xDoc", "System.Xml.XmlDocument", 1, 0, generics) }, generics, 0, 0, 3);
                return returnMData;
            }
            if (name.equals("decrypttomemorystream")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("DecryptToMemoryStream", "DecryptToMemoryStream", 17, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.IO.Stream", 0, 0, generics), createParameterInfo("bytArray", "System.Byte[]", 1, 0, generics) }, generics, 0, 0, 6);
                return returnMData;
            }
            if (name.equals("encryptfile")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                // The last two parameters carry default values, "" for EncryptedFilePath and false
                // for SuppressErrors.
                returnMData[0] = TypeInfo.CreateMethodData("EncryptFile", "EncryptFile", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Boolean", 0, 0, generics), createParameterInfo("Password", "System.String", 1, 0, generics), createParameterInfo("FilePath", "System.String", 2, 0, generics), createParameterInfo("EncryptedFilePath", "System.String", 3, 4112, generics, ""), createParameterInfo("SuppressErrors", "System.Boolean", 4, 4112, generics, Boxer.Box(false)) }, generics, 0, 0, 1);
                return returnMData;
            }
            if (name.equals("encryptstring")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("EncryptString", "EncryptString", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Byte[]", 0, 0, generics), createParameterInfo("plainText", "System.String", 1, 0, generics) }, generics, 0, 0, 7);
                return returnMData;
            }
            if (name.equals("isencrypted")) {
                final MethodData[] returnMData = new MethodData[1];
                GenericParameterType[] generics = null;
                returnMData[0] = TypeInfo.CreateMethodData("IsEncrypted", "IsEncrypted", 19, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Boolean", 0, 0, generics), createParameterInfo("FilePath", "System.String", 1, 0, generics) }, generics, 0, 0, 0);
                return returnMData;
            }
            return null;
        }
        
        public static final __Attrib _INSTANCE;
        public static final long versionSignature = 1355918497L;
        
        static {
            // The single metadata instance is created when the nested class loads, and _GetType
            // returns it.
            _INSTANCE = new __Attrib();
        }
    }
    
    /**
     * Stream types are resolved on first use by the create* factories and reused after that.
     * fileStreamType is shared by both createFileStream overloads.
     */
    private static Type fileStreamType;
    private static Type cryptoStreamType;
    private static Type memoryStreamType;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;
}
