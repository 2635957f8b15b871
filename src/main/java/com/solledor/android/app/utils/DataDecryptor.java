/*
 * Decrypts a packaged zip in two stages and returns where it was written. First, the password is
 * stretched with PBKDF2 (HMAC-SHA1, 100000 rounds, 256 bits), using the uuid bytes as salt, and
 * the result decrypts a hex-encoded AES key. Then that recovered key decrypts the data stream with
 * AES-CTR: the stream's header gives the plain size and counter IV, the output is buffered in
 * memory, written under zipName in the app's files directory, and opened as a zip to log its
 * entries. Both stages re-initialise the one shared Cipher field, so one instance should not run
 * two decryptions at once.
 */
package com.solledor.android.app.utils;

import android.app.Application;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

public class DataDecryptor {
    private static final int PASS_COUNT = 100000;
    private static final int BIT_KEY_LENGTH = 256;
    /**
     * 64 KiB plus 256, i.e. 65792 bytes requested from the stream per loop pass.
     */
    private static final int CHUNK_SIZE = 64 * 1024 + 256;
    private final Context mContext;
    private Cipher mCipher;
    private SecretKeyFactory mFactory;

    public DataDecryptor(Application application) {
        mContext = application;
        try {
            mCipher = Cipher.getInstance("AES/CTR/NoPadding");
            mFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public String decryptInput(String zipName, String iv, String encryptedAESKey, String password, String uuid, InputStream isZipFile) {
        try {
            // The uuid's bytes act as the PBKDF2 salt, so the same password with a different uuid
            // yields a different key.
            byte[] key = getPbeKey(PASS_COUNT, BIT_KEY_LENGTH, password, uuid);

            SecretKeySpec decryptionKey = new SecretKeySpec(key, "AES");
            mCipher.init(Cipher.DECRYPT_MODE, decryptionKey, new IvParameterSpec(UtilsMain.hexToBytes(iv)));

            // The decrypted key blob is itself hex text, so it is decoded a second time into raw
            // key bytes; for example 64 hex characters would give a 32-byte AES key.
            byte[] leRes = mCipher.doFinal(UtilsMain.hexToBytes(encryptedAESKey));
            String result = new String(leRes);
            byte[] byteArrayKey = UtilsMain.hexToBytes(result);

            return decryptFile(zipName, byteArrayKey, isZipFile);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public void testingForDecryption() {
    }

    /**
     * keySize is in bits; with 256 the encoded key is 32 bytes.
     */
    public byte[] getPbeKey(int passCount, int keySize, String password, String uuid) throws Exception {

        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), uuid.getBytes(), passCount, keySize);

        SecretKey key = mFactory.generateSecret(pbeKeySpec);

        byte[] keyBytes = key.getEncoded();

        return keyBytes;

    }

    public String decryptFile(String zipName, byte[] key, InputStream isData) throws Exception {

        // Header: 8-byte little-endian plain size, then the 16-byte CTR IV
        byte[] sizeOfZip = new byte[8];
        byte[] ctrByteArray = new byte[16];
        isData.read(sizeOfZip);
        isData.read(ctrByteArray);
        ByteBuffer bb = ByteBuffer.wrap(sizeOfZip);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // Number of plain bytes to keep; used below to drop anything past the real content.
        long fileSize = bb.getLong();

        SecretKeySpec decryptionKey = new SecretKeySpec(key, "AES");
        mCipher.init(Cipher.DECRYPT_MODE, decryptionKey, new IvParameterSpec(ctrByteArray));

        byte[] bytes = new byte[CHUNK_SIZE];
        int nread = 0;
        long totalBytes = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((nread = isData.read(bytes, 0, bytes.length)) != -1) {

            long writeLength = nread;
            // Clips output to fileSize: with fileSize 100 and a first read of 120 bytes, only the
            // first 100 decrypted bytes are kept, and later chunks add 0.
            if (totalBytes + nread > fileSize) {
                writeLength = fileSize - totalBytes;
            }
            totalBytes += writeLength;

            // A short read is copied into an exact-length array so update() consumes only the
            // bytes actually read and the CTR counter stays aligned with the data.
            if (nread != CHUNK_SIZE) {
                byte[] buf1 = new byte[nread];
                System.arraycopy(bytes, 0, buf1, 0, nread);
                bytes = buf1;
                baos.write(mCipher.update(bytes), 0, (int) writeLength);
            } else {
                baos.write(mCipher.update(bytes), 0, (int) writeLength);
            }
        }
        byte[] res = mCipher.doFinal();
        baos.write(res);
        // Opened with append false, so an existing file of the same name is replaced.
        String path = mContext.getFilesDir().getPath() + "/" + zipName;
        try (FileOutputStream fos = new FileOutputStream(path, false)) {
            baos.writeTo(fos);
        }

        //test for not encrypted zip file

        try (ZipFile zipFileZ = new ZipFile(path)) {
            Enumeration<? extends ZipEntry> entries = zipFileZ.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Timber.d("zipped in file:" + entry.getName());
            }
        }
        // Reached only if the written file opened as a zip; a ZipFile error propagates, and
        // decryptInput then returns null.
        return path;
    }
}
