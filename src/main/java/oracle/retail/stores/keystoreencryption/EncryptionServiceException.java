package oracle.retail.stores.keystoreencryption;

/**
 * Checked exception for the encryption, hashing and encoding methods, so callers must handle or
 * declare it.
 */
public class EncryptionServiceException extends Exception
{
    /**
     * Fixed so serialized instances stay compatible while the class is unchanged.
     */
    private static final long serialVersionUID = 2687104537166320899L;

    /**
     * Creates an EncryptionServiceException.
     */
    public EncryptionServiceException()
    {
    }

    /**
     * Creates an EncryptionServiceException.
     * 
     * @param message the detail message
     */
    public EncryptionServiceException(String message)
    {
        super(message);
    }

    /**
     * Creates an EncryptionServiceException.
     * 
     * @param causingThrowable the cause
     */
    public EncryptionServiceException(Throwable causingThrowable)
    {
        super(causingThrowable);
    }

    /**
     * Creates an EncryptionServiceException.
     * 
     * @param message the detail message
     * @param causingThrowable the cause
     */
    public EncryptionServiceException(String message, Throwable causingThrowable)
    {
        super(message, causingThrowable);
    }


}
