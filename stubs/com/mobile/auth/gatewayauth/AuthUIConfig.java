/*
 * Stand-in for the phone-number auth SDK's login page settings.
 */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final boolean switchAccHidden;

    private AuthUIConfig(boolean switchAccHidden) {
        this.switchAccHidden = switchAccHidden;
    }

    public static class Builder {
        private boolean switchAccHidden;

        public Builder setSwitchAccHidden(boolean hidden) {
            switchAccHidden = hidden;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(switchAccHidden);
        }
    }
}
