package creators.json;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

public class JsonEncryptor {

    private final static String ALGORITHM = "AES";
    private final static String KEY = "YOUR_ENCRYPTION_KEY";
    private final static String MD_ALGORITHM = "MD5";


    public static String encryptFile(String inputFile) {

        try {
            String inputFileClear = inputFile;
            String outputFile = inputFileClear.replace("clear.json", ".json.enc");

            FileInputStream in = new java.io.FileInputStream(inputFileClear);
            FileOutputStream out = new java.io.FileOutputStream(outputFile);

            byte[] keyValue = KEY.getBytes(StandardCharsets.UTF_8);

              /* Creating a Message Digest to prepare the key. */
            MessageDigest md = MessageDigest.getInstance(MD_ALGORITHM);
            byte[] digest = md.digest(keyValue);

              /* Choosing only 16 bytes for the AES algorithm. */
            digest = Arrays.copyOf(digest, 16);

              /* Building secret key based on the digest. */
            SecretKeySpec key = new SecretKeySpec(digest, ALGORITHM);

            /* Initialize ecnryption with AES algorithm. */
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);

            /* Create cipher stream. */
            CipherOutputStream cipherOut = new CipherOutputStream(out, cipher);

              /* Read input file and write the ecnrypted data on the output file. */
            byte[] buffer = new byte[8];
            int data = 0;
            while (true) {
                data = in.read(buffer);
                if (data == -1) break;
                cipherOut.write(buffer, 0, data);
            }

            cipherOut.flush();
            cipherOut.close();
            in.close();

            return outputFile;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
