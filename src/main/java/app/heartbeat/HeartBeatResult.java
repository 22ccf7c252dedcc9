/*
 * Value holder that pairs one user agent with the dates it was used on, as read from the store and
 * serialized by HeartBeatFlushTask. Equality compares both fields, and hashCode mixes the same two
 * fields, so equal results hash alike.
 */
package app.heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
  public final String userAgent;
  public final ArrayList usedDates;

  public HeartBeatResult(String userAgent, ArrayList usedDates) {
    // A null agent is rejected with a NullPointerException at construction.
    if (userAgent != null) {
      this.userAgent = userAgent;
      this.usedDates = usedDates;
    } else {
      throw new NullPointerException("Null userAgent");
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HeartBeatResult)) {
      return false;
    }
    HeartBeatResult heartBeatResult = (HeartBeatResult) o;
    return userAgent.equals(heartBeatResult.userAgent)
        && usedDates.equals(heartBeatResult.usedDates);
  }

  @Override
  public final int hashCode() {
    return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ usedDates.hashCode();
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{userAgent=" + userAgent + ", usedDates=" + usedDates + "}";
  }
}
