/*
 * Checks CustomKeyStoreEncryptionService in two ways: through its main method, whose printed
 * output run captures by swapping System.out, and by calling its service methods directly.
 * Expected digests are built in the tests with the JDK's MessageDigest and Base64. This means
 * superhash is checked against an independent join of salt and stored Base64 hash, not against the
 * service's own hash.
 */
package oracle.retail.stores.keystoreencryption;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import org.junit.Test;

/**
 * Tests the command line and the service calls of CustomKeyStoreEncryptionService.
 */
public class CustomKeyStoreEncryptionServiceTest
{
    /**
     * Runs main with the given arguments and returns what it printed.
     * 
     * @param args the command line
     * @return the printed text
     */
    private static String run(String... args)
    {
        // The original stream is saved so that finally restores it even when main throws;
        // otherwise later tests would print into a leftover buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try
        {
            CustomKeyStoreEncryptionService.main(args);
        }
        finally
        {
            System.setOut(out);
        }
        // The expected outputs are Base64, UUID and exception text, all ASCII here, so decoding as
        // UTF-8 matches what the PrintStream wrote.
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * hash prints the Base64 digest, SHA-256 when no algorithm is given.
     */
    @Test
    public void hashPrintsBase64Digest()
    {
        // The Base64 SHA-256 digest of "abc"; exact equality also shows main prints the result
        // with no trailing newline.
        String expected = "ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=";
        assertEquals(expected, run("hash", "abc", "SHA-256"));
        // Leaving out the algorithm argument must give the same digest as naming SHA-256.
        assertEquals(expected, run("hash", "abc"));
    }

    /**
     * superhash of a value and of its stored hash agree, and hash the salt followed by the stored hash.
     * 
     * @throws Exception if the digest is not available
     */
    @Test
    public void superhashOfValueAndOfItsHashAgree() throws Exception
    {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The form a caller keeps: Base64 text of the SHA-256 digest of "secret"; digest() resets
        // the MessageDigest, so it is reused on the next line.
        String stored = Base64.getEncoder().encodeToString(digest.digest("secret".getBytes(StandardCharsets.UTF_8)));
        String expected = Base64.getEncoder()
                .encodeToString(digest.digest(("s4lt" + stored).getBytes(StandardCharsets.UTF_8)));

        assertEquals(stored, run("hash", "secret", "SHA-256"));
        // Arguments run command, value, algorithm, salt, flag; with "false" the value is hashed
        // first.
        assertEquals(expected, run("superhash", "secret", "SHA-256", "s4lt", "false"));
        // With "true" the stored Base64 hash is used as it stands, so both calls must print the
        // same text.
        assertEquals(expected, run("superhash", stored, "SHA-256", "s4lt", "true"));
    }

    /**
     * uuid prints a UUID.
     */
    @Test
    public void uuidPrintsUUID()
    {
        String printed = run("uuid");
        // Parsing and printing again must give back the same text, so the output is exactly a
        // canonical UUID with nothing added.
        assertEquals(printed, UUID.fromString(printed).toString());
    }

    /**
     * Errors print their message in place of the result.
     */
    @Test
    public void errorsPrintTheirMessage()
    {
        // run returns normally, so errors are printed rather than thrown; the unknown algorithm's
        // name appears in the message.
        assertTrue(run("hash", "abc", "BOGUS").contains("BOGUS"));
        // Commands are case sensitive: "HASH" fails an enum lookup, whose message starts "No enum
        // constant".
        assertTrue(run("HASH", "abc").startsWith("No enum constant"));
        // With no arguments main still prints something; this test does not fix what.
        assertTrue(run().length() > 0);
    }

    /**
     * Text that is not Base64 is refused.
     * 
     * @throws Exception expected
     */
    @Test(expected = EncryptionServiceException.class)
    public void base64DecodeRefusesOtherText() throws Exception
    {
        // The space and '!' fall outside the Base64 alphabet.
        new CustomKeyStoreEncryptionService().getBase64decode("not base64!");
    }

    /**
     * UTF-8 text with non-ASCII letters comes back unchanged.
     * 
     * @throws Exception if any error occurs
     */
    @Test
    public void utf8RoundTrip() throws Exception
    {
        CustomKeyStoreEncryptionService service = new CustomKeyStoreEncryptionService();
        // The non-ASCII letters take two bytes each in UTF-8, so any charset mismatch would change
        // them.
        String text = "Grüße, ñandú";
        assertEquals(text, service.getUTF8Text(service.getUTF8Bytes(text)));
        // Checks the bytes equal the JDK's own UTF-8 encoding, not only that the round trip loses
        // nothing.
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), service.getUTF8Bytes(text));
    }
}
