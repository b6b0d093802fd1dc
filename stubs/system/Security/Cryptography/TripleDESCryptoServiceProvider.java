// Stand-in for the converter's runtime: System.Security.Cryptography.TripleDESCryptoServiceProvider, DESede/CBC/PKCS7.
package system.Security.Cryptography;

import java.util.Arrays;

import javax.crypto.Cipher;

import system.ClrUInt8Array;

public class TripleDESCryptoServiceProvider
{
    // as .NET Framework did, an IV longer than the 8-byte block is cut to its first 8 bytes
    public ICryptoTransform CreateEncryptor(ClrUInt8Array key, ClrUInt8Array iv)
    {
        return new ICryptoTransform("DESede", Cipher.ENCRYPT_MODE, key, Arrays.copyOf(iv.getArray(), 8));
    }

    public ICryptoTransform CreateDecryptor(ClrUInt8Array key, ClrUInt8Array iv)
    {
        return new ICryptoTransform("DESede", Cipher.DECRYPT_MODE, key, Arrays.copyOf(iv.getArray(), 8));
    }
}
