/*
 * Exercises password encryption of report definitions: file layout, round trips through a stream
 * and in place, moving to a target path, refusing a wrong password, header checks, the string
 * cipher, reading decrypted bytes in their declared encoding, and password hashes.
 */
package cyreLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.ClrUInt8Array;
import system.IO.MemoryStream;
import system.Xml.XmlDocument;

public class lgxEncryptionTest
{
    private static final String XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?><Report ID=\"r1\"><Body/></Report>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File definition;

    /**
     * Each test gets a fresh plain definition in its own temporary folder.
     */
    @Before
    public void writeDefinition() throws IOException
    {
        definition = folder.newFile("report.lsx");
        Files.writeString(definition.toPath(), XML);
    }

    private static ClrUInt8Array bytes(byte[] value)
    {
        return new ClrUInt8Array(value);
    }

    @Test
    public void encryptedDefinitionIsRestoredWithItsPassword() throws IOException
    {
        String encrypted = definition.getPath() + ".encrypted";
        // With an empty target path, the encrypted copy is written beside the source with the
        // suffix .encrypted.
        assertTrue(lgxEncryption.EncryptFile("secret123", definition.getPath(), "", false));
        byte[] content = Files.readAllBytes(new File(encrypted).toPath());
        // The file opens with "lgx" in UTF-16LE, three characters of two bytes each, followed by
        // 16 bytes of the encrypted password.
        assertArrayEquals("lgx".getBytes(StandardCharsets.UTF_16LE), Arrays.copyOf(content, 6));
        assertArrayEquals(lgxEncryption.EncryptString("secret123").getArray(), Arrays.copyOfRange(content, 6, 22));
        assertTrue(lgxEncryption.IsEncrypted(encrypted));
        assertFalse(lgxEncryption.IsEncrypted(definition.getPath()));

        // The one-argument DecryptFile returns the plain bytes in a stream rewound to 0; the
        // two-argument form writes them back over the file.
        MemoryStream plain = lgxEncryption.DecryptFile(encrypted);
        assertEquals(0, plain.get_Position());
        assertEquals(XML, new String(plain.ToArray().getArray(), StandardCharsets.UTF_8));

        assertTrue(lgxEncryption.DecryptFile(encrypted, "secret123"));
        assertEquals(XML, Files.readString(new File(encrypted).toPath()));
    }

    @Test
    public void definitionIsRestoredWithAPasswordOfAnyLength() throws IOException
    {
        String encrypted = definition.getPath() + ".encrypted";
        // Passwords of 3 and 20 characters both round trip, and the plain definition is written
        // afresh each round.
        for (String password : new String[] { "abc", "a-password-of-twenty" })
        {
            Files.writeString(definition.toPath(), XML);
            lgxEncryption.EncryptFile(password, definition.getPath(), "", false);
            assertEquals(XML, new String(lgxEncryption.DecryptFile(encrypted).ToArray().getArray(), StandardCharsets.UTF_8));
            assertTrue(lgxEncryption.DecryptFile(encrypted, password));
            assertEquals(XML, Files.readString(new File(encrypted).toPath()));
        }
    }

    @Test
    public void encryptedDefinitionIsMovedToTheTargetPath() throws IOException
    {
        File target = folder.newFile("old.lsx");
        // Given a target path, the encrypted file ends up at the target, and no .encrypted file is
        // left beside the source.
        assertTrue(lgxEncryption.EncryptFile("secret123", definition.getPath(), target.getPath(), false));
        assertTrue(lgxEncryption.IsEncrypted(target.getPath()));
        assertFalse(new File(definition.getPath() + ".encrypted").exists());
    }

    @Test
    public void wrongPasswordIsRefused()
    {
        lgxEncryption.EncryptFile("secret123", definition.getPath(), "", false);
        try
        {
            // A wrong password throws, with a message starting with the text checked below.
            lgxEncryption.DecryptFile(definition.getPath() + ".encrypted", "wrong1234");
            fail();
        }
        catch (Exception expected)
        {
            assertTrue(expected.getMessage().startsWith("The password you entered does not match"));
        }
    }

