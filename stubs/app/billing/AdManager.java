// Stand-in for the Play Billing internal that the buy-intent call is handed (Play Billing is not served here); the call does not use it.
package app.billing;

public final class AdManager {
    private AdManager() {
    }
}
