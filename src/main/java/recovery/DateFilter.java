/*
 * Lists the date windows a filter can use: all, today, week, month, year.
 */
package recovery;

public enum DateFilter {
   ALL,
   TODAY,
   ONE_WEEK,
   ONE_MONTH,
   ONE_YEAR;
}
