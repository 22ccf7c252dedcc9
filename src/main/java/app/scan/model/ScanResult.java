package app.scan.model;

/**
 * Result of a scan: ScanSuccess or ScanError.
 */
public abstract class ScanResult {
}
