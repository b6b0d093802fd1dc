// Encrypts a report definition with a password, checks it, and decrypts it back.
// After the build: java -cp target/classes examples/EncryptDefinition.java FILE PASSWORD
import cyreLix.lgxEncryption;

import java.nio.file.Files;
import java.nio.file.Path;

public class EncryptDefinition
{
    public static void main(String[] args) throws Exception
    {
        String file = args[0];
        String password = args[1];
        String encrypted = file + ".encrypted";

        // An empty target path leaves the encrypted copy beside the definition as FILE.encrypted.
        lgxEncryption.EncryptFile(password, file, "", false);
        System.out.println(encrypted + " is encrypted: " + lgxEncryption.IsEncrypted(encrypted));

        // With a password, DecryptFile rewrites the encrypted file in place as plain text, which
        // is why the next line can read it back as a string.
        lgxEncryption.DecryptFile(encrypted, password);
        System.out.println("restored: " + Files.readString(Path.of(encrypted)));
    }
}
