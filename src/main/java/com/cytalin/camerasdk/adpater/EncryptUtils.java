/*
 * Supplies a SecureRandom engine that reads its bytes straight from /dev/urandom, and a provider
 * class that maps the SHA1PRNG algorithm name to that engine. Each engine instance seeds itself
 * once before its first read by writing a seed block into /dev/urandom. That block is built from
 * the time, the process and user ids, and device identity bytes gathered once when the class
 * loads. The /dev/urandom streams are static, opened lazily under one shared lock and shared by
 * every engine instance. Read failures surface as SecurityException, while a failed seed write is
 * only logged.
 */
package com.cytalin.camerasdk.adpater;

import android.os.Build;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.Provider;
import java.security.SecureRandomSpi;

public class EncryptUtils {
    /**
     * Computed once when the class loads and appended to every seed block that generateSeed
     * builds.
     */
    private static final byte[] seed = buildSeedMaterial();



    private static class LinuxPRNGSecureRandomProvider extends Provider {

        public LinuxPRNGSecureRandomProvider() {
            super("LinuxPRNG",
                    1.0,
                    "A Linux-specific random number provider that uses"
                            + " /dev/urandom");
            // Registering under SHA1PRNG lets code that asks for that algorithm by name receive
            // this engine once the provider is installed.
            put("SecureRandom.SHA1PRNG", LinuxPRNGSecureRandom.class.getName());
            put("SecureRandom.SHA1PRNG ImplementedIn", "Software");
        }

    }

    private static String readSerial() {
        try {

            // Read by reflection so that any failure, such as a missing or inaccessible field,
            // yields null instead of an exception.
            return (String) Build.class.getField("SERIAL").get(null);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static byte[] buildSeedMaterial() {
        StringBuilder seedBuilder = new StringBuilder();
        // Fingerprint and serial are joined without a separator, and a missing part is skipped.
        if (Build.FINGERPRINT != null)
            seedBuilder.append(Build.FINGERPRINT);
        String serial = readSerial();
        if (serial != null)
            seedBuilder.append(serial);
        try {
            return seedBuilder.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding not supported");
        }
    }

    public static class LinuxPRNGSecureRandom extends SecureRandomSpi {

        /**
         * Kept per instance, so each engine mixes in its own seed once; the streams below are
         * shared by all instances.
         */
        private boolean seeded = false;

        private static final File URANDOM_FILE = new File("/dev/urandom");

        private static DataInputStream sUrandomIn;

        private static final Object sLock = new Object();

        private static OutputStream sUrandomOut;

        @Override
        protected void engineSetSeed(byte[] bytes) {
            try {
                OutputStream out;
                synchronized (sLock) {
                    out = getOutputStream();
                }
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                // A failed write is only logged, and the finally block still marks the engine
                // seeded, so the write is never retried and later reads come from /dev/urandom as
                // it is.
                LogUtils.warn(
                        LinuxPRNGSecureRandom.class.getSimpleName(),
                        "Failed to mix seed into " + URANDOM_FILE);
            } finally {
                seeded = true;
            }
        }

        @Override
        protected void engineNextBytes(byte[] bytes) {

            // Self-seeding runs when a caller never calls setSeed; an explicit setSeed beforehand
            // sets the flag and skips it.
            if (!seeded) {
                engineSetSeed(generateSeed());
            }

            try {
                DataInputStream in;
                synchronized (sLock) {
                    in = getInputStream();
                }
                // Locking the shared stream keeps readFully calls from different threads from
                // interleaving, so each caller gets one contiguous block; readFully either fills
                // the whole array or throws.
                synchronized (in) {
                    in.readFully(bytes);
                }
            } catch (IOException e) {
                throw new SecurityException("Failed to read from " + URANDOM_FILE, e);
            }
        }

        @Override
        protected byte[] engineGenerateSeed(int size) {
            // Seed bytes come from the same /dev/urandom stream, so the first call on an unseeded
            // engine also triggers self-seeding.
            byte[] seed = new byte[size];
            engineNextBytes(seed);
            return seed;
        }

        private DataInputStream getInputStream() {
            synchronized (sLock) {
                // Opened once and kept open; if opening fails the field stays null, so the next
                // call tries again.
                if (sUrandomIn == null) {
                    try {
                        sUrandomIn = new DataInputStream(new FileInputStream(URANDOM_FILE));
                    } catch (IOException e) {
                        throw new SecurityException("Failed to open " + URANDOM_FILE
                                + " for reading", e);
                    }
                }
                return sUrandomIn;
            }
        }

        private OutputStream getOutputStream() throws IOException {
            synchronized (sLock) {
                if (sUrandomOut == null) {
                    // A failure to open propagates as IOException to engineSetSeed, which logs it.
                    sUrandomOut = new FileOutputStream(URANDOM_FILE);
                }
                return sUrandomOut;
            }
        }
    }

    private static byte[] generateSeed() {
        try {
            ByteArrayOutputStream seedBufferOut = new ByteArrayOutputStream();
            DataOutputStream seedBufferDataOut = new DataOutputStream(
                    seedBufferOut);
            // The block holds two longs, two ints, then the device bytes: 8 + 8 + 4 + 4 = 24 bytes
            // plus the seed length, so a 40-byte device string gives a 64-byte block.
            seedBufferDataOut.writeLong(System.currentTimeMillis());
            seedBufferDataOut.writeLong(System.nanoTime());
            seedBufferDataOut.writeInt(Process.myPid());
            seedBufferDataOut.writeInt(Process.myUid());
            seedBufferDataOut.write(seed);
            seedBufferDataOut.close();
            return seedBufferOut.toByteArray();
        } catch (IOException e) {
            throw new SecurityException("Failed to generate seed", e);
        }
    }

}
