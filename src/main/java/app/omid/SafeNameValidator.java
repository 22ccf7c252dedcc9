/*
 * Holds an untyped list and compiles a letters, digits and spaces pattern on class load.
 */
package app.omid;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SafeNameValidator {
    public final ArrayList pendingItems = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
