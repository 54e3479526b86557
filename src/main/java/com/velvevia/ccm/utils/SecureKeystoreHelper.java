/*
 * Encrypts and decrypts strings with an AES-GCM key kept in the Android Keystore. It also creates,
 * deletes and hands out a separate AES-CBC key that needs user authentication. encryptData and
 * decryptData each call initKeys first, which makes sure an entry exists under the main alias and
 * matches the platform's entry type, and replaces it if not. They then read the key back through
 * getSecretKey. Encrypted output is Base64 of a random 12-byte IV followed by ciphertext and tag.
 * Decryption tries that layout first and otherwise treats the whole input as ciphertext under
 * FIXED_IV. No keystore handle is kept in fields; callers load their own.
 */
package com.velvevia.ccm.utils;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SecureKeystoreHelper {

    public static final String LV_SECURITY_VER_KEY = "LV_SECURITY_VERSION";
    public static final int LV_SECURITY_VER = 33;
    private static final String TAG = SecureKeystoreHelper.class.getName();
    private static final String ANDROID_KEY_STORE_NAME = "AndroidKeyStore";
    private static final String KEY_ALIAS = "LV_SK_ALS";
    private static final String KEY_BIO= "LV_BIO";
    private static final String AES_MODE_M_OR_GREATER = "AES/GCM/NoPadding";
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Byte length of the IV that encryptData writes in front of every ciphertext and decryptData
     * strips off again.
     */
    private static final int GCM_IV_LENGTH = 12;
    /**
     * Tag length in bits, so 16 bytes; together with the IV, any prefixed ciphertext is at least
     * 12 + 16 = 28 bytes.
     */
    private static final int GCM_TAG_LENGTH = 128;
    /**
     * One shared source for the per-call IVs in encryptData.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    // 12 byte IV of data that was stored without its own IV in front
    private static final byte[] FIXED_IV = new byte[]
            {
                    0x17, 0x2b, 0x40, 0x4c, 0x1b, 0x1e, 0x29, 0x2c, 0x1f, 0x0b, 0x21, 0x2e
            };

    /**
     * Returns the main key, or null when the alias has no entry, so callers run initKeys before
     * this.
     */
    private Key getSecretKey() throws IOException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        ks.load(null); // Keystore must be loaded before it can be accessed
        return ks.getKey(KEY_ALIAS, null);
    }

    /**
     * Keeps the main entry only when its type fits the running API level; otherwise it deletes the
     * entry and generates a new one.
     */
    private void initKeys()
            throws IOException, InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException,
            CertificateException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        ks.load(null); // Keystore must be loaded before it can be accessed

        // Starts false, so an entry of any other type, or a secret key found below M, falls
        // through to deletion and regeneration.
        boolean canContinue  = false;
        if(!ks.containsAlias(KEY_ALIAS))
        {
            // No key yet: generate one
            initValidKeys();
            canContinue = true;
        }
        else
        {
            //An existing key is kept only if its entry type fits the platform version
            KeyStore.Entry entry = ks.getEntry(KEY_ALIAS, null);
            //A SecretKeyEntry is valid from M on
            if (entry instanceof KeyStore.SecretKeyEntry)
            {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    canContinue = true;
                }
            }
            //A PrivateKeyEntry is valid only below M
            if (entry instanceof KeyStore.PrivateKeyEntry)
            {
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                {
                    canContinue = true;
                }
            }
        }

        // Example: on API 23 or later, a PrivateKeyEntry under the alias is deleted and replaced
        // with a fresh AES-GCM key.
        if(!canContinue)
        {
            removeKeys(ks);
            initValidKeys();
        }
    }

    /**
     * Generates only on M or later; below M the alias stays empty and getSecretKey then yields
     * null.
     */
    private void initValidKeys() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            generateKeys();
        }
    }

    /**
     * Loads the fingerprint key and returns a cipher ready to encrypt with the same CBC/PKCS7
     * settings that generateFingerPrintKey gives that key, so generateFingerPrintKey must have run
     * first.
     */
    public Cipher cipherInit() throws IOException
            , InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException{
        Cipher cipher;
        KeyStore keyStore;

        keyStore = KeyStore.getInstance("AndroidKeyStore");
        cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(KEY_BIO, null);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return cipher;
    }


    /**
     * Deletes the fingerprint key only if present; any failure is logged and swallowed, so callers
     * never see an exception.
     */
    public void clearFingerprintKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(keyStore.getKey(KEY_BIO, null) != null) {
                keyStore.deleteEntry(KEY_BIO);
            }
        } catch (Exception e) {
            Logger.e(TAG, "fail to clear fingerprint key");
        }
    }

    public String decryptData(final String EncryptedData) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initKeys();

        if(EncryptedData == null)
            throw new IllegalArgumentException("Data to be decrypted must be non null");

        // Base64.DEFAULT matches the encoding used by encryptData.
        byte[] encryptData = Base64.decode(EncryptedData, Base64.DEFAULT);

        byte[] data = null;
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(AES_MODE_M_OR_GREATER);
            // Inputs shorter than 28 bytes cannot hold an IV plus tag and go straight to the
            // FIXED_IV path. Example: encrypting "hi" gives 12 + 2 + 16 = 30 bytes, so it takes
            // this path.
            if (encryptData.length >= GCM_IV_LENGTH + GCM_TAG_LENGTH / 8) {
                // The IV is read from the first 12 bytes of the decoded input itself.
                cipher.init(Cipher.DECRYPT_MODE, this.getSecretKey(),
                        new GCMParameterSpec(GCM_TAG_LENGTH, encryptData, 0, GCM_IV_LENGTH));
                data = doFinalWithIvPrefix(cipher, encryptData);
            }
            // data is still null when the input was too short or the tag check failed; the cipher
            // is re-initialised so that the whole input, IV bytes included, is decrypted with
            // FIXED_IV.
            if (data == null) {
                cipher.init(Cipher.DECRYPT_MODE, this.getSecretKey(),  new GCMParameterSpec(GCM_TAG_LENGTH, FIXED_IV));
            }
        } catch (InvalidKeyException | IOException e) {
            removeKeys();
            throw e;
        }
        if (data == null) {
            // Outside the try, so a tag failure here surfaces as AEADBadTagException, which is a
            // BadPaddingException, and the key is not removed.
            data = cipher.doFinal(encryptData);
        }

        return new String(data, CHARSET_NAME);
    }

    /**
     * Decrypts everything after the 12-byte IV. Only a tag mismatch is turned into null, which
     * tells decryptData to retry with FIXED_IV; other failures propagate.
     */
    private static byte[] doFinalWithIvPrefix(Cipher cipher, byte[] input)
            throws IllegalBlockSizeException, BadPaddingException {
        try {
            return cipher.doFinal(input, GCM_IV_LENGTH, input.length - GCM_IV_LENGTH);
        } catch (AEADBadTagException e) {
            return null;
        }
    }

    /**
     * Output is Base64 of IV followed by ciphertext and tag. Example: "abc" is 3 UTF-8 bytes,
     * giving 3 + 16 = 19 encrypted bytes and 31 bytes in total before encoding.
     */
    public String encryptData(final String stringToEncrypt) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        initKeys();

        if(stringToEncrypt == null)
            throw new IllegalArgumentException("Data to be decrypted must be non null");

        Cipher cipher;
        cipher = Cipher.getInstance(AES_MODE_M_OR_GREATER);
        byte[] iv = new byte[GCM_IV_LENGTH];
        // A fresh IV per call, so equal inputs give different outputs.
        RANDOM.nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, this.getSecretKey(),  new GCMParameterSpec(GCM_TAG_LENGTH, iv));
        byte[] encrypted = cipher.doFinal(stringToEncrypt.getBytes(CHARSET_NAME));
        // The IV goes first because decryptData's prefix path reads it from offset 0.
        byte[] data = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);

        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Creates the fingerprint key once; if one already exists it is kept as is, so repeated calls
     * are harmless.
     */
    public void generateFingerPrintKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyGenerator keyGenerator;
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        ks.load(null); // Keystore must be loaded before it can be accessed

        //if key alias exists don't regenerate
        if(ks.getKey(KEY_BIO, null) != null)
            return;

        keyGenerator.init(
                new KeyGenParameterSpec.Builder(KEY_BIO,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
        keyGenerator.generateKey();
    }

    /**
     * Turning off randomized encryption lets encryptData pass its own IV when encrypting; GCM
     * without padding matches AES_MODE_M_OR_GREATER.
     */
    protected void generateKeys()
            throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE_NAME);
        keyGenerator.init(
                new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(false)
                        .build());

        keyGenerator.generateKey();
    }

    /**
     * Deletes only the main alias, never the fingerprint key; the store must already be loaded.
     */
    protected void removeKeys(KeyStore keyStore) throws KeyStoreException {
        keyStore.deleteEntry(KEY_ALIAS);
    }
    public void removeKeys() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE_NAME);
        ks.load(null); // Keystore must be loaded before it can be accessed

        removeKeys(ks);
    }
}
