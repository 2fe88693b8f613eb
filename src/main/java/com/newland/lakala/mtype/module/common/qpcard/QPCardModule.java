/*
 * Declares contactless card operations: a raw request call with a timeout, power on that returns a
 * QPCardResult, and power off. It also covers selection by serial number, key storage and loading
 * by QPKeyMode and index, block authentication with a loaded or supplied key, and block read,
 * write, increment and decrement.
 */
package com.newland.lakala.mtype.module.common.qpcard;

import com.newland.lakala.mtype.Module;

import java.util.concurrent.TimeUnit;

public interface QPCardModule extends Module {
    byte[] call(byte[] request, long timeout, TimeUnit timeUnit);

    QPCardResult powerOn(QPCardType qpCardType, int timeout);

    void poweroff(int timeout);

    void chooseCard(byte[] serialNumber);

    byte[] preventConflict();

    void storeKey(QPKeyMode keyMode, int keyIndex, byte[] key);

    void authenticateByLoadedKey(QPKeyMode keyMode, byte[] serialNumber, int blockNo);

    void authenticateByExtendKey(QPKeyMode keyMode, byte[] serialNumber, int blockNo, byte[] key);

    void loadkey(QPKeyMode keyMode, int keyIndex);

    byte[] readDataBlock(int blockNo);

    void writeDataBlock(int blockNo, byte[] data);

    void incrementOperation(int blockNo, byte[] value);

    void decrementOperation(int blockNo, byte[] value);
}
