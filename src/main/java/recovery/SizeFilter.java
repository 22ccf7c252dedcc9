/*
 * Lists file-size bands for a size filter, named by megabyte ranges.
 */
package recovery;

public enum SizeFilter {
   SIZE_0_1MB,
   SIZE_2_5MB,
   SIZE_5_10MB,
   SIZE_10_15MB,
   SIZE_15_20MB;
}
