package oracle.retail.stores.keystoreconnector;

import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;

import oracle.retail.stores.keystoreencryption.EncryptionServiceException;

/**
 * Connection to the Server
 */
public interface KeyStoreConnectionIfc extends Connection
{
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
     * Set Class Name of Service that will provide Encryption/Decryption or Hashing methods.
     * 
     * @param className Name of class
     */
    void setEncryptionServiceClassName(String className);

    /**
     * Set List of Constructor Args (Strings) to be passed into class for instantiation.
     * 
     * @param constructorArgs List of arguments to be supplied when class instantiated.
     */
    void setEncryptionServiceConstructorArgs(List<String> constructorArgs);

    /**
     * Set connection properties.
     * 
     * @param properties Map of properties that can be stored as strings.
     */
    void setProperties(Map<String, String> properties);

    /**
     * close the connection
     * 
     * @throws ResourceException if the connection cannot be closed
     */
    public void close() throws ResourceException;
}
