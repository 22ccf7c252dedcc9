/*
 * Records each message it is handed into handled, in arrival order, keeping duplicates.
 */
package messages;

/**
 * Handles a text message.
 */
public final class MessageHandler {
    public final java.util.ArrayList<String> handled = new java.util.ArrayList<>();

    /**
     * Takes the handler as an argument rather than being an instance method, so a null handler
     * throws a NullPointerException.
     */
    public static void handle(MessageHandler handler, String message) {
        handler.handled.add(message);
    }
}
