/*
 * Command-line entry point that prints either a Base64-encoded hash or superhash of a text
 * argument, or a random UUID. Arguments are positional: the operation, the value, the hash
 * algorithm name, and, for superhash only, a salt and a flag saying the value is already a hash.
 * main configures a fresh instance with the algorithm, then dispatches on the operation. Any
 * exception is caught and only its message is printed.
 */
package oracle.retail.stores.keystoreencryption;

import java.util.UUID;

public class CustomKeyStoreEncryptionService extends BaseKeyStoreEncryptionService
{
    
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
        return null;//Insert class implementation here.
    }
    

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
        return null;//Insert class implementation here.
    }
    
    /**
     * Enum.valueOf matches these lowercase names exactly, so only "hash", "superhash" or "uuid"
     * select a case; any other spelling throws and is reported by the catch.
     */
    public enum OperationsEnum { hash, superhash, uuid};
    
    public static void main(String[] args)
    {
        try
        {
            String passwordSalt = "";
            String valueIsHash = "false";

            // With no arguments, args[0] throws, and the catch prints that exception's message.
            String operation = args[0].trim();

            String value =  null;
            String hashAlgorithm = "";
            
            if (args.length > 1)
                value = args[1].trim();
            
            if (args.length > 2)
                hashAlgorithm = args[2].trim();
            
            if ("SUPERHASH".equalsIgnoreCase(operation))
            {
                // The salt and the already-hashed flag are read only for superhash, from positions
                // 3 and 4.
                if (args.length > 3)
                    passwordSalt = args[3].trim();

                if (args.length > 4)
                    valueIsHash = args[4].trim();
            }            
            
            CustomKeyStoreEncryptionService encryptionService = new CustomKeyStoreEncryptionService();
            encryptionService.setHashAlgorithmName(hashAlgorithm);
            
            switch(OperationsEnum.valueOf(operation))
            {
                case hash  :
                {
                    byte[] passwordBytes = encryptionService.hash(encryptionService.getUTF8Bytes(value));
                    String password = encryptionService.getBase64encode(passwordBytes);

                    System.out.print(password);
                    break;
                }
                case superhash :
                {
                    byte[] textByteArray = encryptionService.getUTF8Bytes(value);
                    // parseBoolean yields true only for "true" in any case, so a missing or other
                    // flag means the value is treated as plain text.
                    byte[] passwordBytes = encryptionService.superHash(textByteArray, passwordSalt , Boolean.parseBoolean(valueIsHash));
                    String password = encryptionService.getBase64encode(passwordBytes);

                    System.out.print(password);
                    break;
                }
                case uuid:
                {
                    System.out.print(UUID.randomUUID());
                    break;
                }
                
            }
        }
        catch (Exception e)
        {
            // Output has no trailing newline, and a null message prints "null".
            System.out.print(e.getMessage());
        }
    }
}
