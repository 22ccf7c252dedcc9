/*
 * Takes a name and a code but stores neither; instances carry no state.
 */
package app.billing.state;

public final class BillingState {
    public BillingState(String name, int code) {
    }
}
