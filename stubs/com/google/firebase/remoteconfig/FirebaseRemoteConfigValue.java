// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfigValue: an in-app default or
// the static default.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        if (value == null) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) {
            return true;
        }
        if (v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off")
                || v.isEmpty()) {
            return false;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }

    public long asLong() {
        // A value that is not a number throws NumberFormatException with the parser's message
        // here, where the SDK throws an IllegalArgumentException saying it cannot be converted.
        return value == null ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG : Long.parseLong(value.trim());
    }

    public double asDouble() {
        return value == null ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE : Double.parseDouble(value.trim());
    }

    public String asString() {
        return value == null ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : value;
    }

    public int getSource() {
        return value == null ? FirebaseRemoteConfig.VALUE_SOURCE_STATIC : FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT;
    }
}
