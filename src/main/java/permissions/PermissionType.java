package permissions;

/**
 * How storage access is asked for: a runtime permission (SIMPLE) or the all-files access screen
 * (PROTECTED).
 */
public enum PermissionType {
    SIMPLE,
    /**
     * PROTECTED sends the user to a settings screen instead of a dialog.
     */
    PROTECTED
}
