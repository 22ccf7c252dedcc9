// Stand-in for datatransport's Priority (datatransport is not served).
package priority;

public enum SendPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
