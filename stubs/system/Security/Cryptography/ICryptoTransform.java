// Stand-in for the converter's runtime: System.Security.Cryptography.ICryptoTransform, here a javax.crypto Cipher set up for one direction.
package system.Security.Cryptography;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import system.ClrUInt8Array;

public class ICryptoTransform
{
    final Cipher cipher;

    // CBC with PKCS7 padding (PKCS5Padding in Java names, for 8- and 16-byte blocks alike)
    ICryptoTransform(String algorithm, int mode, ClrUInt8Array key, byte[] iv)
    {
        try
        {
            cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getArray(), algorithm), new IvParameterSpec(iv));
        }
        catch (GeneralSecurityException failed)
        {
            throw new IllegalArgumentException(failed.getMessage(), failed);
        }
    }
}
