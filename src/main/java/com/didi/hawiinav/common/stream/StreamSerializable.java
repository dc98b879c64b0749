package com.didi.hawiinav.common.stream;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Reads and writes itself from and to a data stream.
 */
public interface StreamSerializable {
    void read(DataInputStream dis) throws Exception;

    void write(DataOutputStream dos) throws Exception;
}
