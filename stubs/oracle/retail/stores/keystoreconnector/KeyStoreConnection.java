/*
 * Stand-in for the application server's key store connector, which is not part of this code: a plain connection that
 * loads the encryption service by class name, as the connector does, and passes the calls on to it.
 */
package oracle.retail.stores.keystoreconnector;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.ResultSetInfo;

import oracle.retail.stores.keystoreencryption.EncryptionServiceException;
import oracle.retail.stores.keystoreencryption.KeyStoreEncryptionServiceIfc;

/**
 * Stand-in connection of the key store connector: creates the named encryption service on first use.
 */
public class KeyStoreConnection implements KeyStoreConnectionIfc
{
    /**
     * Class name of the encryption service.
     */
    private String encryptionServiceClassName;

    /**
     * String arguments of the encryption service's constructor.
     */
    private List<String> encryptionServiceConstructorArgs = Collections.emptyList();

    /**
     * Connection properties.
     */
    private Map<String, String> properties;

    /**
     * The encryption service, once created.
     */
    private KeyStoreEncryptionServiceIfc encryptionService;

    /**
     * Encrypt byte array.
     * 
     * @param clearBytes Byte array to be encrypted.
     * @return Encrypted Byte Array
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public byte[] encrypt(byte[] clearBytes) throws EncryptionServiceException
    {
        return getEncryptionService().encrypt(clearBytes);
    }

    /**
     * Decrypt byte array.
     * 
     * @param encryptedBytes Byte array to be decrypted.
     * @return Decrypted Byte Array
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public byte[] decrypt(byte[] encryptedBytes) throws EncryptionServiceException
    {
        return getEncryptionService().decrypt(encryptedBytes);
    }

    /**
     * Hash byte array.
     * 
     * @param textBytes Byte array to be hashed.
     * @return hashed Byte Array
     * @throws EncryptionServiceException if any error occurs
     */
    @Override
    public byte[] hash(byte[] textBytes) throws EncryptionServiceException
    {
        return getEncryptionService().hash(textBytes);
    }

    /**
     * Creates the encryption service on first use, by class name and String constructor arguments.
     * 
     * @return the encryption service
     * @throws EncryptionServiceException if the class cannot be found or created
     */
    private KeyStoreEncryptionServiceIfc getEncryptionService() throws EncryptionServiceException
    {
        if (encryptionService == null)
        {
            Class<?>[] parameterTypes = new Class<?>[encryptionServiceConstructorArgs.size()];
            Arrays.fill(parameterTypes, String.class);
            try
            {
                encryptionService = (KeyStoreEncryptionServiceIfc) Class.forName(encryptionServiceClassName)
                        .getConstructor(parameterTypes).newInstance(encryptionServiceConstructorArgs.toArray());
            }
            catch (ReflectiveOperationException | ClassCastException e)
            {
                throw new EncryptionServiceException(
                        "Cannot create encryption service " + encryptionServiceClassName, e);
            }
        }
        return encryptionService;
    }

    /**
     * Set Class Name of Service that will provide Encryption/Decryption or Hashing methods.
     * 
     * @param className Name of class
     */
    @Override
    public void setEncryptionServiceClassName(String className)
    {
        encryptionServiceClassName = className;
        encryptionService = null;
    }

    /**
     * Set List of Constructor Args (Strings) to be passed into class for instantiation.
     * 
     * @param constructorArgs List of arguments to be supplied when class instantiated.
     */
    @Override
    public void setEncryptionServiceConstructorArgs(List<String> constructorArgs)
    {
        encryptionServiceConstructorArgs = constructorArgs;
        encryptionService = null;
    }

    /**
     * Set connection properties.
     * 
     * @param properties Map of properties that can be stored as strings.
     */
    @Override
    public void setProperties(Map<String, String> properties)
    {
        this.properties = properties;
    }

    /**
     * close the connection, dropping the encryption service
     * 
     * @throws ResourceException never
     */
    @Override
    public void close() throws ResourceException
    {
        encryptionService = null;
    }

    /**
     * Not supported by this connection.
     * 
     * @return never
     * @throws ResourceException always
     */
    @Override
    public Interaction createInteraction() throws ResourceException
    {
        throw new NotSupportedException("createInteraction");
    }

    /**
     * Not supported by this connection.
     * 
     * @return never
     * @throws ResourceException always
     */
    @Override
    public LocalTransaction getLocalTransaction() throws ResourceException
    {
        throw new NotSupportedException("getLocalTransaction");
    }

    /**
     * Not supported by this connection.
     * 
     * @return never
     * @throws ResourceException always
     */
    @Override
    public ConnectionMetaData getMetaData() throws ResourceException
    {
        throw new NotSupportedException("getMetaData");
    }

    /**
     * Not supported by this connection.
     * 
     * @return never
     * @throws ResourceException always
     */
    @Override
    public ResultSetInfo getResultSetInfo() throws ResourceException
    {
        throw new NotSupportedException("getResultSetInfo");
    }
}
