// Stand-in for the converter's runtime: System.Security.Cryptography.RijndaelManaged, AES/CBC/PKCS7.
package system.Security.Cryptography;

import javax.crypto.Cipher;

import system.ClrUInt8Array;

/**
 * Mode, Padding and BlockSize stay fixed here, unlike .NET.
 */
public class RijndaelManaged
{
    public ICryptoTransform CreateEncryptor(ClrUInt8Array key, ClrUInt8Array iv)
    {
        return new ICryptoTransform("AES", Cipher.ENCRYPT_MODE, key, iv.getArray());
    }

    public ICryptoTransform CreateDecryptor(ClrUInt8Array key, ClrUInt8Array iv)
    {
        return new ICryptoTransform("AES", Cipher.DECRYPT_MODE, key, iv.getArray());
    }
}
