/*
 * An IOException with a fixed message, thrown by DialogHelper's readUnsignedByte when no byte is
 * left.
 */
package app.imaging;

import java.io.IOException;

public final class EndOfFileException extends IOException {
    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
