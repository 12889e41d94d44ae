/*
 * Gives key store encryption services their hashing and text conversions. hash runs a
 * MessageDigest chosen by the settable algorithm name. superHash builds on hash and the Base64 and
 * UTF-8 helpers to digest a salt joined with the Base64 text of a value's digest. The other
 * methods wrap the JDK's UTF-8, Base64 and UUID calls, turning unknown algorithms and bad Base64
 * into EncryptionServiceException. The only state is the algorithm name, which is read on every
 * hash call, so it may be set at any time before hashing.
 */
package oracle.retail.stores.keystoreencryption;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.UUID;

/**
 * Hashing, unique ID and encoding methods shared by the key store encryption services. Encryption and decryption
 * stay with the subclasses, which hold the calls to the key store.
 */
public abstract class BaseKeyStoreEncryptionService implements KeyStoreEncryptionServiceIfc
{
    /**
     * MessageDigest algorithm name used by hash; null or empty means SHA-256.
     */
    private String hashAlgorithmName;

    /**
     * Set the MessageDigest algorithm name used by hash.
     * 
     * @param hashAlgorithmName Name of algorithm; null or empty means SHA-256.
     */
    public void setHashAlgorithmName(String hashAlgorithmName)
    {
        // The name is stored as given and the SHA-256 fallback is applied in hash on each call, so
        // setting null or empty later restores the default.
        this.hashAlgorithmName = hashAlgorithmName;
    }

    /**
     * Hash byte array.
     * 
     * @param textBytes Byte array to be hashed.
     * @return hashed Byte Array
     * @throws EncryptionServiceException if the algorithm is unknown
     */
    @Override
    public byte[] hash(byte[] textBytes) throws EncryptionServiceException
    {
        // Resolved per call, so a later setter call takes effect on the next hash; an unknown name
        // is found only here, not when it is set.
        String algorithm = hashAlgorithmName == null || hashAlgorithmName.isEmpty() ? "SHA-256" : hashAlgorithmName;
        try
        {
            // getInstance returns a new MessageDigest each call, so no digest state carries over
            // between calls; for SHA-256 the result is always 32 bytes.
            return MessageDigest.getInstance(algorithm).digest(textBytes);
        }
        catch (NoSuchAlgorithmException e)
        {
            // Keeps the JDK message, which names the requested algorithm, so a caller asking for
            // "BOGUS" sees that name in the error text.
            throw new EncryptionServiceException(e.getMessage(), e);
        }
    }

    /**
     * Super Hash byte array: the hash of the salt followed by the Base64 text of the value's hash.
     * 
     * @param textBytes the byte array of value to be hashed, or the UTF-8 bytes of its Base64 hash
     * @param salt the salt to be used with the hashing. Create by the user.
     * @param textBytesIsAHash boolean indicate if the value in the byteArray is already a hashed value.
     * @return Hashed Byte Array of the combined Salt and textByte
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public byte[] superHash(byte[] textBytes, String salt, boolean textBytesIsAHash) throws EncryptionServiceException
    {
        // Both branches yield the Base64 text of the value's digest, so superHash of the bytes of
        // "secret" with false equals superHash of the UTF-8 bytes of Base64(hash("secret")) with
        // true. With true the bytes are not checked, so they must be exactly that Base64 text,
        // made with the same algorithm.
        String hashText = textBytesIsAHash ? getUTF8Text(textBytes) : getBase64encode(hash(textBytes));
        // The salt goes in front of the hash text as one string, e.g. "s4lt" followed by the
        // 44-character Base64 of a SHA-256 digest, and that joined text is hashed again with the
        // same algorithm.
        return hash(getUTF8Bytes(salt + hashText));
    }

    /**
     * Method to generate a unique id String.
     * 
     * @return a random UUID as text.
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public String getRandomUniqueID() throws EncryptionServiceException
    {
        // A random (version 4) UUID in its 36-character hyphenated lowercase form.
        return UUID.randomUUID().toString();
    }

    /**
     * Method to read text data as an array of bytes with UTF-8 encoding.
     * 
     * @param text the text to encode.
     * @return an array of bytes represents the text data encoded.
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public byte[] getUTF8Bytes(String text) throws EncryptionServiceException
    {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Method to transform a given array of bytes to a text with UTF-8 encoding.
     * 
     * @param input the bytes to decode.
     * @return a text gotten from the bytes array encoded.
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public String getUTF8Text(byte[] input) throws EncryptionServiceException
    {
        return new String(input, StandardCharsets.UTF_8);
    }

    /**
     * Method to transform a given array of bytes to a text with Base64 encoding.
     * 
     * @param input the bytes to encode.
     * @return a text gotten from the bytes array encoded.
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public String getBase64encode(byte[] input) throws EncryptionServiceException
    {
        // Basic encoder: standard alphabet, '=' padding, no line breaks; 32 digest bytes give 44
        // characters ending in one '='.
        return Base64.getEncoder().encodeToString(input);
    }

    /**
     * Method to transform a given text with Base64 encoding to an array of bytes.
     * 
     * @param text the Base64 text to decode.
     * @return a byte gotten from the text encoded.
     * @throws EncryptionServiceException if the text is not Base64
     */
    @Override
    public byte[] getBase64decode(String text) throws EncryptionServiceException
    {
        try
        {
            // The basic decoder refuses any character outside the standard alphabet, including
            // spaces and line breaks; an empty string gives an empty array.
            return Base64.getDecoder().decode(text);
        }
        catch (IllegalArgumentException e)
        {
            // The decoder's IllegalArgumentException is kept as the cause, so its message about
            // the offending character is still reachable.
            throw new EncryptionServiceException(e);
        }
    }
}
