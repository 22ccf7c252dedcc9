/*
 * Reads from a byte source in four ways: bulk copies into a buffer, ints, unsigned bytes and
 * skips.
 */
package app.imaging;

import java.io.IOException;

public interface DataReader {
    int read(int length, byte[] buffer) throws IOException;

    int readInt() throws IOException;

    short readUnsignedByte() throws IOException;

    long skip(long count) throws IOException;
}
