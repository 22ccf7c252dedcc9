// Stand-in for Play Billing's internal exception description (Play Billing is not served here).
package app.billing;

final class ErrorMapper {
    private ErrorMapper() {
    }

    static String describe(Exception exception) {
        return exception.getClass().getSimpleName() + ": " + exception.getMessage();
    }
}
