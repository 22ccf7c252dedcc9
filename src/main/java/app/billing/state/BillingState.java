package app.billing.state;

import app.session.AdSession;

public final class BillingState extends AdSession {
    public BillingState(String name, int code) {
        super(name, code);
    }
}
