package oracle.retail.stores.keystoreencryption;

/**
 *  This Encryption Service provide access to encryption/decryption functions that have access to private keys stored
 *  within a KeyStore service.  This is an interface and only provides a template for the methods, but other classes 
 *  will provide the permanent implementation.  As long as a class implements this interface, the proper methods will
 *  be used when encryption/decryption functions are needed.
 */
public interface KeyStoreEncryptionServiceIfc
{
    /**
     * Static Key that stored the beanKey Key store encryption service.
     */
    public static final String KEY_STORE_ENCRYPTION_SERVICE_BEAN_KEY = "service_KeyStoreEncryptionService";

    /**
     * Encrypt byte array.
     * 
     * @param clearBytes Byte array to be encrypted.
     * @return Encrypted Byte Array
     * @throws EncryptionServiceException if any error occurs
     */
    public byte[] encrypt(byte[] clearBytes) throws EncryptionServiceException;

    /**
     * Decrypt byte array.
     * 
     * @param encryptedBytes Byte array to be decrypted.
     * @return Decrypted Byte Array
     * @throws EncryptionServiceException if any error occurs
     */
    public byte[] decrypt(byte[] encryptedBytes) throws EncryptionServiceException;

    /**
     * Hash byte array.
     * 
     * @param textBytes Byte array to be hashed.
     * @return hashed Byte Array
     * @throws EncryptionServiceException if any error occurs
     */
    public byte[] hash(byte[] textBytes) throws EncryptionServiceException;

    /**
     * Super Hash byte array. If the value used to be hashed is already a hash, then the salt will be combined with the
     * value and hashed. If the value to be hashed is not hashed, the passed in salt will be combined with the value and
     * hashed.
     * 
     * @param textBytes the byte array of value to be hashed
     * @param salt the salt to be used with the hashing. Create by the user.
     * @param textBytesIsAHash boolean indicate if the value in the byteArray is already a hashed value.
     * @return Hashed Byte Array of the combined Salt and textByte
     * @throws EncryptionServiceException if any error occurs
     */
    public byte[] superHash(byte[] textBytes, String salt, boolean textBytesIsAHash) throws EncryptionServiceException;  

    /**
     * Method to generate a unique id String.
     * @return returns a unique ID to be used in hashing salt.
     * @throws EncryptionServiceException
     */
    public String getRandomUniqueID() throws EncryptionServiceException;

    /**
     * Method to read text data as an array of bytes with UTF-8 encoding.
     * 
     * @return an array of bytes represents the text data encoded.
     * @throws EncryptionServiceException
     */
    public byte[] getUTF8Bytes(String text) throws EncryptionServiceException;

    /**
     * Method to transform a given array of bytes to a text with UTF-8 encoding.
     * 
     * @return a text gotten from the bytes array encoded.
     * @throws EncryptionServiceException
     */
    public String getUTF8Text(byte[] input) throws EncryptionServiceException;

    /**
     * Method to transform a given array of bytes to a text with Base64 encoding.
     * 
     * @return a text gotten from the bytes array encoded.
     * @throws EncryptionServiceException
     */
    public String getBase64encode(byte[] input) throws EncryptionServiceException;

    /**
     * Method to transform a given text with Base64 encoding to an array of bytes.
     * 
     * @return a byte gotten from the text encoded.
     * @throws EncryptionServiceException
     */
    public byte[] getBase64decode(String text) throws EncryptionServiceException;
}