    @Test
    public void isEncryptedIsFalseForAFileShorterThanItsHeaderOrNone() throws IOException
    {
        File shortFile = folder.newFile("short");
        // "lg" in UTF-16LE is 4 bytes, shorter than the 6-byte header; a missing file also gives
        // false rather than an exception.
        Files.write(shortFile.toPath(), "lg".getBytes(StandardCharsets.UTF_16LE));
        assertFalse(lgxEncryption.IsEncrypted(shortFile.getPath()));
        assertFalse(lgxEncryption.IsEncrypted(folder.getRoot().getPath() + "/none"));
    }

    @Test
    public void encryptedStringIsDecrypted()
    {
        // Non-ASCII text survives the string cipher, while bytes that are not a cipher decrypt to
        // the marker Bad_Password instead of throwing.
        assertEquals("pässwörd €", lgxEncryption.DecryptByte(lgxEncryption.EncryptString("pässwörd €")));
        assertEquals("Bad_Password", lgxEncryption.DecryptByte(bytes("not a cipher".getBytes(StandardCharsets.UTF_8))));
        assertEquals("Bad_Password", lgxEncryption.DecryptByte(bytes(new byte[16])));
    }

    @Test
    public void decryptedBytesAreReadInTheEncodingTheyDeclare()
    {
        String utf8 = "<?xml version=\"1.0\" encoding=\"utf-8\"?><a>é</a>";
        // A utf-8 declaration is honoured, a utf-16 file keeps its byte order mark in the result,
        // and an undeclared é byte comes back as ?.
        assertEquals(utf8, lgxEncryption.DecryptFileWithEncoding(bytes(utf8.getBytes(StandardCharsets.UTF_8))));
        String utf16 = "\uFEFF<?xml version=\"1.0\" encoding=\"utf-16\"?><a>é</a>";
        assertEquals(utf16, lgxEncryption.DecryptFileWithEncoding(bytes(utf16.getBytes(StandardCharsets.UTF_16LE))));
        assertEquals("<a>?</a>", lgxEncryption.DecryptFileWithEncoding(bytes("<a>é</a>".getBytes(StandardCharsets.ISO_8859_1))));
    }

    @Test
    public void documentIsReadInTheEncodingItDeclares()
    {
        XmlDocument document = new XmlDocument();
        byte[] xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><a>é</a>".getBytes(StandardCharsets.UTF_8);
        document.Load(new MemoryStream(bytes(xml), 0, xml.length));
        // The XmlDocument overload gives the document back as text with its declaration.
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><a>é</a>", lgxEncryption.DecryptFileWithEncodingXml(document));
    }

    @Test
    public void passwordHashesAreStableAndDistinct()
    {
        String hash = new rdSecurity().sGetPasswordHash("secret");
        String hash100 = rdSecurity.sGetPasswordHash100("secret");
        // The short hash is 18 Base64 characters in brackets and the long one up to 98, and the
        // long one begins with all 18 of the short one.
        assertTrue(hash.matches("\\[[A-Za-z0-9+/=]{18}\\]"));
        assertTrue(hash100.matches("\\[[A-Za-z0-9+/=]{1,98}\\]"));
        assertEquals(hash100.substring(0, 19), hash.substring(0, 19));
        // Both hashes are the same on every call and change with the case of a single letter.
        assertEquals(hash, new rdSecurity().sGetPasswordHash("secret"));
        assertEquals(hash100, rdSecurity.sGetPasswordHash100("secret"));
        assertNotEquals(hash, new rdSecurity().sGetPasswordHash("secreT"));
        assertNotEquals(hash100, rdSecurity.sGetPasswordHash100("secreT"));
    }
}
