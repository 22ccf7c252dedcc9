/*
 * Collects each submitted parameter map into the reporter's reported list, in the order it was
 * submitted.
 */
package tracking;

/**
 * Reports named parameters.
 */
public final class ParamsReporter {
    public final java.util.ArrayList<java.util.HashMap> reported = new java.util.ArrayList<>();

    public static void submit(ParamsReporter reporter, java.util.HashMap params) {
        reporter.reported.add(params);
    }
}
